/*
 * Connects the four view fields of a PPLShopAdapter.ViewHolder to children of the item view by id
 * and type, and clears them again on unbind.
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

public class PPLShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null before it clears the fields.
   */
  private PPLShopAdapter.ViewHolder target;

  @UiThread
  public PPLShopAdapter$ViewHolder_ViewBinding(PPLShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPLShopAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ll_shop = null;
  }
}
