/*
 * Builds a fully wired SafetySettingsPresenter for Dagger from fourteen providers. Each call to
 * get() first resolves four providers and passes their values to the presenter's constructor
 * through newSafetySettingsPresenter. It then resolves eleven more provider values and hands each
 * to a static setter on MvpBasePresenter_MembersInjector, one per base-presenter member. The user
 * interactor provider feeds both stages, so it is resolved twice per get(). The object holds only
 * the providers it was given, so get() may be called any number of times.
 */
package com.syrorio.behive.ui.safety;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SafetySettingsPresenter_Factory implements Factory<SafetySettingsPresenter> {
  /**
   * The first four providers supply the constructor arguments; the rest supply members that are
   * set after construction.
   */
  private final Provider<SafetyStatusRepo> safetyStatusRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserLocationRepo> userLocationRepoProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  /**
   * Each provider from here on backs one base-presenter member that get() sets once the presenter
   * exists.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Typed as RealTimeUpdateManager but passed to injectUserStatusManager, so it fills the user
   * status manager member.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is resolved until get() runs.
   */
  public SafetySettingsPresenter_Factory(
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.safetyStatusRepoProvider = safetyStatusRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.userLocationRepoProvider = userLocationRepoProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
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
   * Each call resolves every provider afresh and returns a new presenter; whether the dependencies
   * themselves are shared across calls depends on each provider's scope.
   */
  @Override
  public SafetySettingsPresenter get() {
    // Construction must come first, because the member setters below need an existing instance to
    // write into.
    SafetySettingsPresenter instance =
        newSafetySettingsPresenter(
            safetyStatusRepoProvider.get(),
            userInteractorProvider.get(),
            userLocationRepoProvider.get(),
            locationTrackingManagerProvider.get());
    // Eleven members are set here, in the same order that
    // SafetySettingsPresenter_MembersInjector.injectMembers uses, so both ways of building a
    // presenter leave it in the same state.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // The user interactor provider is called a second time here, after its first call for the
    // constructor; the two results are the same object only if that provider is scoped.
    MvpBasePresenter_MembersInjector.injectUserInteractor(
        instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // This is the last member set, so the presenter is fully populated only when this line has
    // run.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    // At this point the constructor arguments and all eleven base-presenter members have been
    // supplied.
    return instance;
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so each provider must sit
   * at its matching position or the wrong dependency would back a slot.
   */
  public static SafetySettingsPresenter_Factory create(
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new SafetySettingsPresenter_Factory(
        safetyStatusRepoProvider,
        userInteractorProvider,
        userLocationRepoProvider,
        locationTrackingManagerProvider,
        globalRouterProvider,
        busProvider,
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
   * Runs the constructor alone and sets no base-presenter members, so a presenter from here has
   * them unset until something such as the members injector fills them.
   */
  public static SafetySettingsPresenter newSafetySettingsPresenter(
      SafetyStatusRepo safetyStatusRepo,
      UserInteractor userInteractor,
      UserLocationRepo userLocationRepo,
      LocationTrackingManager locationTrackingManager) {
    return new SafetySettingsPresenter(
        safetyStatusRepo, userInteractor, userLocationRepo, locationTrackingManager);
  }
}
