/*
 * Dagger members injector for CreateUserFragment. create wraps a provider of UserInteractor, and
 * injectMembers sets that interactor through BaseFragment's injector, the only member this class
 * fills.
 */
package com.syrorio.behive.ui.authorization.createuser;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateUserFragment_MembersInjector implements MembersInjector<CreateUserFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public CreateUserFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<CreateUserFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new CreateUserFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(CreateUserFragment instance) {
    // get() runs again on each injection, so the provider decides whether fragments share one
    // instance.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
