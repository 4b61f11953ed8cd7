/*
 * Gives Dagger a way to build SubjectBookListPresenter. The constructor receives a BookApi from
 * the provider, and membersInjector then completes the object. The factory holds only these two
 * collaborators and creates a new presenter on every get().
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectBookListPresenter_Factory implements Factory<SubjectBookListPresenter> {
  private final MembersInjector<SubjectBookListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListPresenter_Factory(
      MembersInjector<SubjectBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Null checks here apply only when the JVM runs with assertions enabled; without them a null
    // is stored and fails on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListPresenter get() {
    SubjectBookListPresenter instance = new SubjectBookListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectBookListPresenter> create(
      MembersInjector<SubjectBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubjectBookListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
