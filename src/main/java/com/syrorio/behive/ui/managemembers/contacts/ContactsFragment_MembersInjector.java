/*
 * Fills ContactsFragment's injected fields from two providers. injectMembers first sets the base
 * fragment's user interactor through the base class's injector, then sets permissionsDispatcher.
 * Each call asks the providers for a fresh value, so the providers' scope decides whether
 * fragments share instances.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  /**
   * Supplies the field declared on the base fragment; the other provider feeds this fragment's own
   * field.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public ContactsFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new ContactsFragment_MembersInjector(userInteractorProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  public static void injectPermissionsDispatcher(ContactsFragment instance,
      PermissionsDispatcher permissionsDispatcher) {
    // This is a direct field write, which works because permissionsDispatcher is package-visible
    // in the same package.
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
