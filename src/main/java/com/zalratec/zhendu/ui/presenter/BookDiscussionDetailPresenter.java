/*
 * Keeps the BookApi passed to its @Inject constructor and defines no other behavior.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class BookDiscussionDetailPresenter {

    private final BookApi bookApi;

    @Inject
    public BookDiscussionDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
