/*
 * Dagger members injector for CreateCompanyFragment. It holds a provider for the user interactor.
 * On each injectMembers call it takes one instance from that provider and passes it to the
 * BaseFragment injector, which sets the inherited field.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyFragment_MembersInjector implements MembersInjector<CreateCompanyFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public CreateCompanyFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<CreateCompanyFragment> create(Provider<UserInteractor> userInteractorProvider) {
    return new CreateCompanyFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(CreateCompanyFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
