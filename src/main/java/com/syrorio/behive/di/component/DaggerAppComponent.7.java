package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;
import com.syrorio.behive.util.NetworkStatusChecker;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Holds one Provider per shared dependency. Every inject method reads them with get() at the
 * moment of injection. All of them must therefore be assigned before the first inject call, or
 * that call fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The Context reaches presenters only; no fragment method here injects it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<AccountSettingsManager> accountSettingsManagerProvider;

    private Provider<CallManager> callManagerProvider;

    private Provider<PagingManager> providePagingManagerProvider;

    private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

    /**
     * The Router from this provider is injected as each presenter's global router.
     */
    private Provider<Router> provideRouterProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<TaskLocationListManager> taskLocationListManagerProvider;

    private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

    private Provider<CompanyListStorage> companyListStorageProvider;

    private Provider<UserInteractor> userInteractorProvider;

    /**
     * Read only by fragment injectors, never by presenter methods.
     */
    private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

    /*
     * Member-injection helpers that push the shared dependencies into the
     * presenters and fragments of the manage-members and workspace screens.
     */
    private final class MainTabsComponentImpl implements MainTabsComponent {

        /**
         * Fills every MvpBasePresenter member of a RequestPresenter and returns the same object.
         * Every presenter method below injects the same ten members in the same order. A member
         * added to the base presenter needs a matching line in each of them, or that presenter
         * keeps the field unset.
         */
        private RequestPresenter injectRequestPresenter(RequestPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            // The user-status slot is filled from the RealTimeUpdateManager provider. Changing
            // that provider changes what every presenter here receives as its status manager.
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        /**
         * Fragments get only the base UserInteractor plus their own screen-specific members, never
         * the ten presenter members.
         */
        private RequestFragment injectRequestFragment(RequestFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private AddMembersPresenter injectAddMembersPresenter(AddMembersPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        /**
         * Like AddFavoriteMemberFragment, this fragment takes the checker through the
         * item-selection injector only. The add-workspace fragments set it again through their own
         * injector.
         */
        private AddMembersFragment injectAddMembersFragment(AddMembersFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            // The dispatcher comes from a fresh getPermissionsDispatcher() call on each injection
            // rather than from a provider field. Only this fragment and WorkspaceDetailFragment
            // receive it here.
            UserProfileFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private WorkspaceDetailPresenter injectWorkspaceDetailPresenter(WorkspaceDetailPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private WorkspaceDetailFragment injectWorkspaceDetailFragment(WorkspaceDetailFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            // Takes the same getPermissionsDispatcher() value as UserProfileFragment, obtained by
            // its own call.
            WorkspaceDetailFragment_MembersInjector.injectPermissionsDispatcher(
                    instance, getPermissionsDispatcher());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private AddWorkspacePresenter injectAddWorkspacePresenter(AddWorkspacePresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private AddWorkspaceFragment injectAddWorkspaceFragment(AddWorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            // The checker is set twice: once through the item-selection injector and once through
            // the add-workspace injector. Each call makes its own get(), so the two slots are
            // filled independently of each other.
            AddWorkspaceFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private AddFavoriteWorkspacePresenter injectAddFavoriteWorkspacePresenter(
                AddFavoriteWorkspacePresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private AddFavoriteWorkspaceFragment injectAddFavoriteWorkspaceFragment(
                AddFavoriteWorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            // This fragment is injected exactly as AddWorkspaceFragment is, including both
            // network-checker calls. A member added to one of these two methods belongs in the
            // other as well.
            AddWorkspaceFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

        /**
         * Same ten members as injectRequestPresenter, in the same order.
         */
        private AddFavoriteMemberPresenter injectAddFavoriteMemberPresenter(
                AddFavoriteMemberPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
                    instance, taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(
                    instance, companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
                    instance, accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private AddFavoriteMemberFragment injectAddFavoriteMemberFragment(
                AddFavoriteMemberFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            // No add-workspace injector call here, unlike the favorite-workspace fragment, so the
            // checker is set once.
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }
    }
}
