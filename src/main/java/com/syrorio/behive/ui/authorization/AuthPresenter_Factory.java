/*
 * Builds AuthPresenter objects for Dagger. Each get() call runs the two-argument constructor with
 * the bus and the auth interactor, then fills eleven inherited base-presenter fields through the
 * static setters of MvpBasePresenter_MembersInjector. The twelve providers are stored by the
 * constructor and read only inside get(), so no dependency is fetched until a presenter is
 * actually built. The bus provider is read twice, once for the constructor argument and once for
 * the bus field. create() and newAuthPresenter() are static entry points for making the factory,
 * or a presenter with no field injection, without calling get().
 */
package com.syrorio.behive.ui.authorization;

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
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Keeps no presenter it has built: every get() call returns a new AuthPresenter object.
 */
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  /**
   * Queried twice per get(), once for the constructor argument and once for the injected bus
   * field, and each query is a separate Provider.get() call.
   */
  private final Provider<RxBus> busProvider;

  /**
   * Used only for the constructor argument; it has no matching field setter, unlike the other
   * eleven providers.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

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
   * Its type is RealTimeUpdateManager, but its value goes in through injectUserStatusManager, so
   * the field name and type do not match.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the twelve providers and fetches nothing, so creating the factory builds no
   * dependency; create() passes its arguments in this same order.
   */
  public AuthPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<AuthInteractor> authInteractorProvider,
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
    this.authInteractorProvider = authInteractorProvider;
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
  public AuthPresenter get() {
    // Construction must come first because fields can only be set on an object that exists; as a
    // result, none of the eleven base fields is set while the AuthPresenter constructor runs.
    final AuthPresenter instance =
        newAuthPresenter(busProvider.get(), authInteractorProvider.get());
    // These eleven setter calls match AuthPresenter_MembersInjector.injectMembers call for call
    // and in the same order, so a change to the base presenter's injected fields has to be made in
    // both places.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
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
    // Returns only after all eleven setters have run, so a presenter from get() is never partly
    // injected.
    return instance;
  }

  /**
   * Static shortcut that wraps the twelve providers in a new factory, passing them to the
   * constructor unchanged and in the same order.
   */
  public static AuthPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<AuthInteractor> authInteractorProvider,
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
    return new AuthPresenter_Factory(
        busProvider,
        authInteractorProvider,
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
   * Builds a presenter from the bus and interactor alone and injects no fields, so its eleven base
   * fields stay unset until AuthPresenter_MembersInjector or the MvpBasePresenter_MembersInjector
   * setters run on it.
   */
  public static AuthPresenter newAuthPresenter(RxBus bus, AuthInteractor authInteractor) {
    return new AuthPresenter(bus, authInteractor);
  }
}
