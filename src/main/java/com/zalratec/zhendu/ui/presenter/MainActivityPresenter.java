/*
 * Receives a BookApi through constructor injection and keeps it in a final field for this
 * presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class MainActivityPresenter {

    private final BookApi bookApi;

    @Inject
    public MainActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
