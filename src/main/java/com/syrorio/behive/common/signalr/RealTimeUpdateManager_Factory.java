/*
 * Builds RealTimeUpdateManager instances for Dagger. It holds one Provider per constructor
 * dependency and, on each get() call, takes a value from every provider and passes the seven
 * values to the constructor in a fixed order. The static create method only wraps the constructor,
 * so the providers handed to it are kept exactly as given.
 */
package com.syrorio.behive.common.signalr;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.storage.OnlineUserListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeUpdateManager_Factory
    implements Factory<RealTimeUpdateManager> {
  private final Provider<OnlineUserListStorage> onlineUserListStorageProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<RxBus> busProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public RealTimeUpdateManager_Factory(
      Provider<OnlineUserListStorage> onlineUserListStorageProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<RxBus> busProvider) {
    this.onlineUserListStorageProvider = onlineUserListStorageProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.tokenHolderProvider = tokenHolderProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RealTimeUpdateManager get() {
    // Each provider is asked again on every call, so whether instances are shared depends on the
    // providers themselves; the argument order follows the RealTimeUpdateManager constructor's
    // parameter order.
    return new RealTimeUpdateManager(onlineUserListStorageProvider.get(), companyRepoProvider.get(), userInteractorProvider.get(), workspaceInteractorProvider.get(), tokenHolderProvider.get(), badgesManagerProvider.get(), busProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; nothing is checked here, so a null
   * provider shows up only as a NullPointerException when get() calls it.
   */
  public static RealTimeUpdateManager_Factory create(
      Provider<OnlineUserListStorage> onlineUserListStorageProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<RxBus> busProvider) {
    return new RealTimeUpdateManager_Factory(onlineUserListStorageProvider, companyRepoProvider, userInteractorProvider, workspaceInteractorProvider, tokenHolderProvider, badgesManagerProvider, busProvider);
  }
}
