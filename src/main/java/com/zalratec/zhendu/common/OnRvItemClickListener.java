/*
 * Callback for a RecyclerView row click, given the view, the position and that row's data.
 */
package com.zalratec.zhendu.common;

import android.view.View;

public interface OnRvItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
