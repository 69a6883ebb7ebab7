/*
 * Wires each view field of an OrderAdapter.ViewHolder to the matching child of its item view, and
 * later clears those fields. The constructor looks up every id in source and casts it to the
 * declared widget type. unbind drops the holder reference first and then nulls the same nine
 * fields, so it can succeed only once per binding.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here at
    // construction.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvXfk = Utils.findRequiredViewAsType(source, R.id.tv_xfk, "field 'tvXfk'", TextView.class);
    target.tvQXDD = Utils.findRequiredViewAsType(source, R.id.tv_QXDD, "field 'tvQXDD'", TextView.class);
    target.tvTXFH = Utils.findRequiredViewAsType(source, R.id.tv_TXFH, "field 'tvTXFH'", TextView.class);
    target.tvQFK = Utils.findRequiredViewAsType(source, R.id.tv_QFK, "field 'tvQFK'", TextView.class);
    target.tvCKWL = Utils.findRequiredViewAsType(source, R.id.tv_CKWL, "field 'tvCKWL'", TextView.class);
    target.tvQRSH = Utils.findRequiredViewAsType(source, R.id.tv_QRSH, "field 'tvQRSH'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.llContent = null;
    target.tvXfk = null;
    target.tvQXDD = null;
    target.tvTXFH = null;
    target.tvQFK = null;
    target.tvCKWL = null;
    target.tvQRSH = null;
    target.llItem = null;
  }
}
