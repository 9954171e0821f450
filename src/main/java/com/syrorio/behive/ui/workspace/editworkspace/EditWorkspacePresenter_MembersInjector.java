/*
 * Fills the base-class fields of an EditWorkspacePresenter that already exists. It holds eleven
 * providers, one per MvpBasePresenter field, and injectMembers resolves each one and hands it to
 * the matching MvpBasePresenter_MembersInjector helper. It sets none of the three constructor
 * dependencies, so it fits an instance built some other way, such as by
 * EditWorkspacePresenter_Factory.newEditWorkspacePresenter. Its field order matches the factory's
 * get(), so the wiring comes out the same either way.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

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

public final class EditWorkspacePresenter_MembersInjector
    implements MembersInjector<EditWorkspacePresenter> {
  /**
   * Same providers as the factory's base-class group, without the constructor-only workspace
   * interactor and upload API.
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

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Keeps the providers unresolved. Each injectMembers call asks every provider again.
   */
  public EditWorkspacePresenter_MembersInjector(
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
   * Returns the injector through the MembersInjector interface. Arguments are passed by position,
   * so their order must stay aligned with the constructor.
   */
  public static MembersInjector<EditWorkspacePresenter> create(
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
    return new EditWorkspacePresenter_MembersInjector(
        globalRouterProvider,
        busProvider,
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

  @Override
  public void injectMembers(EditWorkspacePresenter instance) {
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // The bus set here is the base-class field. The presenter's own bus field, set by its
    // constructor, is left unchanged.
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
  }
}
