/*
 * Creates ChatPresenter instances from sixteen providers. get() resolves twelve constructor
 * arguments, calls the constructor, then assigns eleven base-presenter fields through
 * MvpBasePresenter_MembersInjector. Several providers feed both a constructor argument and an
 * injected field. Context, user interactor, paging manager, bus and company list storage are each
 * fetched twice per get(), and the RealTimeUpdateManager provider is fetched three times. create
 * only wraps providers. newChatPresenter builds a presenter with no field injection at all.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * This single provider fills three slots: the userStatusManager and realTimeUpdateManager
   * constructor parameters, and the injected userStatusManager field. All three receive separate
   * get() results of one provider.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  /**
   * The bus goes both to the constructor and to injectBus. Whether both receive the same object
   * depends on the provider's scope.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Only stores the providers; no provider is called until get().
   */
  public ChatPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider = userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    this.busProvider = busProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
  }

  /**
   * The presenter is fully built before any field is injected. So values from globalRouter,
   * taskLocationListManager, taskLocationsRepo, accountSettingsManager and callManager are not yet
   * set while the constructor runs.
   */
  @Override
  public ChatPresenter get() {
    // Arguments must follow the constructor's parameter order exactly. For example, the
    // RealTimeUpdateManager provider appears at positions 6 and 9, matching the userStatusManager
    // and realTimeUpdateManager parameters.
    ChatPresenter instance = new ChatPresenter(
        contextProvider.get(), userInteractorProvider.get(), chatInteractorProvider.get(), workspaceInteractorProvider.get(), pagingManagerProvider.get(), userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider.get(), badgesManagerProvider.get(), networkStatusCheckerProvider.get(), userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider.get(), companyListStorageProvider.get(), inAppNotificationManagerProvider.get(), busProvider.get());
    // The field injections follow the constructor. Each one fetches from its provider again, even
    // where the constructor already got a value from the same provider.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    // Company list storage is passed to the constructor as argument 10 and is also set here as a
    // base-presenter field.
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // The context goes both to the constructor and to the base presenter's injected field. Each
    // gets its own call to contextProvider.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // This is the third call to the shared RealTimeUpdateManager provider within one get().
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider.get());
    return instance;
  }

  /**
   * Unlike get(), this factory method resolves nothing; it only passes the sixteen providers
   * through in the same order.
   */
  public static ChatPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider) {
    return new ChatPresenter_Factory(
        contextProvider, userInteractorProvider, chatInteractorProvider, workspaceInteractorProvider, pagingManagerProvider, userStatusManagerAndRealTimeUpdateManagerAndSignalRManagerProvider, badgesManagerProvider, networkStatusCheckerProvider, companyListStorageProvider, inAppNotificationManagerProvider, busProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, accountSettingsManagerProvider, callManagerProvider);
  }

  /**
   * This method runs only the constructor. Router, bus, task location, account settings, call
   * manager and other base-presenter fields stay unset unless a caller injects them separately.
   */
  public static ChatPresenter newChatPresenter(
      Context context,
      UserInteractor userInteractor,
      ChatInteractor chatInteractor,
      WorkspaceInteractor workspaceInteractor,
      PagingManager pagingManager,
      RealTimeUpdateManager userStatusManager,
      BadgesManager badgesManager,
      NetworkStatusChecker networkStatusChecker,
      RealTimeUpdateManager realTimeUpdateManager,
      CompanyListStorage companyListStorage,
      InAppNotificationManager inAppNotificationManager,
      RxBus bus) {
    return new ChatPresenter(
        context, userInteractor, chatInteractor, workspaceInteractor, pagingManager, userStatusManager, badgesManager, networkStatusChecker, realTimeUpdateManager, companyListStorage, inAppNotificationManager, bus);
  }
}
