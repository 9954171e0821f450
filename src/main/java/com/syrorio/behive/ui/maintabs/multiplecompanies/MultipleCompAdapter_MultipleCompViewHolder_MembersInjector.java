/*
 * Dagger members injector that sets the badgesManager field of a company row holder. injectMembers
 * gets an instance from the provider on each call and passes it to the static setter. That setter
 * can also be called directly with a given BadgesManager.
 */
package com.syrorio.behive.ui.maintabs.multiplecompanies;

import com.syrorio.behive.common.badges.BadgesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleCompAdapter_MultipleCompViewHolder_MembersInjector
    implements MembersInjector<MultipleCompAdapter.MultipleCompViewHolder> {
  private final Provider<BadgesManager> badgesManagerProvider;

  public MultipleCompAdapter_MultipleCompViewHolder_MembersInjector(
      Provider<BadgesManager> badgesManagerProvider) {
    this.badgesManagerProvider = badgesManagerProvider;
  }

  public static MembersInjector<MultipleCompAdapter.MultipleCompViewHolder> create(
      Provider<BadgesManager> badgesManagerProvider) {
    return new MultipleCompAdapter_MultipleCompViewHolder_MembersInjector(badgesManagerProvider);
  }

  @Override
  public void injectMembers(MultipleCompAdapter.MultipleCompViewHolder instance) {
    // Whether each call gets the same manager depends on how the provider is scoped.
    injectBadgesManager(instance, badgesManagerProvider.get());
  }

  public static void injectBadgesManager(
      MultipleCompAdapter.MultipleCompViewHolder instance, BadgesManager badgesManager) {
    instance.badgesManager = badgesManager;
  }
}
