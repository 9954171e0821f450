/*
 * Fills a WorkspaceDetailFragment's injected fields using Dagger. It holds one provider per
 * dependency, and injectMembers asks each provider for a value: first it sets the user interactor
 * through BaseFragment's injector, then the fragment's own permissionsDispatcher field. create
 * wraps the constructor, and the static injectPermissionsDispatcher sets that one field on any
 * instance.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspaceDetailFragment_MembersInjector implements MembersInjector<WorkspaceDetailFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public WorkspaceDetailFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<WorkspaceDetailFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new WorkspaceDetailFragment_MembersInjector(
        userInteractorProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(WorkspaceDetailFragment instance) {
    // The base-class field is set before the subclass field, following the class hierarchy.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  public static void injectPermissionsDispatcher(
      WorkspaceDetailFragment instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
