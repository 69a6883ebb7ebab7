/*
 * Row holder that caches child views by id, so each found view is searched for in the item view
 * once per holder.
 */
package com.ralmetec.js0201.Adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder extends RecyclerView.ViewHolder {
  private SparseArray<View> views;

  public RecyclerHolder(View itemView) {
    super(itemView);
    views = new SparseArray<>();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    View view = views.get(id);
    // A lookup that finds nothing stores null, which reads as absent, so that id is searched again
    // on the next call.
    if (view == null) {
      view = itemView.findViewById(id);
      views.put(id, view);
    }
    // Unchecked cast; a view of the wrong type throws ClassCastException where the caller assigns
    // it.
    return (T) view;
  }

  public TextView getTextView(int id) {
    return (TextView) getView(id);
  }

  public ImageView getImageView(int id) {
    return (ImageView) getView(id);
  }
}
