/*
 * Performs Dagger member injection for WorkspaceFragment. It keeps a provider of UserInteractor;
 * on each injectMembers call it takes an instance from the provider and passes it, with the
 * fragment, to BaseFragment_MembersInjector.injectUserInteractor.
 */
package com.syrorio.behive.ui.workspace;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspaceFragment_MembersInjector implements MembersInjector<WorkspaceFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The provider is stored here and queried on each injection, not when the injector is built.
   */
  public WorkspaceFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<WorkspaceFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new WorkspaceFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(WorkspaceFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
