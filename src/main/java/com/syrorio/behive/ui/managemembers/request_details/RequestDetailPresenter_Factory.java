/*
 * Builds RequestDetailPresenter objects for Dagger from one provider per dependency: five go to
 * the constructor and ten to base-class fields set through MvpBasePresenter_MembersInjector. Each
 * get() call constructs a new presenter and then fills those fields, pulling a value from each
 * provider at that moment. The bus provider is read twice per presenter, once for the constructor
 * and once for the base-class bus field, so whether both receive the same RxBus depends on how it
 * is bound.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RequestDetailPresenter_Factory implements Factory<RequestDetailPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  private final Provider<RequestInteractor> requestInteractorProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  /**
   * This provider and those after it feed only base-class fields, never the constructor.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Feeds injectUserStatusManager, although its type is RealTimeUpdateManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; no provider is read until get() runs.
   */
  public RequestDetailPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.compInteractorProvider = compInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public RequestDetailPresenter get() {
    // Construction comes first, so the base-class fields are still unset while the constructor
    // runs; the constructor shown only stores its five arguments.
    RequestDetailPresenter instance =
        new RequestDetailPresenter(
            busProvider.get(),
            badgesManagerProvider.get(),
            compInteractorProvider.get(),
            requestInteractorProvider.get(),
            workspaceInteractorProvider.get());
    // The injection order matches RequestDetailPresenter_MembersInjector.injectMembers, so a
    // presenter made here ends up with the same fields as one built directly and then passed
    // through that injector.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // This is a second read of busProvider; the first one supplied the constructor's RxBus.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Does exactly what the constructor does, with the arguments in the same order.
   */
  public static RequestDetailPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new RequestDetailPresenter_Factory(
        busProvider,
        badgesManagerProvider,
        compInteractorProvider,
        requestInteractorProvider,
        workspaceInteractorProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        userInteractorProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter from ready-made dependencies without any member injection, so its
   * base-class fields stay unset until something such as RequestDetailPresenter_MembersInjector
   * fills them.
   */
  public static RequestDetailPresenter newRequestDetailPresenter(
      RxBus bus,
      BadgesManager badgesManager,
      CompanyInteractor compInteractor,
      RequestInteractor requestInteractor,
      WorkspaceInteractor workspaceInteractor) {
    return new RequestDetailPresenter(
        bus, badgesManager, compInteractor, requestInteractor, workspaceInteractor);
  }
}
