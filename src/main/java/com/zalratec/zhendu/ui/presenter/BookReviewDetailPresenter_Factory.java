/*
 * Produces BookReviewDetailPresenter instances for Dagger: the constructor receives a BookApi from
 * its provider, then the members injector fills the presenter's remaining injected members.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached, so every get() returns a fresh presenter.
 */
public final class BookReviewDetailPresenter_Factory implements Factory<BookReviewDetailPresenter> {
  private final MembersInjector<BookReviewDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewDetailPresenter_Factory(
      MembersInjector<BookReviewDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts check for null only when assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewDetailPresenter get() {
    BookReviewDetailPresenter instance = new BookReviewDetailPresenter(bookApiProvider.get());
    // Injection has to follow construction, since it writes into the existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that builds the factory from both dependencies.
   */
  public static Factory<BookReviewDetailPresenter> create(
      MembersInjector<BookReviewDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookReviewDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
