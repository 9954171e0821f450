/*
 * Builds CancelRequestPresenter instances for Dagger. get calls the constructor with a
 * UserInteractor and then sets eleven base-presenter fields one after another through
 * MvpBasePresenter_MembersInjector, returning a presenter that is fully wired. Each field holds a
 * provider for one dependency, and nothing is fetched until get runs. create is the static entry
 * point with the same argument order as the constructor. newCancelRequestPresenter builds an
 * instance through the constructor alone.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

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

public final class CancelRequestPresenter_Factory implements Factory<CancelRequestPresenter> {
    /**
     * Read twice in each get, once for the constructor and once for the base presenter's field, so
     * an unscoped binding yields two separate interactors for one presenter.
     */
    private final Provider<UserInteractor> userInteractorProvider;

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
     * Declared as RealTimeUpdateManager, yet it fills the base presenter's userStatusManager
     * field.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependencies.
     */
    public CancelRequestPresenter_Factory(Provider<UserInteractor> userInteractorProvider, Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {

        this.userInteractorProvider = userInteractorProvider;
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
      public CancelRequestPresenter get() {
        // The constructor runs before any field is set, so inside the constructor every
        // base-presenter field below is still unset and must not be used.
        CancelRequestPresenter instance = new CancelRequestPresenter(userInteractorProvider.get());
        // Each provider's get() runs here, when the presenter is created, so unscoped bindings
        // give this presenter its own new objects.
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
        MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
        // Sets the base class's copy of the interactor with the second value taken from
        // userInteractorProvider.
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
        // userStatusManager receives the RealTimeUpdateManager from the last provider.
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
        // Every call returns a new instance, and any sharing comes from how the component wraps
        // this factory under the PreMainTabs scope.
        return instance;
      }

    /**
     * Callers must pass the providers in this order, with userInteractor first and
     * userStatusManager last; every parameter has a distinct type, so a mix-up fails to compile.
     */
    public static CancelRequestPresenter_Factory create(Provider<UserInteractor> userInteractorProvider, Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new CancelRequestPresenter_Factory(userInteractorProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Uses only the constructor, so globalRouter and the other base fields stay unset until a
     * members injector fills them, and handleLogOutClicked needs globalRouter to navigate.
     */
    public static CancelRequestPresenter newCancelRequestPresenter(UserInteractor userInteractor) {
        return new CancelRequestPresenter(userInteractor);
    }
}
