/*
 * Builds fully wired ContactsPresenter instances for Dagger. The twelve providers are stored at
 * construction, and nothing is fetched from them until get() runs. Each get() call first creates a
 * presenter through its four-argument constructor. It then fills the inherited base-presenter
 * fields through MvpBasePresenter_MembersInjector, and finally the presenter's own pagingManager
 * through ContactsPresenter_MembersInjector. The static create method returns a factory over the
 * given providers, while newContactsPresenter only runs the constructor and does no field
 * injection.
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

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * Queried twice in get(), once for the constructor argument and again for the inherited bus
   * field, so the presenter receives two separate provider results.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Feeds both the constructor's third argument and the inherited userStatusManager field, so one
   * RealTimeUpdateManager binding serves both roles.
   */
  private final Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Queried twice in get(): once for the base-class pagingManager and once for ContactsPresenter's
   * own pagingManager field.
   */
  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Only stores the providers, so each presenter's dependencies are looked up when get() builds
   * it.
   */
  public ContactsPresenter_Factory(Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider) {
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.realTimeUpdateManagerProvider = realTimeUpdateManagerProvider;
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
  public ContactsPresenter get() {
    // The constructor takes only four dependencies, and the remaining state is set by field
    // injection below, so the instance is not fully wired until this method returns.
    ContactsPresenter instance = new ContactsPresenter(busProvider.get(), userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), chatInteractorProvider.get());
    // Every injection calls its provider's get() anew, so unscoped bindings can hand the fields
    // different objects from the ones given to the constructor.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The userStatusManager field is filled from the same RealTimeUpdateManager provider as the
    // constructor's third argument.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
    // The subclass's own pagingManager is written last, after the inherited one, and each of the
    // two fields gets its own provider call.
    ContactsPresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without querying any of
   * them.
   */
  public static ContactsPresenter_Factory create(Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider) {
    return new ContactsPresenter_Factory(busProvider, userInteractorProvider, realTimeUpdateManagerProvider, chatInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved and performs no member injection,
   * leaving the inherited fields and pagingManager to the caller.
   */
  public static ContactsPresenter newContactsPresenter(RxBus bus, UserInteractor userInteractor,
      RealTimeUpdateManager realTimeUpdateManager, ChatInteractor chatInteractor) {
    return new ContactsPresenter(bus, userInteractor, realTimeUpdateManager, chatInteractor);
  }
}
