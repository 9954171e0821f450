/*
 * Builds CreatePassPresenter objects for Dagger from thirteen stored providers. Its get() first
 * calls newCreatePassPresenter with the AuthInteractor and CreatePassWizardPart values. It then
 * passes the new object to MvpBasePresenter_MembersInjector's static inject methods, one for each
 * of the other eleven values. The providers are fixed once, through the constructor or the static
 * create method, and get() reads every one of them again on each call, so nothing is cached
 * between presenters.
 */
package com.syrorio.behive.ui.authorization.createpassword;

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
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Implements Dagger's Factory, so a component can hold it as a Provider of CreatePassPresenter and
 * call get() each time one is needed.
 */
public final class CreatePassPresenter_Factory implements Factory<CreatePassPresenter> {
  /**
   * The first two providers feed the presenter's constructor; the remaining eleven feed the inject
   * calls made after construction in get().
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CreatePassWizardPart> createPassWizardPartProvider;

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
   * Typed as RealTimeUpdateManager; get() passes its value to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory requests no
   * dependencies; values are requested only inside get().
   */
  public CreatePassPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CreatePassWizardPart> createPassWizardPartProvider,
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
    this.authInteractorProvider = authInteractorProvider;
    this.createPassWizardPartProvider = createPassWizardPartProvider;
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
  public CreatePassPresenter get() {
    // Construction must come first, because the eleven inject calls below act on an existing
    // instance and need the object this line returns.
    CreatePassPresenter instance =
        newCreatePassPresenter(authInteractorProvider.get(), createPassWizardPartProvider.get());
    // Each provider is asked once per get(), so whether two presenters share a router, bus or
    // manager depends on how that provider is scoped, not on this factory.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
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
    // At this point the presenter has received all thirteen dependencies; the next get() repeats
    // the whole sequence from the constructor onward.
    return instance;
  }

  /**
   * Static alternative to the constructor that takes the same thirteen providers in the same
   * order, so positional arguments wire up identically either way.
   */
  public static CreatePassPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CreatePassWizardPart> createPassWizardPartProvider,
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
    return new CreatePassPresenter_Factory(
        authInteractorProvider,
        createPassWizardPartProvider,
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
   * Supplies only the two constructor dependencies. Unlike get(), it leaves the eleven base
   * members uninjected, so a caller that uses it directly must inject them separately, for example
   * through CreatePassPresenter_MembersInjector.
   */
  public static CreatePassPresenter newCreatePassPresenter(
      AuthInteractor authInteractor, CreatePassWizardPart createPassWizardPart) {
    return new CreatePassPresenter(authInteractor, createPassWizardPart);
  }
}
