/*
 * Dagger members injector that sets the eleven fields AddFavoriteMemberPresenter inherits from
 * MvpBasePresenter on an instance that already exists, each through a static setter on
 * MvpBasePresenter_MembersInjector. It never calls the constructor, so the three constructor
 * dependencies must come from whoever built the instance. The bus, user interactor and
 * status-manager fields are still set again from this injector's own providers. The order of
 * setters matches AddFavoriteMemberPresenter_Factory.get, which runs the same sequence inline.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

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

public final class AddFavoriteMemberPresenter_MembersInjector implements MembersInjector<AddFavoriteMemberPresenter> {

    /**
     * Declared first but passed last to the constructor and create. Every provider has a distinct
     * type, so passing them in the wrong order fails to compile rather than wiring the wrong
     * object.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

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
     * Only stores providers; nothing is resolved until injectMembers.
     */
    public AddFavoriteMemberPresenter_MembersInjector(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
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
     * Static entry for component wiring, with the same parameter order as the constructor.
     */
    public static MembersInjector<AddFavoriteMemberPresenter> create(Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new AddFavoriteMemberPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Each call reads every provider again, so injecting the same presenter twice can set
     * different objects when a binding is unscoped.
     */
    @Override
    public void injectMembers(AddFavoriteMemberPresenter instance) {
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
    }

}
