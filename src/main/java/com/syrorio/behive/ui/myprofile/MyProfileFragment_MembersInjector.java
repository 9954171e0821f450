/*
 * Fills the profile fragment's injected members when the component injects it. The only dependency
 * is the user interactor, fetched from its provider on each injectMembers call and stored through
 * the base fragment's injector.
 */
package com.syrorio.behive.ui.myprofile;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public MyProfileFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<MyProfileFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new MyProfileFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // A new get() runs per call; whether it yields a shared interactor depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
