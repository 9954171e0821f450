/*
 * Supplies the injected members of VerifyEmailFragment. It holds a UserInteractor provider, and on
 * each injectMembers call it takes an instance from that provider and passes it to the base
 * fragment's injector.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public VerifyEmailFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<VerifyEmailFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new VerifyEmailFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(VerifyEmailFragment instance) {
    // Only the inherited user interactor is set here; the presenter field is filled by the Moxy
    // binder instead.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
