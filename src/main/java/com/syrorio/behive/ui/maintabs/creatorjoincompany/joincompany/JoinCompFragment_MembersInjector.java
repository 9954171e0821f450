/*
 * Dagger members injector for JoinCompFragment. Each injectMembers call takes a user interactor
 * from the provider and hands it to the BaseFragment injector, which sets the field declared in
 * the base class.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCompFragment_MembersInjector implements MembersInjector<JoinCompFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public JoinCompFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<JoinCompFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new JoinCompFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(JoinCompFragment instance) {
    // The provider is queried on every call, so the binding's scope decides whether fragments
    // share one interactor.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
