/*
 * Connects the three text fields of a remittance row holder to their views by id. Unbind nulls
 * them, and each binding allows it only once.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class JFZZAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JFZZAdapter.ViewHolder target;

  @UiThread
  public JFZZAdapter$ViewHolder_ViewBinding(JFZZAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_je = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tv_je'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFZZAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ly = null;
    target.tv_time = null;
    target.tv_je = null;
  }
}
