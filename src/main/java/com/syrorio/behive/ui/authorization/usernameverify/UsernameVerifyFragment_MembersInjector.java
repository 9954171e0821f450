/*
 * Dagger members injector for the fragment. Its only job is to set the base fragment's
 * UserInteractor from the stored provider. It calls provider.get() on each injectMembers call, so
 * whether the fragment gets a shared or a fresh instance depends on how that provider is bound.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernameVerifyFragment_MembersInjector implements MembersInjector<UsernameVerifyFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public UsernameVerifyFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<UsernameVerifyFragment> create(Provider<UserInteractor> userInteractorProvider) {
      return new UsernameVerifyFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(UsernameVerifyFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
