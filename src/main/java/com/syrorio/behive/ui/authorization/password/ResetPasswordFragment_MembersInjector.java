/*
 * Dagger members injector for ResetPasswordFragment. It holds a UserInteractor provider, and on
 * injectMembers it fetches one value and stores it through BaseFragment's injector, the only field
 * this injector sets.
 */
package com.syrorio.behive.ui.authorization.password;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new ResetPasswordFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Provider.get is called on each injection, so whether fragments share one interactor depends
    // on the provider's binding.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
