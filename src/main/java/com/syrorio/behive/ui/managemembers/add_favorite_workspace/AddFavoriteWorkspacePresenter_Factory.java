/*
 * Builds AddFavoriteWorkspacePresenter objects for the DI graph. The constructor keeps twelve
 * providers. get() calls the presenter constructor with the workspace interactor and bus, then
 * sets eleven MvpBasePresenter fields one at a time before returning. create is a static way to
 * build the factory. newAddFavoriteWorkspacePresenter builds a presenter from the constructor
 * arguments alone and leaves those base fields unset.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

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
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddFavoriteWorkspacePresenter_Factory implements Factory<AddFavoriteWorkspacePresenter> {
  /**
   * Used only for the constructor argument; no field injector takes a workspace interactor.
   */
  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  /**
   * Feeds both the constructor's RxBus argument and the separate injectBus field.
   */
  private final Provider<RxBus> busProvider;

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
   * Despite the name, this provides a RealTimeUpdateManager, which is passed to
   * injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  public AddFavoriteWorkspacePresenter_Factory(Provider<WorkspaceInteractor> workspaceInteractorProvider, Provider<RxBus> busProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {  
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.busProvider = busProvider;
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
  public AddFavoriteWorkspacePresenter get() {  
    // The base fields are set only after the constructor returns, so the constructor and anything
    // it calls see them unset.
    AddFavoriteWorkspacePresenter instance = new AddFavoriteWorkspacePresenter(workspaceInteractorProvider.get(), busProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider.get() is called a second time here, so the constructor's bus and this field are
    // the same object only if the provider returns the same instance.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // Every injector call pulls a value from its provider at this moment, so each get() call on
    // the factory may yield different dependency instances.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same twelve providers, in the same order.
   */
  public static AddFavoriteWorkspacePresenter_Factory create(Provider<WorkspaceInteractor> workspaceInteractorProvider, Provider<RxBus> busProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {  
      return new AddFavoriteWorkspacePresenter_Factory(workspaceInteractorProvider, busProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Skips every field injection; a presenter made this way has none of the eleven base fields set
   * until its caller fills them.
   */
  public static AddFavoriteWorkspacePresenter newAddFavoriteWorkspacePresenter(WorkspaceInteractor workspaceInteractor, RxBus bus) {  
    return new AddFavoriteWorkspacePresenter(workspaceInteractor, bus);
  }
}
