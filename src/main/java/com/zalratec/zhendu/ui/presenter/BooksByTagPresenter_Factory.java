/*
 * Creates BooksByTagPresenter instances for Dagger: a BookApi from the provider is handed to the
 * constructor, and the members injector then completes the new presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a separate presenter; none is kept.
 */
public final class BooksByTagPresenter_Factory implements Factory<BooksByTagPresenter> {
  private final MembersInjector<BooksByTagPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BooksByTagPresenter_Factory(
      MembersInjector<BooksByTagPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts take effect only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BooksByTagPresenter get() {
    BooksByTagPresenter instance = new BooksByTagPresenter(bookApiProvider.get());
    // Member injection needs the object to exist, so it comes after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both dependencies.
   */
  public static Factory<BooksByTagPresenter> create(
      MembersInjector<BooksByTagPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BooksByTagPresenter_Factory(membersInjector, bookApiProvider);
  }
}
