/*
 * Fills a CustomDialogViewHolder's badgesManager and usersStatusManager fields from two providers.
 * injectMembers takes one instance from each provider per call and assigns it to the field
 * directly, so both fields must be visible to this package. The static inject methods let a caller
 * set either field on its own.
 */
package com.syrorio.behive.ui.view;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomDialogViewHolder_MembersInjector implements MembersInjector<CustomDialogViewHolder> {
  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<RealTimeUpdateManager> usersStatusManagerProvider;

  public CustomDialogViewHolder_MembersInjector(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    this.badgesManagerProvider = badgesManagerProvider;
    this.usersStatusManagerProvider = usersStatusManagerProvider;
  }

  public static MembersInjector<CustomDialogViewHolder> create(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<RealTimeUpdateManager> usersStatusManagerProvider) {
    return new CustomDialogViewHolder_MembersInjector(
        badgesManagerProvider, usersStatusManagerProvider);
  }

  @Override
  public void injectMembers(CustomDialogViewHolder instance) {
    // Each injectMembers call asks the providers again, so whether holders share one manager
    // depends on how the providers are scoped.
    injectBadgesManager(instance, badgesManagerProvider.get());
    injectUsersStatusManager(instance, usersStatusManagerProvider.get());
  }

  public static void injectBadgesManager(
      CustomDialogViewHolder instance, BadgesManager badgesManager) {
    instance.badgesManager = badgesManager;
  }

  public static void injectUsersStatusManager(
      CustomDialogViewHolder instance,
      RealTimeUpdateManager usersStatusManager) {
    instance.usersStatusManager = usersStatusManager;
  }
}
