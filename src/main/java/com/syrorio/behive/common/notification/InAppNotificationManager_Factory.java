/*
 * Builds InAppNotificationManager instances for Dagger from six stored Providers. The constructor
 * and create() only keep the providers. Each get() then asks every provider for a value, in
 * constructor-argument order, and passes them to a newly constructed manager.
 * newInAppNotificationManager skips the providers and takes ready-made dependencies.
 */
package com.syrorio.behive.common.notification;

import android.content.Context;

import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationManager_Factory
    implements Factory<InAppNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallRepo> callRepoProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  /**
   * Storing the providers rather than their values defers resolution until get(), so nothing is
   * built when the factory itself is created.
   */
  public InAppNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallRepo> callRepoProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.callManagerProvider = callManagerProvider;
    this.callRepoProvider = callRepoProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
  }

  @Override
  public InAppNotificationManager get() {
    return new InAppNotificationManager(
        contextProvider.get(),
        busProvider.get(),
        userInteractorProvider.get(),
        callManagerProvider.get(),
        callRepoProvider.get(),
        workspaceInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the constructor; it performs no resolution.
   */
  public static InAppNotificationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallRepo> callRepoProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider) {
    return new InAppNotificationManager_Factory(
        contextProvider,
        busProvider,
        userInteractorProvider,
        callManagerProvider,
        callRepoProvider,
        workspaceInteractorProvider);
  }

  /**
   * Constructs a manager straight from already-resolved dependencies, with no provider lookups.
   */
  public static InAppNotificationManager newInAppNotificationManager(
      Context context,
      RxBus bus,
      UserInteractor userInteractor,
      CallManager callManager,
      CallRepo callRepo,
      WorkspaceInteractor workspaceInteractor) {
    return new InAppNotificationManager(
        context, bus, userInteractor, callManager, callRepo, workspaceInteractor);
  }
}
