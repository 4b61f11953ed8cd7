/*
 * Creates BookHelpPresenter instances for Dagger: a BookApi from the provider goes into the
 * constructor, after which the members injector completes the object.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only its dependency sources, so each get() yields a new presenter.
 */
public final class BookHelpPresenter_Factory implements Factory<BookHelpPresenter> {
  private final MembersInjector<BookHelpPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpPresenter_Factory(
      MembersInjector<BookHelpPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpPresenter get() {
    BookHelpPresenter instance = new BookHelpPresenter(bookApiProvider.get());
    // Injection follows construction because it needs an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<BookHelpPresenter> create(
      MembersInjector<BookHelpPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookHelpPresenter_Factory(membersInjector, bookApiProvider);
  }
}
