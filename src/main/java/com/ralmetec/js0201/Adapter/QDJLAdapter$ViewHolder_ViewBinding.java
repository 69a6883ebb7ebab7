/*
 * Fills the two text fields of a QDJLAdapter row holder from the row view by id and sets them back
 * to null on unbind, which can succeed only once.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.js0201.R;

public class QDJLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QDJLAdapter.ViewHolder target;

  /**
   * Throws, naming the field, if either id is absent from source or is not a TextView.
   */
  public QDJLAdapter$ViewHolder_ViewBinding(QDJLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tv_zh'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    QDJLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zh = null;
    target.tv_time = null;
  }
}
