/*
 * Builds ready-to-use CreateTaskPresenter objects from twelve Provider fields. Its get method
 * first calls the two-argument constructor with the bus and task interactor. It then hands the new
 * object to the static setters of MvpBasePresenter_MembersInjector for the eleven base-presenter
 * dependencies, so the presenter is complete only after every one of those calls has run. The
 * static create method is the entry point for wiring the factory, while newCreateTaskPresenter
 * gives a bare presenter that skips the setter stage.
 */
package com.syrorio.behive.ui.tasks.createtask;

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
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Holds providers rather than resolved objects, so nothing is looked up until get is called, and
 * each get call reads every provider again.
 */
public final class CreateTaskPresenter_Factory implements Factory<CreateTaskPresenter> {
    /**
     * Read twice for each presenter: once for the constructor argument and once for the base-class
     * bus setter.
     */
    private final Provider<RxBus> busProvider;
    private final Provider<TaskInteractor> taskInteractorProvider;
    private final Provider<Router> globalRouterProvider;
    private final Provider<TaskLocationListManager> taskLocationListManagerProvider;
    private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;
    private final Provider<CompanyListStorage> companyListStorageProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private final Provider<CallManager> callManagerProvider;
    private final Provider<PagingManager> pagingManagerProvider;
    /**
     * Supplies the RealTimeUpdateManager that get passes to injectUserStatusManager.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

    /**
     * Stores the twelve providers exactly as given; create forwards its arguments to this
     * constructor in the same order.
     */
    public CreateTaskPresenter_Factory(Provider<RxBus> busProvider, Provider<TaskInteractor> taskInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        this.busProvider = busProvider;
        this.taskInteractorProvider = taskInteractorProvider;
        this.globalRouterProvider = globalRouterProvider;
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

    /**
     * Returns a new presenter on every call; nothing in this class caches the instance between
     * calls.
     */
    @Override
    public CreateTaskPresenter get() {
        // Constructor arguments come first and the setter calls below run afterwards, so the
        // constructor body cannot yet see any of the base-class fields those setters fill.
        CreateTaskPresenter instance = new CreateTaskPresenter((RxBus)this.busProvider.get(), (TaskInteractor)this.taskInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, (Router)this.globalRouterProvider.get());
        // The bus provider is asked a second time here, so this field and the constructor argument
        // are one object only when that provider hands back the same instance on each call.
        MvpBasePresenter_MembersInjector.injectBus(instance, (RxBus)this.busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, (TaskLocationListManager)this.taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, (TaskLocationsRepo)this.taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, (CompanyListStorage)this.companyListStorageProvider.get());
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, (UserInteractor)this.userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, (Context)this.contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, (AccountSettingsManager)this.accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, (CallManager)this.callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, (PagingManager)this.pagingManagerProvider.get());
        // Last setter call; once it returns, every base-presenter setter has run and the instance
        // is handed to the caller.
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, (RealTimeUpdateManager)this.userStatusManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same twelve providers in the same order
     * and returning a new factory on each call.
     */
    public static CreateTaskPresenter_Factory create(Provider<RxBus> busProvider, Provider<TaskInteractor> taskInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new CreateTaskPresenter_Factory(busProvider, taskInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Builds a presenter from already-resolved values through the constructor only; none of the
     * base-presenter setters run, so the caller must supply those members separately, for example
     * through CreateTaskPresenter_MembersInjector.
     */
    public static CreateTaskPresenter newCreateTaskPresenter(RxBus bus, TaskInteractor taskInteractor) {
        return new CreateTaskPresenter(bus, taskInteractor);
    }
}
