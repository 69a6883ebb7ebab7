/*
 * Connects the address row holder to its views. The constructor looks up each of the five view
 * fields by id in the inflated row, and unbind sets them all back to null. Each binding serves one
 * holder and can be unbound once.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the layout lacks the id or the view
    // has another type.
    target.tvSHR = Utils.findRequiredViewAsType(source, R.id.tv_SHR, "field 'tvSHR'", TextView.class);
    target.llBJ = Utils.findRequiredViewAsType(source, R.id.ll_BJ, "field 'llBJ'", LinearLayout.class);
    target.tvPHONE = Utils.findRequiredViewAsType(source, R.id.tv_PHONE, "field 'tvPHONE'", TextView.class);
    target.tvMRDZ = Utils.findRequiredViewAsType(source, R.id.tv_MRDZ, "field 'tvMRDZ'", TextView.class);
    target.tvADDRESS = Utils.findRequiredViewAsType(source, R.id.tv_ADDRESS, "field 'tvADDRESS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails at the check
    // above.
    this.target = null;

    target.tvSHR = null;
    target.llBJ = null;
    target.tvPHONE = null;
    target.tvMRDZ = null;
    target.tvADDRESS = null;
  }
}
