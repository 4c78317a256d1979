package com.velnorel.blueberry.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore while scrolling down once the last visible row is within threshold rows of
 * the end. The listener decides itself whether a load is already running.
 */
public class RecylerviewLoadmoreListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private int threshold;

    public RecylerviewLoadmoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener onLoadMoreListener, int threshold) {
        this.layoutManager = layoutManager;
        this.onLoadMoreListener = onLoadMoreListener;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - threshold) {
            onLoadMoreListener.onLoadMore();
        }
    }
}
