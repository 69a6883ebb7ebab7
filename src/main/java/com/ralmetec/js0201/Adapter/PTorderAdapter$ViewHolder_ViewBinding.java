/*
 * Binds the four view fields of a PTorderAdapter row holder to the row's child views by resource
 * id, and clears them again on unbind. The constructor fills every field at once, and unbind may
 * succeed only one time per binding.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class PTorderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PTorderAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view has another type, and the
   * message names the field.
   */
  public PTorderAdapter$ViewHolder_ViewBinding(PTorderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvXfk = Utils.findRequiredViewAsType(source, R.id.tv_xfk, "field 'tvXfk'", TextView.class);
    target.tv_QRSH = Utils.findRequiredViewAsType(source, R.id.tv_QRSH, "field 'tv_QRSH'", TextView.class);
  }

  @Override
  public void unbind() {
    PTorderAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.llContent = null;
    target.tvXfk = null;
    target.tv_QRSH = null;
  }
}
