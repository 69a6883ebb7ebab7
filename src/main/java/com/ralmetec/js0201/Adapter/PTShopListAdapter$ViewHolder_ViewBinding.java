/*
 * Binds the five view fields of a PTShopListAdapter.ViewHolder to their ids in the item view,
 * casting each to the declared widget type. unbind nulls them again.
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

public class PTShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder reference, which is null after unbind.
   */
  private PTShopListAdapter.ViewHolder target;

  @UiThread
  public PTShopListAdapter$ViewHolder_ViewBinding(PTShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so they fail in the constructor if the layout lacks an id.
    target.tvSHR = Utils.findRequiredViewAsType(source, R.id.tv_SHR, "field 'tvSHR'", TextView.class);
    target.llBJ = Utils.findRequiredViewAsType(source, R.id.ll_BJ, "field 'llBJ'", LinearLayout.class);
    target.tvPHONE = Utils.findRequiredViewAsType(source, R.id.tv_PHONE, "field 'tvPHONE'", TextView.class);
    target.tvMRDZ = Utils.findRequiredViewAsType(source, R.id.tv_MRDZ, "field 'tvMRDZ'", TextView.class);
    target.tvADDRESS = Utils.findRequiredViewAsType(source, R.id.tv_ADDRESS, "field 'tvADDRESS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTShopListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call cleared target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSHR = null;
    target.llBJ = null;
    target.tvPHONE = null;
    target.tvMRDZ = null;
    target.tvADDRESS = null;
  }
}
