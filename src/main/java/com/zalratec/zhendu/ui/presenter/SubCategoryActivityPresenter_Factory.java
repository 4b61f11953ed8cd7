/*
 * Builds SubCategoryActivityPresenter objects for Dagger. get() takes a BookApi from its provider,
 * hands it to the presenter's constructor, then runs the members injector on the result before
 * returning it. Nothing is cached, so every get() call constructs a new presenter.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryActivityPresenter_Factory implements Factory<SubCategoryActivityPresenter> {
  private final MembersInjector<SubCategoryActivityPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubCategoryActivityPresenter_Factory(
      MembersInjector<SubCategoryActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryActivityPresenter get() {
    SubCategoryActivityPresenter instance =
        new SubCategoryActivityPresenter(bookApiProvider.get());
    // Member injection comes after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubCategoryActivityPresenter> create(
      MembersInjector<SubCategoryActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
