/*
 * Assigns a RealTimeUpdateManager taken from a provider to AddMembersAdapter's usersStatusManager
 * field.
 */
package com.syrorio.behive.ui.workspace.addmembers.adapter;

import com.syrorio.behive.common.signalr.RealTimeUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMembersAdapter_MembersInjector implements MembersInjector<AddMembersAdapter> {
  private final Provider<RealTimeUpdateManager> usersStatusManagerProvider;

  public AddMembersAdapter_MembersInjector(
      Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    this.usersStatusManagerProvider = usersStatusManagerProvider;
  }

  public static MembersInjector<AddMembersAdapter> create(
      Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    return new AddMembersAdapter_MembersInjector(usersStatusManagerProvider);
  }

  @Override
  public void injectMembers(AddMembersAdapter instance) {
    // The provider is asked for an instance on every call, so whether adapters share one manager
    // depends on the provider's scope.
    injectUsersStatusManager(instance, usersStatusManagerProvider.get());
  }

  public static void injectUsersStatusManager(AddMembersAdapter instance,
      RealTimeUpdateManager usersStatusManager) {
    // The field must stay non-private for this direct write to compile.
    instance.usersStatusManager = usersStatusManager;
  }
}
