/*
 * Builds RecommendPresenter objects for Dagger from two providers: get() takes a Context and a
 * BookApi, hands them to the constructor in that order, then runs the members injector on the new
 * instance.
 */
package com.zalratec.zhendu.ui.presenter;

import android.content.Context;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Like the reading presenter's factory, this one needs a Context as well as the BookApi.
 */
public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Each assert checks for a null dependency only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecommendPresenter get() {
    // Both providers are queried on every call, and the argument order must match the constructor:
    // context first, then BookApi.
    RecommendPresenter instance =
        new RecommendPresenter(mContextProvider.get(), bookApiProvider.get());
    // Injection follows construction because it needs an existing presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point whose parameters match the constructor's order.
   */
  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new RecommendPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
