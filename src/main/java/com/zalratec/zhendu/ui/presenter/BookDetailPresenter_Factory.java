/*
 * Supplies BookDetailPresenter instances for Dagger: each get() builds one with a BookApi taken
 * from the provider, then runs the members injector on it.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the two dependency sources, so any number of presenters can be built from one
 * factory.
 */
public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailPresenter_Factory(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts guard against null dependencies only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    BookDetailPresenter instance = new BookDetailPresenter(bookApiProvider.get());
    // Member injection runs after the constructor, once the object exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly with the same arguments.
   */
  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
