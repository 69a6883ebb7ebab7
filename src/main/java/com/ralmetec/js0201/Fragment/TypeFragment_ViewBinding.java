/*
 * Generated ButterKnife binder for TypeFragment: the constructor finds tv_SP and fl_content in the
 * source view and assigns them to the fragment, failing if either is missing or of the wrong type.
 * unbind nulls those fields once.
 */
package com.ralmetec.js0201.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.tvSP = Utils.findRequiredViewAsType(source, R.id.tv_SP, "field 'tvSP'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TypeFragment target = this.target;
    // target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSP = null;
    target.flContent = null;
  }
}
