/*
 * Contract for reporting added data counts and clearing, for switching the load-more view among
 * more, no-more and error states, and for stopping, pausing or resuming loading.
 */
package com.zalratec.zhendu.view.recyclerview.adapter;

import android.view.View;

/**
 * 事件
 */

public interface EventDelegate {

    void addData(int dataCount);

    void clear();

    void setNoMore(View view);

    void setMore(final View view, final OnLoadMoreListener listener);

    void setErrorMore(View view);

    void stopLoadMore();

    void pauseLoadMore();

    void resumeLoadMore();
}
