package com.syrorio.behive.di.component;

import android.content.Context;

import com.syrorio.behive.App;
import com.syrorio.behive.AppService;
import com.syrorio.behive.App_MembersInjector;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.IncomingGroupCallService;
import com.syrorio.behive.common.call.IncomingGroupCallService_MembersInjector;
import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService_MembersInjector;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.paging.PagingAudioService;
import com.syrorio.behive.common.paging.PagingAudioService_MembersInjector;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.data.notification.handler.MessageHandler_MembersInjector;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.data.services.RedirectService_MembersInjector;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.CommunicationModule;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.module.WorkspaceModule;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.ui.conversation.call.VideoCallFragment;
import com.syrorio.behive.ui.conversation.call.VideoCallFragment_MembersInjector;
import com.syrorio.behive.ui.conversation.call.VoiceCallFragment;
import com.syrorio.behive.ui.conversation.call.VoiceCallFragment_MembersInjector;
import com.syrorio.behive.ui.conversation.call.VoiceCallPresenter;
import com.syrorio.behive.ui.conversation.call.VoiceCallPresenter_Factory;
import com.syrorio.behive.ui.conversation.chat.ChatFragment;
import com.syrorio.behive.ui.conversation.chat.ChatFragment_MembersInjector;
import com.syrorio.behive.ui.conversation.chat.ChatPresenter;
import com.syrorio.behive.ui.conversation.chat.ChatPresenter_Factory;
import com.syrorio.behive.ui.like_comment.CommentsFragment;
import com.syrorio.behive.ui.like_comment.CommentsPresenter;
import com.syrorio.behive.ui.like_comment.CommentsPresenter_Factory;
import com.syrorio.behive.ui.like_comment.LikesFragment;
import com.syrorio.behive.ui.like_comment.LikesPresenter;
import com.syrorio.behive.ui.like_comment.LikesPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter_MembersInjector;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter_TaskViewHolder_MembersInjector;
import com.syrorio.behive.ui.view.CustomDialogViewHolder;
import com.syrorio.behive.ui.view.CustomDialogViewHolder_MembersInjector;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter_WorkspaceViewHolder_MembersInjector;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter_MembersInjector;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection;

import javax.inject.Provider;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Root component: holds one Provider per app-wide binding and fills members of objects it does not
 * create, such as the application, services and activities. Subcomponents returned by the plus
 * methods read the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each member is filled by calling get() on its provider at the moment of injection, so an
   * object receives whatever that provider returns then, not a value captured when this component
   * was built.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ChatInteractor> chatInteractorProvider;

  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<BadgesManager> badgesManagerProvider;

  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CallRepo> callRepoProvider;

  private Provider<Navigator> provideGlobalNavigatorProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<FavoriteStorage> favoriteStorageProvider;

  /**
   * Each public inject delegates to a private helper that sets the members and returns the same
   * instance.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(PagingAudioService pagingAudioService) {
    injectPagingAudioService(pagingAudioService);
  }

  @Override
  public void inject(RedirectService service) {
    injectRedirectService(service);
  }

  @Override
  public void inject(MessageHandler messageHandler) {
    injectMessageHandler(messageHandler);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Every plus call builds a new subcomponent instance; nothing is cached here, so two calls give
   * two separate objects.
   */
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  @Override
  public BranchComponent plus(WorkspaceModule workspaceModule) {
    return new BranchComponentImpl(workspaceModule);
  }

  @Override
  public AuthComponent plus(AuthModule authModule) {
    return new AuthComponentImpl(authModule);
  }

  @Override
  public MainTabsComponent plus(MainTabsModule mainTabsModule) {
    return new MainTabsComponentImpl(mainTabsModule);
  }

  @Override
  public CommunicationComponent plus(CommunicationModule communicationModule) {
    return new CommunicationComponentImpl(communicationModule);
  }

  /**
   * The holder and the global navigator are both set before returning, so the application sees
   * both once inject returns.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    App_MembersInjector.injectGlobalNavigator(instance, provideGlobalNavigatorProvider.get());
    return instance;
  }

  private PagingAudioService injectPagingAudioService(PagingAudioService instance) {
    PagingAudioService_MembersInjector.injectPagingManager(
        instance, providePagingManagerProvider.get());
    return instance;
  }

  /**
   * The router and the bus are independent; neither depends on the other being set first.
   */
  private RedirectService injectRedirectService(RedirectService instance) {
    RedirectService_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
    RedirectService_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  private MessageHandler injectMessageHandler(MessageHandler instance) {
    MessageHandler_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Non-static inner class, so it reads the outer component's providers directly. The module
   * argument is not stored; every binding below comes from the outer providers or from local
   * helpers.
   */
  private final class CommunicationComponentImpl implements CommunicationComponent {
    private CommunicationComponentImpl(CommunicationModule communicationModule) {}

    @Override
    public ChatPresenter provideChatPresenter() {
      // Arguments are positional and must match the factory method's parameter order exactly. The
      // presenter is built first and its base-class members are set afterwards, so its constructor
      // cannot rely on them.
      return injectChatPresenter(ChatPresenter_Factory.newChatPresenter(provideContextProvider.get(), userInteractorProvider.get(), chatInteractorProvider.get(), workspaceInteractorProvider.get(), providePagingManagerProvider.get(), realTimeUpdateManagerProvider.get(), badgesManagerProvider.get(), networkStatusCheckerProvider.get(), realTimeUpdateManagerProvider.get(), companyListStorageProvider.get(), inAppNotificationManagerProvider.get(), rxBusProvider.get()));
    }

    @Override
    public VoiceCallPresenter provideVoiceCallPresenter() {
      // Same build-then-inject sequence as the chat presenter, with its own constructor argument
      // list.
      return injectVoiceCallPresenter(VoiceCallPresenter_Factory.newVoiceCallPresenter(provideContextProvider.get(), userInteractorProvider.get(), callManagerProvider.get(), workspaceInteractorProvider.get(), providePagingManagerProvider.get(), networkStatusCheckerProvider.get(), realTimeUpdateManagerProvider.get()));
    }

    @Override
    public LikesPresenter provideLikesPresenter() {
      // Only the chat interactor goes to the constructor; the shared base members are set
      // afterwards by injectLikesPresenter.
      return injectLikesPresenter(LikesPresenter_Factory.newLikesPresenter(chatInteractorProvider.get()));
    }

    @Override
    public CommentsPresenter provideCommentsPresenter() {
      return injectCommentsPresenter(CommentsPresenter_Factory.newCommentsPresenter(chatInteractorProvider.get()));
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(VoiceCallFragment voiceCallFragment) {
      injectVoiceCallFragment(voiceCallFragment);
    }

    @Override
    public void inject(CustomDialogViewHolder customDialogViewHolder) {
      injectCustomDialogViewHolder(customDialogViewHolder);
    }

    @Override
    public void inject(
        WorkspaceAdapter.WorkspaceViewHolder workspaceViewHolder) {
      injectWorkspaceViewHolder(workspaceViewHolder);
    }

    @Override
    public void inject(IncomingVoiceCallService incomingVoiceCallService) {
      injectIncomingVoiceCallService(incomingVoiceCallService);
    }

    @Override
    public void inject(IncomingGroupCallService incomingGroupCallService) {
      injectIncomingGroupCallService(incomingGroupCallService);
    }

    @Override
    public void inject(VideoCallFragment videoCallFragment) {
      injectVideoCallFragment(videoCallFragment);
    }

    @Override
    public void inject(ContactsAdapter contactsAdapter) {
      injectContactsAdapter(contactsAdapter);
    }

    @Override
    public void inject(AddMembersAdapter addMembersAdapter) {
      injectAddMembersAdapter(addMembersAdapter);
    }

    @Override
    public void inject(TaskAdapter.TaskViewHolder taskViewHolder) {
      injectTaskViewHolder(taskViewHolder);
    }

    @Override
    public void inject(AppService appService) {
      injectAppService(appService);
    }

    @Override
    public void inject(WebSocketHubConnection webSocketHubConnection) {
      injectWebSocketHubConnection(webSocketHubConnection);
    }

    @Override
    public void inject(IncomingVideoCallService incomingVideoCallService) {
      injectIncomingVideoCallService(incomingVideoCallService);
    }

    @Override
    public void inject(LikesFragment likesFragment) {
      injectLikesFragment(likesFragment);
    }

    @Override
    public void inject(CommentsFragment commentsFragment) {
      injectCommentsFragment(commentsFragment);
    }

    /**
     * Builds a new picker on every call, so each chat fragment gets its own picker bound to the
     * provided context.
     */
    private ImagePicker getImagePicker() {
      return new ImagePicker(provideContextProvider.get());
    }

    /**
     * Sets the eleven members declared on the base presenter. This list matches the one in
     * injectVoiceCallPresenter; a member added to the base presenter has to be added to both.
     */
    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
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

    /**
     * Same base-presenter members, in the same order, as injectChatPresenter.
     */
    private VoiceCallPresenter injectVoiceCallPresenter(VoiceCallPresenter instance) {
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

    /**
     * Base-fragment members are set before the fragment's own members, so its own members are not
     * yet set while the base-class members are being filled.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      ChatFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      ChatFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    /**
     * Only the user interactor and the permissions dispatcher are set here; this fragment receives
     * no image picker.
     */
    private VoiceCallFragment injectVoiceCallFragment(VoiceCallFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VoiceCallFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    /**
     * View holders are created by their adapter, not by this component, so these members stay
     * unset until the holder calls inject.
     */
    private CustomDialogViewHolder injectCustomDialogViewHolder(
        CustomDialogViewHolder instance) {
      // The badges and user-status members are set independently of each other.
      CustomDialogViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      CustomDialogViewHolder_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * The favourite storage is set alongside the badges manager so the holder can read both after
     * injection.
     */
    private WorkspaceAdapter.WorkspaceViewHolder injectWorkspaceViewHolder(
        WorkspaceAdapter.WorkspaceViewHolder instance) {
      WorkspaceAdapter_WorkspaceViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      WorkspaceAdapter_WorkspaceViewHolder_MembersInjector.injectFavoriteStorage(instance, favoriteStorageProvider.get());
      return instance;
    }

    /**
     * The three call-related members are set together; the order among them carries no dependency.
     */
    private IncomingVoiceCallService injectIncomingVoiceCallService(
        IncomingVoiceCallService instance) {
      IncomingVoiceCallService_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      IncomingVoiceCallService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      IncomingVoiceCallService_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private IncomingGroupCallService injectIncomingGroupCallService(
        IncomingGroupCallService instance) {
      IncomingGroupCallService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      IncomingGroupCallService_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      return instance;
    }

    /**
     * The user interactor is set twice from the same provider: once for the base-fragment member
     * and once for this fragment's own member. Both are needed because they are separate fields.
     */
    private VideoCallFragment injectVideoCallFragment(VideoCallFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VideoCallFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VideoCallFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      // The paging manager, the user-status manager and the call repository are set after the
      // permissions dispatcher.
      VideoCallFragment_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      VideoCallFragment_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      VideoCallFragment_MembersInjector.injectCallRepo(instance, callRepoProvider.get());
      return instance;
    }

    /**
     * The adapter receives only the user-status manager; it gets nothing else from this component.
     */
    private ContactsAdapter injectContactsAdapter(ContactsAdapter instance) {
      ContactsAdapter_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * The adapter receives only the user-status manager, the same as the contacts adapter.
     */
    private AddMembersAdapter injectAddMembersAdapter(AddMembersAdapter instance) {
      AddMembersAdapter_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Like the other view holders, this one must call inject itself before it reads these members.
     */
    private TaskAdapter.TaskViewHolder injectTaskViewHolder(TaskAdapter.TaskViewHolder instance) {
      TaskAdapter_TaskViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      TaskAdapter_TaskViewHolder_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      return instance;
    }
  }
}
