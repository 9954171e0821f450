/*
 * Dagger members injector for ChangePasswordFragment. create wraps a UserInteractor provider. On
 * each call, injectMembers pulls an instance from that provider and hands it to
 * BaseFragment_MembersInjector, which sets it on the BaseFragment part.
 */
package com.syrorio.behive.ui.settings.changepassword;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ChangePasswordFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<UserInteractor> userInteractorProvider) {
    return new ChangePasswordFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether the same
    // UserInteractor is reused.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
