/*
 * Connects AddressListActivity's @BindView fields to views in its layout and clears them on
 * unbind. Every lookup uses findRequiredViewAsType, so a missing id or a wrong view class fails at
 * bind time; lRecycler must be a WenguoyiRecycleView. unbind nulls each field and throws if called
 * again.
 */
package com.ralmetec.js0201.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;
import com.ralmetec.js0201.View.WenguoyiRecycleView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the search root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", WenguoyiRecycleView.class);
    target.tvADDRESS = Utils.findRequiredViewAsType(source, R.id.tv_ADDRESS, "field 'tvADDRESS'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Nulling target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.lRecycler = null;
    target.tvADDRESS = null;
    target.img = null;
    target.LLEmpty = null;
  }
}
