/*
 * Binds nineteen views of the order-submission screen into fields of the target activity, then
 * clears them again. Each view is looked up by id in a source view, checked against the expected
 * widget class, and assigned. unbind reverses this and may run only once. The binding keeps the
 * activity reference between the two calls.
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

public class CYPTSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CYPTSubmitOrderActivity target;

  public CYPTSubmitOrderActivity_ViewBinding(CYPTSubmitOrderActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must already contain every id below. ButterKnife's findRequiredViewAsType throws
   * when an id is missing or the view is not of the given class, and the quoted field text appears
   * in that error message.
   */
  public CYPTSubmitOrderActivity_ViewBinding(CYPTSubmitOrderActivity target, View source) {
    this.target = target;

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
    // Reads the reference into a local before clearing it, so the fields can still be nulled after
    // the binding lets go of the activity.
    CYPTSubmitOrderActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later use of these
    // fields fails with a NullPointerException.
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
