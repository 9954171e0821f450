/*
 * Builds EditTaskPresenter instances for injection. get() calls the constructor with seven
 * dependencies, then sets eleven base presenter fields through MvpBasePresenter_MembersInjector.
 * Four providers (bus, task locations repo, task location list manager and RealTimeUpdateManager)
 * feed both a constructor argument and a base field, so each of them is asked twice per get();
 * whether both calls return the same object depends on how that provider is scoped. create only
 * stores the fourteen providers, and newEditTaskPresenter runs the constructor alone, leaving the
 * base fields unset.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class EditTaskPresenter_Factory implements Factory<EditTaskPresenter> {
  /**
   * Providers are stored unresolved; no dependency is created until get() runs.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<TaskInteractor> taskInteractorProvider;

  /**
   * One provider serves two roles: the constructor's RealTimeUpdateManager argument and the base
   * field set by injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndSignalRManagerProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Only stores the providers; the argument order must match create and the parameter order of
   * get().
   */
  public EditTaskPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndSignalRManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    this.busProvider = busProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.userStatusManagerAndSignalRManagerProvider = userStatusManagerAndSignalRManagerProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  @Override
  public EditTaskPresenter get() {
    // Upload API, task interactor and badges manager go only to the constructor, and all seven
    // constructor arguments are resolved before any base field is set.
    EditTaskPresenter instance =
        new EditTaskPresenter(
            busProvider.get(),
            uploadApiProvider.get(),
            taskLocationsRepoProvider.get(),
            taskInteractorProvider.get(),
            userStatusManagerAndSignalRManagerProvider.get(),
            badgesManagerProvider.get(),
            taskLocationListManagerProvider.get());
    // Base fields are set after construction, so none of them is yet set while the
    // EditTaskPresenter constructor runs.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // The bus provider is called a second time here, separately from the constructor argument.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // User interactor, context, account settings, call manager, paging manager, router and company
    // list storage reach the presenter only through these base-field setters.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // Injected last, from the same provider passed to the constructor as its RealTimeUpdateManager
    // argument.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerAndSignalRManagerProvider.get());
    // The presenter returned has every base field set that this factory knows of.
    return instance;
  }

  /**
   * Static creation point; it fetches nothing and only wraps the fourteen providers in a new
   * factory.
   */
  public static EditTaskPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndSignalRManagerProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    return new EditTaskPresenter_Factory(busProvider, uploadApiProvider,
        taskLocationsRepoProvider, taskInteractorProvider,
        userStatusManagerAndSignalRManagerProvider, badgesManagerProvider,
        taskLocationListManagerProvider, globalRouterProvider, companyListStorageProvider,
        userInteractorProvider, contextProvider, accountSettingsManagerProvider,
        callManagerProvider, pagingManagerProvider);
  }

  /**
   * Runs the constructor only; a caller using this path must set the eleven base fields itself, as
   * get() does, or they stay unset.
   */
  public static EditTaskPresenter newEditTaskPresenter(
      RxBus bus,
      UploadApi uploadApi,
      TaskLocationsRepo taskLocationsRepo,
      TaskInteractor taskInteractor,
      RealTimeUpdateManager userStatusManagerAndSignalRManager,
      BadgesManager badgesManager,
      TaskLocationListManager taskLocationListManager) {
    return new EditTaskPresenter(bus, uploadApi, taskLocationsRepo, taskInteractor,
        userStatusManagerAndSignalRManager, badgesManager, taskLocationListManager);
  }
}
