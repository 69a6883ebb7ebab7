/*
 * Binds the views of a PTSubmitOrderActivity layout to the activity's fields, and later clears
 * those fields again. The constructor looks up each view by resource id under a root view and
 * casts it to the field's type. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must hold every id listed here. unbind sets every bound field to
 * null and drops the held activity. A second call fails instead of passing silently.
 */
package com.ralmetec.js0201.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

/**
 * Implements Unbinder so that the owner can release the views through one unbind call, without
 * knowing the individual fields.
 */
public class PTSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards, which unbind uses to detect a repeated call.
   */
  private PTSubmitOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * content view must already be set, or the required lookups below throw.
   */
  public PTSubmitOrderActivity_ViewBinding(PTSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment writes directly into the target's fields, so those fields must be visible to
   * this class. The description string names the field in the error raised when its view is
   * absent.
   */
  public PTSubmitOrderActivity_ViewBinding(PTSubmitOrderActivity target, View source) {
    this.target = target;

    // The field order here matches the order in unbind. A view added to the binding has to be
    // cleared there too, or its reference outlives unbind.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ll_Pay = Utils.findRequiredViewAsType(source, R.id.ll_Pay, "field 'll_Pay'", LinearLayout.class);
    target.img_pay_close = Utils.findRequiredViewAsType(source, R.id.img_pay_close, "field 'img_pay_close'", ImageView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.ll_shop_pay_content = Utils.findRequiredViewAsType(source, R.id.ll_shop_pay_content, "field 'll_shop_pay_content'", LinearLayout.class);
    target.tv_Shopnow = Utils.findRequiredViewAsType(source, R.id.tv_Shopnow, "field 'tv_Shopnow'", TextView.class);
    target.et_ptrs = Utils.findRequiredViewAsType(source, R.id.et_ptrs, "field 'et_ptrs'", EditText.class);
    target.et_ptsj = Utils.findRequiredViewAsType(source, R.id.et_ptsj, "field 'et_ptsj'", EditText.class);
  }

  @Override
  public void unbind() {
    PTSubmitOrderActivity target = this.target;
    // Guards against a repeated unbind. Once cleared, the bindings cannot be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later call reaches the guard
    // above.
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.tvAddressEmpty = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llContent = null;
    target.lRecycler = null;
    target.etBz = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.ll_Pay = null;
    target.img_pay_close = null;
    target.tv_pay_price = null;
    target.ll_shop_pay_content = null;
    target.tv_Shopnow = null;
    target.et_ptrs = null;
    target.et_ptsj = null;
  }
}
