/*
 * Builds fully wired CreateOrJoinPresenter instances for Dagger: the constructor stores fourteen
 * Providers, and get() pulls one value from each. The first three values go into the presenter's
 * constructor. The other eleven are handed one by one to MvpBasePresenter_MembersInjector, which
 * sets the base-presenter members on the new object. The static create method is only a named
 * route to the constructor, while newCreateOrJoinPresenter builds a presenter from plain values
 * and does none of the member injection.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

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
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateOrJoinPresenter_Factory implements Factory<CreateOrJoinPresenter> {
  /**
   * The first three providers feed constructor arguments in get(); each later field feeds one
   * base-presenter setter.
   */
  private final Provider<CreateOrJoinWizardPart> createOrJoinWizardPartProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider;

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
   * Typed as RealTimeUpdateManager but routed to injectUserStatusManager in get(), so its type and
   * its target name differ.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get() runs. All
   * fourteen parameter types are distinct, so a misordered argument fails to compile rather than
   * miswiring a dependency.
   */
  public CreateOrJoinPresenter_Factory(
      Provider<CreateOrJoinWizardPart> createOrJoinWizardPartProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider,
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
    this.createOrJoinWizardPartProvider = createOrJoinWizardPartProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.loginOrSignUpWizardPartProvider = loginOrSignUpWizardPartProvider;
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
  public CreateOrJoinPresenter get() {
    // Constructor dependencies come first because the member setters below need an existing
    // instance to write into. Each call of get() builds a new presenter with new and asks every
    // provider for a value once, so whether dependencies are shared across presenters depends only
    // on how those providers were bound.
    CreateOrJoinPresenter instance = new CreateOrJoinPresenter(createOrJoinWizardPartProvider.get(), authInteractorProvider.get(), loginOrSignUpWizardPartProvider.get());
    // The eleven setters run in the same order as in
    // CreateOrJoinPresenter_MembersInjector.injectMembers, so both paths set the same members. If
    // a base-presenter member is added or removed, this list and that one must change together.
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
    // The presenter is returned only after all eleven setters have run, so the caller never
    // receives a partly injected object; a provider that throws stops get() before anything is
    // returned.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same fourteen providers in the same order;
   * it adds no checks or caching.
   */
  public static CreateOrJoinPresenter_Factory create(
      Provider<CreateOrJoinWizardPart> createOrJoinWizardPartProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider,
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
    return new CreateOrJoinPresenter_Factory(createOrJoinWizardPartProvider, authInteractorProvider, loginOrSignUpWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved and calls none of the member setters.
   * The eleven base-presenter members stay as the base class leaves them unless they are set
   * separately, for example through CreateOrJoinPresenter_MembersInjector.
   */
  public static CreateOrJoinPresenter newCreateOrJoinPresenter(
      CreateOrJoinWizardPart createOrJoinWizardPart,
      AuthInteractor authInteractor,
      LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
    return new CreateOrJoinPresenter(createOrJoinWizardPart, authInteractor, loginOrSignUpWizardPart);
  }
}
