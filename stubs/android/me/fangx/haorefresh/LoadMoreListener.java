// Stand-in for HaoRefresh (not served): the load-more listener of the app's recycler view.
package me.fangx.haorefresh;

public interface LoadMoreListener {

    void onLoadMore();
}
