/*
 * Connects the goods row holder to its image, title, price and container views by id in the
 * inflated row. Unbind clears those four fields, and each binding allows it once.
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

public class HomeJXHWAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeJXHWAdapter.ViewHolder target;

  @UiThread
  public HomeJXHWAdapter$ViewHolder_ViewBinding(HomeJXHWAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJXHWAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.imgShop = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ll_shop = null;
  }
}
