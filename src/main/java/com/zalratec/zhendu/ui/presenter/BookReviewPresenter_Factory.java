/*
 * Supplies BookReviewPresenter objects for Dagger: each get() builds one from a BookApi taken from
 * the provider, then lets the members injector finish it.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only the injector and the provider, so one factory serves any number of requests.
 */
public final class BookReviewPresenter_Factory implements Factory<BookReviewPresenter> {
  private final MembersInjector<BookReviewPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewPresenter_Factory(
      MembersInjector<BookReviewPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Null dependencies are rejected here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewPresenter get() {
    BookReviewPresenter instance = new BookReviewPresenter(bookApiProvider.get());
    // The injector runs on the constructed instance, so the order cannot be swapped.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<BookReviewPresenter> create(
      MembersInjector<BookReviewPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookReviewPresenter_Factory(membersInjector, bookApiProvider);
  }
}
