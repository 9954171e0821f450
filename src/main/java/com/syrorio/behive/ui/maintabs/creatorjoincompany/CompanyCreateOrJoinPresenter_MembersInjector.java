/*
 * Fills the base-presenter fields of an already constructed CompanyCreateOrJoinPresenter; unlike
 * the factory, it never creates the presenter itself. It holds one Provider per inherited
 * dependency, and injectMembers resolves each one and hands it to the matching
 * MvpBasePresenter_MembersInjector setter. CompanyInteractor is used only by the constructor, so
 * it does not appear here.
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
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Holds eleven providers, one per inherited field; busProvider here feeds the base bus field, not
 * the presenter's private one.
 */
public final class CompanyCreateOrJoinPresenter_MembersInjector implements MembersInjector<CompanyCreateOrJoinPresenter> {
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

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
   * Stores providers only. The parameter order differs from the factory's: here the router comes
   * ahead of the bus.
   */
  public CompanyCreateOrJoinPresenter_MembersInjector(Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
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

  /**
   * Returns the injector typed as the MembersInjector interface, passing the arguments through in
   * the constructor's order.
   */
  public static MembersInjector<CompanyCreateOrJoinPresenter> create(
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new CompanyCreateOrJoinPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Each provider is read once per call, so injecting the same instance twice overwrites every
   * base field with whatever the providers return on that second call.
   */
  @Override
  public void injectMembers(CompanyCreateOrJoinPresenter instance) {
    // The sequence matches the factory's get(), so both paths set the same base fields; the
    // presenter's own compInteractor is never touched here.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, this.globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, this.busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, this.taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, this.taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, this.companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, this.userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, this.accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, this.callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, this.pagingManagerProvider.get());
    // The RealTimeUpdateManager goes into the field that the base injector calls
    // userStatusManager.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, this.userStatusManagerProvider.get());
  }
}
