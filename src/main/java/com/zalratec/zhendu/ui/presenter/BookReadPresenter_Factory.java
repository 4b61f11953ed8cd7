/*
 * Builds BookReadPresenter objects for Dagger from two providers: get() takes a Context and a
 * BookApi, passes them to the constructor in that order, and then runs the members injector on the
 * result.
 */
package com.zalratec.zhendu.ui.presenter;

import android.content.Context;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike most presenter factories in this package, this one also needs a Context provider.
 */
public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Each null check here is active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    // Both providers are asked anew on every call, and the argument order must match the
    // constructor: context first, then BookApi.
    BookReadPresenter instance =
        new BookReadPresenter(mContextProvider.get(), bookApiProvider.get());
    // Members are injected only after the constructor has produced the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point; its parameters follow the same order as the constructor's.
   */
  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookReadPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
