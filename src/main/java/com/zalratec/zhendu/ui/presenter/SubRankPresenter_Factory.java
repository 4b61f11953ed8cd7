/*
 * Creates SubRankPresenter objects for Dagger. get() passes a BookApi from the provider into the
 * constructor, then injects members into the finished object and returns it, building a new one
 * per call.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubRankPresenter_Factory implements Factory<SubRankPresenter> {
  private final MembersInjector<SubRankPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubRankPresenter_Factory(
      MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubRankPresenter get() {
    SubRankPresenter instance = new SubRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the constructor and exposes the factory only through the Factory
   * interface.
   */
  public static Factory<SubRankPresenter> create(
      MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
