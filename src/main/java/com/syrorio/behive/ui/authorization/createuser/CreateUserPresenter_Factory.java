/*
 * Builds CreateUserPresenter objects for Dagger using thirteen providers. Three of them feed the
 * presenter's constructor. Those same providers, with userInteractorProvider used a second time,
 * cover the eleven members that MvpBasePresenter receives through
 * MvpBasePresenter_MembersInjector. create() and the constructor only store the providers, so no
 * dependency is resolved until get() runs. get() first constructs the presenter and then sets the
 * base members, in the same order that CreateUserPresenter_MembersInjector.injectMembers uses.
 * Each get() call asks every provider again and returns a newly constructed presenter.
 */
package com.syrorio.behive.ui.authorization.createuser;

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
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateUserPresenter_Factory implements Factory<CreateUserPresenter> {
  /**
   * Read twice per get(): once for the constructor argument and once for the base-class
   * userInteractor member.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CreateUserWizardPart> createUserWizardPartProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Parameters only name providers and are stored as given, with no null check, so a missing
   * provider shows up only when get() dereferences it.
   */
  public CreateUserPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CreateUserWizardPart> createUserWizardPartProvider,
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
    this.userInteractorProvider = userInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.createUserWizardPartProvider = createUserWizardPartProvider;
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

  @Override
  public CreateUserPresenter get() {
    // The constructor has to run first because the member setters below need an existing instance.
    // The arguments follow CreateUserPresenter's parameter order: userInteractor, authInteractor,
    // createUserWizardPart.
    CreateUserPresenter instance = newCreateUserPresenter(userInteractorProvider.get(), authInteractorProvider.get(), createUserWizardPartProvider.get());
    // Base-class members are assigned only after the constructor returns, so CreateUserPresenter's
    // constructor cannot use them. They are all set once get() returns.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // This is a second get() on the same provider as the constructor argument, so the base member
    // and the presenter's own field match only if that provider hands back the same UserInteractor
    // on each call.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The userStatusManagerProvider value, a RealTimeUpdateManager, is the last base member set
    // before the instance is handed out.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps them, which lets
   * callers hold a Factory without resolving anything yet.
   */
  public static CreateUserPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CreateUserWizardPart> createUserWizardPartProvider,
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
    return new CreateUserPresenter_Factory(userInteractorProvider, authInteractorProvider, createUserWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  public static CreateUserPresenter newCreateUserPresenter(
      UserInteractor userInteractor,
      AuthInteractor authInteractor,
      CreateUserWizardPart createUserWizardPart) {
    return new CreateUserPresenter(userInteractor, authInteractor, createUserWizardPart);
  }
}
