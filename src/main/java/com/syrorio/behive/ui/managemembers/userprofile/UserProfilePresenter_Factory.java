/*
 * Builds UserProfilePresenter objects for Dagger. The constructor or create stores sixteen
 * providers, and each get call asks them for values, passes nine to the presenter constructor,
 * then hands eleven to MvpBasePresenter_MembersInjector to fill the base-presenter members. Four
 * providers (bus, context, user interactor, paging manager) feed both steps.
 * newUserProfilePresenter is a separate path that runs only the constructor.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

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
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Implements Dagger's Factory, so the graph calls get whenever it needs a UserProfilePresenter;
 * this class itself keeps no built instance between calls.
 */
public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * Read twice per get, once for the constructor and once for injectContext, so both receive the
   * same object only if this provider hands back the same one each time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  /**
   * Read only by the member-injection step; the presenter constructor never receives the router.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Supplies the RealTimeUpdateManager that goes to injectUserStatusManager; like the router, it
   * is used only after construction.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public UserProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.compInteractorProvider = compInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  /**
   * Each call builds a fresh presenter and asks every provider again, so repeated calls can
   * receive different dependency objects depending on each provider's scope.
   */
  @Override
  public UserProfilePresenter get() {
    // Construction has to come first because the injection calls below need an existing instance;
    // the nine arguments must stay in the order the UserProfilePresenter constructor declares
    // them.
    UserProfilePresenter instance = new UserProfilePresenter(contextProvider.get(), busProvider.get(), chatInteractorProvider.get(), compInteractorProvider.get(), userInteractorProvider.get(), favoriteStorageProvider.get(), workspaceInteractorProvider.get(), pagingManagerProvider.get(), networkStatusCheckerProvider.get());
    // Starting here, eleven base-presenter members are set on the new instance, in the same order
    // UserProfilePresenter_MembersInjector.injectMembers uses.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider is asked a second time here, so this value and the one given to the constructor
    // match only when the provider returns a shared object.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // userInteractorProvider is also queried a second time, separately from its constructor use
    // above.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    // pagingManagerProvider is the fourth provider that feeds both the constructor and member
    // injection.
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // Returned only after all eleven injections, so callers receive a presenter whose base members
    // are already set.
    return instance;
  }

  /**
   * Forwards to the constructor unchanged, so callers must pass the sixteen providers in exactly
   * this order; swapping two with the same type would compile but wire the wrong value.
   */
  public static UserProfilePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new UserProfilePresenter_Factory(contextProvider, busProvider, chatInteractorProvider, compInteractorProvider, userInteractorProvider, favoriteStorageProvider, workspaceInteractorProvider, pagingManagerProvider, networkStatusCheckerProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, accountSettingsManagerProvider, callManagerProvider, userStatusManagerProvider);
  }

  /**
   * Builds a presenter from ready values without calling any MvpBasePresenter_MembersInjector
   * method, so the base-presenter members are left for a later injection such as
   * UserProfilePresenter_MembersInjector.injectMembers.
   */
  public static UserProfilePresenter newUserProfilePresenter(Context context, RxBus bus,
      ChatInteractor chatInteractor, CompanyInteractor compInteractor,
      UserInteractor userInteractor, FavoriteStorage favoriteStorage,
      WorkspaceInteractor workspaceInteractor, PagingManager pagingManager,
      NetworkStatusChecker networkStatusChecker) {
    return new UserProfilePresenter(context, bus, chatInteractor, compInteractor, userInteractor, favoriteStorage, workspaceInteractor, pagingManager, networkStatusChecker);
  }
}
