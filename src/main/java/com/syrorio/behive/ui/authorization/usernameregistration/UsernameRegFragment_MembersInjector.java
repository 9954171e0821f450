/*
 * Dagger members injector for UsernameRegFragment. create wraps a UserInteractor provider. On each
 * call, injectMembers takes an instance from that provider and sets it on the fragment through
 * BaseFragment's injector. Only that inherited member is injected.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernameRegFragment_MembersInjector implements MembersInjector<UsernameRegFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public UsernameRegFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {

    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<UsernameRegFragment> create(Provider<UserInteractor> userInteractorProvider) {

    return new UsernameRegFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(UsernameRegFragment instance) {

    BaseFragment_MembersInjector.injectUserInteractor(instance, this.userInteractorProvider.get());
  }
}
