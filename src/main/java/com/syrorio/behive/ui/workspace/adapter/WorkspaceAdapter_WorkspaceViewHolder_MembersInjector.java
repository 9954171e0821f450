/*
 * Fills the workspace row holder's two injected fields, the badge manager and the favorite
 * storage, from their providers. injectMembers asks each provider for a value on every call and
 * hands it to the matching static setter. The setters assign the holder's package-private fields
 * directly, which works because both classes share a package.
 */
package com.syrorio.behive.ui.workspace.adapter;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.data.storage.FavoriteStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspaceAdapter_WorkspaceViewHolder_MembersInjector implements MembersInjector<WorkspaceAdapter.WorkspaceViewHolder> {
  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  public WorkspaceAdapter_WorkspaceViewHolder_MembersInjector(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    this.badgesManagerProvider = badgesManagerProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
  }

  public static MembersInjector<WorkspaceAdapter.WorkspaceViewHolder> create(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    // Keeps the providers and asks them for nothing yet; values are drawn only when members are
    // injected.
    return new WorkspaceAdapter_WorkspaceViewHolder_MembersInjector(badgesManagerProvider, favoriteStorageProvider);
  }

  @Override
  public void injectMembers(WorkspaceAdapter.WorkspaceViewHolder instance) {
    // The badge manager is set before the favorite storage; each call may get a new or shared
    // instance, as the provider decides.
    injectBadgesManager(instance, badgesManagerProvider.get());
    injectFavoriteStorage(instance, favoriteStorageProvider.get());
  }

  public static void injectBadgesManager(WorkspaceAdapter.WorkspaceViewHolder instance, BadgesManager badgesManager) {
    instance.badgesManager = badgesManager;
  }

  public static void injectFavoriteStorage(WorkspaceAdapter.WorkspaceViewHolder instance,
      FavoriteStorage favoriteStorage) {
    instance.favoriteStorage = favoriteStorage;
  }
}
