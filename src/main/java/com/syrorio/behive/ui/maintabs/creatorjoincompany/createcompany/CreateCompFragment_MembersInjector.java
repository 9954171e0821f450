/*
 * Fills the user interactor field that CreateCompFragment inherits from BaseFragment, handing the
 * work to BaseFragment's own injector; create only wraps the provider in a new injector.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompFragment_MembersInjector implements MembersInjector<CreateCompFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public CreateCompFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<CreateCompFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new CreateCompFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(CreateCompFragment instance) {
    // Each injection calls the provider's get again, so how long the instance lives depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
