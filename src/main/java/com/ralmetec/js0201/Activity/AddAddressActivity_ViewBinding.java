/*
 * Connects AddAddressActivity's @BindView fields to their layout views and clears them again. Each
 * field is found by id in the source view and cast to its declared type. findRequiredViewAsType
 * throws if a view is missing or of another class, so a broken layout fails at bind time rather
 * than later. unbind nulls every field and refuses a second call.
 */
package com.ralmetec.js0201.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.imgMrxz = Utils.findRequiredViewAsType(source, R.id.img_mrxz, "field 'imgMrxz'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target doubles as the bound marker. Clearing it first makes a second unbind throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.imgMrxz = null;
    target.btnSubmit = null;
    target.tv_delete = null;
  }
}
