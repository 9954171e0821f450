/*
 * Builds ExternalPttDeviceSettingsPresenter instances for Dagger from twelve providers. get()
 * constructs the presenter through its package-visible constructor, which takes only the external
 * devices manager. It then fills the eleven MvpBasePresenter fields one by one through
 * MvpBasePresenter_MembersInjector. Each get() call takes one value from every provider, so
 * whether presenters share dependencies depends on how those providers are scoped. create and
 * newExternalPttDeviceSettingsPresenter are static entry points: one wires the factory, the other
 * constructs a presenter without setting base fields.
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
import com.syrorio.behive.externaldevice.ExternalDevicesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ExternalPttDeviceSettingsPresenter_Factory implements Factory<ExternalPttDeviceSettingsPresenter> {
  /**
   * Only this provider feeds the constructor; the other eleven are applied after construction.
   */
  private final Provider<ExternalDevicesManager> externalDevicesManagerProvider;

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
   * Supplies the RealTimeUpdateManager that get() passes to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Stores the providers without calling them, so creating dependencies is put off until each
   * get().
   */
  public ExternalPttDeviceSettingsPresenter_Factory(
      Provider<ExternalDevicesManager> externalDevicesManagerProvider,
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
    this.externalDevicesManagerProvider = externalDevicesManagerProvider;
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

  @Override
  public ExternalPttDeviceSettingsPresenter get() {
    // Construction must come first, since each inject call below writes into this existing
    // instance.
    ExternalPttDeviceSettingsPresenter instance =
        newExternalPttDeviceSettingsPresenter(externalDevicesManagerProvider.get());
    // The eleven base fields are set in a fixed order, so a presenter returned here has all of
    // them filled, unlike one built with newExternalPttDeviceSettingsPresenter alone.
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
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static ExternalPttDeviceSettingsPresenter_Factory create(
      Provider<ExternalDevicesManager> externalDevicesManagerProvider,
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
    return new ExternalPttDeviceSettingsPresenter_Factory(externalDevicesManagerProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Returns a presenter whose base-presenter fields are still unset, so a caller must inject them,
   * for example with ExternalPttDeviceSettingsPresenter_MembersInjector.
   */
  public static ExternalPttDeviceSettingsPresenter newExternalPttDeviceSettingsPresenter(
      ExternalDevicesManager externalDevicesManager) {
    return new ExternalPttDeviceSettingsPresenter(externalDevicesManager);
  }
}
