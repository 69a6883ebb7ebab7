/*
 * ButterKnife binding for WuLiuListActivity. The constructor finds each annotated view by id under
 * the given root, which is the window's decor view by default, and assigns it to the matching
 * activity field; unbind sets those fields back to null. findRequiredViewAsType fails when an id
 * is absent or the view has another type, so the layout must contain all six views.
 */
package com.ralmetec.js0201.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class WuLiuListActivity_ViewBinding implements Unbinder {
  private WuLiuListActivity target;

  public WuLiuListActivity_ViewBinding(WuLiuListActivity target) {
    // Uses the whole window as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuListActivity_ViewBinding(WuLiuListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", TextView.class);
    target.tvWlType = Utils.findRequiredViewAsType(source, R.id.tv_wl_type, "field 'tvWlType'", TextView.class);
    target.tvWlDh = Utils.findRequiredViewAsType(source, R.id.tv_wl_dh, "field 'tvWlDh'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.lRecycler = null;
    target.imgEmpty = null;
    target.tvWlType = null;
    target.tvWlDh = null;
  }
}
