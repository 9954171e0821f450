/*
 * Builds MainTabsPresenter objects from eighteen providers held as fields. get() first resolves
 * sixteen providers and passes their values to the presenter constructor through
 * newMainTabsPresenter. It then resolves eleven providers again and hands each value to a static
 * method of MvpBasePresenter_MembersInjector, which sets it on the new instance. Nine providers
 * feed both steps, and two, the Router and TaskLocationsRepo providers, feed only the second.
 * create and the constructor only store providers, so nothing is resolved until get() runs.
 */
package com.syrorio.behive.ui.maintabs;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Implements Dagger's Factory contract, so callers obtain a presenter only through get(); the
 * providers themselves decide whether each dependency is shared or freshly built.
 */
public final class MainTabsPresenter_Factory implements Factory<MainTabsPresenter> {
  /**
   * Read twice per get(), once for the constructor argument and once for injectBus, so an unscoped
   * binding can give the presenter two different RxBus objects.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<TaskInteractor> taskInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  private final Provider<NotificationRepo> notificationRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<RequestInteractor> requestInteractorProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  /**
   * One provider backs both the last constructor argument and injectUserStatusManager; as with the
   * other shared providers, each use calls get() separately.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;

  /**
   * Used only in the member-injection step of get() and never passed to the constructor; the same
   * holds for taskLocationsRepoProvider below.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency that cannot be built fails
   * on the first get(), not here.
   */
  public MainTabsPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.compInteractorProvider = compInteractorProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
    this.notificationRepoProvider = notificationRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.userStatusManagerAndUsersStatusManagerProvider = userStatusManagerAndUsersStatusManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
  }

  /**
   * Each call returns a new presenter, because newMainTabsPresenter always invokes the
   * constructor.
   */
  @Override
  public MainTabsPresenter get() {
    // Providers are called in the constructor's parameter order, bus first and the
    // RealTimeUpdateManager provider last, so any side effects of their get() happen in that
    // sequence.
    MainTabsPresenter instance =
        newMainTabsPresenter(
            busProvider.get(),
            contextProvider.get(),
            chatInteractorProvider.get(),
            taskInteractorProvider.get(),
            userInteractorProvider.get(),
            compInteractorProvider.get(),
            favoriteStorageProvider.get(),
            notificationRepoProvider.get(),
            companyListStorageProvider.get(),
            requestInteractorProvider.get(),
            pagingManagerProvider.get(),
            badgesManagerProvider.get(),
            taskLocationListManagerProvider.get(),
            callManagerProvider.get(),
            accountSettingsManagerProvider.get(),
            userStatusManagerAndUsersStatusManagerProvider.get());
    // Runs only after the constructor has returned, so code inside the presenter constructor
    // cannot see anything set here; the router and TaskLocationsRepo reach the presenter only
    // through this step.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(
        instance, globalRouterProvider.get());
    // busProvider.get() is called again rather than reusing the constructor argument, so the
    // injected value and the constructor's copy are the same object only if the binding returns
    // one shared instance.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(
        instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(
        instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(
        instance, pagingManagerProvider.get());
    // If any provider throws partway through these calls, the presenter is left with the earlier
    // values set and the later ones not, and get() propagates the exception instead of returning
    // it.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerAndUsersStatusManagerProvider.get());
    // Returned with both its constructor dependencies and all eleven injected values in place.
    return instance;
  }

  /**
   * Static entry point that only forwards the eighteen providers to the constructor in the same
   * order; like the constructor it resolves nothing.
   */
  public static MainTabsPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider) {
    return new MainTabsPresenter_Factory(
        busProvider,
        contextProvider,
        chatInteractorProvider,
        taskInteractorProvider,
        userInteractorProvider,
        compInteractorProvider,
        favoriteStorageProvider,
        notificationRepoProvider,
        companyListStorageProvider,
        requestInteractorProvider,
        pagingManagerProvider,
        badgesManagerProvider,
        taskLocationListManagerProvider,
        callManagerProvider,
        accountSettingsManagerProvider,
        userStatusManagerAndUsersStatusManagerProvider,
        globalRouterProvider,
        taskLocationsRepoProvider);
  }

  /**
   * Builds the presenter from already-resolved values without any member injection, so a presenter
   * obtained only through this method has none of the eleven values that get() sets afterwards
   * through MvpBasePresenter_MembersInjector.
   */
  public static MainTabsPresenter newMainTabsPresenter(
      RxBus bus,
      Context context,
      ChatInteractor chatInteractor,
      TaskInteractor taskInteractor,
      UserInteractor userInteractor,
      CompanyInteractor compInteractor,
      FavoriteStorage favoriteStorage,
      NotificationRepo notificationRepo,
      CompanyListStorage companyListStorage,
      RequestInteractor requestInteractor,
      PagingManager pagingManager,
      BadgesManager badgesManager,
      TaskLocationListManager taskLocationListManager,
      CallManager callManager,
      AccountSettingsManager accountSettingsManager,
      RealTimeUpdateManager userStatusManagerAndUsersStatusManager) {
    return new MainTabsPresenter(
        bus,
        context,
        chatInteractor,
        taskInteractor,
        userInteractor,
        compInteractor,
        favoriteStorage,
        notificationRepo,
        companyListStorage,
        requestInteractor,
        pagingManager,
        badgesManager,
        taskLocationListManager,
        callManager,
        accountSettingsManager,
        userStatusManagerAndUsersStatusManager);
  }
}
