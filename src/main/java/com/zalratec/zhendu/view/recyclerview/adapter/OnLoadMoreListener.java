/*
 * A single no-argument callback, passed to EventDelegate.setMore, for requesting more data.
 */
package com.zalratec.zhendu.view.recyclerview.adapter;

/**
 * 加载更多
 */

public interface OnLoadMoreListener {
    void onLoadMore();
}
