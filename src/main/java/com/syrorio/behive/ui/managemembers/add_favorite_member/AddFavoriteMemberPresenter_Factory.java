/*
 * Dagger factory that builds AddFavoriteMemberPresenter in two phases. get first calls the
 * constructor with the user interactor, real-time update manager and bus. It then sets eleven
 * fields inherited from MvpBasePresenter through that class's static injectors. The providers are
 * stored at construction and read anew on each get, and every get returns a new presenter.
 * newAddFavoriteMemberPresenter runs only the constructor phase and leaves the inherited fields
 * unset.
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

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddFavoriteMemberPresenter_Factory implements Factory<AddFavoriteMemberPresenter> {
    private final Provider<UserInteractor> userInteractorProvider;
    /**
     * One provider feeds both the constructor's userStatusManager argument and the inherited field
     * set by injectUserStatusManager, hence the joined name.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<Router> globalRouterProvider;
    private final Provider<TaskLocationListManager> taskLocationListManagerProvider;
    private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;
    private final Provider<CompanyListStorage> companyListStorageProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private final Provider<CallManager> callManagerProvider;
    private final Provider<PagingManager> pagingManagerProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get.
     */
    public AddFavoriteMemberPresenter_Factory(Provider<UserInteractor> userInteractorProvider, Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider, Provider<RxBus> busProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.userStatusManagerAndUsersStatusManagerProvider = userStatusManagerAndUsersStatusManagerProvider;
        this.busProvider = busProvider;
        this.globalRouterProvider = globalRouterProvider;
        this.taskLocationListManagerProvider = taskLocationListManagerProvider;
        this.taskLocationsRepoProvider = taskLocationsRepoProvider;
        this.companyListStorageProvider = companyListStorageProvider;
        this.contextProvider = contextProvider;
        this.accountSettingsManagerProvider = accountSettingsManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.pagingManagerProvider = pagingManagerProvider;
    }

    @Override
    public AddFavoriteMemberPresenter get() {
        // Constructor phase; none of the base fields below is set yet, so the constructor cannot
        // depend on them.
        AddFavoriteMemberPresenter instance = new AddFavoriteMemberPresenter(userInteractorProvider.get(), userStatusManagerAndUsersStatusManagerProvider.get(), busProvider.get());
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
        // busProvider, userInteractorProvider and the status manager provider are each read twice
        // per get, once for the constructor and once for the field. The two objects are the same
        // only if the binding is scoped.
        MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerAndUsersStatusManagerProvider.get());
        // Returned only after all eleven fields are set.
        return instance;
    }

    /**
     * Static entry for component wiring; the argument order matches the constructor.
     */
    public static AddFavoriteMemberPresenter_Factory create(Provider<UserInteractor> userInteractorProvider, Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider, Provider<RxBus> busProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider) {
        return new AddFavoriteMemberPresenter_Factory(userInteractorProvider, userStatusManagerAndUsersStatusManagerProvider, busProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider);
    }

    /**
     * Skips field injection, so the caller must set the base fields itself, for example through
     * AddFavoriteMemberPresenter_MembersInjector.
     */
    public static AddFavoriteMemberPresenter newAddFavoriteMemberPresenter(UserInteractor userInteractor, RealTimeUpdateManager userStatusManager, RxBus bus) {
        return new AddFavoriteMemberPresenter(userInteractor, userStatusManager, bus);
    }
}
