/*
 * Builds fully wired VoiceCallPresenter objects in two stages. Each call to get() first runs the
 * presenter constructor with seven dependencies, then sets eleven inherited fields through
 * MvpBasePresenter_MembersInjector. The thirteen providers are only stored when the factory is
 * built and are queried inside get(), so dependencies are resolved once per presenter. Five
 * providers feed both stages, two (workspace interactor and network status checker) feed only the
 * constructor, and six feed only the field setters. The static helpers let callers build the
 * factory, or a bare presenter without field injection.
 */
package com.syrorio.behive.ui.conversation.call;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class VoiceCallPresenter_Factory implements Factory<VoiceCallPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  /**
   * This single RealTimeUpdateManager provider serves both the constructor's last parameter and
   * the userStatusManager field set in get(). The argument and the field are the same object only
   * if this provider returns the same instance on repeated get() calls.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  /**
   * Only stores the providers and calls no get() here, so building the factory creates no
   * dependency.
   */
  public VoiceCallPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<CallManager> callManagerProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerProvider,
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.callManagerProvider = callManagerProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
    this.userStatusManagerAndRealTimeUpdateManagerProvider = userStatusManagerAndRealTimeUpdateManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
  }

  @Override
  public VoiceCallPresenter get() {
    VoiceCallPresenter instance = new VoiceCallPresenter(contextProvider.get(), userInteractorProvider.get(), callManagerProvider.get(), workspaceInteractorProvider.get(), pagingManagerProvider.get(), networkStatusCheckerProvider.get(), userStatusManagerAndRealTimeUpdateManagerProvider.get());
    // Keep this sequence in step with VoiceCallPresenter_MembersInjector.injectMembers, which sets
    // the same eleven fields in the same order on presenters not created here.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // userInteractorProvider is queried a second time here, so with an unscoped provider the field
    // may hold a different UserInteractor than the one passed to the constructor. The same applies
    // to the context, call manager, paging manager and real-time manager providers below.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerAndRealTimeUpdateManagerProvider.get());
    return instance;
  }

  /**
   * Static entry that forwards the thirteen providers unchanged, in constructor order, to a new
   * factory.
   */
  public static VoiceCallPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<CallManager> callManagerProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerProvider,
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider) {
    return new VoiceCallPresenter_Factory(contextProvider, userInteractorProvider, callManagerProvider, workspaceInteractorProvider, pagingManagerProvider, networkStatusCheckerProvider, userStatusManagerAndRealTimeUpdateManagerProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, accountSettingsManagerProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, and none of the injectX setters run.
   * The router, bus, account settings and other field-only dependencies must be supplied
   * separately, for example through VoiceCallPresenter_MembersInjector.injectMembers.
   */
  public static VoiceCallPresenter newVoiceCallPresenter(Context context,
      UserInteractor userInteractor, CallManager callManager,
      WorkspaceInteractor workspaceInteractor, PagingManager pagingManager,
      NetworkStatusChecker networkStatusChecker, RealTimeUpdateManager userStatusManager) {
    return new VoiceCallPresenter(context, userInteractor, callManager, workspaceInteractor, pagingManager, networkStatusChecker, userStatusManager);
  }
}
