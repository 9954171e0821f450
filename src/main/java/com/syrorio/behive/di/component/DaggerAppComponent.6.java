package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.location.GeofenceTransitionsService;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.location.SelectLocationPresenter;
import com.syrorio.behive.ui.location.SelectLocationPresenter_Factory;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity_MembersInjector;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter_Factory;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter_Factory;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter_MembersInjector;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.SettingsPresenter;
import com.syrorio.behive.ui.settings.SettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter_Factory;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.ui.workspace.WorkspacePresenter;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter;
import com.syrorio.behive.util.NetworkStatusChecker;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Every dependency is fetched through Provider.get() at the moment a presenter or view is built or
 * injected, so whether two consumers share an instance depends on how each provider field was set
 * up, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private Provider<BadgesManager> badgesManagerProvider;
    private Provider<CallManager> callManagerProvider;
    private Provider<CompanyListStorage> companyListStorageProvider;
    private Provider<ExternalDevicesManager> externalDevicesManagerProvider;
    private Provider<NetworkStatusChecker> networkStatusCheckerProvider;
    private Provider<Context> provideContextProvider;
    private Provider<PagingManager> providePagingManagerProvider;
    private Provider<Router> provideRouterProvider;
    private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<TaskLocationListManager> taskLocationListManagerProvider;
    private Provider<TaskLocationsRepo> taskLocationsRepoProvider;
    private Provider<UserInteractor> userInteractorProvider;

    /**
     * Inner, not static: it reaches the application-wide providers through
     * DaggerAppComponent.this, while companyInteractorProvider belongs to this component alone.
     * Only the create- and join-company presenters draw on it here.
     */
    private final class MainTabsComponentImpl implements MainTabsComponent {
        private Provider<CompanyInteractor> companyInteractorProvider;

        @Override
        public CreateCompPresenter provideCreateCompPresenter() {
            // Arguments follow the CreateCompPresenter constructor order: bus, user interactor,
            // company interactor. Member injection runs only after construction, so the
            // constructor cannot rely on any injected field.
            return injectCreateCompPresenter(CreateCompPresenter_Factory.newCreateCompPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), companyInteractorProvider.get()));
        }

        @Override
        public void inject(final CreateCompFragment fragment) {
            injectCreateCompFragment(fragment);
        }

        @Override
        public JoinCompPresenter provideJoinCompPresenter() {
            // Same argument order and construct-then-inject sequence as the create-company
            // presenter; only the presenter type differs.
            return injectJoinCompPresenter(JoinCompPresenter_Factory.newJoinCompPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), companyInteractorProvider.get()));
        }

        @Override
        public void inject(final JoinCompFragment fragment) {
            injectJoinCompFragment(fragment);
        }

        /**
         * The service is built by the platform, not here, so its fields can only be filled after
         * it exists, through this call.
         */
        @Override
        public void inject(final PagingService service) {
            injectPagingService(service);
        }

        /**
         * View holders are created by their adapter, so they get their fields through the
         * component rather than a constructor.
         */
        @Override
        public void inject(
                final MultipleCompAdapter.MultipleCompViewHolder viewHolder) {
            injectMultipleCompViewHolder(viewHolder);
        }

        @Override
        public void inject(final PanicDeviceSettingsFragment fragment) {
            injectPanicDeviceSettingsFragment(fragment);
        }

        @Override
        public PanicDeviceSettingsPresenter providePanicDeviceSettingsPresenter() {
            // The presenter needs only the external devices manager at construction; any further
            // fields come from the member injection that wraps it.
            return injectPanicDeviceSettingsPresenter(PanicDeviceSettingsPresenter_Factory.newPanicDeviceSettingsPresenter(DaggerAppComponent.this.externalDevicesManagerProvider.get()));
        }

        @Override
        public void inject(final SelectLocationActivity activity) {
            injectSelectLocationActivity(activity);
        }

        /**
         * Despite the method name, this builds a SelectLocationPresenter from the application
         * Context. Renaming the method means changing MainTabsComponent and every caller together.
         */
        @Override
        public SelectLocationPresenter provideEditWorkspacePresenter() {
            return injectSelectLocationPresenter(SelectLocationPresenter_Factory.newSelectLocationPresenter(DaggerAppComponent.this.provideContextProvider.get()));
        }

        /**
         * Like PagingService, the geofence service is created by the platform and injected after
         * the fact.
         */
        @Override
        public void inject(final GeofenceTransitionsService service) {
            injectGeofenceTransitionsService(service);
        }

        @Override
        public void inject(final SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        /**
         * Despite its name, this returns a SettingsPresenter built from the user interactor and
         * the account settings manager, in that constructor order.
         */
        @Override
        public SettingsPresenter provideSettingsFragment() {
            return injectSettingsPresenter(SettingsPresenter_Factory.newSettingsPresenter(DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.accountSettingsManagerProvider.get()));
        }

        @Override
        public void inject(final ManageMembersFragment fragment) {
            injectManageMembersFragment(fragment);
        }

        @Override
        public ManageMembersPresenter provideManageMembersPresenter() {
            // ManageMembersPresenter takes only the badges manager at construction.
            return injectManageMembersPresenter(ManageMembersPresenter_Factory.newManageMembersPresenter(DaggerAppComponent.this.badgesManagerProvider.get()));
        }

        @Override
        public void inject(
                final ContactsAdapter.ContactsViewHolder viewHolder) {
            injectContactsViewHolder(viewHolder);
        }

        /**
         * Base-class members are set before the activity's own members, so the bus is already in
         * place when the activity-specific fields arrive.
         */
        private MainTabsActivity injectMainTabsActivity(
                final MainTabsActivity instance) {
            BaseActivity_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            // The permissions dispatcher comes from getPermissionsDispatcher() on each call.
            // Whether it hands back a shared instance is decided there.
            MainTabsActivity_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            MainTabsActivity_MembersInjector.injectNetworkStatusChecker(instance, DaggerAppComponent.this.networkStatusCheckerProvider.get());
            return instance;
        }

        /**
         * Every MvpBasePresenter subtype below gets this same block of eleven base fields in the
         * same order. A field added to the base presenter has to be added to each of these
         * methods, or that presenter keeps it null.
         */
        private MainTabsPresenter injectMainTabsPresenter(
                final MainTabsPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            // The slot named for a user status manager is filled with the RealTimeUpdateManager.
            // Its type is what decides which provider supplies it.
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            return instance;
        }

        private CancelRequestFragment injectCancelRequestFragment(
                final CancelRequestFragment instance) {
            // Fragments get only the user interactor from the base class. Anything else a fragment
            // needs comes from its own injector.
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            return instance;
        }

        private WorkspacePresenter injectWorkspacePresenter(
                final WorkspacePresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            return instance;
        }

        private WorkspaceFragment injectWorkspaceFragment(
                final WorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            return instance;
        }

        private ContactsPresenter injectContactsPresenter(
                final ContactsPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            // The paging manager goes in twice, once into the base presenter field and once into
            // the ContactsPresenter field. Each call to get() is separate, so the two fields hold
            // the same object only if that provider returns a single instance.
            ContactsPresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            return instance;
        }

        private ContactsFragment injectContactsFragment(
                final ContactsFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            // ContactsFragment also needs a permissions dispatcher, taken from the same
            // getPermissionsDispatcher() call the main tabs activity uses.
            ContactsFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            return instance;
        }

        /**
         * ChooseContactPresenter is filled through ContactsPresenter's injector as well as the
         * base one, so it must stay assignable to ContactsPresenter. A field added to
         * ContactsPresenter's injection has to be mirrored here.
         */
        private ChooseContactPresenter injectChooseContactPresenter(
                final ChooseContactPresenter instance) {
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            // This second paging-manager assignment carries the same single-instance caveat as in
            // injectContactsPresenter.
            ContactsPresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            return instance;
        }

        private CreateWorkspacePresenter injectCreateWorkspacePresenter(
                final CreateWorkspacePresenter instance) {
            // CreateWorkspacePresenter adds nothing beyond the base presenter fields. A new
            // injected field in that class needs its own line after this block.
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            return instance;
        }

        private CreateWorkspaceFragment injectCreateWorkspaceFragment(
                final CreateWorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            return instance;
        }

        private InvitationPresenter injectInvitationPresenter(
                final InvitationPresenter instance) {
            // InvitationPresenter likewise receives only the base presenter fields, in the shared
            // order.
            MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
            MvpBasePresenter_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, DaggerAppComponent.this.taskLocationListManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, DaggerAppComponent.this.taskLocationsRepoProvider.get());
            MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, DaggerAppComponent.this.companyListStorageProvider.get());
            MvpBasePresenter_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            MvpBasePresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
            MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, DaggerAppComponent.this.accountSettingsManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectCallManager(instance, DaggerAppComponent.this.callManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            return instance;
        }

        private InvitationFragment injectInvitationFragment(
                final InvitationFragment instance) {
            // The invitation fragment, like the other plain fragments here, receives only the base
            // user interactor.
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            return instance;
        }
    }
}
