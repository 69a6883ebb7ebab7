/*
 * Butter Knife view binding for TypeShopAdapter.ViewHolder. The constructor takes the image,
 * title, price and row container from the item view, casts each one and stores it in the holder;
 * findRequiredViewAsType fails when an id is missing. unbind nulls these fields and the target
 * reference.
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

public class TypeShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeShopAdapter.ViewHolder target;

  @UiThread
  public TypeShopAdapter$ViewHolder_ViewBinding(TypeShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class; the field name string
    // appears in the error if either step fails.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeShopAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ll_shop = null;
  }
}
