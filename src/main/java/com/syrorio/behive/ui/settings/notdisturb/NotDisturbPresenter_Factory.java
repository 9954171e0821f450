/*
 * Builds NotDisturbPresenter instances for the dependency graph. get() first calls the constructor
 * with four dependencies, then sets eleven fields of the MvpBasePresenter base through its
 * injector helpers, in a fixed order. newNotDisturbPresenter only runs the constructor, so the
 * base fields stay unset on its result. create is a static shortcut to the constructor.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NotDisturbPresenter_Factory implements Factory<NotDisturbPresenter> {
  /**
   * Used only for the constructor argument; no base field takes it.
   */
  private final Provider<NotificationRepo> notificationRepoProvider;

  /**
   * Read twice per get(), once for the constructor argument and once for the base-class field.
   */
  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  /**
   * Read twice per get(), like the account settings manager: once for the constructor and once for
   * injectPagingManager.
   */
  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Read twice per get(): once for the presenter's own context and once for the base-class context
   * field.
   */
  private final Provider<Context> contextProvider;

  /**
   * Used only for the base-class router field, which the constructor does not take.
   */
  private final Provider<Router> globalRouterProvider;

  /**
   * Feeds the base-class bus, which the presenter subscribes to for DND change messages on first
   * view attach.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Fills the base field set by injectUserStatusManager, despite the different type name.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until get().
   */
  public NotDisturbPresenter_Factory(
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<Context> contextProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.contextProvider = contextProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.callManagerProvider = callManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public NotDisturbPresenter get() {
    // Each get() builds a new presenter and asks every provider again, so the providers decide
    // whether dependencies are shared between presenters.
    NotDisturbPresenter instance = new NotDisturbPresenter(
        notificationRepoProvider.get(), 
        accountSettingsManagerProvider.get(), 
        pagingManagerProvider.get(), 
        contextProvider.get());
    // Base-class fields are set after construction, so the constructor body cannot use them. The
    // bus, for example, is first used in onFirstViewAttach.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // Context, the account settings manager and the paging manager each get a second get() call
    // here. The base fields and the presenter's own fields hold the same object only if the
    // provider returns the same instance each time.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  public static NotDisturbPresenter_Factory create(
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<Context> contextProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    // Arguments are passed in the same order as the constructor parameters.
    return new NotDisturbPresenter_Factory(
        notificationRepoProvider,
        accountSettingsManagerProvider,
        pagingManagerProvider,
        contextProvider,
        globalRouterProvider,
        busProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        userInteractorProvider,
        callManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Skips all base-class injection, leaving those fields to be set separately, for example by
   * NotDisturbPresenter_MembersInjector.
   */
  public static NotDisturbPresenter newNotDisturbPresenter(NotificationRepo notificationRepo, AccountSettingsManager accountSettingsManager, PagingManager pagingManager, Context context) {
    return new NotDisturbPresenter(
        notificationRepo, accountSettingsManager, pagingManager, context);
  }
}
