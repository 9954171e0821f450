/*
 * Assigns the injected RealTimeUpdateManager to a ContactsAdapter's usersStatusManager field,
 * taking a value from the provider each time injectMembers runs. The static method does the same
 * assignment with a value supplied directly.
 */
package com.syrorio.behive.ui.managemembers.contacts.adapter;

import com.syrorio.behive.common.signalr.RealTimeUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsAdapter_MembersInjector implements MembersInjector<ContactsAdapter> {
  private final Provider<RealTimeUpdateManager> usersStatusManagerProvider;

  public ContactsAdapter_MembersInjector(Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    this.usersStatusManagerProvider = usersStatusManagerProvider;
  }

  public static MembersInjector<ContactsAdapter> create(Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    return new ContactsAdapter_MembersInjector(usersStatusManagerProvider);
  }

  @Override
  public void injectMembers(ContactsAdapter instance) {
    injectUsersStatusManager(instance, usersStatusManagerProvider.get());
  }

  /**
   * Writes the field directly, which is why usersStatusManager cannot be private.
   */
  public static void injectUsersStatusManager(ContactsAdapter instance, RealTimeUpdateManager usersStatusManager) {
    instance.usersStatusManager = usersStatusManager;
  }
}
