/*
 * Injects the one dependency the base fragment declares. injectMembers takes the value the
 * UserInteractor provider returns and passes it to BaseFragment_MembersInjector to store on the
 * fragment. create is a static factory that is equivalent to the constructor.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePassFragment_MembersInjector implements MembersInjector<CreatePassFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public CreatePassFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<CreatePassFragment> create(Provider<UserInteractor> userInteractorProvider) {
	  return new CreatePassFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(CreatePassFragment instance) {
    // No CreatePassFragment-specific fields are injected, only the base class member.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
