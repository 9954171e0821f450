/*
 * Builds EditProfilePresenter for Dagger in two stages. It first calls the constructor with the
 * bus and the user interactor. It then fills eleven base-class fields through
 * MvpBasePresenter_MembersInjector, in the same order that EditProfilePresenter_MembersInjector
 * uses. Each dependency comes from its own Provider, which is read on every get call, so each
 * presenter gets whatever the bindings return at that moment. create and the constructor take the
 * providers in one fixed order, bus first. That order differs from the members injector's, which
 * starts with the router.
 */
package com.syrorio.behive.ui.editprofile;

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

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Read twice per get call: once for the constructor and once for the base-class bus field.
   */
  private final Provider<RxBus> busProvider;

  /**
   * Also read twice per get call, for the constructor and for the base-class interactor field.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Typed as RealTimeUpdateManager but injected through injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  public EditProfilePresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  /**
   * Constructor injection comes before the field injection, so base-class fields are still unset
   * inside the constructor. Whether the two reads of the bus and interactor providers give one
   * object depends on how those providers are bound.
   */
  @Override
  public EditProfilePresenter get() {
    EditProfilePresenter instance =
        new EditProfilePresenter(
            busProvider.get(), userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // A second request to the bus provider. Only a scoped binding makes this object the same one
    // passed to the constructor.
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
    return instance;
  }

  /**
   * A static entry point taking providers in the same order as the constructor. Swapping two
   * providers of the same type here would compile but wire the wrong dependency.
   */
  public static EditProfilePresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new EditProfilePresenter_Factory(
        busProvider,
        userInteractorProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter with only its two constructor arguments. No base-class field is injected
   * here, so a caller must run the members injector itself.
   */
  public static EditProfilePresenter newEditProfilePresenter(
      RxBus bus, UserInteractor userInteractor) {
    return new EditProfilePresenter(bus, userInteractor);
  }
}
