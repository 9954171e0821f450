package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.AppService;
import com.syrorio.behive.AppService_MembersInjector;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.IncomingVideoCallService_MembersInjector;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.api.SafetyStatusApi;
import com.syrorio.behive.data.api.TaskApi;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.RequestRepo;
import com.syrorio.behive.data.repository.RequestRepo_Factory;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.SafetyStatusRepo_Factory;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.CompanyInteractor_Factory;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.InvitationInteractor_Factory;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.RequestInteractor_Factory;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.TaskInteractor_Factory;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.ui.like_comment.CommentsFragment;
import com.syrorio.behive.ui.like_comment.CommentsPresenter;
import com.syrorio.behive.ui.like_comment.LikesFragment;
import com.syrorio.behive.ui.like_comment.LikesPresenter;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter_Factory;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter_Factory;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter_Factory;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter_Factory;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.ui.workspace.WorkspacePresenter;
import com.syrorio.behive.ui.workspace.WorkspacePresenter_Factory;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter_Factory;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter_Factory;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Root object graph. Each Provider field hands out one kind of dependency. The nested components
 * read these fields directly, so every field must be assigned before either nested component is
 * created or used.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<TokenHolder> tokenHolderProvider;

  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<BadgesManager> badgesManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CallRepo> callRepoProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<FavoriteStorage> favoriteStorageProvider;

  private Provider<ChatInteractor> chatInteractorProvider;

  private Provider<TaskApi> taskApiProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private Provider<NotificationRepo> notificationRepoProvider;

  private Provider<RequestApi> requestApiProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<ExternalDevicesManager> externalDevicesManagerProvider;

  private Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<UserLocationRepo> userLocationRepoProvider;

  private Provider<CompanyRepo> companyRepoProvider;

  private Provider<InvitationRepo> invitationRepoProvider;

  private Provider<SafetyStatusApi> safetyStatusApiProvider;

  /**
   * Injects fields into objects the framework or a library creates, such as the service, the hub
   * connection and the like/comment screens. Values are fetched when each inject method runs, not
   * cached here. Injecting the same object twice fetches them again.
   */
  private final class CommunicationComponentImpl implements CommunicationComponent {

    /**
     * The service receives the real-time, location, device and in-app notification managers in one
     * pass. The service must be handed to this method before it touches any of them, or those
     * fields are still null.
     */
    private AppService injectAppService(AppService instance) {
      AppService_MembersInjector.injectExternalDeviceManager(instance, externalDevicesManagerProvider.get());
      AppService_MembersInjector.injectRealTimeUpdateManager(instance, realTimeUpdateManagerProvider.get());
      AppService_MembersInjector.injectLocationTrackingManager(instance, locationTrackingManagerProvider.get());
      AppService_MembersInjector.injectInAppNotificationManager(instance, inAppNotificationManagerProvider.get());
      return instance;
    }

    /**
     * Only the token holder is injected. The connection must get its token source through this
     * call before it authenticates.
     */
    private WebSocketHubConnection injectWebSocketHubConnection(WebSocketHubConnection instance) {
      WebSocketHubConnection_MembersInjector.injectTokenHolder(instance, tokenHolderProvider.get());
      return instance;
    }

    private IncomingVideoCallService injectIncomingVideoCallService(
        IncomingVideoCallService instance) {
      IncomingVideoCallService_MembersInjector.injectCallRepo(instance, callRepoProvider.get());
      return instance;
    }

    /**
     * Fills every field that the base presenter expects. CommentsPresenter below gets the
     * identical list. If a field is added to the base presenter, both lists need it, or that field
     * stays null in these presenters.
     */
    private LikesPresenter injectLikesPresenter(LikesPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      // The user status manager slot is filled with the RealTimeUpdateManager instance.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Fragments here need only the user interactor from the base fragment.
     */
    private LikesFragment injectLikesFragment(LikesFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CommentsPresenter injectCommentsPresenter(CommentsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Component for the main tabs flow. Providers created in initialize are wrapped in DoubleCheck,
   * so each one yields a single shared instance for the lifetime of this component object. A new
   * MainTabsComponentImpl gets fresh ones.
   */
  private final class MainTabsComponentImpl implements MainTabsComponent {
    private Provider<TaskInteractor> taskInteractorProvider;

    private Provider<SafetyStatusRepo> safetyStatusRepoProvider;

    private Provider<CompanyInteractor> companyInteractorProvider;

    private Provider<RequestRepo> requestRepoProvider;

    private Provider<RequestInteractor> requestInteractorProvider;

    private Provider<CancelRequestPresenter> cancelRequestPresenterProvider;

    private Provider<InvitationInteractor> invitationInteractorProvider;

    /**
     * The module argument is accepted and passed on, but initialize builds nothing from it.
     */
    private MainTabsComponentImpl(MainTabsModule mainTabsModuleParam) {
      initialize(mainTabsModuleParam);
    }

    /**
     * Assignment order matters. A factory's create call captures the current value of each
     * Provider field passed to it. Any field read here must already be non-null. Outer fields must
     * be set before this constructor runs, and inner fields before the line that uses them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainTabsModule mainTabsModuleParam) {
      // Wrapped in DoubleCheck, so the first get() builds the interactor and later calls return
      // that same object.
      this.taskInteractorProvider = DoubleCheck.provider(TaskInteractor_Factory.create(taskApiProvider, uploadApiProvider, workspaceInteractorProvider, userInteractorProvider));
      this.companyInteractorProvider = DoubleCheck.provider(CompanyInteractor_Factory.create(companyRepoProvider, authApiProvider, userInteractorProvider));
      this.requestRepoProvider = DoubleCheck.provider(RequestRepo_Factory.create(requestApiProvider));
      // Reads requestRepoProvider, so it must stay below the line that assigns it. Moving it up
      // would hand the factory a null provider.
      this.requestInteractorProvider = DoubleCheck.provider(RequestInteractor_Factory.create(companyRepoProvider, requestRepoProvider, userInteractorProvider));
      // Unlike the other presenters, the cancel-request presenter is cached. Every
      // provideCancelRequestPresenter call on this component returns the same instance, along with
      // any state it holds. Its dependencies match the base-presenter set injected into
      // LikesPresenter above.
      this.cancelRequestPresenterProvider = DoubleCheck.provider(CancelRequestPresenter_Factory.create(userInteractorProvider, provideRouterProvider, rxBusProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, provideContextProvider, accountSettingsManagerProvider, callManagerProvider, providePagingManagerProvider, realTimeUpdateManagerProvider));
      // Used only by provideWorkspacePresenter, so placing it after the cancel-request line is
      // safe.
      this.safetyStatusRepoProvider = DoubleCheck.provider(SafetyStatusRepo_Factory.create(safetyStatusApiProvider, userInteractorProvider));
      this.invitationInteractorProvider = DoubleCheck.provider(InvitationInteractor_Factory.create(invitationRepoProvider, userInteractorProvider));
    }

    @Override
    public void inject(final MainTabsActivity activity) {
      injectMainTabsActivity(activity);
    }

    @Override
    public MainTabsPresenter provideMainTabsPresenter() {
      // Not cached. Each call constructs a new presenter, then runs member injection on it, so
      // constructor arguments are set before injected fields. The cached providers still return
      // their shared instances.
      return injectMainTabsPresenter(MainTabsPresenter_Factory.newMainTabsPresenter(rxBusProvider.get(), provideContextProvider.get(), chatInteractorProvider.get(), taskInteractorProvider.get(), userInteractorProvider.get(), companyInteractorProvider.get(), favoriteStorageProvider.get(), notificationRepoProvider.get(), companyListStorageProvider.get(), requestInteractorProvider.get(), providePagingManagerProvider.get(), badgesManagerProvider.get(), taskLocationListManagerProvider.get(), callManagerProvider.get(), accountSettingsManagerProvider.get(), realTimeUpdateManagerProvider.get()));
    }

    @Override
    public void inject(final CancelRequestFragment fragment) {
      injectCancelRequestFragment(fragment);
    }

    @Override
    public CancelRequestPresenter provideCancelRequestPresenter() {
      // Returns the single cached instance instead of constructing a new one.
      return cancelRequestPresenterProvider.get();
    }

    @Override
    public void inject(final WorkspaceFragment fragment) {
      injectWorkspaceFragment(fragment);
    }

    @Override
    public WorkspacePresenter provideWorkspacePresenter() {
      // A new WorkspacePresenter per call. It shares the component's single SafetyStatusRepo.
      return injectWorkspacePresenter(WorkspacePresenter_Factory.newWorkspacePresenter(workspaceInteractorProvider.get(), userInteractorProvider.get(), safetyStatusRepoProvider.get(), badgesManagerProvider.get(), locationTrackingManagerProvider.get(), userLocationRepoProvider.get(), rxBusProvider.get(), networkStatusCheckerProvider.get()));
    }

    @Override
    public void inject(final ContactsFragment fragment) {
      injectContactsFragment(fragment);
    }

    @Override
    public ContactsPresenter provideContactsPresenter() {
      return injectContactsPresenter(ContactsPresenter_Factory.newContactsPresenter(rxBusProvider.get(), userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), chatInteractorProvider.get()));
    }

    /**
     * Injects into a presenter created elsewhere. provideChooseContactsPresenter below builds its
     * own and runs the same injection.
     */
    @Override
    public void inject(final ChooseContactPresenter presenter) {
      injectChooseContactPresenter(presenter);
    }

    @Override
    public ChooseContactPresenter provideChooseContactsPresenter() {
      return injectChooseContactPresenter(ChooseContactPresenter_Factory.newChooseContactPresenter(rxBusProvider.get(), userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), chatInteractorProvider.get()));
    }

    @Override
    public void inject(final CreateWorkspaceFragment fragment) {
      injectCreateWorkspaceFragment(fragment);
    }

    @Override
    public CreateWorkspacePresenter provideCreateWorkspacePresenter() {
      return injectCreateWorkspacePresenter(CreateWorkspacePresenter_Factory.newCreateWorkspacePresenter(workspaceInteractorProvider.get(), userInteractorProvider.get(), rxBusProvider.get(), uploadApiProvider.get()));
    }

    @Override
    public void inject(final InvitationFragment fragment) {
      injectInvitationFragment(fragment);
    }

    @Override
    public InvitationPresenter provideInvitationPresenter() {
      // The invitation interactor is shared through DoubleCheck, while the presenter itself is new
      // per call.
      return injectInvitationPresenter(InvitationPresenter_Factory.newInvitationPresenter(rxBusProvider.get(), invitationInteractorProvider.get()));
    }

    @Override
    public void inject(final RequestFragment fragment) {
      injectRequestFragment(fragment);
    }

    @Override
    public RequestPresenter provideRequestPresenter() {
      // The request interactor and its repo are shared per component, so all RequestPresenters
      // built from one component use the same repo instance.
      return injectRequestPresenter(RequestPresenter_Factory.newRequestPresenter(rxBusProvider.get(), requestInteractorProvider.get(), companyListStorageProvider.get()));
    }

    @Override
    public AddMembersPresenter provideAddMembersPresenter() {
      return injectAddMembersPresenter(AddMembersPresenter_Factory.newAddMembersPresenter(userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), rxBusProvider.get()));
    }

    /**
     * No caching: every call builds a new dispatcher bound to the component's Context.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(provideContextProvider.get()
      );
    }

    /**
     * Same as above: a new ImagePicker on every call.
     */
    private ImagePicker getImagePicker() {
      return new ImagePicker(provideContextProvider.get()
      );
    }

  }
}
