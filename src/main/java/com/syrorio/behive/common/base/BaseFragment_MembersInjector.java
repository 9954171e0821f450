package com.syrorio.behive.common.base;

import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the base fragment. Every fragment injector calls
 * injectUserInteractor before setting the fragment's own fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public BaseFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new BaseFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Writes the field directly, so userInteractor in BaseFragment must stay non-private.
   */
  public static void injectUserInteractor(BaseFragment instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
