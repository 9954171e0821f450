/*
 * Fills the dependency fields of a WorkspaceDetailPresenter through Dagger's MembersInjector
 * contract. The constructor or the static create factory stores eleven javax.inject Providers and
 * resolves none of them. Each injectMembers call asks every Provider for a value and passes it,
 * with the target presenter, to a static setter on MvpBasePresenter_MembersInjector. All injected
 * members therefore come from the presenter's base class setters, not from fields declared in
 * WorkspaceDetailPresenter itself.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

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

public final class WorkspaceDetailPresenter_MembersInjector implements MembersInjector<WorkspaceDetailPresenter> {
  /**
   * Every Provider field is final and set only in the constructor, so one injector applies the
   * same bindings to every presenter it fills.
   */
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
   * This field holds the RealTimeUpdateManager binding and feeds the injectUserStatusManager
   * setter, so the field name follows the setter rather than the type.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * The constructor does no null checks. A null Provider is only noticed later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public WorkspaceDetailPresenter_MembersInjector(Provider<Router> globalRouterProvider,Provider<RxBus> busProvider,Provider<TaskLocationListManager> taskLocationListManagerProvider,Provider<TaskLocationsRepo> taskLocationsRepoProvider,Provider<CompanyListStorage> companyListStorageProvider,Provider<UserInteractor> userInteractorProvider,Provider<Context> contextProvider,Provider<AccountSettingsManager> accountSettingsManagerProvider,Provider<CallManager> callManagerProvider,Provider<PagingManager> pagingManagerProvider,Provider<RealTimeUpdateManager> userStatusManagerProvider) {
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
   * Takes the Providers in the same positional order as the constructor and just delegates to it.
   * Because several parameters share generic Provider shapes only by type, swapping two of the
   * same type would compile silently.
   */
  public static MembersInjector<WorkspaceDetailPresenter> create(Provider<Router> globalRouterProvider,Provider<RxBus> busProvider,Provider<TaskLocationListManager> taskLocationListManagerProvider,Provider<TaskLocationsRepo> taskLocationsRepoProvider,Provider<CompanyListStorage> companyListStorageProvider,Provider<UserInteractor> userInteractorProvider,Provider<Context> contextProvider,Provider<AccountSettingsManager> accountSettingsManagerProvider,Provider<CallManager> callManagerProvider,Provider<PagingManager> pagingManagerProvider,Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new WorkspaceDetailPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  @Override
  public void injectMembers(WorkspaceDetailPresenter instance) {
    // get is called once per injectMembers call for each Provider. Whether two presenters receive
    // the same object or separate ones depends on how each Provider is bound, not on this class.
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
    // Setters run in a fixed order, globalRouter first and userStatusManager last. If any get
    // throws, the earlier setters have already applied their values and the later ones have not,
    // so the presenter is left partly injected.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
  }
}
