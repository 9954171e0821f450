/*
 * Builds PttSettingsPresenter instances for the dependency graph. The factory holds one provider
 * per dependency. Each get call constructs a new presenter with the context, then fills the eleven
 * base-class members through MvpBasePresenter_MembersInjector, in the same order
 * PttSettingsPresenter_MembersInjector uses. create builds the factory, and
 * newPttSettingsPresenter calls the constructor alone.
 */
package com.syrorio.behive.ui.settings.externaldevice;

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

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PttSettingsPresenter_Factory implements Factory<PttSettingsPresenter> {
  /**
   * Queried twice per presenter: once for the constructor argument and once for the injected
   * base-class context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Its value goes to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Arguments are stored without checks. Here the context comes first, while the member injector's
   * constructor takes it seventh, so callers must match each signature separately.
   */
  public PttSettingsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public PttSettingsPresenter get() {
    // Construction happens first, so the injected members are still unset while the constructor
    // runs; anything the constructor needs must arrive through its parameter.
    PttSettingsPresenter instance = newPttSettingsPresenter(contextProvider.get());
    // Every provider is queried on each get call, so whether two presenters share a dependency
    // depends on how that provider scopes its value.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // contextProvider.get is called again instead of reusing the constructor's value; with an
    // unscoped provider the two contexts may be different objects.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same argument order as the constructor and passes it straight through.
   */
  public static PttSettingsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new PttSettingsPresenter_Factory(contextProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Builds a presenter with no member injection; the eleven injected members stay unset unless a
   * members injector runs afterwards.
   */
  public static PttSettingsPresenter newPttSettingsPresenter(Context context) {
    return new PttSettingsPresenter(context);
  }
}
