/*
 * Members injector for InvitationFragment. On each injectMembers call it reads one user interactor
 * from its provider and hands it to the BaseFragment injector. Only the inherited user interactor
 * is set here; the presenter and views are filled by the Moxy binder and the view binding.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationFragment_MembersInjector implements MembersInjector<InvitationFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public InvitationFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<InvitationFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new InvitationFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(InvitationFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
