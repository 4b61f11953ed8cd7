/*
 * A single no-argument callback for a refresh request; nothing is passed or returned.
 */
package com.zalratec.zhendu.view.recyclerview.swipe;

public interface OnRefreshListener {
    void onRefresh();
}
