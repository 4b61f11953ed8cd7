/*
 * Receives a BookApi through constructor injection and keeps it in a final field for this
 * presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class SearchByAuthorPresenter {

    private final BookApi bookApi;

    @Inject
    public SearchByAuthorPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
