/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first sets the user
 * interactor through the base fragment's injector, then sets the permissions dispatcher. The
 * fragment triggers this from onCreate through the main-tabs component. Each injection calls get
 * on both providers, so whether a new instance is made depends on their bindings.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyCreateOrJoinFragment_MembersInjector implements MembersInjector<CompanyCreateOrJoinFragment> {
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public CompanyCreateOrJoinFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider) {      this.userInteractorProvider = userInteractorProvider;
      this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<CompanyCreateOrJoinFragment> create(Provider<UserInteractor> userInteractorProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider) {      return new CompanyCreateOrJoinFragment_MembersInjector(userInteractorProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(CompanyCreateOrJoinFragment instance) {
    // The user interactor field belongs to BaseFragment, so it is set through that class's
    // injector.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  public static void injectPermissionsDispatcher(CompanyCreateOrJoinFragment instance, PermissionsDispatcher permissionsDispatcher) {
    // Writes the package-visible field directly, so the field must not become private.
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
