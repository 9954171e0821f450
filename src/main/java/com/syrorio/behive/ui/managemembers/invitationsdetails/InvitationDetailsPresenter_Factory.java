/*
 * Builds InvitationDetailsPresenter instances for Dagger and holds one Provider for each
 * dependency. It calls the presenter's constructor with the bus and both interactors, then fills
 * the base presenter's fields through MvpBasePresenter_MembersInjector. Each get() call makes a
 * new presenter and asks every provider again, so whether objects are shared depends on each
 * provider's scope. create and newInvitationDetailsPresenter are static entry points that build
 * the factory or a bare presenter.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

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
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationDetailsPresenter_Factory implements Factory<InvitationDetailsPresenter> {
  // Read twice in each get(): once for the constructor's bus and once for the base class's bus
  // field.
  private final Provider<RxBus> busProvider;

  // This provider and the workspace interactor provider feed only the constructor. The providers
  // from globalRouterProvider onward feed only the base-class fields.
  private final Provider<InvitationInteractor> invitationInteractorProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  // Typed as RealTimeUpdateManager and passed to injectUserStatusManager.
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public InvitationDetailsPresenter_Factory(Provider<RxBus> busProvider,
      Provider<InvitationInteractor> invitationInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.invitationInteractorProvider = invitationInteractorProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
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

  // The constructor runs first and each base field is injected after it. The presenter keeps the
  // constructor's bus in its own field and receives a second bus, from a second provider call, in
  // the base field.
  @Override
  public InvitationDetailsPresenter get() {
    // Goes through the static helper so that the constructor call exists in only one place.
    InvitationDetailsPresenter instance = newInvitationDetailsPresenter(busProvider.get(), invitationInteractorProvider.get(), workspaceInteractorProvider.get());
    // Sets the base presenter's fields one at a time, in the same order as
    // InvitationDetailsPresenter_MembersInjector.injectMembers.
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
    // The presenter is not cached, so a second get() builds another one.
    return instance;
  }

  // Static counterpart of the constructor that takes the same thirteen providers in the same
  // order.
  public static InvitationDetailsPresenter_Factory create(Provider<RxBus> busProvider,
      Provider<InvitationInteractor> invitationInteractorProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    // Passes the arguments straight through; no provider is called until get().
    return new InvitationDetailsPresenter_Factory(busProvider, invitationInteractorProvider, workspaceInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  // Builds a presenter from ready objects using constructor arguments alone. The caller must then
  // fill the base presenter's fields, for example through
  // InvitationDetailsPresenter_MembersInjector.
  public static InvitationDetailsPresenter newInvitationDetailsPresenter(RxBus bus,
      InvitationInteractor invitationInteractor, WorkspaceInteractor workspaceInteractor) {
    return new InvitationDetailsPresenter(bus, invitationInteractor, workspaceInteractor);
  }
}
