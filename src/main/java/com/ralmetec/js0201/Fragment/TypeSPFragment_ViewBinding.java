/*
 * Connects TypeSPFragment's view fields to the views of the inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the result, throwing if a view is absent
 * or of the wrong type; unbind nulls the same five fields.
 */
package com.ralmetec.js0201.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.youth.banner.Banner;

public class TypeSPFragment_ViewBinding implements Unbinder {
  private TypeSPFragment target;

  public TypeSPFragment_ViewBinding(TypeSPFragment target, View source) {
    this.target = target;

    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", WenguoyiRecycleView.class);
    target.recyclerTypeSp = Utils.findRequiredViewAsType(source, R.id.recycler_type_sp, "field 'recyclerTypeSp'", WenguoyiRecycleView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    target.LL_empty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LL_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TypeSPFragment target = this.target;
    // A second unbind call fails here because target is nulled on the first, so the bindings are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.recyclerTypeSp = null;
    target.llContent = null;
    target.home_banner = null;
    target.LL_empty = null;
  }
}
