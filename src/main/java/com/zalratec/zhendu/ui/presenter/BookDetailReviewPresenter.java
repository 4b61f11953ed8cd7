/*
 * Stores the BookApi given through its @Inject constructor and has no other behavior.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class BookDetailReviewPresenter {

    private final BookApi bookApi;

    @Inject
    public BookDetailReviewPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
