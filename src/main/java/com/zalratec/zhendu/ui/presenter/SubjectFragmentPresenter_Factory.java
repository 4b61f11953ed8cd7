/*
 * Constructs SubjectFragmentPresenter objects for Dagger. It takes a BookApi from bookApiProvider
 * for the constructor, then runs membersInjector on the new object. get() keeps no reference, so
 * repeated calls return distinct presenters.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectFragmentPresenter_Factory
    implements Factory<SubjectFragmentPresenter> {
  private final MembersInjector<SubjectFragmentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubjectFragmentPresenter_Factory(
      MembersInjector<SubjectFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectFragmentPresenter get() {
    // The BookApi is fetched from the provider on each call, so whether presenters share one
    // BookApi depends on that provider.
    SubjectFragmentPresenter instance =
        new SubjectFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectFragmentPresenter> create(
      MembersInjector<SubjectFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubjectFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
