/*
 * Builds LoginPresenter instances for dependency injection from thirteen providers. get constructs
 * the presenter with the auth interactor, the user interactor and the login wizard part, then sets
 * eleven fields of the base presenter through MvpBasePresenter_MembersInjector, each taken from a
 * fresh provider call. create builds the factory from the same providers in the same order.
 * newLoginPresenter is the plain constructor call, without that field injection.
 */
package com.syrorio.behive.ui.authorization.login;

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
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * Providers are stored rather than values, so every get resolves each dependency again, and
     * the provider's scope decides whether that gives a new object.
     */
    private final Provider<AuthInteractor> authInteractorProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<LoginWizardPart> loginWizardPartProvider;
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
     * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public LoginPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
                                  Provider<UserInteractor> userInteractorProvider,
                                  Provider<LoginWizardPart> loginWizardPartProvider,
                                  Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        this.authInteractorProvider = authInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.loginWizardPartProvider = loginWizardPartProvider;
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
    public LoginPresenter get() {
        // Constructor injection comes first, because field injection needs an instance that
        // already exists.
        LoginPresenter instance =
                newLoginPresenter(
                        authInteractorProvider.get(),
                        userInteractorProvider.get(),
                        loginWizardPartProvider.get()
                );
        // These setters run after the constructor, so the LoginPresenter constructor cannot use
        // the router, bus or any of the other base fields.
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
        MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
        // userInteractorProvider.get is called a second time here, once for the constructor
        // argument and once for the base field. Both refer to one object only if the provider
        // returns the same instance.
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
        // The RealTimeUpdateManager goes into the base field that the injector calls the user
        // status manager.
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
        return instance;
    }

    /**
     * Forwards the thirteen providers unchanged to the constructor, in the same order.
     */
    public static LoginPresenter_Factory create(Provider<AuthInteractor> authInteractorProvider,
                                                Provider<UserInteractor> userInteractorProvider,
                                                Provider<LoginWizardPart> loginWizardPartProvider,
                                                Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new LoginPresenter_Factory(authInteractorProvider,
                userInteractorProvider,
                loginWizardPartProvider,
                globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * A presenter built here has not had the eleven base fields injected that get sets.
     */
    public static LoginPresenter newLoginPresenter(
            AuthInteractor authInteractor,
            UserInteractor userInteractor,
            LoginWizardPart loginWizardPart) {
        return new LoginPresenter(authInteractor, userInteractor, loginWizardPart);
    }
}
