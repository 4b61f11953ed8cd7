/*
 * Builds BookDetailDiscussionPresenter objects for Dagger: get() takes a BookApi from its
 * provider, passes it to the constructor, then lets the members injector fill the new instance's
 * injected fields and methods.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so each get() call yields a new presenter.
 */
public final class BookDetailDiscussionPresenter_Factory implements Factory<BookDetailDiscussionPresenter> {
  private final MembersInjector<BookDetailDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailDiscussionPresenter_Factory(
      MembersInjector<BookDetailDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks only run when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailDiscussionPresenter get() {
    BookDetailDiscussionPresenter instance =
        new BookDetailDiscussionPresenter(bookApiProvider.get());
    // Injection has to follow construction because it needs an existing instance to write into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both dependencies in a new factory.
   */
  public static Factory<BookDetailDiscussionPresenter> create(
      MembersInjector<BookDetailDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
