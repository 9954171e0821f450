/*
 * Sets the eleven MvpBasePresenter fields on a NotDisturbPresenter that has already been built. It
 * covers the same base fields, in the same order, as NotDisturbPresenter_Factory.get, but it never
 * calls the constructor. The presenter's own notification repo, account settings manager, paging
 * manager and context must therefore already be in place. Each injectMembers call asks every
 * provider again, so repeated injection can replace the fields with new objects.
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
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NotDisturbPresenter_MembersInjector implements MembersInjector<NotDisturbPresenter> {
  /**
   * Providers stay unresolved until injectMembers runs.
   */
  private final Provider<Router> globalRouterProvider;
  
  /**
   * Supplies the base-class bus, which onFirstViewAttach subscribes to, so injection must finish
   * before the first view attaches.
   */
  private final Provider<RxBus> busProvider;
  
  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;
  
  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;
  
  private final Provider<CompanyListStorage> companyListStorageProvider;
  
  private final Provider<UserInteractor> userInteractorProvider;
  
  /**
   * Unlike the factory, this context goes only to the base-class field. The presenter's own
   * context field, set in its constructor, is left as it is.
   */
  private final Provider<Context> contextProvider;
  
  /**
   * Fills only the base-class field. The presenter's own account settings manager, which enableDND
   * and disableDND use, comes from the constructor.
   */
  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;
  
  private final Provider<CallManager> callManagerProvider;
  
  /**
   * Fills only the base-class field. The paging manager that the presenter mutes and unmutes is
   * the one passed to its constructor.
   */
  private final Provider<PagingManager> pagingManagerProvider;
  
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;
  
  /**
   * Parameters cover the base fields only, with no NotificationRepo, and follow a different order
   * from the factory constructor.
   */
  public NotDisturbPresenter_MembersInjector(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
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
   * Static shortcut to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<NotDisturbPresenter> create(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
return new NotDisturbPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
}

  
  /**
   * Can run on a presenter made by newNotDisturbPresenter to fill its base fields. Running it
   * again overwrites them with new provider values.
   */
  public void injectMembers(NotDisturbPresenter instance) {
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // This is a separate get() from any context the presenter received in its constructor, so the
    // two fields share an object only if the provider returns the same instance.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
  }
}
