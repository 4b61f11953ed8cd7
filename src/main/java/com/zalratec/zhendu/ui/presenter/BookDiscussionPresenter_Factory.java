/*
 * Builds BookDiscussionPresenter instances for Dagger: the BookApi from the provider is passed to
 * the constructor, and the members injector then fills the presenter's other injected members.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call returns a newly built presenter.
 */
public final class BookDiscussionPresenter_Factory implements Factory<BookDiscussionPresenter> {
  private final MembersInjector<BookDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionPresenter_Factory(
      MembersInjector<BookDiscussionPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks reject null dependencies only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionPresenter get() {
    BookDiscussionPresenter instance = new BookDiscussionPresenter(bookApiProvider.get());
    // Member injection needs the constructed instance, so it follows the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that simply calls the constructor.
   */
  public static Factory<BookDiscussionPresenter> create(
      MembersInjector<BookDiscussionPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
