/*
 * Supplies CreateWorkspaceFragment's injected dependencies; its only one is the UserInteractor
 * field on BaseFragment.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateWorkspaceFragment_MembersInjector implements MembersInjector<CreateWorkspaceFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public CreateWorkspaceFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<CreateWorkspaceFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new CreateWorkspaceFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(CreateWorkspaceFragment instance) {
    // Delegates to BaseFragment's injector because the field lives on the base class; a fresh
    // value is taken from the provider on each injection.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
