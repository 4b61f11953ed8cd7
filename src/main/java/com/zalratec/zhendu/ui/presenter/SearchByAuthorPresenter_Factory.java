/*
 * Produces SearchByAuthorPresenter instances for Dagger: a BookApi from the provider goes into the
 * constructor, after which the members injector completes the presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached, so each get() returns a new presenter.
 */
public final class SearchByAuthorPresenter_Factory implements Factory<SearchByAuthorPresenter> {
  private final MembersInjector<SearchByAuthorPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchByAuthorPresenter_Factory(
      MembersInjector<SearchByAuthorPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Null checks here apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchByAuthorPresenter get() {
    SearchByAuthorPresenter instance = new SearchByAuthorPresenter(bookApiProvider.get());
    // The injector needs the constructed object, so it runs second.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that builds the factory from both dependencies.
   */
  public static Factory<SearchByAuthorPresenter> create(
      MembersInjector<SearchByAuthorPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchByAuthorPresenter_Factory(membersInjector, bookApiProvider);
  }
}
