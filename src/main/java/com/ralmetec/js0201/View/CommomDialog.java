package com.ralmetec.js0201.View;

import android.content.Context;

import com.ralmetec.js0201.R;

// Yes/no dialog: title, message and 取消/确定, ChangeNameDialog without the input field. The
// buttons only report to the listener; the caller dismisses it.
public class CommomDialog extends ChangeNameDialog {

    public interface OnCloseListener extends ChangeNameDialog.OnCloseListener {
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    public CommomDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    protected int layout() {
        return R.layout.dialog_commom;
    }
}
