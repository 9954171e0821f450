/*
 * Builds a wired SplashPresenter from thirteen dependency providers, which are only stored at
 * construction and not resolved until get() runs. get() first calls the SplashPresenter
 * constructor with five provided values, then hands the new object to the static setters of
 * MvpBasePresenter_MembersInjector for eleven base-presenter members. The bus, user interactor and
 * context providers feed both steps, so each is asked twice per presenter. create() is a static
 * shortcut for the constructor, and newSplashPresenter() builds from plain values but skips the
 * member setup.
 */
package com.syrorio.behive.ui.splash;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Each provider is kept unresolved; its get() is only called inside get() below, once per
   * presenter built, or twice for context, user interactor and bus.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<InvitationRepo> invitationRepoProvider;

  private final Provider<AppVersioningRepo> appVersioningRepoProvider;

  /**
   * Used twice in get(), once as the fifth constructor argument and once for the base bus member;
   * under the Provider contract the two calls may yield different objects unless the binding is
   * scoped.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores references and checks nothing, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public SplashPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<InvitationRepo> invitationRepoProvider,
      Provider<AppVersioningRepo> appVersioningRepoProvider,
      Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.invitationRepoProvider = invitationRepoProvider;
    this.appVersioningRepoProvider = appVersioningRepoProvider;
    this.busProvider = busProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Every call creates a new presenter; the invitation repo and app versioning repo reach it
    // only through this constructor, which runs before any member below is set.
    SplashPresenter instance = new SplashPresenter(contextProvider.get(), userInteractorProvider.get(), invitationRepoProvider.get(), appVersioningRepoProvider.get(), busProvider.get());
    // The eleven setters run in the same fixed order as
    // SplashPresenter_MembersInjector.injectMembers, so both paths apply the same members in the
    // same sequence.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // Second request to the user interactor provider; this value and the one given to the
    // constructor coincide only if the provider returns the same instance each time.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // Second request to the context provider, with the same caveat as the user interactor above.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // The factory keeps no reference to the returned presenter.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and resolves none of them, so it is
   * cheap to call while wiring.
   */
  public static SplashPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<InvitationRepo> invitationRepoProvider,
      Provider<AppVersioningRepo> appVersioningRepoProvider, Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new SplashPresenter_Factory(contextProvider, userInteractorProvider, invitationRepoProvider, appVersioningRepoProvider, busProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Builds a presenter from ready values and runs none of the eleven member setters that get()
   * applies, leaving those members for the caller to inject, for example through
   * SplashPresenter_MembersInjector.
   */
  public static SplashPresenter newSplashPresenter(Context context, UserInteractor userInteractor,
      InvitationRepo inviteRepo, AppVersioningRepo appVersioningRepo, RxBus bus) {
    return new SplashPresenter(context, userInteractor, inviteRepo, appVersioningRepo, bus);
  }
}
