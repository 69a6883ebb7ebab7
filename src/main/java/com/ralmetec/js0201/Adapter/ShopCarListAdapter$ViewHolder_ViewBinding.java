/*
 * Connects the eight view fields of a shopping-cart row holder, the check box, goods image, title,
 * spec, price, minus and plus images and count, to the row's children by id. All fields are set in
 * the constructor and all are reset to null by unbind, which throws on a second call.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class ShopCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarListAdapter.ViewHolder target;

  /**
   * Lookups run in field order; the first id that is missing or has the wrong view type throws,
   * naming that field.
   */
  public ShopCarListAdapter$ViewHolder_ViewBinding(ShopCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; target is nulled right after so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCheck = null;
    target.imgGood = null;
    target.tvTitle = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.imgJian = null;
    target.tvCount = null;
    target.imgJia = null;
  }
}
