/*
 * Builds CreateCompanyPresenter instances for Dagger. It holds one provider per dependency. get()
 * builds the presenter with the auth interactor and wizard callback, then sets the eleven fields
 * inherited from MvpBasePresenter through that class's members injector. Each get() call reads
 * every provider again and returns a new presenter, so whether any dependency is shared depends on
 * how its provider is scoped. create is a static way to build the factory.
 * newCreateCompanyPresenter builds a presenter from the constructor arguments alone and skips
 * setting the inherited fields.
 */
package com.syrorio.behive.ui.authorization.createcompany;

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
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateCompanyPresenter_Factory implements Factory<CreateCompanyPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CreateCompanyWizardPart> createCompanyWizardPartProvider;

  /**
   * This provider and the ones after it feed fields declared in MvpBasePresenter; they are read
   * only after the presenter has been built.
   */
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
   * Feeds injectUserStatusManager, so the provider's RealTimeUpdateManager type and the field name
   * it fills differ.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CreateCompanyPresenter_Factory(Provider<AuthInteractor> authInteractorProvider, Provider<CreateCompanyWizardPart> createCompanyWizardPartProvider, Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.createCompanyWizardPartProvider = createCompanyWizardPartProvider;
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
  public CreateCompanyPresenter get() {
    // The constructor runs first, so inside it none of the inherited fields are set yet; they are
    // filled only by the calls below.
    CreateCompanyPresenter instance = new CreateCompanyPresenter(authInteractorProvider.get(), createCompanyWizardPartProvider.get());
    // Each call below reads its provider once, in the same order as the constructor parameters
    // after the first two.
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
    // A fresh, fully injected instance; this factory keeps no reference to it and caches nothing.
    return instance;
  }

  public static CreateCompanyPresenter_Factory create(Provider<AuthInteractor> authInteractorProvider, Provider<CreateCompanyWizardPart> createCompanyWizardPartProvider, Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    // Static version of the constructor; it takes the thirteen providers in the same order.
    return new CreateCompanyPresenter_Factory(authInteractorProvider, createCompanyWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  public static CreateCompanyPresenter newCreateCompanyPresenter(AuthInteractor authInteractor, CreateCompanyWizardPart createCompanyWizardPart) {
    // Constructor injection only: the router, bus, context and other MvpBasePresenter fields stay
    // unset unless the caller injects them.
    return new CreateCompanyPresenter(authInteractor, createCompanyWizardPart);
  }
}
