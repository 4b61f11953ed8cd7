/*
 * Produces BookDiscussionDetailPresenter objects for Dagger: get() constructs one with a BookApi
 * from its provider and then hands it to the members injector for its remaining injected members.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory can serve any number of requests, as it keeps only the injector and the provider.
 */
public final class BookDiscussionDetailPresenter_Factory implements Factory<BookDiscussionDetailPresenter> {
  private final MembersInjector<BookDiscussionDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionDetailPresenter_Factory(
      MembersInjector<BookDiscussionDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Each assert only checks for null when assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionDetailPresenter get() {
    BookDiscussionDetailPresenter instance =
        new BookDiscussionDetailPresenter(bookApiProvider.get());
    // Injection comes second because it writes into the already constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point; returns the factory typed as a plain Factory.
   */
  public static Factory<BookDiscussionDetailPresenter> create(
      MembersInjector<BookDiscussionDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDiscussionDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
