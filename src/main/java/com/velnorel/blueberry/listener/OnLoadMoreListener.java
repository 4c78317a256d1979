/*
 * Declares three callbacks: start, finish with a result list, and load more.
 */
package com.velnorel.blueberry.listener;

import java.util.List;

/**
 * 上拉加载更多监听器
 * @param <T>
 */
public interface OnLoadMoreListener<T> {
    void onStart( );
    void onFinish(List<T> list);
    void onLoadMore();
}
