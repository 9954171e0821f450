/*
 * Builds a ready-to-use EditCompanyPresenter for Dagger's Factory interface by combining
 * constructor injection with field injection. Twelve providers are held, one per dependency. get()
 * first constructs the presenter from the RxBus and CompanyInteractor, then passes the new
 * instance through the MvpBasePresenter_MembersInjector setters for eleven inherited members. The
 * static create method returns a new factory, and newEditCompanyPresenter keeps the bare
 * constructor call apart so that step can be used without providers.
 */
package com.syrorio.behive.ui.company.editcompany;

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

public final class EditCompanyPresenter_Factory implements Factory<EditCompanyPresenter> {
  private final Provider<RxBus> busProvider;

  /**
   * Used only for the constructor argument; unlike the other providers it has no counterpart among
   * the inherited-field setters.
   */
  private final Provider<CompanyInteractor> compInteractorProvider;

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
   * Only stores the providers and queries none of them, so no dependency is resolved until get()
   * runs.
   */
  public EditCompanyPresenter_Factory(
      Provider<RxBus> busProvider,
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
  public EditCompanyPresenter get() {
    // Construction must come first because every setter below needs an existing instance. While
    // the constructor runs it therefore has only the bus and the interactor, and inherited fields
    // such as the router are not yet set.
    EditCompanyPresenter instance = newEditCompanyPresenter(busProvider.get(), compInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // This is the second query of busProvider. If the provider returns one shared object, the
    // constructor's bus and the inherited bus are the same reference; otherwise they may be two
    // different objects.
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
    // Nothing is cached, so each get() call builds a fresh presenter and queries every provider
    // again.
    return instance;
  }

  /**
   * The parameter order matches the constructor, and the providers are passed to it unchanged.
   */
  public static EditCompanyPresenter_Factory create(
      Provider<RxBus> busProvider,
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
    return new EditCompanyPresenter_Factory(busProvider, compInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Takes already-resolved objects rather than providers and holds the only direct constructor
   * call, so get() and any other caller use the same construction step.
   */
  public static EditCompanyPresenter newEditCompanyPresenter(RxBus bus,
      CompanyInteractor companyInteractor) {
    return new EditCompanyPresenter(bus, companyInteractor);
  }
}
