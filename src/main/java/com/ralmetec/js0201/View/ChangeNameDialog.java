/*
 * Dialog whose layout comes from the overridable layout method; onCreate fills in the message,
 * routes both buttons to this class's onClick and applies any stored title. The title can be set
 * before or after creation, because it is kept and shown once the title view exists. A subclass
 * layout must contain dialog_title, dialog_message, dialog_cancel and dialog_confirm. A click
 * reports confirm as true only for dialog_confirm.
 */
package com.ralmetec.js0201.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.js0201.R;

// Confirm dialog with a password field (R.id.content). The buttons only report to the listener;
// the caller decides when to dismiss, e.g. it keeps the dialog open on an empty entry.
public class ChangeNameDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private TextView tvTitle;

    public ChangeNameDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this for chaining. Before onCreate tvTitle is null, so showTitle does nothing yet
     * and onCreate applies the stored title later.
     */
    public ChangeNameDialog setTitle(String title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // Taps outside never close it; the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.dialog_title);
        TextView tvMessage = findViewById(R.id.dialog_message);
        tvMessage.setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        showTitle();
    }

    protected int layout() {
        return R.layout.dialog_change_name;
    }

    private void showTitle() {
        // A null title leaves the title view with the visibility its layout gives it.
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
