/*
 * Supplies MainActivityPresenter instances for Dagger: each get() constructs one with a BookApi
 * from the provider and then runs the members injector on it.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only its two dependency sources, so each get() yields a fresh presenter.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts guard against null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    MainActivityPresenter instance = new MainActivityPresenter(bookApiProvider.get());
    // Members are injected once the constructor has produced the object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new MainActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
