/*
 * Creates BookDetailReviewPresenter objects for Dagger in two steps: the constructor receives a
 * BookApi from its provider, then the members injector completes the remaining injected members.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is stored between calls, so every get() returns a new presenter.
 */
public final class BookDetailReviewPresenter_Factory implements Factory<BookDetailReviewPresenter> {
  private final MembersInjector<BookDetailReviewPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailReviewPresenter_Factory(
      MembersInjector<BookDetailReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Null checks here apply only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailReviewPresenter get() {
    // The provider is asked for a BookApi on each call; whether it returns the same object each
    // time depends on that provider.
    BookDetailReviewPresenter instance = new BookDetailReviewPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for building the factory from its two dependencies.
   */
  public static Factory<BookDetailReviewPresenter> create(
      MembersInjector<BookDetailReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailReviewPresenter_Factory(membersInjector, bookApiProvider);
  }
}
