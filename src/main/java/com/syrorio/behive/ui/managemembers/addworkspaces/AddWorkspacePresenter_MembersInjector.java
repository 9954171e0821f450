/*
 * Fills the dependencies of an AddWorkspacePresenter from eleven Dagger providers. The providers
 * are captured once, through the constructor or the static create factory, and nothing is resolved
 * until injectMembers runs. Each injectMembers call then asks every provider for a value and hands
 * it to the matching static inject method of MvpBasePresenter_MembersInjector, the base
 * presenter's injector, so the values are set through the base presenter's injection points.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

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
 * Holds only providers, not values, so one injector can serve many presenter instances. Each
 * injection pulls a fresh result from every provider, which may be a new object or a shared one
 * depending on how that binding is scoped.
 */
public final class AddWorkspacePresenter_MembersInjector implements MembersInjector<AddWorkspacePresenter> {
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

  /**
   * The field is named for a user status manager but typed RealTimeUpdateManager, and its value is
   * passed to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Stores the providers without calling get, so building the injector creates no dependency
   * objects.
   */
  public AddWorkspacePresenter_MembersInjector(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {  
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
   * Static factory that only forwards its arguments, in the same order, to the constructor and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<AddWorkspacePresenter> create(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {  
      return new AddWorkspacePresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Calls get on each provider once per invocation, in the order written, and passes each result
   * straight to the base presenter's setter. If a provider throws, the sequence stops there and
   * every later field is left unset.
   */
  @Override
public void injectMembers(AddWorkspacePresenter instance) {  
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
