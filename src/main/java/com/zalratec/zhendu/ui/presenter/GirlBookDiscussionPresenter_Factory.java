/*
 * Builds GirlBookDiscussionPresenter objects for Dagger: get() passes a BookApi from its provider
 * to the constructor and then lets the members injector fill the instance's other injected
 * members.
 */
package com.zalratec.zhendu.ui.presenter;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no presenter between calls, so every request gets a new one.
 */
public final class GirlBookDiscussionPresenter_Factory implements Factory<GirlBookDiscussionPresenter> {
  private final MembersInjector<GirlBookDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public GirlBookDiscussionPresenter_Factory(
      MembersInjector<GirlBookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks run only when the runtime enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GirlBookDiscussionPresenter get() {
    GirlBookDiscussionPresenter instance =
        new GirlBookDiscussionPresenter(bookApiProvider.get());
    // Injection follows construction so the injector has an instance to write into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper returning a new factory.
   */
  public static Factory<GirlBookDiscussionPresenter> create(
      MembersInjector<GirlBookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new GirlBookDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
