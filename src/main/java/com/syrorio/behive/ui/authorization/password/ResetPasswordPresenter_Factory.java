/*
 * Dagger factory that builds ResetPasswordPresenter. get() calls the constructor with an
 * AuthInteractor and a ResetPasswordWizardPart, then fills eleven fields inherited from
 * MvpBasePresenter through MvpBasePresenter_MembersInjector in a fixed order, and returns the
 * instance. Every provider is set once in the constructor, and each get() call fetches a value
 * from every one of them. create is a static wrapper around the constructor.
 * newResetPasswordPresenter builds a presenter without any member injection.
 */
package com.syrorio.behive.ui.authorization.password;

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
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  /**
   * This provider and the next one feed the presenter's two constructor parameters.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ResetPasswordWizardPart> resetPasswordWizardPartProvider;

  /**
   * This provider and the ten after it feed fields of MvpBasePresenter, not the constructor.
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
   * Supplies the RealTimeUpdateManager that is injected as the base presenter's user status
   * manager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  public ResetPasswordPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResetPasswordWizardPart> resetPasswordWizardPartProvider,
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
    this.resetPasswordWizardPartProvider = resetPasswordWizardPartProvider;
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
  public ResetPasswordPresenter get() {
    // Constructor injection comes first, so the inherited fields are still unset while the
    // constructor body runs.
    ResetPasswordPresenter instance =
        new ResetPasswordPresenter(authInteractorProvider.get(), resetPasswordWizardPartProvider.get());
    // Each provider's get() runs once per factory call. Whether the result is a shared instance
    // depends on that provider's binding, not on this factory.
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
    // The presenter returned here is fully populated, both constructor dependencies and all eleven
    // inherited fields.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResetPasswordWizardPart> resetPasswordWizardPartProvider,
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
    // Only stores the providers; no dependency is fetched until get() is called.
    return new ResetPasswordPresenter_Factory(authInteractorProvider, resetPasswordWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  public static ResetPasswordPresenter newResetPasswordPresenter(AuthInteractor authInteractor,
      ResetPasswordWizardPart resetPasswordWizardPart) {
    // The presenter returned here has its MvpBasePresenter fields unset. A caller must fill them
    // separately, for example with ResetPasswordPresenter_MembersInjector.injectMembers.
    return new ResetPasswordPresenter(authInteractor, resetPasswordWizardPart);
  }
}
