package com.ralmetec.js0201.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.js0201.R;

// Yes/no dialog: title, message and 取消/确定. The buttons only report to the listener;
// the caller dismisses it.
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private TextView tvTitle;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.dialog_title);
        TextView tvMessage = findViewById(R.id.dialog_message);
        tvMessage.setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        showTitle();
    }

    private void showTitle() {
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.dialog_confirm);
        }
    }
}
