/*
 * Builds a fresh SendInvitationPresenter each time get() is called, in two stages: the constructor
 * receives an RxBus and an InvitationInteractor, then ten dependencies are pushed into the
 * presenter's base class through MvpBasePresenter_MembersInjector. The factory holds twelve
 * Providers and asks none of them for a value until get() runs, so each call draws new values from
 * every provider. Construction has to finish before injection, because the injector methods need
 * the object to write into.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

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
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Sets up nothing when created and keeps no presenter; each instance it returns comes from its own
 * constructor call.
 */
public final class SendInvitationPresenter_Factory implements Factory<SendInvitationPresenter> {
    /**
     * Read twice per get(): once for the constructor argument and once for injectBus. Whether both
     * reads yield one RxBus object depends on how this Provider is bound.
     */
    private final Provider<RxBus> busProvider;
    private final Provider<InvitationInteractor> invitationInteractorProvider;
    private final Provider<Router> globalRouterProvider;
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
     * Only stores the providers. A provider that would fail is not noticed here but on the first
     * get().
     */
    public SendInvitationPresenter_Factory(Provider<RxBus> busProvider, Provider<InvitationInteractor> invitationInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        this.busProvider = busProvider;
        this.invitationInteractorProvider = invitationInteractorProvider;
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

    @Override
    public SendInvitationPresenter get() {
        // The constructor runs first, so the presenter already holds the bus and interactor before
        // any base-class field is set.
        SendInvitationPresenter instance = newSendInvitationPresenter(busProvider.get(), invitationInteractorProvider.get());
        // Base-class dependencies are set one by one after construction. If any provider throws
        // part way, the exception leaves get() and the partly filled presenter is dropped.
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
        // Sets the base-class bus from a second busProvider.get() call, not from the value already
        // passed to the constructor.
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
        // The presenter is returned only after all ten injections have run.
        return instance;
    }

    /**
     * Parameter order here puts busProvider and invitationInteractorProvider first, which differs
     * from the members injector's create. Every parameter has a distinct type, so a swapped
     * argument fails to compile rather than wiring the wrong object.
     */
    public static SendInvitationPresenter_Factory create(Provider<RxBus> busProvider, Provider<InvitationInteractor> invitationInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new SendInvitationPresenter_Factory(busProvider, invitationInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Only calls the two-argument constructor and injects nothing, so a presenter made here alone
     * lacks the router, context and the other base-class dependencies set in get().
     */
    public static SendInvitationPresenter newSendInvitationPresenter(RxBus bus, InvitationInteractor invitationInteractor) {
        return new SendInvitationPresenter(bus, invitationInteractor);
    }
}
