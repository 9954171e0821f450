/*
 * Builds a fully wired PanicDeviceSettingsPresenter for Dagger from twelve providers. get() first
 * resolves ExternalDevicesManager, the only constructor argument, and creates the presenter. It
 * then resolves the other eleven dependencies one by one and passes each to a static setter on
 * MvpBasePresenter_MembersInjector, which fills the base-presenter fields. Every get() call asks
 * every provider again, so whether instances are shared depends on how each provider is scoped.
 * newPanicDeviceSettingsPresenter makes a presenter whose base fields are still unset.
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

/**
 * Holds providers rather than values, so each presenter it builds gets whatever the providers
 * return at that moment.
 */
public final class PanicDeviceSettingsPresenter_Factory
    implements Factory<PanicDeviceSettingsPresenter> {
  /**
   * Only this provider feeds the constructor; the other eleven feed field injection after
   * construction.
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
   * Supplies a RealTimeUpdateManager but is passed to injectUserStatusManager, so the field name
   * and the type differ.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public PanicDeviceSettingsPresenter_Factory(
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
  public PanicDeviceSettingsPresenter get() {
    // The presenter must exist before its inherited fields can be set, so construction comes
    // before every injection call.
    PanicDeviceSettingsPresenter instance = new PanicDeviceSettingsPresenter(externalDevicesManagerProvider.get());
    // Injections run in source order; if any provider throws, the exception escapes and the
    // half-injected presenter is dropped without being returned.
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
    // At this point all eleven base fields and the constructor dependency have been set.
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor; reordering arguments of
   * the same type would silently swap dependencies.
   */
  public static PanicDeviceSettingsPresenter_Factory create(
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
    return new PanicDeviceSettingsPresenter_Factory(externalDevicesManagerProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Returns a presenter with only ExternalDevicesManager supplied; its base-presenter fields stay
   * unset until something such as PanicDeviceSettingsPresenter_MembersInjector.injectMembers fills
   * them.
   */
  public static PanicDeviceSettingsPresenter newPanicDeviceSettingsPresenter(
      ExternalDevicesManager externalDevicesManager) {
    return new PanicDeviceSettingsPresenter(externalDevicesManager);
  }
}
