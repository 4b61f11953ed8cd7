/*
 * Supplies TopCategoryListPresenter instances to Dagger. Each get() call obtains a BookApi from
 * its provider, constructs the presenter with it, and hands the object to membersInjector before
 * returning it. No field changes after construction.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopCategoryListPresenter_Factory
    implements Factory<TopCategoryListPresenter> {
  private final MembersInjector<TopCategoryListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public TopCategoryListPresenter_Factory(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopCategoryListPresenter get() {
    TopCategoryListPresenter instance =
        new TopCategoryListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor, typed as Factory so callers depend only
   * on the interface.
   */
  public static Factory<TopCategoryListPresenter> create(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new TopCategoryListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
