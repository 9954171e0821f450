/*
 * Fills the base-presenter dependencies of a CreateTaskPresenter that has already been
 * constructed. It keeps eleven providers and, each time injectMembers is called, reads every one
 * of them and passes the result to the matching static setter on MvpBasePresenter_MembersInjector.
 * The task interactor has no provider here because it reaches the presenter only through its
 * constructor, so this class suits a presenter created by calling the constructor directly, as
 * CreateTaskPresenter_Factory.newCreateTaskPresenter does.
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
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Mirrors the setter list in CreateTaskPresenter_Factory.get, without the task interactor
 * provider, so both routes fill the same eleven base-presenter fields.
 */
public final class CreateTaskPresenter_MembersInjector implements MembersInjector<CreateTaskPresenter> {
    /**
     * The router provider comes first here, whereas the factory constructor starts with the bus
     * provider, so argument order differs between the two classes.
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
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

    /**
     * Only stores the providers; no provider is read until injectMembers runs.
     */
    public CreateTaskPresenter_MembersInjector(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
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

    /**
     * Returns the injector typed as the MembersInjector interface, forwarding the eleven providers
     * unchanged and in the same order to the constructor.
     */
    public static MembersInjector<CreateTaskPresenter> create(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new CreateTaskPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * May be called on the same presenter more than once; each call reads every provider again and
     * runs every setter with the freshly read values.
     */
    @Override
    public void injectMembers(CreateTaskPresenter instance) {
        // Each provider is read at the moment its setter runs, so an exception from one provider
        // stops the sequence and leaves the later setters unrun.
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, (Router)this.globalRouterProvider.get());
        // Unlike CreateTaskPresenter_Factory.get, the bus provider is read only once per call
        // here, since the constructor is not invoked.
        MvpBasePresenter_MembersInjector.injectBus(instance, (RxBus)this.busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, (TaskLocationListManager)this.taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, (TaskLocationsRepo)this.taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, (CompanyListStorage)this.companyListStorageProvider.get());
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, (UserInteractor)this.userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, (Context)this.contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, (AccountSettingsManager)this.accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, (CallManager)this.callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, (PagingManager)this.pagingManagerProvider.get());
        // Final setter; the instance is changed in place and nothing is returned, so the caller
        // keeps using the same presenter reference.
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, (RealTimeUpdateManager)this.userStatusManagerProvider.get());
    }
}
