/*
 * Supplies SubCategoryFragmentPresenter instances to Dagger. Each one is constructed with a
 * BookApi from bookApiProvider, and membersInjector then fills its injected members. No instance
 * is kept, so each get() builds a fresh presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryFragmentPresenter_Factory
    implements Factory<SubCategoryFragmentPresenter> {
  private final MembersInjector<SubCategoryFragmentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubCategoryFragmentPresenter_Factory(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts catch a null argument only when assertions are enabled; otherwise a null
    // provider fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryFragmentPresenter get() {
    SubCategoryFragmentPresenter instance =
        new SubCategoryFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubCategoryFragmentPresenter> create(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
