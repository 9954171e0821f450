/*
 * Builds CompanyCreateOrJoinPresenter instances for Dagger. get() calls the two-argument
 * constructor, then passes the remaining base-presenter dependencies in through
 * MvpBasePresenter_MembersInjector. Each dependency arrives as a Provider, so values are fetched
 * when a presenter is built rather than when the factory is created. Construction must come first,
 * because the inject setters need an existing instance to write into.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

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
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CompanyCreateOrJoinPresenter_Factory implements Factory<CompanyCreateOrJoinPresenter> {
  /**
   * Read twice per build: once for the constructor argument and once for the inherited bus field.
   * The two references are the same object only if the provider returns the same RxBus on both
   * calls.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  /**
   * This and the providers below feed only inherited base-presenter fields, never the constructor.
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

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public CompanyCreateOrJoinPresenter_Factory(Provider<RxBus> busProvider,
      Provider<CompanyInteractor> compInteractorProvider,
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
    this.compInteractorProvider = compInteractorProvider;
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
  public CompanyCreateOrJoinPresenter get() {
    // Constructor dependencies go first, which sets the presenter's own compInteractor and bus
    // fields; the base fields are not set until the inject calls below.
    CompanyCreateOrJoinPresenter instance = newCompanyCreateOrJoinPresenter(busProvider.get(), compInteractorProvider.get());
    // Each inject call reads its provider once and writes the result into the matching
    // base-presenter field.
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
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // The instance is fully wired only at this point; returning it earlier would leave base fields
    // such as the user interactor unset.
    return instance;
  }

  /**
   * Static entry point that takes the twelve providers in the same order as the constructor and
   * simply wraps them.
   */
  public static CompanyCreateOrJoinPresenter_Factory create(Provider<RxBus> busProvider,
      Provider<CompanyInteractor> compInteractorProvider,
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
    return new CompanyCreateOrJoinPresenter_Factory(busProvider, compInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  public static CompanyCreateOrJoinPresenter newCompanyCreateOrJoinPresenter(RxBus bus,
      CompanyInteractor interactor) {
    return new CompanyCreateOrJoinPresenter(bus, interactor);
  }
}
