/*
 * Builds FavouritePresenter instances for Dagger. Each get() passes the bus, interactor and
 * favourite storage to the presenter's package-private constructor through newFavouritePresenter.
 * It then sets the base presenter's eleven injected fields through
 * MvpBasePresenter_MembersInjector. The constructor runs before any base field is set, so it
 * cannot rely on those fields. The static create and newFavouritePresenter methods let other code
 * build the factory, or a bare presenter, without calling the constructors directly.
 */
package com.syrorio.behive.ui.favourite;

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
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * One provider per dependency: three feed the constructor and eleven feed base fields, and the bus
 * and interactor providers serve both.
 */
public final class FavouritePresenter_Factory implements Factory<FavouritePresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * This RealTimeUpdateManager provider feeds the base field that injectUserStatusManager sets.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * The three constructor dependencies come first; create takes the same order, which differs from
   * FavouritePresenter_MembersInjector's constructor.
   */
  public FavouritePresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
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
    this.favoriteStorageProvider = favoriteStorageProvider;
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

  @Override
  public FavouritePresenter get() {
    // Values are drawn from the providers on every get(), so each call builds a new presenter;
    // whether dependencies are shared depends on how their providers are scoped.
    FavouritePresenter instance =
        newFavouritePresenter(
            busProvider.get(), userInteractorProvider.get(), favoriteStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider.get() is called a second time here for the base field; whether it gives the same
    // object as the constructor argument depends on that provider's scope.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // As with the bus, userInteractorProvider is asked again for the base class's own field.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    // The presenter is returned only after all eleven injections, so callers receive it fully
    // filled.
    return instance;
  }

  public static FavouritePresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FavoriteStorage> favoriteStorageProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new FavouritePresenter_Factory(
        busProvider,
        userInteractorProvider,
        favoriteStorageProvider,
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
   * Calls only the constructor, so base fields are left for a members injector or the factory's
   * get to fill.
   */
  public static FavouritePresenter newFavouritePresenter(
      RxBus bus, UserInteractor userInteractor, FavoriteStorage favoriteStorage) {
    return new FavouritePresenter(bus, userInteractor, favoriteStorage);
  }
}
