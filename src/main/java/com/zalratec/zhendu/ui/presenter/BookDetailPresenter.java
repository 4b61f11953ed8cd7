/*
 * Keeps the BookApi passed to its @Inject constructor and defines nothing else.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class BookDetailPresenter {

    private final BookApi bookApi;

    @Inject
    public BookDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
