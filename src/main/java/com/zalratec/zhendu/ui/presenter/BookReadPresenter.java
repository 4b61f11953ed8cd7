/*
 * Takes a Context and a BookApi through its @Inject constructor and keeps both; it defines no
 * further behavior.
 */
package com.zalratec.zhendu.ui.presenter;

import android.content.Context;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class BookReadPresenter {

    private final Context mContext;
    private final BookApi bookApi;

    @Inject
    public BookReadPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }
}
