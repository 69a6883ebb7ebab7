/*
 * Butter Knife view binding for TypeSpAdapter.ViewHolder. The constructor fills the holder's
 * image, name text and content-layout fields from the item view, and each lookup requires the id
 * to exist with the expected type. unbind can run only once; after that, the target reference and
 * all three fields are null.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class TypeSpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeSpAdapter.ViewHolder target;

  @UiThread
  public TypeSpAdapter$ViewHolder_ViewBinding(TypeSpAdapter.ViewHolder target, View source) {
    this.target = target;

    // The type check happens during the lookup, so a layout whose view has the wrong class fails
    // while binding, not later when the field is used.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSpAdapter.ViewHolder target = this.target;
    // Throwing on a null target marks a second unbind as an error instead of letting it pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvType = null;
    target.llContent = null;
  }
}
