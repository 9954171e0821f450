/*
 * Builds fully wired TasksPresenter instances for Dagger. Thirteen providers are held, and nothing
 * is resolved until get() is called. get() first calls the TasksPresenter constructor with the
 * bus, task interactor, badges manager and task location list manager. It then passes the new
 * object through MvpBasePresenter_MembersInjector to set eleven base presenter fields, so callers
 * only ever receive an instance whose base fields are already filled.
 */
package com.syrorio.behive.ui.tasks;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class TasksPresenter_Factory implements Factory<TasksPresenter> {
  /**
   * The bus provider is used twice in get(): once for the constructor argument and once for the
   * base field. The presenter holds one shared bus only if this provider returns the same instance
   * on both calls.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<TaskInteractor> taskInteractorProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  /**
   * Like the bus provider, this provider is called twice per get(): once for the constructor and
   * once for the base presenter field.
   */
  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Holds a RealTimeUpdateManager even though the name says user status; get() passes it to
   * injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; no dependency is created here, so building the factory has no side
   * effects on the object graph.
   */
  public TasksPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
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
  public TasksPresenter get() {
    // The constructor must run first, because field injection needs an existing object. Code
    // inside the TasksPresenter constructor therefore cannot rely on any of the injected base
    // fields yet.
    TasksPresenter instance = new TasksPresenter(busProvider.get(), taskInteractorProvider.get(), badgesManagerProvider.get(), taskLocationListManagerProvider.get());
    // Base fields are set in the same order as TasksPresenter_MembersInjector.injectMembers,
    // starting with the global router. Each call does its own provider get().
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // This calls busProvider.get() a second time rather than reusing the value passed to the
    // constructor.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The last base field is set before returning, so no caller sees a partly injected presenter.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same thirteen parameters in the same order as the constructor.
   * Every Provider has a different type argument, so a swapped argument fails to compile rather
   * than wiring the wrong dependency.
   */
  public static TasksPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new TasksPresenter_Factory(busProvider, taskInteractorProvider, badgesManagerProvider, taskLocationListManagerProvider, globalRouterProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Calls only the constructor and skips member injection. Its four arguments are used as given,
   * but every MvpBasePresenter field stays unset until something like
   * TasksPresenter_MembersInjector.injectMembers is run on the result.
   */
  public static TasksPresenter newTasksPresenter(RxBus bus, TaskInteractor taskInteractor,
      BadgesManager badgesManager, TaskLocationListManager taskLocationListManager) {
    return new TasksPresenter(bus, taskInteractor, badgesManager, taskLocationListManager);
  }
}
