/*
 * Base adapter that leaves row filling to subclasses through onBindView and a view-caching
 * RecyclerHolder. Row clicks work by storing the position as a view tag under recycler_item_tag
 * and attaching one shared listener to every row. The update methods change the backing list first
 * and then tell the view which part changed.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.R;

import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

  /**
   * One listener object is shared by every row; set it before rows are bound, since rows bound
   * earlier keep what they had.
   */
  protected OnRecyclerOnItemClick onItemClick;
  protected OnRecyclerOnItemLongClick onItemLongClick;
  public void setOnItemLongClick(OnRecyclerOnItemLongClick onItemLongClick) {
    this.onItemLongClick=onItemLongClick;
  }

  public void setOnItemClick(OnRecyclerOnItemClick onItemClick) {
    this.onItemClick = onItemClick;
  }

  protected Context context;
  protected List<T> mData;
  /**
   * Layout ids indexed by view type; as getItemViewType always returns 0, only ids[0] is inflated.
   */
  protected int[] ids;

  public RecyclerAdapter(Context context, List<T> data, int... ids) {
    this.context = context;
    this.mData = data;
    this.ids = ids;
  }

  @Override
  public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(ids[viewType], parent, false);
    RecyclerHolder holder = new RecyclerHolder(itemView);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerHolder holder, int position) {
    if (onItemClick != null) {
      // The tag is rewritten on each bind so a recycled view carries its current position, not the
      // one it was first bound with.
      holder.itemView.setTag(R.id.recycler_item_tag, position);
      holder.itemView.setOnClickListener(onItemClick);
    }
    if (onItemLongClick != null) {
      holder.itemView.setTag(R.id.recycler_item_tag, position);
      holder.itemView.setOnLongClickListener(onItemLongClick);
    }
    // Runs after the listeners are set, so a subclass can replace them for a row.
    onBindView(holder, mData.get(position), position);
  }

  public abstract void onBindView(RecyclerHolder holder, T data, int position);

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the view shows nothing instead of failing.
    return mData == null ? 0 : mData.size();
  }

  @Override
  public long getItemId(int position) {
    // The id equals the position, so an item's id changes when items before it are added or
    // removed.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  public T getItem(int position) {
    return mData.get(position);
  }

  public void viewAddClickListener(View view, int position) {
    view.setTag(R.id.recycler_item_tag, position);
    view.setOnClickListener(onItemClick);
  }

  public void deleteItem(int position) {
    mData.remove(position);
    notifyItemRemoved(position);// 刷新被删除的地方
    notifyDataSetChanged();// 刷新被删除数据，以及其后面的数据

  }

  public void refresh(List<T> data) {
    // Clears in place, so the same list object is kept and anyone holding it sees the new
    // contents.
    if (mData != null) {
      mData.clear();
    }
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public void addAll(List<T> data) {
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public void addDataWithoutAnim(List<T> data) {
    // A null list is ignored here, while addAll and refresh pass it straight to the list.
    if (data == null) {
      return;
    }
    int lastPosition = mData.size();
    mData.addAll(data);
    // Notifies the inserted range from the old size; with 5 items and 3 added that is positions 5 to 7.
    notifyItemRangeInserted(lastPosition, data.size());
  }

  public List<T> getDataList() {
    return mData;
  }
}
