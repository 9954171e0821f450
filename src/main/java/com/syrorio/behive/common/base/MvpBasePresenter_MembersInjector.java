/*
 * Fills the dependency fields of an MvpBasePresenter from eleven javax.inject Providers held by
 * the injector. The constructor, or the static create factory, takes the providers in a fixed
 * order and keeps them. injectMembers then calls get on each provider in turn and passes the value
 * to a matching static inject method, which writes it straight into the presenter's field. Because
 * these are plain field assignments, those presenter fields must be visible from this package, and
 * they stay null until injectMembers has run on the instance.
 */
package com.syrorio.behive.common.base;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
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
 * The type parameter V only carries the presenter's view type through; no method here touches the
 * view.
 */
public final class MvpBasePresenter_MembersInjector<V extends MvpBaseView>
    implements MembersInjector<MvpBasePresenter<V>> {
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
   * Supplies a RealTimeUpdateManager, which injectUserStatusManager stores in the presenter's
   * userStatusManager field.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  public MvpBasePresenter_MembersInjector(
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
    // Only keeps the providers without calling them, so no dependency object is obtained until
    // injectMembers runs.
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
   * Static factory that does the same as the constructor and returns it typed as a
   * MembersInjector, with V inferred at the call site.
   */
  public static <V extends MvpBaseView> MembersInjector<MvpBasePresenter<V>> create(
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
    return new MvpBasePresenter_MembersInjector<V>(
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

  /**
   * Must run before the presenter reads any of these fields. Whether each get returns a shared or
   * a new object depends on how that binding is scoped, not on this class. An exception thrown by
   * one provider leaves every field after it unset.
   */
  @Override
  public void injectMembers(MvpBasePresenter<V> instance) {
    injectGlobalRouter(instance, globalRouterProvider.get());
    injectBus(instance, busProvider.get());
    injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    injectCompanyListStorage(instance, companyListStorageProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    // The Context is whatever the Context binding provides; this class does not choose between
    // application and activity context.
    injectContext(instance, contextProvider.get());
    injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectPagingManager(instance, pagingManagerProvider.get());
    injectUserStatusManager(instance, userStatusManagerProvider.get());
  }

  /**
   * Each static inject method assigns one field and can be called without an injector instance,
   * the way MvpFragmentTitle_MembersInjector reuses
   * BaseFragment_MembersInjector.injectUserInteractor. A null argument is stored as given.
   */
  public static <V extends MvpBaseView> void injectGlobalRouter(
      MvpBasePresenter<V> instance, Router globalRouter) {
    instance.globalRouter = globalRouter;
  }

  public static <V extends MvpBaseView> void injectBus(MvpBasePresenter<V> instance, RxBus bus) {
    instance.bus = bus;
  }

  public static <V extends MvpBaseView> void injectTaskLocationListManager(
      MvpBasePresenter<V> instance, TaskLocationListManager taskLocationListManager) {
    instance.taskLocationListManager = taskLocationListManager;
  }

  public static <V extends MvpBaseView> void injectTaskLocationsRepo(
      MvpBasePresenter<V> instance, TaskLocationsRepo taskLocationsRepo) {
    instance.taskLocationsRepo = taskLocationsRepo;
  }

  public static <V extends MvpBaseView> void injectCompanyListStorage(
      MvpBasePresenter<V> instance, CompanyListStorage companyListStorage) {
    instance.companyListStorage = companyListStorage;
  }

  public static <V extends MvpBaseView> void injectUserInteractor(
      MvpBasePresenter<V> instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static <V extends MvpBaseView> void injectContext(
      MvpBasePresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends MvpBaseView> void injectAccountSettingsManager(
      MvpBasePresenter<V> instance, AccountSettingsManager accountSettingsManager) {
    instance.accountSettingsManager = accountSettingsManager;
  }

  public static <V extends MvpBaseView> void injectCallManager(
      MvpBasePresenter<V> instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  public static <V extends MvpBaseView> void injectPagingManager(
      MvpBasePresenter<V> instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static <V extends MvpBaseView> void injectUserStatusManager(
      MvpBasePresenter<V> instance, RealTimeUpdateManager userStatusManager) {
    instance.userStatusManager = userStatusManager;
  }
}
