/*
 * Fills a CreateOrJoinFragment's injected fields from two providers. injectMembers first sets the
 * inherited user interactor through the base fragment's injector, then sets permissionsDispatcher.
 * Each injection calls get on both providers, so whether the fragment receives shared or new
 * instances depends on how those providers are bound.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrJoinFragment_MembersInjector
    implements MembersInjector<CreateOrJoinFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public CreateOrJoinFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<CreateOrJoinFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new CreateOrJoinFragment_MembersInjector(
        userInteractorProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(CreateOrJoinFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  /**
   * Static, so it can write the package-visible field directly without constructing an injector.
   */
  public static void injectPermissionsDispatcher(
      CreateOrJoinFragment instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
