/*
 * Supplies BookHelpDetailPresenter objects for Dagger: get() builds one from a BookApi taken from
 * its provider, then lets the members injector finish it.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is kept, so every get() call creates a new presenter.
 */
public final class BookHelpDetailPresenter_Factory implements Factory<BookHelpDetailPresenter> {
  private final MembersInjector<BookHelpDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpDetailPresenter_Factory(
      MembersInjector<BookHelpDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Null dependencies are caught here only when the runtime enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpDetailPresenter get() {
    BookHelpDetailPresenter instance = new BookHelpDetailPresenter(bookApiProvider.get());
    // The injector runs after construction so it has an instance to fill.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point wrapping both dependencies in a new factory.
   */
  public static Factory<BookHelpDetailPresenter> create(
      MembersInjector<BookHelpDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookHelpDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
