/*
 * Receives a Context and a BookApi through constructor injection and keeps both in final fields
 * for this presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import android.content.Context;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class RecommendPresenter {

    private final Context mContext;
    private final BookApi bookApi;

    @Inject
    public RecommendPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }
}
