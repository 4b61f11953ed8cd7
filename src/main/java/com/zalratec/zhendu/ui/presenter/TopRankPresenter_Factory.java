/*
 * Builds TopRankPresenter objects for Dagger by passing a BookApi from bookApiProvider to the
 * constructor, then injecting members into the new instance; every get() yields a separate
 * presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopRankPresenter_Factory implements Factory<TopRankPresenter> {
  private final MembersInjector<TopRankPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public TopRankPresenter_Factory(
      MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopRankPresenter get() {
    TopRankPresenter instance = new TopRankPresenter(bookApiProvider.get());
    // Operates on the already constructed presenter, so members are filled in only after the
    // constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopRankPresenter> create(
      MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
