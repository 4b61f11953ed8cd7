/*
 * Stores the BookApi given through its @Inject constructor and defines nothing else.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import javax.inject.Inject;

public class BookDiscussionPresenter {

    private final BookApi bookApi;

    @Inject
    public BookDiscussionPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
