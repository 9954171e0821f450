/*
 * Fills the dependency fields of an already constructed LoginPresenter. Eleven javax.inject
 * providers come in through the constructor or the static create factory and are kept as they are.
 * Each call to injectMembers takes one object from every provider and hands it, with the
 * presenter, to a static setter on MvpBasePresenter_MembersInjector. So every member is set
 * through the base presenter's setters, and nothing declared only on LoginPresenter is set here.
 * The setters run in a fixed order, starting with the router and ending with the
 * RealTimeUpdateManager.
 */
package com.syrorio.behive.ui.authorization.login;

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
 * Implements Dagger's MembersInjector contract, so Dagger can set fields on a LoginPresenter that
 * already exists instead of constructing one.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are stored instead of resolved objects, so each injectMembers call looks every
   * dependency up again. Whether that returns a shared or a fresh instance depends on the
   * binding's scope in the component.
   */
  private final javax.inject.Provider<Router> globalRouterProvider;
  
  private final javax.inject.Provider<RxBus> busProvider;
  
  private final javax.inject.Provider<TaskLocationListManager> taskLocationListManagerProvider;
  
  private final javax.inject.Provider<TaskLocationsRepo> taskLocationsRepoProvider;
  
  private final javax.inject.Provider<CompanyListStorage> companyListStorageProvider;
  
  private final javax.inject.Provider<UserInteractor> userInteractorProvider;
  
  private final javax.inject.Provider<Context> contextProvider;
  
  private final javax.inject.Provider<AccountSettingsManager> accountSettingsManagerProvider;
  
  private final javax.inject.Provider<CallManager> callManagerProvider;
  
  private final javax.inject.Provider<PagingManager> pagingManagerProvider;
  
  /**
   * Supplies the RealTimeUpdateManager that injectUserStatusManager stores on the presenter. The
   * field name follows the setter, not the type.
   */
  private final javax.inject.Provider<RealTimeUpdateManager> userStatusManagerProvider;
  
  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * injectMembers runs.
   */
  public LoginPresenter_MembersInjector(javax.inject.Provider<Router> globalRouterProvider, javax.inject.Provider<RxBus> busProvider, javax.inject.Provider<TaskLocationListManager> taskLocationListManagerProvider, javax.inject.Provider<TaskLocationsRepo> taskLocationsRepoProvider, javax.inject.Provider<CompanyListStorage> companyListStorageProvider, javax.inject.Provider<UserInteractor> userInteractorProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AccountSettingsManager> accountSettingsManagerProvider, javax.inject.Provider<CallManager> callManagerProvider, javax.inject.Provider<PagingManager> pagingManagerProvider, javax.inject.Provider<RealTimeUpdateManager> userStatusManagerProvider) {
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
   * Static factory that passes each provider to the constructor in the same position. All eleven
   * type arguments differ and Provider is invariant, so swapping two arguments fails to compile
   * instead of injecting the wrong object.
   */
  public static dagger.MembersInjector<LoginPresenter> create(javax.inject.Provider<Router> globalRouterProvider, javax.inject.Provider<RxBus> busProvider, javax.inject.Provider<TaskLocationListManager> taskLocationListManagerProvider, javax.inject.Provider<TaskLocationsRepo> taskLocationsRepoProvider, javax.inject.Provider<CompanyListStorage> companyListStorageProvider, javax.inject.Provider<UserInteractor> userInteractorProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AccountSettingsManager> accountSettingsManagerProvider, javax.inject.Provider<CallManager> callManagerProvider, javax.inject.Provider<PagingManager> pagingManagerProvider, javax.inject.Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new LoginPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }
  
  /**
   * Calls get() on every provider on each call, so injecting the same presenter twice overwrites
   * each field with whatever the provider returns then. If a provider throws, the sequence stops
   * and the fields after it stay as they were.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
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
  }
}
