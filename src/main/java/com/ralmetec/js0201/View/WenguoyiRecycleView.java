/*
 * Wraps any adapter it is given in a FooterAdapter that adds one footer row after the inner rows
 * and forwards all other calls and change notifications. Loading more starts in
 * onScrollStateChanged: when scrolling stops with the last data row visible, loading is set, the
 * footer shows the loading view and onLoadMore runs. The caller ends the load with
 * loadMoreComplete or loadMoreEnd. The loading and end views live outside the adapter and are
 * moved into whichever footer row is bound, so only one copy ever shows. Row clicks are attached
 * at bind time through bindClick.
 */
package com.ralmetec.js0201.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

// RecyclerView with one load-more footer row after the data rows. The footer shows the loading view
// while a page is being fetched and the end view after loadMoreEnd; otherwise it is empty.
// Lists that set no end view of their own (home, AXZN) show a plain "-暂无更多-".
public class WenguoyiRecycleView extends RecyclerView {

    /**
     * Null until setFootLoadingView is called; while it is null, nothing shows during a load.
     */
    private View footLoadingView;
    private View footEndView;
    // The footer row's container; null until the footer row is first bound.
    private ViewGroup footerBox;
    private LoadMoreListener loadMoreListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private FooterAdapter footerAdapter;
    /**
     * loading blocks a second onLoadMore until loadMoreComplete or loadMoreEnd; end blocks loading
     * after the last page.
     */
    private boolean loading = false;
    private boolean end = false;
    /**
     * false stops new loads and leaves the footer unchanged.
     */
    private boolean canLoadMore = true;

    public WenguoyiRecycleView(Context context) {
        this(context, null);
    }

    public WenguoyiRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WenguoyiRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextView endView = new TextView(context);
        endView.setText("-暂无更多-");
        footEndView = endView;
    }

    public void setFootLoadingView(View view) {
        // The old view leaves the footer row. The new view is added now only if a footer row is
        // bound; otherwise bindFooter adds it later.
        detach(footLoadingView);
        footLoadingView = view;
        moveToFooter(view);
        updateFooter();
    }

    public void setFootEndView(View view) {
        detach(footEndView);
        footEndView = view;
        moveToFooter(view);
        updateFooter();
    }

    /**
     * A view that still has a parent cannot be added to another ViewGroup, so it is first removed
     * from its current parent.
     */
    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void moveToFooter(View view) {
        // Does nothing without a view or a bound row, or when the view is already in this row.
        if (view == null || footerBox == null || view.getParent() == footerBox) {
            return;
        }
        detach(view);
        // 10 dp around each footer view, which is 30 px at density 3.
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(margin, margin, margin, margin);
        footerBox.addView(view, lp);
    }

    /**
     * Runs on every footer bind. With a new holder, the two views leave the previous box and move
     * into this one.
     */
    private void bindFooter(ViewGroup box) {
        footerBox = box;
        moveToFooter(footLoadingView);
        moveToFooter(footEndView);
        updateFooter();
    }

    private void updateFooter() {
        if (footLoadingView != null) {
            footLoadingView.setVisibility(loading ? VISIBLE : GONE);
        }
        if (footEndView != null) {
            // The end view is hidden during a load, so the loading and end views never show
            // together.
            footEndView.setVisibility(end && !loading ? VISIBLE : GONE);
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    // A page arrived: the footer empties and the next scroll to the end may load again.
    public void loadMoreComplete() {
        loading = false;
        end = false;
        updateFooter();
    }

    // No more pages: the footer shows the end view and load-more stays off until loadMoreComplete.
    public void loadMoreEnd() {
        loading = false;
        end = true;
        updateFooter();
    }

    // The listener is kept, so it applies to any adapter set later and to rows already shown.
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The footer row gets no click binding, so taps on it never reach the listener.
            if (!(getChildViewHolder(child) instanceof FooterHolder)) {
                bindClick(child);
            }
        }
    }

    private void bindClick(View itemView) {
        if (itemClickListener == null) {
            return;
        }
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getChildAdapterPosition(v);
                // Checked at tap time: the position must be a data row, and it equals the inner
                // adapter's position because the footer comes last.
                if (itemClickListener != null && footerAdapter != null && position != NO_POSITION
                        && position < footerAdapter.inner.getItemCount()) {
                    // The AdapterView argument is null and the id is 0, so receivers can rely only
                    // on the view and position.
                    itemClickListener.onItemClick(null, v, position, 0);
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(Adapter adapter) {
        // The old wrapper stops observing its inner adapter, so later changes to that adapter no
        // longer reach this list.
        if (footerAdapter != null) {
            footerAdapter.release();
            footerAdapter = null;
        }
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        footerAdapter = new FooterAdapter(adapter);
        // Attaching the wrapper calls its onAttachedToRecyclerView, which runs spanFooter. A grid
        // set before the adapter therefore also gets a full-width footer.
        super.setAdapter(footerAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Covers the other order, a layout manager set after the adapter.
        spanFooter();
    }

    // On a grid the footer takes a whole row.
    private void spanFooter() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || footerAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final FooterAdapter adapter = footerAdapter;
        // Data rows take one span and the footer takes them all. With 3 spans and 5 rows, the
        // footer at position 5 fills its own row.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isFooter(position) ? grid.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // GridLayoutManager extends LinearLayoutManager, so grids load more too.
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || loading || !canLoadMore || end
                || footerAdapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // With 20 data rows, a last visible position of 19 (the last data row) or 20 (the footer)
        // starts a load.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last data row (or the footer) is on screen.
        if (last != NO_POSITION && last >= footerAdapter.inner.getItemCount() - 1) {
            // Set before the listener runs, so a listener that calls loadMoreComplete
            // synchronously leaves the state correct.
            loading = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Marker type that lets binding, click setup and recycling tell the footer row apart.
     */
    private static class FooterHolder extends ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class FooterAdapter extends Adapter<ViewHolder> {
        // Integer.MIN_VALUE stays apart from the inner adapter's view types unless that adapter
        // uses the same value.
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        final Adapter inner;
        // Repeats each inner change at the same positions, which stay valid because the footer
        // sits after every data row.
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Paired with release, which setAdapter calls when it replaces this wrapper.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isFooter(int position) {
            // The footer is at the inner count: 5 data rows put it at position 5, and an empty
            // inner adapter shows only the footer, at position 0.
            return position == inner.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            spanFooter();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? NO_ID : inner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A vertical, full-width box that bindFooter fills with the loading and end views.
                LinearLayout box = new LinearLayout(parent.getContext());
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterHolder(box);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Both bind paths use the payload version with an empty payload list, which adapters
            // treat as a full bind.
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof FooterHolder) {
                // The loading and end views move into the footer row being shown.
                bindFooter((ViewGroup) holder.itemView);
                return;
            }
            inner.onBindViewHolder(holder, position, payloads);
            // When an item listener is set, this replaces any click listener the inner adapter put
            // on the row's root view.
            bindClick(holder.itemView);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // The inner adapter never created the footer holder, so the holder is not handed back
            // to it.
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
