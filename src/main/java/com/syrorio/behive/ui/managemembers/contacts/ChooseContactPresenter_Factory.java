/*
 * Creates ChooseContactPresenter instances for Dagger from twelve providers. The constructor takes
 * four values. The remaining values, along with repeat calls to the bus, user interactor,
 * real-time manager and paging providers, fill fields the presenter inherits from MvpBasePresenter
 * and ContactsPresenter. Each get() builds a new presenter and calls its providers again. Whether
 * repeated calls return the same objects depends on how each provider is scoped.
 */
package com.syrorio.behive.ui.managemembers.contacts;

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
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChooseContactPresenter_Factory implements Factory<ChooseContactPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * One provider serves two roles: the RealTimeUpdateManager constructor argument and the base
   * class's user status manager field.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * Feeds the globalRouter field of MvpBasePresenter.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Used twice per get(): once for the field in MvpBasePresenter and once for the field in
   * ContactsPresenter.
   */
  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ChooseContactPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.userStatusManagerAndUsersStatusManagerProvider =
        userStatusManagerAndUsersStatusManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  @Override
  public ChooseContactPresenter get() {
    // The constructor runs first with four freshly fetched values. This also sets
    // ChooseContactPresenter's own bus field, which no later step touches.
    ChooseContactPresenter instance =
        new ChooseContactPresenter(
            busProvider.get(),
            userInteractorProvider.get(),
            userStatusManagerAndUsersStatusManagerProvider.get(),
            chatInteractorProvider.get());
    // Field injection happens after construction, so any constructor code that reads these
    // inherited fields sees them unset.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // The bus is fetched again here. The base bus field and the presenter's own bus field
    // therefore come from two separate get() calls.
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
    // Reuses the provider that supplied the constructor's RealTimeUpdateManager, through a second
    // get() call.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerAndUsersStatusManagerProvider.get());
    // ContactsPresenter declares its own pagingManager, which is filled after the MvpBasePresenter
    // one from a further provider call.
    ContactsPresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor. Arguments must come in the same order, because
   * several share the Provider type shape and only their position tells them apart.
   */
  public static ChooseContactPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    return new ChooseContactPresenter_Factory(
        busProvider,
        userInteractorProvider,
        userStatusManagerAndUsersStatusManagerProvider,
        chatInteractorProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider);
  }

  /**
   * Builds the presenter from the four constructor values alone and leaves every inherited
   * injected field unset. ChooseContactPresenter_MembersInjector can fill those fields afterwards.
   */
  public static ChooseContactPresenter newChooseContactPresenter(
      RxBus bus,
      UserInteractor userInteractor,
      RealTimeUpdateManager realTimeUpdateManager,
      ChatInteractor chatInteractor) {
    return new ChooseContactPresenter(bus, userInteractor, realTimeUpdateManager, chatInteractor);
  }
}
