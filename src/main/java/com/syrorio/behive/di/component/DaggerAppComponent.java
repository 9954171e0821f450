/*
 * Builds and hands out the app's shared objects. Builder collects five modules, and the private
 * constructor runs initialize once. That chains the app-wide providers from the Context and the
 * HTTP stack up through REST services, repositories, interactors and managers. The five inject
 * methods and the inner subcomponents returned by the plus methods then push those objects into
 * activities, fragments, presenters, services and view holders. Each inner subcomponent reads the
 * outer provider fields and may add providers of its own, which are cached once per subcomponent
 * instance. A subcomponent can only be obtained from a finished component, because build() returns
 * the instance only after its constructor has run initialize.
 */
package com.syrorio.behive.di.component;

import android.content.Context;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection_MembersInjector;
import com.syrorio.behive.App;
import com.syrorio.behive.AppService;
import com.syrorio.behive.AppService_MembersInjector;
import com.syrorio.behive.App_MembersInjector;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.account.AccountSettingsManager_Factory;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.badges.BadgesManager_Factory;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.CallManager_Factory;
import com.syrorio.behive.common.call.IncomingGroupCallService;
import com.syrorio.behive.common.call.IncomingGroupCallService_MembersInjector;
import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.IncomingVideoCallService_MembersInjector;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService_MembersInjector;
import com.syrorio.behive.common.location.GeofenceTransitionsService;
import com.syrorio.behive.common.location.GeofenceTransitionsService_MembersInjector;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.location.LocationTrackingManager_Factory;
import com.syrorio.behive.common.navigator.GlobalNavigator;
import com.syrorio.behive.common.navigator.GlobalNavigator_Factory;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.notification.InAppNotificationManager_Factory;
import com.syrorio.behive.common.paging.PagingAudioService;
import com.syrorio.behive.common.paging.PagingAudioService_MembersInjector;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.common.paging.PagingService_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.RxBus_Factory;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager_Factory;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.common.task.TaskLocationListManager_Factory;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter_Factory;
import com.syrorio.behive.data.api.AccountSettingsApi;
import com.syrorio.behive.data.api.AccountSettingsApi_Factory;
import com.syrorio.behive.data.api.AppVersioningApi;
import com.syrorio.behive.data.api.AppVersioningApi_Factory;
import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.api.AuthApi_Factory;
import com.syrorio.behive.data.api.BadgesApi;
import com.syrorio.behive.data.api.BadgesApi_Factory;
import com.syrorio.behive.data.api.CallApi;
import com.syrorio.behive.data.api.CallApi_Factory;
import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.data.api.ChatApi_Factory;
import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.CompanyApi_Factory;
import com.syrorio.behive.data.api.FavoriteApi;
import com.syrorio.behive.data.api.FavoriteApi_Factory;
import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.InvitationApi_Factory;
import com.syrorio.behive.data.api.NotificationApi;
import com.syrorio.behive.data.api.NotificationApi_Factory;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.api.RequestApi_Factory;
import com.syrorio.behive.data.api.SafetyStatusApi;
import com.syrorio.behive.data.api.SafetyStatusApi_Factory;
import com.syrorio.behive.data.api.SupportApi;
import com.syrorio.behive.data.api.SupportApi_Factory;
import com.syrorio.behive.data.api.TaskApi;
import com.syrorio.behive.data.api.TaskApi_Factory;
import com.syrorio.behive.data.api.TaskLocationsApi;
import com.syrorio.behive.data.api.TaskLocationsApi_Factory;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.api.UploadApi_Factory;
import com.syrorio.behive.data.api.UserApi;
import com.syrorio.behive.data.api.UserApi_Factory;
import com.syrorio.behive.data.api.UserLocationApi;
import com.syrorio.behive.data.api.UserLocationApi_Factory;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.api.WorkspaceApi_Factory;
import com.syrorio.behive.data.api.interceptors.RequestInterceptor;
import com.syrorio.behive.data.api.interceptors.RequestInterceptor_Factory;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.api.token.TokenHolder_Factory;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.data.notification.handler.MessageHandler_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.permission.PermissionsDispatcher_Factory;
import com.syrorio.behive.data.repository.AccountSettingsRepo;
import com.syrorio.behive.data.repository.AccountSettingsRepo_Factory;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.AppVersioningRepo_Factory;
import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.AuthRepoImpl;
import com.syrorio.behive.data.repository.AuthRepoImpl_Factory;
import com.syrorio.behive.data.repository.BadgesRepo;
import com.syrorio.behive.data.repository.BadgesRepo_Factory;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.data.repository.CallRepo_Factory;
import com.syrorio.behive.data.repository.ChatRepo;
import com.syrorio.behive.data.repository.ChatRepo_Factory;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.CompanyRepo_Factory;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.FavoriteRepo_Factory;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.InvitationRepo_Factory;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.NotificationRepo_Factory;
import com.syrorio.behive.data.repository.RequestRepo;
import com.syrorio.behive.data.repository.RequestRepo_Factory;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.SafetyStatusRepo_Factory;
import com.syrorio.behive.data.repository.SupportRepo;
import com.syrorio.behive.data.repository.SupportRepo_Factory;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo_Factory;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.repository.UserLocationRepo_Factory;
import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.repository.UserRepoImpl;
import com.syrorio.behive.data.repository.UserRepoImpl_Factory;
import com.syrorio.behive.data.repository.WorkspaceRepo;
import com.syrorio.behive.data.repository.WorkspaceRepo_Factory;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.data.services.RedirectService_MembersInjector;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.CompanyListStorage_Factory;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.data.storage.FavoriteStorage_Factory;
import com.syrorio.behive.data.storage.OnlineUserListStorage_Factory;
import com.syrorio.behive.di.module.AppModule;
import com.syrorio.behive.di.module.AppModule_ProvideContextFactory;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.AuthModule_ProvideAuthRepoFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCompCodeVerifyWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateCompanyWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateOrJoinWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreatePassWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateUserWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideEmailRegWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideLoginOrSignUpWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideLoginWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideResetPasswordWizardPartFactory;
import com.syrorio.behive.di.module.CommunicationModule;
import com.syrorio.behive.di.module.GlobalNavigationModule;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideGlobalNavigatorFactory;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideNavigatorHolderFactory;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideRouterFactory;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.di.module.MainWizardNavigationModule;
import com.syrorio.behive.di.module.MainWizardNavigationModule_ProvideNavigatorHolderFactory;
import com.syrorio.behive.di.module.MainWizardNavigationModule_ProvideRouterFactory;
import com.syrorio.behive.di.module.NetworkModule;
import com.syrorio.behive.di.module.NetworkModule_ProvideAccountSettingsServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideApiVersioningRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideAuthOkHttpClientFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideAuthRetrofitFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideAuthServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideBadgesRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideChatRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideCommonOkHttpClientFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideCommonRetrofitFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideCompanyRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideFavoriteRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideInvitationRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideNotificationRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideRequestRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideSafetyStatusRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideSupportRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideTaskLocationsRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideTaskRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideTwilioRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideUploadRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideUserLocationRestServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideUserServiceFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideVersioningRetrofitFactory;
import com.syrorio.behive.di.module.NetworkModule_ProvideWorkspaceRestServiceFactory;
import com.syrorio.behive.di.module.PagingModule;
import com.syrorio.behive.di.module.PagingModule_ProvidePagingManagerFactory;
import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.module.UserModule;
import com.syrorio.behive.di.module.UserModule_ProvideUserRepoFactory;
import com.syrorio.behive.di.module.WorkspaceModule;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.AuthInteractor_Factory;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.ChatInteractor_Factory;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.CompanyInteractor_Factory;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.InvitationInteractor_Factory;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.RequestInteractor_Factory;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.TaskInteractor_Factory;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.UserInteractor_Factory;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor_Factory;
import com.syrorio.behive.externaldevice.BluetoothConnectionManager_Factory;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.externaldevice.ExternalDevicesManager_Factory;
import com.syrorio.behive.externaldevice.HeadsetDeviceManager_Factory;
import com.syrorio.behive.externaldevice.MediaSessionManager_Factory;
import com.syrorio.behive.externaldevice.SupportedWirelessDevices_Factory;
import com.syrorio.behive.externaldevice.WirelessDeviceManager_Factory;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthActivity_MembersInjector;
import com.syrorio.behive.ui.authorization.AuthPresenter;
import com.syrorio.behive.ui.authorization.AuthPresenter_Factory;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter_Factory;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter_Factory;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment_MembersInjector;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter_Factory;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter_Factory;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter_Factory;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.login.LoginPresenter;
import com.syrorio.behive.ui.authorization.login.LoginPresenter_Factory;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter_Factory;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter_Factory;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter_Factory;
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
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter_Factory;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter_Factory;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.favourite.FavouritePresenter;
import com.syrorio.behive.ui.favourite.FavouritePresenter_Factory;
import com.syrorio.behive.ui.like_comment.CommentsFragment;
import com.syrorio.behive.ui.like_comment.CommentsPresenter;
import com.syrorio.behive.ui.like_comment.CommentsPresenter_Factory;
import com.syrorio.behive.ui.like_comment.LikesFragment;
import com.syrorio.behive.ui.like_comment.LikesPresenter;
import com.syrorio.behive.ui.like_comment.LikesPresenter_Factory;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.location.SelectLocationPresenter;
import com.syrorio.behive.ui.location.SelectLocationPresenter_Factory;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity_MembersInjector;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter_Factory;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter_Factory;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment_MembersInjector;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter_Factory;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter_Factory;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter_Factory;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter_MultipleCompViewHolder_MembersInjector;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter_Factory;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter_Factory;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter_Factory;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter_Factory;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter_MembersInjector;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter_ContactsViewHolder_MembersInjector;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter_MembersInjector;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter_Factory;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter_Factory;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter_Factory;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter_Factory;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter_Factory;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter_Factory;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter_Factory;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter_Factory;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.SettingsPresenter;
import com.syrorio.behive.ui.settings.SettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment_MembersInjector;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter_Factory;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter_Factory;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.ui.splash.SplashPresenter;
import com.syrorio.behive.ui.splash.SplashPresenter_Factory;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.tasks.TasksPresenter;
import com.syrorio.behive.ui.tasks.TasksPresenter_Factory;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter_TaskViewHolder_MembersInjector;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment_MembersInjector;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter_Factory;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment_MembersInjector;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter_Factory;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter_Factory;
import com.syrorio.behive.ui.view.CustomDialogViewHolder;
import com.syrorio.behive.ui.view.CustomDialogViewHolder_MembersInjector;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.ui.workspace.WorkspacePresenter;
import com.syrorio.behive.ui.workspace.WorkspacePresenter_Factory;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter_WorkspaceViewHolder_MembersInjector;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter_Factory;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter_MembersInjector;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter_Factory;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter_Factory;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity_MembersInjector;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter_Factory;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.NetworkStatusChecker_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * The raw Provider fields for the device and media managers are why rawtypes is suppressed. Values
 * read from them come out untyped, which is why unchecked is suppressed too.
 *
 * Holds one lazily built provider per dependency of the app graph. Every provider except
 * permissionsDispatcherProvider is wrapped in DoubleCheck, so each of those objects is created at
 * most once per component and shared by every consumer. Two classes that take the same dependency
 * get the same instance, not copies.
 *
 * Root component: holds one Provider per app-wide binding and fills members of objects it does not
 * create, such as the application, services and activities. Subcomponents returned by the plus
 * methods read the same providers.
 *
 * Root object graph. Each Provider field hands out one kind of dependency. The nested components
 * read these fields directly, so every field must be assigned before either nested component is
 * created or used.
 *
 * Implements AppComponent. Every app-wide dependency is held as a Provider and read with get()
 * only when a presenter is requested, not when this object is created. Each field therefore has to
 * be assigned before the first inject or provide call reaches it; otherwise get() runs on null and
 * throws a NullPointerException.
 *
 * Every dependency is fetched through Provider.get() at the moment a presenter or view is built or
 * injected, so whether two consumers share an instance depends on how each provider field was set
 * up, not on this class.
 *
 * Holds one Provider per shared dependency. Every inject method reads them with get() at the
 * moment of injection. All of them must therefore be assigned before the first inject call, or
 * that call fails with a NullPointerException.
 *
 * Holds one provider per app-wide dependency. Every member-injection method below pulls from
 * these, so a new base-class dependency needs its provider declared here as well.
 *
 * Wires the app-wide object graph into screens. Each dependency is held as a javax.inject Provider
 * rather than as an instance, so every use calls get() and leaves sharing up to how that binding
 * is scoped.
 *
 * Holds the application-wide providers and hosts AuthComponentImpl. The inner class reads these
 * fields when it is built, so they must already be assigned by then.
 *
 * App-wide providers live here. The nested components read these fields directly, so every object
 * they inject from them comes from the same outer providers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each member is filled by calling get() on its provider at the moment of injection, so an
   * object receives whatever that provider returns then, not a value captured when this component
   * was built.
   *
   * The Context from this provider goes straight into UserProfilePresenter, PttSettingsPresenter
   * and NotDisturbPresenter.
     *
     * The Context reaches presenters only; no fragment method here injects it.
   *
   * Supplies the Context handed to every presenter. Which Context it is depends on the binding
   * behind this provider.
   *
   * The Context given to every presenter comes from this one provider. Which Context it yields is
   * decided by whatever assigns it, not by the presenters.
   *
   * These outer providers are read by AuthComponentImpl.initialize. If one is still null when that
   * runs, the factory there keeps the null, and the failure only shows up on the first get().
   */
  private Provider<Context> provideContextProvider;

  // App-level Cicerone router from GlobalNavigationModule. RedirectService, AuthWizardSmartRouter
  // and every presenter built or injected here receive it, including the auth-flow presenters.
  // Those reach it as DaggerAppComponent.this.provideRouterProvider, because AuthComponentImpl
  // declares its own field with this name.
  private Provider<Router> provideRouterProvider;

  // App-level NavigatorHolder from GlobalNavigationModule. injectApp is its only reader.
  // AuthActivity gets its holder from AuthComponentImpl's field of the same name instead, so the
  // two activities attach navigators to different holders.
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  // Navigator handed to App together with the holder above. The module builds it from
  // globalNavigatorProvider, so initialize must assign that field before this one.
  private Provider<Navigator> provideGlobalNavigatorProvider;

  // GlobalNavigator built from the Context. Its only reader is the module method behind
  // provideGlobalNavigatorProvider; nothing here injects it directly.
  private Provider<GlobalNavigator> globalNavigatorProvider;

  // Cached RxBus with no inputs of its own. CompanyListStorage, FavoriteStorage, BadgesManager,
  // RealTimeUpdateManager, CallRepo, the paging manager, ExternalDevicesManager and every
  // presenter receive this one object. So does each activity, RedirectService and PagingService.
  private Provider<RxBus> rxBusProvider;

  // Built from the Context, bus, user interactor, call manager, call repo and workspace
  // interactor, so it is the last field initialize assigns. ChatPresenter and AppService are its
  // only readers.
  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  // Held as the factory type itself and not wrapped in DoubleCheck, so nothing in this class
  // caches what it returns. Its only reader is HeadsetDeviceManager's factory. Screens get their
  // PermissionsDispatcher from the getPermissionsDispatcher helpers, which construct one directly.
  private PermissionsDispatcher_Factory permissionsDispatcherProvider;

  // Private, so instances come only from Builder.build(). By then every module field is non-null:
  // it was either set, defaulted, or build() threw.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // A fresh Builder holds no modules. appModule must be set before build(); the other four are
  // created on demand if left unset.
  public static Builder builder() {
    return new Builder();
  }

  // Auth REST service, built on the auth Retrofit rather than the common one. The auth client's
  // factory receives the network checker but not requestInterceptorProvider.
  private Provider<AuthApi.AuthRestService> provideAuthServiceProvider;

  // Wraps the auth service. Read by AuthRepoImpl here and by CompanyInteractor inside
  // MainTabsComponentImpl.
  private Provider<AuthApi> authApiProvider;

  // Constructs a new PermissionsDispatcher from the Context on each call, so two screens injected
  // one after the other hold different dispatchers. CommunicationComponentImpl has no helper of
  // its own and calls this one. The other subcomponents each declare a same-named helper that does
  // the same thing.
  private PermissionsDispatcher getPermissionsDispatcher() {
    return new PermissionsDispatcher(provideContextProvider.get());
  }

  // TokenHolder built from the Context and the auth OkHttp client. RequestInterceptor,
  // UserRepoImpl, UserInteractor, RealTimeUpdateManager, the paging manager, AuthInteractor and
  // WebSocketHubConnection all receive this one instance.
  private Provider<TokenHolder> tokenHolderProvider;

  // Built from tokenHolder and the network checker. It is the only input, besides the module, to
  // the common OkHttp client.
  private Provider<RequestInterceptor> requestInterceptorProvider;

  // Built from the network checker alone, and read by TokenHolder and by both the auth and
  // app-versioning Retrofit instances. TokenHolder has to take this client, not the common one.
  // The common client depends on RequestInterceptor, which depends on TokenHolder, so taking the
  // common client would close a cycle.
  private Provider<OkHttpClient> provideAuthOkHttpClientProvider;

  // Retrofit on the auth client; its only reader is the auth service provider.
  private Provider<Retrofit> provideAuthRetrofitProvider;

  // User REST service on the common Retrofit. The UserApi built over it feeds UserRepoImpl and
  // nothing else.
  private Provider<UserApi.UserRestService> provideUserServiceProvider;

  private Provider<UserApi> userApiProvider;

  // App-wide AuthRepoImpl built from AuthApi alone. Consumers never see it directly: each
  // AuthComponentImpl exposes it as AuthRepo through AuthModule, under its own DoubleCheck.
  private Provider<AuthRepoImpl> authRepoImplProvider;

  // OkHttp client built with RequestInterceptor. The common Retrofit is the only thing built on
  // it.
  private Provider<OkHttpClient> provideCommonOkHttpClientProvider;

  // Retrofit on the common client. Every REST service here is created from it except the auth and
  // app-versioning services, which use the auth client's Retrofit objects.
  private Provider<Retrofit> provideCommonRetrofitProvider;

  private Provider<WorkspaceApi.WorkspaceRestService> provideWorkspaceRestServiceProvider;

  // WorkspaceApi is read by UserRepoImpl and WorkspaceRepo, and directly by
  // WorkspaceMembersPresenter in the branch subcomponent.
  private Provider<WorkspaceApi> workspaceApiProvider;

  private Provider<WorkspaceRepo> workspaceRepoProvider;

  // Built from the user interactor, workspace repo, chat repo and favorite repo.
  // RealTimeUpdateManager and InAppNotificationManager take it, so it is assigned before both.
  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private Provider<UserRepoImpl> userRepoImplProvider;

  // UserModule's view of userRepoImplProvider as the UserRepo interface. UserInteractor and
  // AuthInteractor read this field, not the impl one.
  private Provider<UserRepo> provideUserRepoProvider;

  // Built from the Context, company repo, favorite repo, InvitationApi, UserRepo and tokenHolder,
  // so all six must be assigned first. Most later providers take it: chat, workspace, badges,
  // real-time, call, paging, support, plus the main-tabs task, company, request, safety and
  // invitation pieces. Every fragment and presenter receives it too.
  private Provider<UserInteractor> userInteractorProvider;

  private Provider<AccountSettingsApi.AccountSettingsRestService>
      provideAccountSettingsServiceProvider;

  private Provider<AccountSettingsApi> accountSettingsApiProvider;

  // Built from AccountSettingsApi; its only reader is AccountSettingsManager.
  private Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  /**
   * The presenter injection methods read these eleven providers. A provider that is absent or
   * unset when one of them runs would fail there, not when the component is built.
   *
   * Every provider field here is declared without an initializer, so it stays null until assigned;
   * any inject method below that runs before then throws a NullPointerException on its first get()
   * call.
   */
  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<TaskApi.TaskRestService> provideTaskRestServiceProvider;

  // TaskApi over the task REST service. Its only reader is TaskInteractor, which lives in
  // MainTabsComponentImpl.
  private Provider<TaskApi> taskApiProvider;

  // Paging manager from PagingModule. Its inputs are the Context, bus, call manager, token holder,
  // user interactor, company repo and chat interactor, so it is assigned after all seven.
  // ExternalDevicesManager in turn takes it. The first get() anywhere builds that whole chain if
  // it does not exist yet.
  private Provider<PagingManager> providePagingManagerProvider;

  // Built from the Context, bus, company repo and task-locations repo. It reaches every
  // presenter's base members, task view holders and GeofenceTransitionsService.
  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  // Built from the Context, the bluetooth connection manager and the supported-devices provider.
  // Its only reader is ExternalDevicesManager.
  private Provider wirelessDeviceManagerProvider;

  // Built from the Context alone. HeadsetDeviceManager and SupportedWirelessDevices both take it,
  // so they share one media session manager.
  private Provider mediaSessionManagerProvider;

  // Built from the Context and the media session manager; read only by WirelessDeviceManager.
  private Provider supportedWirelessDevicesProvider;

  // Built from the Context, the media session manager and the permissions factory. Its only reader
  // is ExternalDevicesManager.
  private Provider headsetDeviceManagerProvider;

  // Built from the Context alone; read only by WirelessDeviceManager.
  private Provider bluetoothConnectionManagerProvider;

  // Built from the Context. Initialize assigns it early, because the auth OkHttp client and
  // RequestInterceptor both take it. CallRepo, several presenters, MainTabsActivity and the
  // item-selection fragments read it as well.
  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  // Pulls from the bus, Context, support repo, paging manager, headset manager, wireless manager,
  // user-location repo and location tracker. AppService, ExternalPttDeviceSettingsPresenter and
  // PanicDeviceSettingsPresenter receive it.
  private Provider<ExternalDevicesManager> externalDevicesManagerProvider;

  private Provider<TaskLocationsApi.TaskLocationsRestService>
      provideTaskLocationsRestServiceProvider;

  private Provider<TaskLocationsApi> taskLocationsApiProvider;

  // TaskLocationsRepo over TaskLocationsApi. Read by TaskLocationListManager, EditTaskPresenter
  // and every presenter's base members.
  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  // Built from the Context alone. Read by ExternalDevicesManager, AppService, and the workspace,
  // safety-settings and workspace-detail presenters.
  private Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private Provider<UploadApi.UploadRestService> provideUploadRestServiceProvider;

  // UploadApi read by ChatInteractor, TaskInteractor, and the create-workspace, edit-task and
  // edit-workspace presenters.
  private Provider<UploadApi> uploadApiProvider;

  private Provider<AppVersioningApi.ApiVersioningRestService>
      provideApiVersioningRestServiceProvider;

  // Retrofit built on the auth OkHttp client, not the common one. Only the app-versioning service
  // uses it.
  private Provider<Retrofit> provideVersioningRetrofitProvider;

  private Provider<AppVersioningApi> appVersioningApiProvider;

  // AppVersioningRepo over AppVersioningApi. SplashPresenter is its only reader.
  private Provider<AppVersioningRepo> appVersioningRepoProvider;

  private Provider<CompanyApi.CompanyRestService> provideCompanyRestServiceProvider;

  private Provider<CompanyApi> companyApiProvider;

  // Built from the bus alone, and shared by CompanyRepo, several presenters and every presenter's
  // base members.
  private Provider<CompanyListStorage> companyListStorageProvider;

  // Built from CompanyListStorage, CompanyApi and RequestApi, so those three are assigned before
  // it.
  private Provider<CompanyRepo> companyRepoProvider;

  private Provider<UserLocationApi.UserLocationRestService>
      provideUserLocationRestServiceProvider;

  private Provider<UserLocationApi> userLocationApiProvider;

  // UserLocationRepo over UserLocationApi. Read by ExternalDevicesManager and the workspace,
  // safety-settings and workspace-detail presenters.
  private Provider<UserLocationRepo> userLocationRepoProvider;

  private Provider<InvitationApi.InvitationRestService> provideInvitationRestServiceProvider;

  // InvitationApi is read directly by UserInteractor and AuthInteractor, as well as by
  // InvitationRepo.
  private Provider<InvitationApi> invitationApiProvider;

  // InvitationRepo, read by SplashPresenter and by the InvitationInteractor each of
  // MainTabsComponentImpl and BranchComponentImpl builds.
  private Provider<InvitationRepo> invitationRepoProvider;

  private Provider<BadgesApi.BadgesRestService> provideBadgesRestServiceProvider;

  private Provider<BadgesApi> badgesApiProvider;

  private Provider<BadgesRepo> badgesRepoProvider;

  // Built from the Context, badges repo, company repo, user interactor and bus.
  // RealTimeUpdateManager takes it, so it comes first. MessageHandler, several view holders and
  // presenters read it too.
  private Provider<BadgesManager> badgesManagerProvider;

  // Built from the Context, user interactor and call repo. It reaches the paging manager,
  // InAppNotificationManager, the incoming-call services and every presenter's base members.
  private Provider<CallManager> callManagerProvider;

  private Provider<NotificationApi.NotificationRestService>
      provideNotificationRestServiceProvider;

  private Provider<NotificationApi> notificationApiProvider;

  // Built from the Context and NotificationApi. Read by UserRepoImpl, AuthInteractor,
  // MainTabsPresenter and NotDisturbPresenter.
  private Provider<NotificationRepo> notificationRepoProvider;

  private Provider<ChatApi.ChatRestService> provideChatRestServiceProvider;

  private Provider<ChatApi> chatApiProvider;

  // ChatRepo takes the user interactor, so it is assigned after userInteractorProvider.
  private Provider<ChatRepo> chatRepoProvider;

  // Built from ChatRepo, the user interactor and UploadApi. The paging manager and many presenters
  // take it.
  private Provider<ChatInteractor> chatInteractorProvider;

  private Provider<FavoriteApi.FavoriteRestService> provideFavoriteRestServiceProvider;

  private Provider<FavoriteApi> favoriteApiProvider;

  // Built from the bus alone. It feeds FavoriteRepo, WorkspaceRepo, two view holders and the
  // favourite, main-tabs and user-profile presenters.
  private Provider<FavoriteStorage> favoriteStorageProvider;

  // Built from FavoriteApi, ChatApi and FavoriteStorage.
  private Provider<FavoriteRepo> favoriteRepoProvider;

  private Provider<SafetyStatusApi.SafetyStatusRestService> provideSafetyStatusRestServiceProvider;

  // SafetyStatusApi. Its only reader is SafetyStatusRepo, which MainTabsComponentImpl builds.
  private Provider<SafetyStatusApi> safetyStatusApiProvider;

  // Typed as the CallApi service, but provided through the module's Twilio method; CallApi wraps
  // it.
  private Provider<CallApi.CallRestService> provideTwilioRestServiceProvider;

  private Provider<CallApi> callApiProvider;

  // Built from CallApi, the user interactor, RealTimeUpdateManager, the network checker and the
  // bus. It therefore follows realTimeUpdateManagerProvider in initialize. CallManager,
  // InAppNotificationManager, VideoCallFragment and IncomingVideoCallService read it.
  private Provider<CallRepo> callRepoProvider;

  private Provider<RequestApi.RequestRestService> provideRequestRestServiceProvider;

  // RequestApi, read by CompanyRepo, UserRepoImpl and MainTabsComponentImpl's RequestRepo.
  private Provider<RequestApi> requestApiProvider;

  private Provider<SupportApi.SupportRestService> provideSupportRestServiceProvider;

  private Provider<SupportApi> supportApiProvider;

  // Built from SupportApi and the user interactor; ExternalDevicesManager is its only reader.
  private Provider<SupportRepo> supportRepoProvider;

  // Built from a fresh online-user storage factory, the company repo, user and workspace
  // interactors, token holder, badges manager and bus. Many places inject it under a user-status
  // name: the base presenter's user-status member, adapters and view holders.
  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

    // Each create call is handed the provider objects it needs at that moment, so a field must
    // hold its DoubleCheck wrapper before any later step passes it on. For example, the Context,
    // then the network checker, then the auth client, then TokenHolder, then RequestInterceptor,
    // then the common client, then the common Retrofit. Each of those steps receives a non-null
    // input because its predecessor ran first. Moving a step above one of its inputs hands a
    // factory null, which surfaces only at the first get().
    private void initialize(Builder builder) {
        // builder.globalNavigationModule is non-null here because build() creates a default when
        // none was set.
        this.provideNavigatorHolderProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideNavigatorHolderFactory.create(builder.globalNavigationModule));
        // Assigned second yet read by most later steps; appModule is the one module build()
        // refuses to default.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        this.globalNavigatorProvider = DoubleCheck.provider(GlobalNavigator_Factory.create(provideContextProvider));
        this.provideGlobalNavigatorProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideGlobalNavigatorFactory.create(builder.globalNavigationModule, globalNavigatorProvider));
        // RxBus_Factory takes nothing, so this can run anywhere before its first reader.
        // CompanyListStorage is the next line.
        this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
        this.companyListStorageProvider = DoubleCheck.provider(CompanyListStorage_Factory.create(rxBusProvider));
        this.networkStatusCheckerProvider = DoubleCheck.provider(NetworkStatusChecker_Factory.create(provideContextProvider));
        // The network checker is assigned on the previous line, because this client's factory
        // takes it.
        this.provideAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientFactory.create(builder.networkModule, networkStatusCheckerProvider));
        // TokenHolder is given the auth client assigned just above, which keeps it out of the
        // chain that ends in the common client.
        this.tokenHolderProvider = DoubleCheck.provider(TokenHolder_Factory.create(provideContextProvider, provideAuthOkHttpClientProvider));
        this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(tokenHolderProvider, networkStatusCheckerProvider));
        // The common client is built from the interceptor, and the common Retrofit from this
        // client. Every REST service below that takes provideCommonRetrofitProvider waits for
        // both.
        this.provideCommonOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCommonOkHttpClientFactory.create(builder.networkModule, requestInterceptorProvider));
        this.provideCommonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCommonRetrofitFactory.create(builder.networkModule, provideCommonOkHttpClientProvider));
        this.provideCompanyRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCompanyRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.companyApiProvider = DoubleCheck.provider(CompanyApi_Factory.create(provideCompanyRestServiceProvider));
        this.provideRequestRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRequestRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.requestApiProvider = DoubleCheck.provider(RequestApi_Factory.create(provideRequestRestServiceProvider));
        // CompanyRepo waits for its storage and for both CompanyApi and RequestApi, assigned just
        // above.
        this.companyRepoProvider = DoubleCheck.provider(CompanyRepo_Factory.create(companyListStorageProvider, companyApiProvider, requestApiProvider));
        this.provideFavoriteRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFavoriteRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.favoriteApiProvider = DoubleCheck.provider(FavoriteApi_Factory.create(provideFavoriteRestServiceProvider));
        this.provideChatRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideChatRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.chatApiProvider = DoubleCheck.provider(ChatApi_Factory.create(provideChatRestServiceProvider));
        this.favoriteStorageProvider = DoubleCheck.provider(FavoriteStorage_Factory.create(rxBusProvider));
        this.favoriteRepoProvider = DoubleCheck.provider(FavoriteRepo_Factory.create(favoriteApiProvider, chatApiProvider, favoriteStorageProvider));
        this.provideInvitationRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideInvitationRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.invitationApiProvider = DoubleCheck.provider(InvitationApi_Factory.create(provideInvitationRestServiceProvider));
        this.provideNotificationRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNotificationRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.notificationApiProvider = DoubleCheck.provider(NotificationApi_Factory.create(provideNotificationRestServiceProvider));
        this.notificationRepoProvider = DoubleCheck.provider(NotificationRepo_Factory.create(provideContextProvider, notificationApiProvider));
        this.provideUserServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.userApiProvider = DoubleCheck.provider(UserApi_Factory.create(provideUserServiceProvider));
        this.provideWorkspaceRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideWorkspaceRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.workspaceApiProvider = DoubleCheck.provider(WorkspaceApi_Factory.create(provideWorkspaceRestServiceProvider));
        // UserRepoImpl takes seven inputs: Context, notification repo, user, request, company and
        // workspace APIs, and the token holder. Each is assigned earlier in this method.
        this.userRepoImplProvider = DoubleCheck.provider(UserRepoImpl_Factory.create(provideContextProvider, notificationRepoProvider, userApiProvider, requestApiProvider, companyApiProvider, workspaceApiProvider, tokenHolderProvider));
        this.provideUserRepoProvider = DoubleCheck.provider(UserModule_ProvideUserRepoFactory.create(builder.userModule, userRepoImplProvider));
        // UserInteractor is assigned only once company repo, favorite repo, InvitationApi,
        // UserRepo and token holder exist.
        this.userInteractorProvider = DoubleCheck.provider(UserInteractor_Factory.create(provideContextProvider, companyRepoProvider, favoriteRepoProvider, invitationApiProvider, provideUserRepoProvider, tokenHolderProvider));
        this.provideTwilioRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTwilioRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.callApiProvider = DoubleCheck.provider(CallApi_Factory.create(provideTwilioRestServiceProvider));
        this.workspaceRepoProvider = DoubleCheck.provider(WorkspaceRepo_Factory.create(workspaceApiProvider, favoriteStorageProvider));
        this.chatRepoProvider = DoubleCheck.provider(ChatRepo_Factory.create(chatApiProvider, userInteractorProvider));
        this.workspaceInteractorProvider = DoubleCheck.provider(WorkspaceInteractor_Factory.create(userInteractorProvider, workspaceRepoProvider, chatRepoProvider, favoriteRepoProvider));
        this.provideBadgesRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBadgesRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.badgesApiProvider = DoubleCheck.provider(BadgesApi_Factory.create(provideBadgesRestServiceProvider));
        this.badgesRepoProvider = DoubleCheck.provider(BadgesRepo_Factory.create(badgesApiProvider));
        this.badgesManagerProvider = DoubleCheck.provider(BadgesManager_Factory.create(provideContextProvider, badgesRepoProvider, companyRepoProvider, userInteractorProvider, rxBusProvider));
        // The online-user storage factory is passed inline and kept in no field or DoubleCheck.
        // Its only holder is the RealTimeUpdateManager factory, whose output is cached.
        this.realTimeUpdateManagerProvider = DoubleCheck.provider(RealTimeUpdateManager_Factory.create(OnlineUserListStorage_Factory.create(), companyRepoProvider, userInteractorProvider, workspaceInteractorProvider, tokenHolderProvider, badgesManagerProvider, rxBusProvider));
        // CallRepo comes after RealTimeUpdateManager because it takes it; CallManager on the next
        // line comes after CallRepo for the same reason.
        this.callRepoProvider = DoubleCheck.provider(CallRepo_Factory.create(callApiProvider, userInteractorProvider, realTimeUpdateManagerProvider, networkStatusCheckerProvider, rxBusProvider));
        this.callManagerProvider = DoubleCheck.provider(CallManager_Factory.create(provideContextProvider, userInteractorProvider, callRepoProvider));
        this.provideUploadRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUploadRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.uploadApiProvider = DoubleCheck.provider(UploadApi_Factory.create(provideUploadRestServiceProvider));
        this.chatInteractorProvider = DoubleCheck.provider(ChatInteractor_Factory.create(chatRepoProvider, userInteractorProvider, uploadApiProvider));
        // The paging manager's seven inputs all exist by this point, including CallManager and
        // ChatInteractor from the lines just above.
        this.providePagingManagerProvider = DoubleCheck.provider(PagingModule_ProvidePagingManagerFactory.create(builder.pagingModule, provideContextProvider, rxBusProvider, callManagerProvider, tokenHolderProvider, userInteractorProvider, companyRepoProvider, chatInteractorProvider));
        this.provideRouterProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideRouterFactory.create(builder.globalNavigationModule));
        this.invitationRepoProvider = DoubleCheck.provider(InvitationRepo_Factory.create(invitationApiProvider));
        // Built on the auth client, so app-versioning calls use the same client as the auth
        // service rather than the interceptor-backed one.
        this.provideVersioningRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideVersioningRetrofitFactory.create(builder.networkModule, provideAuthOkHttpClientProvider));
        this.provideApiVersioningRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiVersioningRestServiceFactory.create(builder.networkModule, provideVersioningRetrofitProvider));
        this.appVersioningApiProvider = DoubleCheck.provider(AppVersioningApi_Factory.create(provideApiVersioningRestServiceProvider));
        this.appVersioningRepoProvider = DoubleCheck.provider(AppVersioningRepo_Factory.create(appVersioningApiProvider));
        this.provideTaskLocationsRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTaskLocationsRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.taskLocationsApiProvider = DoubleCheck.provider(TaskLocationsApi_Factory.create(provideTaskLocationsRestServiceProvider));
        this.taskLocationsRepoProvider = DoubleCheck.provider(TaskLocationsRepo_Factory.create(taskLocationsApiProvider));
        this.taskLocationListManagerProvider = DoubleCheck.provider(TaskLocationListManager_Factory.create(provideContextProvider, rxBusProvider, companyRepoProvider, taskLocationsRepoProvider));
        this.provideAccountSettingsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAccountSettingsServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.accountSettingsApiProvider = DoubleCheck.provider(AccountSettingsApi_Factory.create(provideAccountSettingsServiceProvider));
        this.accountSettingsRepoProvider = DoubleCheck.provider(AccountSettingsRepo_Factory.create(accountSettingsApiProvider));
        this.accountSettingsManagerProvider = DoubleCheck.provider(AccountSettingsManager_Factory.create(accountSettingsRepoProvider));
        // The auth Retrofit is built only this late because nothing above reads it; AuthApi and
        // AuthRepoImpl follow on the next three lines.
        this.provideAuthRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAuthRetrofitFactory.create(builder.networkModule, provideAuthOkHttpClientProvider));
        this.provideAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(builder.networkModule, provideAuthRetrofitProvider));
        this.authApiProvider = DoubleCheck.provider(AuthApi_Factory.create(provideAuthServiceProvider));
        this.authRepoImplProvider = DoubleCheck.provider(AuthRepoImpl_Factory.create(authApiProvider));
        this.provideTaskRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTaskRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.taskApiProvider = DoubleCheck.provider(TaskApi_Factory.create(provideTaskRestServiceProvider));
        this.provideSafetyStatusRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSafetyStatusRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.safetyStatusApiProvider = DoubleCheck.provider(SafetyStatusApi_Factory.create(provideSafetyStatusRestServiceProvider));
        this.locationTrackingManagerProvider = DoubleCheck.provider(LocationTrackingManager_Factory.create(provideContextProvider));
        this.provideUserLocationRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserLocationRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.userLocationApiProvider = DoubleCheck.provider(UserLocationApi_Factory.create(provideUserLocationRestServiceProvider));
        this.userLocationRepoProvider = DoubleCheck.provider(UserLocationRepo_Factory.create(userLocationApiProvider));
        this.provideSupportRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSupportRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.supportApiProvider = DoubleCheck.provider(SupportApi_Factory.create(provideSupportRestServiceProvider));
        this.supportRepoProvider = DoubleCheck.provider(SupportRepo_Factory.create(supportApiProvider, userInteractorProvider));
        this.mediaSessionManagerProvider = DoubleCheck.provider(MediaSessionManager_Factory.create(provideContextProvider));
        // Assigned without DoubleCheck and just before HeadsetDeviceManager, its only reader.
        this.permissionsDispatcherProvider = PermissionsDispatcher_Factory.create(provideContextProvider);
        // HeadsetDeviceManager needs the media session manager and the permissions factory from
        // the two steps above.
        this.headsetDeviceManagerProvider = DoubleCheck.provider(HeadsetDeviceManager_Factory.create(provideContextProvider, mediaSessionManagerProvider, permissionsDispatcherProvider));
        this.bluetoothConnectionManagerProvider = DoubleCheck.provider(BluetoothConnectionManager_Factory.create(provideContextProvider));
        this.supportedWirelessDevicesProvider = DoubleCheck.provider(SupportedWirelessDevices_Factory.create(provideContextProvider, mediaSessionManagerProvider));
        // WirelessDeviceManager follows the bluetooth manager and the supported-devices provider,
        // its two device inputs.
        this.wirelessDeviceManagerProvider = DoubleCheck.provider(WirelessDeviceManager_Factory.create(provideContextProvider, bluetoothConnectionManagerProvider, supportedWirelessDevicesProvider));
        // ExternalDevicesManager comes after the support repo, paging manager, headset and
        // wireless managers, user-location repo and location tracker, all of which it takes.
        this.externalDevicesManagerProvider = DoubleCheck.provider(ExternalDevicesManager_Factory.create(rxBusProvider, provideContextProvider, supportRepoProvider, providePagingManagerProvider, headsetDeviceManagerProvider, wirelessDeviceManagerProvider, userLocationRepoProvider, locationTrackingManagerProvider));
        // InAppNotificationManager needs the call manager, call repo and workspace interactor, so
        // it is placed last.
        this.inAppNotificationManagerProvider = DoubleCheck.provider(InAppNotificationManager_Factory.create(provideContextProvider, rxBusProvider, userInteractorProvider, callManagerProvider, callRepoProvider, workspaceInteractorProvider));
    }

  // Delegates to injectApp. Calling it again writes the same navigator objects, because both
  // providers are cached.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Delegates to injectPagingAudioService.
  @Override
  public void inject(PagingAudioService pagingAudioService) {
    injectPagingAudioService(pagingAudioService);
  }

  // Delegates to injectRedirectService.
  @Override
  public void inject(RedirectService service) {
    injectRedirectService(service);
  }

  // Delegates to injectMessageHandler.
  @Override
  public void inject(MessageHandler messageHandler) {
    injectMessageHandler(messageHandler);
  }

  // Handles objects typed as BaseActivity; only the bus is set. Activities injected through a
  // subcomponent get the bus from that subcomponent's injector instead.
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  // Each call builds a new SplashComponentImpl with its own cached SplashPresenter. Two calls
  // yield two different presenters.
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  // Each call builds a new BranchComponentImpl with its own InvitationInteractor; the module
  // argument is only passed to that class's initialize.
  @Override
  public BranchComponent plus(WorkspaceModule workspaceModule) {
    return new BranchComponentImpl(workspaceModule);
  }

  // Each call builds a new AuthComponentImpl, with a new wizard navigation module, smart router,
  // wizard parts and presenters. A null AuthModule makes its initialize throw from
  // Preconditions.checkNotNull.
  @Override
  public AuthComponent plus(AuthModule authModule) {
    return new AuthComponentImpl(authModule);
  }

  // Each call builds a new MainTabsComponentImpl. Task, company, request, safety and invitation
  // objects, and the cached CancelRequestPresenter, are not shared between calls.
  @Override
  public MainTabsComponent plus(MainTabsModule mainTabsModule) {
    return new MainTabsComponentImpl(mainTabsModule);
  }

  // Each call builds a new CommunicationComponentImpl. It holds no providers of its own, so
  // repeated calls behave identically.
  @Override
  public CommunicationComponent plus(CommunicationModule communicationModule) {
    return new CommunicationComponentImpl(communicationModule);
  }

  // The first get() on the navigator provider also builds GlobalNavigator from the Context. Later
  // calls return the cached objects.
  private App injectApp(App instance) {
    App_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    App_MembersInjector.injectGlobalNavigator(instance, provideGlobalNavigatorProvider.get());
    return instance;
  }

  // The first get() of the paging manager builds its whole chain, including CallManager, CallRepo,
  // RealTimeUpdateManager and ChatInteractor, if nothing has asked for them yet.
  private PagingAudioService injectPagingAudioService(PagingAudioService instance) {
    PagingAudioService_MembersInjector.injectPagingManager(
        instance, providePagingManagerProvider.get());
    return instance;
  }

  // RedirectService gets the app-level router, never the wizard router from AuthComponentImpl,
  // along with the shared bus.
  private RedirectService injectRedirectService(RedirectService instance) {
    RedirectService_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
    RedirectService_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  // The first get() of BadgesManager builds the badges repo and the user interactor chain if none
  // exist.
  private MessageHandler injectMessageHandler(MessageHandler instance) {
    MessageHandler_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
    return instance;
  }

  // Sets only the bus member; subcomponent activity injectors repeat this call before adding their
  // own members.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Non-static inner class, so it reads the outer component's providers directly. The module
   * argument is not stored; every binding below comes from the outer providers or from local
   * helpers.
   *
   * Injects fields into objects the framework or a library creates, such as the service, the hub
   * connection and the like/comment screens. Values are fetched when each inject method runs, not
   * cached here. Injecting the same object twice fetches them again.
   */
  private final class CommunicationComponentImpl implements CommunicationComponent {
    /**
     * The module argument is dropped, so nothing about this subcomponent depends on which
     * CommunicationModule instance was passed.
     */
    private CommunicationComponentImpl(CommunicationModule communicationModule) {}

    /**
     * The constructor receives twelve arguments, with the same RealTimeUpdateManager in two
     * positions; because that provider is cached, both are one object. Base members are set only
     * after the constructor returns, so the constructor cannot rely on them.
     */
    @Override
    public ChatPresenter provideChatPresenter() {
      return injectChatPresenter(ChatPresenter_Factory.newChatPresenter(provideContextProvider.get(), userInteractorProvider.get(), chatInteractorProvider.get(), workspaceInteractorProvider.get(), providePagingManagerProvider.get(), realTimeUpdateManagerProvider.get(), badgesManagerProvider.get(), networkStatusCheckerProvider.get(), realTimeUpdateManagerProvider.get(), companyListStorageProvider.get(), inAppNotificationManagerProvider.get(), rxBusProvider.get()));
    }

    /**
     * The constructor receives the Context, user interactor, call manager, workspace interactor,
     * paging manager, network checker and RealTimeUpdateManager. Then the eleven base members are
     * injected. Several repeat constructor inputs and refer to the same objects.
     */
    @Override
    public VoiceCallPresenter provideVoiceCallPresenter() {
      return injectVoiceCallPresenter(VoiceCallPresenter_Factory.newVoiceCallPresenter(provideContextProvider.get(), userInteractorProvider.get(), callManagerProvider.get(), workspaceInteractorProvider.get(), providePagingManagerProvider.get(), networkStatusCheckerProvider.get(), realTimeUpdateManagerProvider.get()));
    }

    /**
     * Only the chat interactor goes through the constructor; router, bus, context and the rest
     * arrive later through injectLikesPresenter.
     */
    @Override
    public LikesPresenter provideLikesPresenter() {
      return injectLikesPresenter(LikesPresenter_Factory.newLikesPresenter(chatInteractorProvider.get()));
    }

    /**
     * Same shape as the likes presenter: chat interactor in the constructor, everything else
     * injected afterwards.
     */
    @Override
    public CommentsPresenter provideCommentsPresenter() {
      return injectCommentsPresenter(CommentsPresenter_Factory.newCommentsPresenter(chatInteractorProvider.get()));
    }

    /**
     * Delegates to injectChatFragment; each call creates a fresh ImagePicker and
     * PermissionsDispatcher for that fragment.
     */
    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(VoiceCallFragment voiceCallFragment) {
      injectVoiceCallFragment(voiceCallFragment);
    }

    /**
     * Delegates to injectCustomDialogViewHolder.
     */
    @Override
    public void inject(CustomDialogViewHolder customDialogViewHolder) {
      injectCustomDialogViewHolder(customDialogViewHolder);
    }

    /**
     * Delegates to injectWorkspaceViewHolder.
     */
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

    /**
     * Delegates to injectContactsAdapter; the adapter itself gets only the status manager, while
     * MainTabsComponentImpl injects its view holders separately.
     */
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

    /**
     * Delegates to injectAppService.
     */
    @Override
    public void inject(AppService appService) {
      injectAppService(appService);
    }

    /**
     * Lets the external SignalR hub connection obtain the same TokenHolder the HTTP stack uses.
     */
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
     * Creates a new ImagePicker from the Context per call. No field caches it, so each injected
     * fragment gets its own.
     */
    private ImagePicker getImagePicker() {
      return new ImagePicker(provideContextProvider.get());
    }

    /**
     * Each of the eleven get() calls returns the outer cached object. A ChatPresenter and a
     * LikesPresenter therefore share the same router, bus, managers and storages.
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
     * The user interactor is shared. ImagePicker and PermissionsDispatcher are constructed here
     * per injection, so re-injecting a fragment replaces both with new objects.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      ChatFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      ChatFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    /**
     * Gets the shared user interactor and its own new PermissionsDispatcher from the outer helper.
     */
    private VoiceCallFragment injectVoiceCallFragment(VoiceCallFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VoiceCallFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    /**
     * Both members come from cached providers. The status member receives RealTimeUpdateManager,
     * the same object presenters hold as their user-status manager.
     */
    private CustomDialogViewHolder injectCustomDialogViewHolder(
        CustomDialogViewHolder instance) {
      CustomDialogViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      CustomDialogViewHolder_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Each bound view holder receives the one BadgesManager and the one FavoriteStorage.
     */
    private WorkspaceAdapter.WorkspaceViewHolder injectWorkspaceViewHolder(
        WorkspaceAdapter.WorkspaceViewHolder instance) {
      WorkspaceAdapter_WorkspaceViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      WorkspaceAdapter_WorkspaceViewHolder_MembersInjector.injectFavoriteStorage(instance, favoriteStorageProvider.get());
      return instance;
    }

    /**
     * Gets call manager, paging manager and user interactor. The first get() of the paging manager
     * builds CallManager anyway, so the order of these three calls changes nothing.
     */
    private IncomingVoiceCallService injectIncomingVoiceCallService(
        IncomingVoiceCallService instance) {
      IncomingVoiceCallService_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      IncomingVoiceCallService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      IncomingVoiceCallService_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Paging manager is fetched before call manager. Because both are cached, the service ends up
     * with the same objects either way.
     */
    private IncomingGroupCallService injectIncomingGroupCallService(
        IncomingGroupCallService instance) {
      IncomingGroupCallService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      IncomingGroupCallService_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      return instance;
    }

    /**
     * The user interactor is written twice, once through the base-fragment injector and once
     * through this fragment's own injector. Both writes carry the same cached instance. The
     * permissions dispatcher is new per injection.
     */
    private VideoCallFragment injectVideoCallFragment(VideoCallFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VideoCallFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      VideoCallFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      VideoCallFragment_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      VideoCallFragment_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      VideoCallFragment_MembersInjector.injectCallRepo(instance, callRepoProvider.get());
      return instance;
    }

    /**
     * Only the status member is set on the adapter.
     */
    private ContactsAdapter injectContactsAdapter(ContactsAdapter instance) {
      ContactsAdapter_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Only the status member is set; same RealTimeUpdateManager as ContactsAdapter.
     */
    private AddMembersAdapter injectAddMembersAdapter(AddMembersAdapter instance) {
      AddMembersAdapter_MembersInjector.injectUsersStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Task rows share the BadgesManager and the TaskLocationListManager with the task presenters.
     */
    private TaskAdapter.TaskViewHolder injectTaskViewHolder(TaskAdapter.TaskViewHolder instance) {
      TaskAdapter_TaskViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      TaskAdapter_TaskViewHolder_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      return instance;
    }

    /**
     * The first get() of ExternalDevicesManager builds the device managers, including
     * HeadsetDeviceManager, which is the one reader of the uncached permissions factory.
     */
    private AppService injectAppService(AppService instance) {
      AppService_MembersInjector.injectExternalDeviceManager(instance, externalDevicesManagerProvider.get());
      AppService_MembersInjector.injectRealTimeUpdateManager(instance, realTimeUpdateManagerProvider.get());
      AppService_MembersInjector.injectLocationTrackingManager(instance, locationTrackingManagerProvider.get());
      AppService_MembersInjector.injectInAppNotificationManager(instance, inAppNotificationManagerProvider.get());
      return instance;
    }

    /**
     * The hub connection receives the same cached TokenHolder used by RequestInterceptor and
     * RealTimeUpdateManager.
     */
    private WebSocketHubConnection injectWebSocketHubConnection(WebSocketHubConnection instance) {
      WebSocketHubConnection_MembersInjector.injectTokenHolder(instance, tokenHolderProvider.get());
      return instance;
    }

    /**
     * Receives only CallRepo, the object CallManager and VideoCallFragment also hold.
     */
    private IncomingVideoCallService injectIncomingVideoCallService(
        IncomingVideoCallService instance) {
      IncomingVideoCallService_MembersInjector.injectCallRepo(instance, callRepoProvider.get());
      return instance;
    }

    /**
     * Fills the base members that the likes constructor did not take, plus a second reference to
     * nothing: each call here is the first and only write of that member.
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
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the base user interactor.
     */
    private LikesFragment injectLikesFragment(LikesFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same eleven-member pass as the likes presenter, with identical instances.
     */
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

    /**
     * Sets only the base user interactor.
     */
    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }

  // Builds the main-tabs presenters from the app-wide providers and injects the main-tabs fragments.
    /*
     * Member-injection helpers that push the shared dependencies into the
     * presenters and fragments of the manage-members and workspace screens.
     */
  /**
   * Component for the main tabs flow. Providers created in initialize are wrapped in DoubleCheck,
   * so each one yields a single shared instance for the lifetime of this component object. A new
   * MainTabsComponentImpl gets fresh ones.
     *
     * Inner, not static: it reaches the application-wide providers through
     * DaggerAppComponent.this, while companyInteractorProvider belongs to this component alone.
     * Only the create- and join-company presenters draw on it here.
   *
   * Inner, not static, so it reads the enclosing component's providers directly. The tab screens
   * therefore see the same bindings, and any scoping those bindings carry, as the parent
   * component.
   *
   * A non-static inner class, so it can read the outer component's providers directly. It can only
   * exist alongside the DaggerAppComponent that owns them.
   *
   * Non-static inner class: it reads the outer provider fields directly, so all instances of this
   * subcomponent share the outer component's providers, while the provider fields declared inside
   * it belong to each instance separately.
   */
  private final class MainTabsComponentImpl implements MainTabsComponent {
    /**
     * Built from TaskApi, UploadApi, the workspace interactor and the user interactor. The
     * main-tabs, tasks, create-task and edit-task presenters and GeofenceTransitionsService share
     * this one per subcomponent instance.
     */
    private Provider<TaskInteractor> taskInteractorProvider;

    /**
     * Built from SafetyStatusApi and the user interactor. Read by the workspace, safety-settings
     * and workspace-detail presenters.
     */
    private Provider<SafetyStatusRepo> safetyStatusRepoProvider;

    /**
     * Built from the company repo, AuthApi and the user interactor. Read by the main-tabs,
     * user-profile, request-detail, about-company, edit-company, company-create-or-join,
     * create-comp and join-comp presenters.
     */
    private Provider<CompanyInteractor> companyInteractorProvider;

    /**
     * Built from RequestApi alone; its only reader is requestInteractorProvider.
     */
    private Provider<RequestRepo> requestRepoProvider;

    /**
     * Built from the company repo, requestRepoProvider and the user interactor. Read by the
     * main-tabs, request and request-detail presenters.
     */
    private Provider<RequestInteractor> requestInteractorProvider;

    /**
     * Cached presenter: provideCancelRequestPresenter returns the same object for the life of this
     * subcomponent.
     */
    private Provider<CancelRequestPresenter> cancelRequestPresenterProvider;

    /**
     * A separate InvitationInteractor from the one in BranchComponentImpl. Both wrap the same
     * app-wide InvitationRepo. InvitationPresenter is its only reader here.
     */
    private Provider<InvitationInteractor> invitationInteractorProvider;

    /**
     * The module is passed on to initialize, which builds every provider from outer fields and
     * never reads the module.
     */
    private MainTabsComponentImpl(MainTabsModule mainTabsModuleParam) {
      initialize(mainTabsModuleParam);
    }

    /**
     * requestRepoProvider must be assigned before requestInteractorProvider, its only local input.
     * Every other line reads outer fields only, so those can be reordered freely.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainTabsModule mainTabsModuleParam) {
      this.taskInteractorProvider = DoubleCheck.provider(TaskInteractor_Factory.create(taskApiProvider, uploadApiProvider, workspaceInteractorProvider, userInteractorProvider));
      this.companyInteractorProvider = DoubleCheck.provider(CompanyInteractor_Factory.create(companyRepoProvider, authApiProvider, userInteractorProvider));
      this.requestRepoProvider = DoubleCheck.provider(RequestRepo_Factory.create(requestApiProvider));
      this.requestInteractorProvider = DoubleCheck.provider(RequestInteractor_Factory.create(companyRepoProvider, requestRepoProvider, userInteractorProvider));
      // The factory receives eleven providers, not instances, so they are read when the cached
      // presenter is first created. No inject helper runs on it in this class.
      this.cancelRequestPresenterProvider = DoubleCheck.provider(CancelRequestPresenter_Factory.create(userInteractorProvider, provideRouterProvider, rxBusProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, provideContextProvider, accountSettingsManagerProvider, callManagerProvider, providePagingManagerProvider, realTimeUpdateManagerProvider));
      this.safetyStatusRepoProvider = DoubleCheck.provider(SafetyStatusRepo_Factory.create(safetyStatusApiProvider, userInteractorProvider));
      this.invitationInteractorProvider = DoubleCheck.provider(InvitationInteractor_Factory.create(invitationRepoProvider, userInteractorProvider));
    }

    /**
     * Delegates to injectMainTabsActivity.
     */
    @Override
    public void inject(final MainTabsActivity activity) {
      injectMainTabsActivity(activity);
    }

    /**
     * Builds a new presenter on every call from sixteen arguments. Three come from this
     * subcomponent (task, company and request interactors) and the rest are outer. The base
     * members follow after construction.
     */
    @Override
    public MainTabsPresenter provideMainTabsPresenter() {
      return injectMainTabsPresenter(MainTabsPresenter_Factory.newMainTabsPresenter(rxBusProvider.get(), provideContextProvider.get(), chatInteractorProvider.get(), taskInteractorProvider.get(), userInteractorProvider.get(), companyInteractorProvider.get(), favoriteStorageProvider.get(), notificationRepoProvider.get(), companyListStorageProvider.get(), requestInteractorProvider.get(), providePagingManagerProvider.get(), badgesManagerProvider.get(), taskLocationListManagerProvider.get(), callManagerProvider.get(), accountSettingsManagerProvider.get(), realTimeUpdateManagerProvider.get()));
    }

    /**
     * Delegates to injectCancelRequestFragment.
     */
    @Override
    public void inject(final CancelRequestFragment fragment) {
      injectCancelRequestFragment(fragment);
    }

    /**
     * Unlike the other provide methods here, no factory call or base-member injection happens per
     * call; the cached instance is returned as is.
     */
    @Override
    public CancelRequestPresenter provideCancelRequestPresenter() {
      return cancelRequestPresenterProvider.get();
    }

    /**
     * Delegates to injectWorkspaceFragment.
     */
    @Override
    public void inject(final WorkspaceFragment fragment) {
      injectWorkspaceFragment(fragment);
    }

    /**
     * Mixes this subcomponent's safety repo with outer workspace, user, badges, location, bus and
     * network objects, then applies the base injection.
     */
    @Override
    public WorkspacePresenter provideWorkspacePresenter() {
      return injectWorkspacePresenter(WorkspacePresenter_Factory.newWorkspacePresenter(workspaceInteractorProvider.get(), userInteractorProvider.get(), safetyStatusRepoProvider.get(), badgesManagerProvider.get(), locationTrackingManagerProvider.get(), userLocationRepoProvider.get(), rxBusProvider.get(), networkStatusCheckerProvider.get()));
    }

    /**
     * Delegates to injectContactsFragment.
     */
    @Override
    public void inject(final ContactsFragment fragment) {
      injectContactsFragment(fragment);
    }

    /**
     * Four constructor inputs; injectContactsPresenter then adds the base members and, through
     * ContactsPresenter's own injector, the paging manager.
     */
    @Override
    public ContactsPresenter provideContactsPresenter() {
      return injectContactsPresenter(ContactsPresenter_Factory.newContactsPresenter(rxBusProvider.get(), userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), chatInteractorProvider.get()));
    }

    /**
     * For a ChooseContactPresenter built elsewhere. It runs the same injector as
     * provideChooseContactsPresenter, so injecting a presenter obtained from that method fetches
     * every member again.
     */
    @Override
    public void inject(final ChooseContactPresenter presenter) {
      injectChooseContactPresenter(presenter);
    }

    /**
     * Takes the same four constructor inputs as ContactsPresenter, in the same order.
     */
    @Override
    public ChooseContactPresenter provideChooseContactsPresenter() {
      return injectChooseContactPresenter(ChooseContactPresenter_Factory.newChooseContactPresenter(rxBusProvider.get(), userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), chatInteractorProvider.get()));
    }

    /**
     * Delegates to injectCreateWorkspaceFragment.
     */
    @Override
    public void inject(final CreateWorkspaceFragment fragment) {
      injectCreateWorkspaceFragment(fragment);
    }

    /**
     * Constructor receives workspace and user interactors, bus and UploadApi; base members follow.
     */
    @Override
    public CreateWorkspacePresenter provideCreateWorkspacePresenter() {
      return injectCreateWorkspacePresenter(CreateWorkspacePresenter_Factory.newCreateWorkspacePresenter(workspaceInteractorProvider.get(), userInteractorProvider.get(), rxBusProvider.get(), uploadApiProvider.get()));
    }

    /**
     * Delegates to injectInvitationFragment.
     */
    @Override
    public void inject(final InvitationFragment fragment) {
      injectInvitationFragment(fragment);
    }

    /**
     * Uses this subcomponent's InvitationInteractor, not the one BranchComponentImpl builds.
     */
    @Override
    public InvitationPresenter provideInvitationPresenter() {
      return injectInvitationPresenter(InvitationPresenter_Factory.newInvitationPresenter(rxBusProvider.get(), invitationInteractorProvider.get()));
    }

    /**
     * Delegates to injectRequestFragment.
     */
    @Override
    public void inject(final RequestFragment fragment) {
      injectRequestFragment(fragment);
    }

    /**
     * Uses this subcomponent's request interactor together with the outer bus and
     * CompanyListStorage.
     */
    @Override
    public RequestPresenter provideRequestPresenter() {
      return injectRequestPresenter(RequestPresenter_Factory.newRequestPresenter(rxBusProvider.get(), requestInteractorProvider.get(), companyListStorageProvider.get()));
    }

    /**
     * Constructor gets user interactor, RealTimeUpdateManager and bus. No fragment injector here
     * pairs with it directly; AddMembersFragment is injected separately.
     */
    @Override
    public AddMembersPresenter provideAddMembersPresenter() {
      return injectAddMembersPresenter(AddMembersPresenter_Factory.newAddMembersPresenter(userInteractorProvider.get(), realTimeUpdateManagerProvider.get(), rxBusProvider.get()));
    }

    /**
     * Same behaviour as the outer helper: a new PermissionsDispatcher from the Context per call.
     * It serves the fragments and MainTabsActivity injected here.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(provideContextProvider.get()
      );
    }

    /**
     * New ImagePicker per call; CreateTaskFragment and EditTaskFragment each receive their own.
     */
    private ImagePicker getImagePicker() {
      return new ImagePicker(provideContextProvider.get()
      );
    }

    /**
     * Delegates to injectTasksFragment.
     */
    @Override
    public void inject(TasksFragment fragment) {
      injectTasksFragment(fragment);
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    /**
     * Delegates to injectCreateTaskFragment, which creates fresh ImagePicker and
     * PermissionsDispatcher objects each time.
     */
    @Override
    public void inject(CreateTaskFragment fragment) {
      injectCreateTaskFragment(fragment);
    }

    /**
     * Delegates to injectEditTaskFragment; same per-call picker and dispatcher as the create-task
     * fragment.
     */
    @Override
    public void inject(EditTaskFragment fragment) {
      injectEditTaskFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(VerifyEmailFragment fragment) {
      injectVerifyEmailFragment(fragment);
    }

    @Override
    public void inject(PttSettingsFragment fragment) {
      injectPttSettingsFragment(fragment);
    }

    @Override
    public void inject(ExternalPttDeviceSettingsFragment fragment) {
      injectExternalPttDeviceSettingsFragment(fragment);
    }

    @Override
    public void inject(NotDisturbFragment fragment) {
      injectNotDisturbFragment(fragment);
    }

    @Override
    public void inject(AboutCompanyFragment fragment) {
      injectAboutCompanyFragment(fragment);
    }

    @Override
    public void inject(EditCompanyFragment fragment) {
      injectEditCompanyFragment(fragment);
    }

    /**
     * Delegates to injectCompanyCreateOrJoinFragment.
     */
    @Override
    public void inject(CompanyCreateOrJoinFragment fragment) {
      injectCompanyCreateOrJoinFragment(fragment);
    }

    /**
     * Qualified with DaggerAppComponent.this, which names the same fields the unqualified form
     * would, since this class declares no fields with these names.
     */
    @Override
    public MessageListPresenter provideMessageListPresenter() {
      return injectMessageListPresenter(MessageListPresenter_Factory.newMessageListPresenter(DaggerAppComponent.this.chatInteractorProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get()));
    }

    @Override
    public void inject(MessageListFragment fragment) {
      injectMessageListFragment(fragment);
    }

    /**
     * Constructor needs only the bus and user interactor; the remaining shared objects arrive
     * through base injection.
     */
    @Override
    public EditProfilePresenter provideEditProfilePresenter() {
      return injectEditProfilePresenter(EditProfilePresenter_Factory.newEditProfilePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    /**
     * Same two constructor inputs as the edit-profile presenter.
     */
    @Override
    public MyProfilePresenter provideMyProfilePresenter() {
      return injectMyProfilePresenter(MyProfilePresenter_Factory.newMyProfilePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public void inject(MyProfileFragment fragment) {
      injectMyProfileFragment(fragment);
    }

    /**
     * The safety repo is local to this subcomponent; user interactor, user-location repo and
     * location tracker are outer.
     */
    @Override
    public SafetySettingsPresenter provideSafetySettingsPresenter() {
      return injectSafetySettingsPresenter(SafetySettingsPresenter_Factory.newSafetySettingsPresenter(safetyStatusRepoProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.userLocationRepoProvider.get(), DaggerAppComponent.this.locationTrackingManagerProvider.get()));
    }

    @Override
    public void inject(SafetySettingsFragment fragment) {
      injectSafetySettingsFragment(fragment);
    }

    /**
     * Uses this subcomponent's task interactor, so all presenters from one MainTabsComponentImpl
     * see the same one.
     */
    @Override
    public TasksPresenter provideTasksPresenter() {
      return injectTasksPresenter(TasksPresenter_Factory.newTasksPresenter(DaggerAppComponent.this.rxBusProvider.get(), taskInteractorProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.taskLocationListManagerProvider.get()));
    }

    /**
     * Bus and user interactor in the constructor; base members afterwards.
     */
    @Override
    public FilterPresenter provideFilterPresenter() {
      return injectFilterPresenter(FilterPresenter_Factory.newFilterPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    /**
     * Delegates to injectAddMembersFragment.
     */
    @Override
    public void inject(AddMembersFragment fragment) {
      injectAddMembersFragment(fragment);
    }

    /**
     * Nine constructor arguments, starting with the Context; the company interactor is the only
     * local one.
     */
    @Override
    public UserProfilePresenter provideUserProfilePresenter() {
      return injectUserProfilePresenter(UserProfilePresenter_Factory.newUserProfilePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.chatInteractorProvider.get(), companyInteractorProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.favoriteStorageProvider.get(), DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get(), DaggerAppComponent.this.networkStatusCheckerProvider.get()));
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    /**
     * Takes workspace interactor, location tracker, user-location repo, this subcomponent's safety
     * repo, user interactor and paging manager.
     */
    @Override
    public WorkspaceDetailPresenter provideWorkspaceDetailPresenter() {
      return injectWorkspaceDetailPresenter(WorkspaceDetailPresenter_Factory.newWorkspaceDetailPresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.locationTrackingManagerProvider.get(), DaggerAppComponent.this.userLocationRepoProvider.get(), safetyStatusRepoProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get()));
    }

    @Override
    public void inject(WorkspaceDetailFragment fragment) {
      injectWorkspaceDetailFragment(fragment);
    }

    /**
     * Workspace interactor and bus only.
     */
    @Override
    public AddWorkspacePresenter provideAddWorkspacePresenter() {
      return injectAddWorkspacePresenter(AddWorkspacePresenter_Factory.newAddWorkspacePresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    @Override
    public void inject(AddWorkspaceFragment fragment) {
      injectAddWorkspaceFragment(fragment);
    }

    /**
     * Same two inputs as the add-workspace presenter.
     */
    @Override
    public AddFavoriteWorkspacePresenter provideAddFavoriteWorkspacePresenter() {
      return injectAddFavoriteWorkspacePresenter(AddFavoriteWorkspacePresenter_Factory.newAddFavoriteWorkspacePresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    /**
     * Delegates to injectAddFavoriteMemberFragment.
     */
    @Override
    public void inject(AddFavoriteMemberFragment fragment) {
      injectAddFavoriteMemberFragment(fragment);
    }

    /**
     * User interactor, RealTimeUpdateManager and bus, the same set AddMembersPresenter takes.
     */
    @Override
    public AddFavoriteMemberPresenter provideAddFavoriteMemberPresenter() {
      return injectAddFavoriteMemberPresenter(AddFavoriteMemberPresenter_Factory.newAddFavoriteMemberPresenter(DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    /**
     * Delegates to injectAddFavoriteWorkspaceFragment.
     */
    @Override
    public void inject(AddFavoriteWorkspaceFragment fragment) {
      injectAddFavoriteWorkspaceFragment(fragment);
    }

    /**
     * Uses both local interactors, company and request, with outer bus, badges manager and
     * workspace interactor.
     */
    @Override
    public RequestDetailPresenter provideRequestDetailPresenter() {
      return injectRequestDetailPresenter(RequestDetailPresenter_Factory.newRequestDetailPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), companyInteractorProvider.get(), requestInteractorProvider.get(), DaggerAppComponent.this.workspaceInteractorProvider.get()));
    }

    @Override
    public void inject(RequestDetailFragment fragment) {
      injectRequestDetailFragment(fragment);
    }

    /**
     * Bus, user interactor and FavoriteStorage in the constructor.
     */
    @Override
    public FavouritePresenter provideFavouritePresenter() {
      return injectFavouritePresenter(FavouritePresenter_Factory.newFavouritePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.favoriteStorageProvider.get()));
    }

    @Override
    public void inject(FavouriteFragment fragment) {
      injectFavouriteFragment(fragment);
    }

    /**
     * Bus and this subcomponent's task interactor.
     */
    @Override
    public CreateTaskPresenter provideCreateTaskPresenter() {
      return injectCreateTaskPresenter(CreateTaskPresenter_Factory.newCreateTaskPresenter(DaggerAppComponent.this.rxBusProvider.get(), taskInteractorProvider.get()));
    }

    /**
     * Seven constructor inputs; only the task interactor is local.
     */
    @Override
    public EditTaskPresenter provideEditTaskPresenter() {
      return injectEditTaskPresenter(EditTaskPresenter_Factory.newEditTaskPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.uploadApiProvider.get(), DaggerAppComponent.this.taskLocationsRepoProvider.get(), taskInteractorProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.taskLocationListManagerProvider.get()));
    }

    /**
     * User interactor alone in the constructor.
     */
    @Override
    public ChangePasswordPresenter provideChangePasswordPresenter() {
      return injectChangePasswordPresenter(ChangePasswordPresenter_Factory.newChangePasswordPresenter(DaggerAppComponent.this.userInteractorProvider.get()));
    }

    /**
     * Bus and user interactor.
     */
    @Override
    public VerifyEmailPresenter provideVerifyEmailPresenter() {
      return injectVerifyEmailPresenter(VerifyEmailPresenter_Factory.newVerifyEmailPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    /**
     * The Context is its only constructor input; it also receives the Context again as a base
     * member.
     */
    @Override
    public PttSettingsPresenter providePttSettingsPresenter() {
      return injectPttSettingsPresenter(PttSettingsPresenter_Factory.newPttSettingsPresenter(DaggerAppComponent.this.provideContextProvider.get()));
    }

    /**
     * Builds ExternalPttDeviceSettingsPresenter from ExternalDevicesManager. The first get()
     * creates the whole device-manager chain.
     */
    @Override
    public ExternalPttDeviceSettingsPresenter provideWirelessDeviceSettingsPresenter() {
      return injectExternalPttDeviceSettingsPresenter(ExternalPttDeviceSettingsPresenter_Factory.newExternalPttDeviceSettingsPresenter(DaggerAppComponent.this.externalDevicesManagerProvider.get()));
    }

    /**
     * Notification repo, account-settings manager, paging manager and Context in the constructor.
     */
    @Override
    public NotDisturbPresenter provideNotDisturbPresenter() {
      return injectNotDisturbPresenter(NotDisturbPresenter_Factory.newNotDisturbPresenter(DaggerAppComponent.this.notificationRepoProvider.get(), DaggerAppComponent.this.accountSettingsManagerProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get(), DaggerAppComponent.this.provideContextProvider.get()));
    }

    /**
     * Bus, local company interactor and user interactor.
     */
    @Override
    public AboutCompanyPresenter provideAboutCompanyPresenter() {
      return injectAboutCompanyPresenter(AboutCompanyPresenter_Factory.newAboutCompanyPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    /**
     * Bus and the local company interactor.
     */
    @Override
    public EditCompanyPresenter provideEditCompanyPresenter() {
      return injectEditCompanyPresenter(EditCompanyPresenter_Factory.newEditCompanyPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get()));
    }

    /**
     * Bus and the local company interactor, as for the edit-company presenter.
     */
    @Override
    public CompanyCreateOrJoinPresenter provideCompanyCreateOrJoinPresenter() {
      return injectCompanyCreateOrJoinPresenter(CompanyCreateOrJoinPresenter_Factory.newCompanyCreateOrJoinPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get()));
    }

        /**
         * Bus, user interactor and the local company interactor.
         */
        @Override
        public CreateCompPresenter provideCreateCompPresenter() {
            return injectCreateCompPresenter(CreateCompPresenter_Factory.newCreateCompPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), companyInteractorProvider.get()));
        }

        @Override
        public void inject(final CreateCompFragment fragment) {
            injectCreateCompFragment(fragment);
        }

        /**
         * Same three inputs as the create-comp presenter.
         */
        @Override
        public JoinCompPresenter provideJoinCompPresenter() {
            return injectJoinCompPresenter(JoinCompPresenter_Factory.newJoinCompPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), companyInteractorProvider.get()));
        }

        @Override
        public void inject(final JoinCompFragment fragment) {
            injectJoinCompFragment(fragment);
        }

        /**
         * Delegates to injectPagingService.
         */
        @Override
        public void inject(final PagingService service) {
            injectPagingService(service);
        }

        /**
         * Delegates to injectMultipleCompViewHolder.
         */
        @Override
        public void inject(
                final MultipleCompAdapter.MultipleCompViewHolder viewHolder) {
            injectMultipleCompViewHolder(viewHolder);
        }

        /**
         * Delegates to injectPanicDeviceSettingsFragment.
         */
        @Override
        public void inject(final PanicDeviceSettingsFragment fragment) {
            injectPanicDeviceSettingsFragment(fragment);
        }

        /**
         * Shares ExternalDevicesManager with the external PTT settings presenter and AppService.
         */
        @Override
        public PanicDeviceSettingsPresenter providePanicDeviceSettingsPresenter() {
            return injectPanicDeviceSettingsPresenter(PanicDeviceSettingsPresenter_Factory.newPanicDeviceSettingsPresenter(DaggerAppComponent.this.externalDevicesManagerProvider.get()));
        }

        /**
         * Delegates to injectSelectLocationActivity.
         */
        @Override
        public void inject(final SelectLocationActivity activity) {
            injectSelectLocationActivity(activity);
        }

        /**
         * Builds SelectLocationPresenter from the Context alone.
         */
        @Override
        public SelectLocationPresenter provideEditWorkspacePresenter() {
            return injectSelectLocationPresenter(SelectLocationPresenter_Factory.newSelectLocationPresenter(DaggerAppComponent.this.provideContextProvider.get()));
        }

        /**
         * Delegates to injectGeofenceTransitionsService.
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
         * Builds SettingsPresenter from the user interactor and the account-settings manager.
         */
        @Override
        public SettingsPresenter provideSettingsFragment() {
            return injectSettingsPresenter(SettingsPresenter_Factory.newSettingsPresenter(DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.accountSettingsManagerProvider.get()));
        }

        @Override
        public void inject(final ManageMembersFragment fragment) {
            injectManageMembersFragment(fragment);
        }

        /**
         * BadgesManager is its only constructor input.
         */
        @Override
        public ManageMembersPresenter provideManageMembersPresenter() {
            return injectManageMembersPresenter(ManageMembersPresenter_Factory.newManageMembersPresenter(DaggerAppComponent.this.badgesManagerProvider.get()));
        }

        /**
         * Delegates to injectContactsViewHolder.
         */
        @Override
        public void inject(
                final ContactsAdapter.ContactsViewHolder viewHolder) {
            injectContactsViewHolder(viewHolder);
        }

        /**
         * The bus is set through the base injector. MainTabsActivity then gets a new
         * PermissionsDispatcher and the shared network checker.
         */
        private MainTabsActivity injectMainTabsActivity(
                final MainTabsActivity instance) {
            BaseActivity_MembersInjector.injectBus(instance, DaggerAppComponent.this.rxBusProvider.get());
            MainTabsActivity_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            MainTabsActivity_MembersInjector.injectNetworkStatusChecker(instance, DaggerAppComponent.this.networkStatusCheckerProvider.get());
            return instance;
        }

        /**
         * After construction, writes the same eleven base members every presenter here gets, all
         * from outer cached providers.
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
            MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, DaggerAppComponent.this.realTimeUpdateManagerProvider.get());
            return instance;
        }

        /**
         * Only the base user interactor; the presenter comes from the cached provider, not from
         * here.
         */
        private CancelRequestFragment injectCancelRequestFragment(
                final CancelRequestFragment instance) {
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

        /**
         * Adds a twelfth write after the base pass: ContactsPresenter's own paging-manager member,
         * holding the same object as the base one.
         */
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
            ContactsPresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            return instance;
        }

        /**
         * Each injection gets a new PermissionsDispatcher.
         */
        private ContactsFragment injectContactsFragment(
                final ContactsFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            ContactsFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            return instance;
        }

        /**
         * Reuses ContactsPresenter's member injector for the paging manager, so a chooser ends up
         * with the same members as a contacts presenter.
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
            ContactsPresenter_MembersInjector.injectPagingManager(instance, DaggerAppComponent.this.providePagingManagerProvider.get());
            return instance;
        }

        private CreateWorkspacePresenter injectCreateWorkspacePresenter(
                final CreateWorkspacePresenter instance) {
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
            BaseFragment_MembersInjector.injectUserInteractor(instance, DaggerAppComponent.this.userInteractorProvider.get());
            return instance;
        }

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
            MvpBasePresenter_MembersInjector.injectUserStatusManager(
                    instance, realTimeUpdateManagerProvider.get());
            return instance;
        }

        private RequestFragment injectRequestFragment(RequestFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            return instance;
        }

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
         * Besides the base user interactor, the item-selection injector sets the network checker.
         */
        private AddMembersFragment injectAddMembersFragment(AddMembersFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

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

        /**
         * New PermissionsDispatcher per injection, besides the shared user interactor.
         */
        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            UserProfileFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
            return instance;
        }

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

        /**
         * Same pattern: shared user interactor, new PermissionsDispatcher.
         */
        private WorkspaceDetailFragment injectWorkspaceDetailFragment(WorkspaceDetailFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            WorkspaceDetailFragment_MembersInjector.injectPermissionsDispatcher(
                    instance, getPermissionsDispatcher());
            return instance;
        }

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

        /**
         * The network checker is written through both the item-selection and the add-workspace
         * injectors, each time with the same cached object.
         */
        private AddWorkspaceFragment injectAddWorkspaceFragment(AddWorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            AddWorkspaceFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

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

        /**
         * Goes through the same three injectors as AddWorkspaceFragment, so both hold identical
         * members.
         */
        private AddFavoriteWorkspaceFragment injectAddFavoriteWorkspaceFragment(
                AddFavoriteWorkspaceFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            AddWorkspaceFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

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

        /**
         * Base user interactor plus the item-selection network checker; the add-workspace injector
         * is not applied here.
         */
        private AddFavoriteMemberFragment injectAddFavoriteMemberFragment(
                AddFavoriteMemberFragment instance) {
            BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
            ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
                    instance, networkStatusCheckerProvider.get());
            return instance;
        }

    /**
     * Base-member pass for a presenter built from both local interactors; these members are all
     * outer.
     */
    @SuppressWarnings("unchecked")
    private RequestDetailPresenter injectRequestDetailPresenter(RequestDetailPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private RequestDetailFragment injectRequestDetailFragment(RequestDetailFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private FavouritePresenter injectFavouritePresenter(FavouritePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private FavouriteFragment injectFavouriteFragment(FavouriteFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MessageListPresenter injectMessageListPresenter(MessageListPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MessageListFragment injectMessageListFragment(MessageListFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MyProfilePresenter injectMyProfilePresenter(MyProfilePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private SafetySettingsPresenter injectSafetySettingsPresenter(SafetySettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private SafetySettingsFragment injectSafetySettingsFragment(SafetySettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private TasksPresenter injectTasksPresenter(TasksPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private TasksFragment injectTasksFragment(TasksFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private CreateTaskPresenter injectCreateTaskPresenter(CreateTaskPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * A new ImagePicker and a new PermissionsDispatcher per injection, plus the shared user
     * interactor.
     */
    private CreateTaskFragment injectCreateTaskFragment(CreateTaskFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      CreateTaskFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      CreateTaskFragment_MembersInjector.injectPermissionsDispatcher(
          instance, getPermissionsDispatcher());
      return instance;
    }

    private EditTaskPresenter injectEditTaskPresenter(EditTaskPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Same members as CreateTaskFragment, created fresh for this fragment.
     */
    private EditTaskFragment injectEditTaskFragment(EditTaskFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      EditTaskFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      EditTaskFragment_MembersInjector.injectPermissionsDispatcher(
          instance, getPermissionsDispatcher());
      return instance;
    }

    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private VerifyEmailPresenter injectVerifyEmailPresenter(VerifyEmailPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private PttSettingsPresenter injectPttSettingsPresenter(PttSettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private PttSettingsFragment injectPttSettingsFragment(PttSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private ExternalPttDeviceSettingsPresenter injectExternalPttDeviceSettingsPresenter(
        ExternalPttDeviceSettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private ExternalPttDeviceSettingsFragment injectExternalPttDeviceSettingsFragment(
        ExternalPttDeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private NotDisturbPresenter injectNotDisturbPresenter(NotDisturbPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private NotDisturbFragment injectNotDisturbFragment(NotDisturbFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private AboutCompanyPresenter injectAboutCompanyPresenter(AboutCompanyPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private AboutCompanyFragment injectAboutCompanyFragment(AboutCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private EditCompanyPresenter injectEditCompanyPresenter(EditCompanyPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private EditCompanyFragment injectEditCompanyFragment(EditCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private CompanyCreateOrJoinPresenter injectCompanyCreateOrJoinPresenter(CompanyCreateOrJoinPresenter instance) {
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
         * Adds a new PermissionsDispatcher on top of the base user interactor.
         */
        private CompanyCreateOrJoinFragment injectCompanyCreateOrJoinFragment(CompanyCreateOrJoinFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      CompanyCreateOrJoinFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

        private CreateCompPresenter injectCreateCompPresenter(CreateCompPresenter instance) {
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

        private CreateCompFragment injectCreateCompFragment(CreateCompFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private JoinCompPresenter injectJoinCompPresenter(JoinCompPresenter instance) {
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

        private JoinCompFragment injectJoinCompFragment(JoinCompFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        /**
         * Receives the paging manager and the bus, both app-wide.
         */
        private PagingService injectPagingService(PagingService instance) {
      PagingService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      PagingService_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

        /**
         * Each view holder gets the one BadgesManager.
         */
        private MultipleCompAdapter.MultipleCompViewHolder injectMultipleCompViewHolder(MultipleCompAdapter.MultipleCompViewHolder instance) {
      MultipleCompAdapter_MultipleCompViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      return instance;
    }

        /**
         * New PermissionsDispatcher per injection.
         */
        private PanicDeviceSettingsFragment injectPanicDeviceSettingsFragment(PanicDeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      PanicDeviceSettingsFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

        private PanicDeviceSettingsPresenter injectPanicDeviceSettingsPresenter(PanicDeviceSettingsPresenter instance) {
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
         * Sets only the bus.
         */
        private SelectLocationActivity injectSelectLocationActivity(SelectLocationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

        private SelectLocationPresenter injectSelectLocationPresenter(SelectLocationPresenter instance) {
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
         * The task interactor is this subcomponent's own, so the geofence service shares it with
         * the task presenters built by the same MainTabsComponentImpl.
         */
        private GeofenceTransitionsService injectGeofenceTransitionsService(GeofenceTransitionsService instance) {
      GeofenceTransitionsService_MembersInjector.injectTaskInteractor(instance, taskInteractorProvider.get());
      GeofenceTransitionsService_MembersInjector.injectCompanyRepo(instance, companyRepoProvider.get());
      GeofenceTransitionsService_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      return instance;
    }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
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

        private ManageMembersFragment injectManageMembersFragment(ManageMembersFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private ManageMembersPresenter injectManageMembersPresenter(ManageMembersPresenter instance) {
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
         * Each contacts row gets the shared FavoriteStorage and user interactor.
         */
        private ContactsAdapter.ContactsViewHolder injectContactsViewHolder(ContactsAdapter.ContactsViewHolder instance) {
      ContactsAdapter_ContactsViewHolder_MembersInjector.injectFavoriteStorage(instance, favoriteStorageProvider.get());
      ContactsAdapter_ContactsViewHolder_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Holds an AuthModule and an AuthInteractor provider per instance. Unlike the outer providers,
   * they are not shared with other subcomponent instances.
   *
   * Scope for the authorization flow. Every DoubleCheck-wrapped provider here returns one shared
   * instance per AuthComponentImpl, so two instances of this class never share presenters, wizard
   * parts or the wizard router.
   *
   * Scoped to the authorization flow. It declares its own navigator-holder and router providers
   * with the same names as the outer fields, so unqualified uses inside this class resolve to its
   * own fields.
   */
  private final class AuthComponentImpl implements AuthComponent {
    /**
     * Built in initialize from the user repo, auth repo, user interactor, company repo, Context,
     * InvitationApi, notification repo and token holder.
     */
    private Provider<AuthInteractor> authInteractorProvider;

    /**
     * Stored after the non-null check; the wizard-part factories read it through the authModule
     * parameter during initialize.
     */
    private AuthModule authModule;

    /**
     * AuthModule's view of the app-wide AuthRepoImpl as AuthRepo, cached again per auth
     * subcomponent.
     */
    private Provider<AuthRepo> provideAuthRepoProvider;

    /**
     * These hide the outer fields of the same name. An unqualified use inside this class means the
     * wizard-level navigation from mainWizardNavigationModule, not the app-level one.
     *
     * Shadows the outer field of the same name. The auth activity's navigator holder therefore
     * comes from this component, not from the app one.
     */
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;

    /**
     * Wizard-level router from mainWizardNavigationModule. AuthWizardSmartRouter receives this one
     * together with the app-level router.
     */
    private Provider<Router> provideRouterProvider;

    /**
     * One smart router per auth subcomponent. Every wizard part and AuthActivity get the same
     * instance.
     */
    private Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider;

    /**
     * Shared by UsernameVerifyPresenter, CreateOrJoinPresenter and SignInPresenter within one auth
     * subcomponent.
     */
    private Provider<LoginOrSignUpWizardPart> provideLoginOrSignUpWizardPartProvider;

    /**
     * Cached presenter; provideEmailPresenter returns it.
     */
    private Provider<UsernameVerifyPresenter> usernameVerifyPresenterProvider;

    /**
     * Wizard part passed to UsernameRegPresenter only.
     */
    private Provider<UsernameWizardPart> provideEmailRegWizardPartProvider;

    private Provider<UsernameRegPresenter> usernameRegPresenterProvider;

    private Provider<CreateUserWizardPart> provideCreateUserWizardPartProvider;

    private Provider<CreateUserPresenter> createUserPresenterProvider;

    private Provider<CreatePassWizardPart> provideCreatePassWizardPartProvider;

    private Provider<CreatePassPresenter> createPassPresenterProvider;

    private Provider<CreateOrJoinWizardPart> provideCreateOrJoinWizardPartProvider;

    private Provider<CreateOrJoinPresenter> createOrJoinPresenterProvider;

    private Provider<LoginWizardPart> provideLoginWizardPartProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<ResetPasswordWizardPart> provideResetPasswordWizardPartProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private Provider<CreateCompanyWizardPart> provideCreateCompanyWizardPartProvider;

    private Provider<CreateCompanyPresenter> createCompanyPresenterProvider;

    private Provider<CompCodeVerifyWizardPart> provideCompCodeVerifyWizardPartProvider;

    private Provider<CompCodeVerifyPresenter> compCodeVerifyPresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    /**
     * Created by initialize rather than passed in, so each auth subcomponent has its own wizard
     * navigation module.
     */
    private MainWizardNavigationModule mainWizardNavigationModule;

    /**
     * The module is validated and stored inside initialize, not here.
     */
    private AuthComponentImpl(AuthModule authModule) {

      initialize(authModule);
    }

    /**
     * Qualified explicitly, but it reads the same outer Context field an unqualified name would,
     * since this class declares no Context provider.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(DaggerAppComponent.this.provideContextProvider.get());
    }

    /**
     * Order: auth repo before interactor, wizard module before its holder and router, router
     * before smart router, smart router before each wizard part, and each part before the
     * presenter that takes it. Each factory is handed the provider object current at that step.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModule) {

      // A null argument stops here with the exception from Preconditions.checkNotNull, before any
      // provider is built.
      this.authModule = Preconditions.checkNotNull(authModule);
      this.provideAuthRepoProvider =
          DoubleCheck.provider(
              AuthModule_ProvideAuthRepoFactory.create(authModule, authRepoImplProvider));
      // The unqualified names here resolve to outer fields; the only inner ones are
      // provideUserRepoProvider's neighbour provideAuthRepoProvider, assigned just above.
      this.authInteractorProvider =
          DoubleCheck.provider(
              AuthInteractor_Factory.create(
                  provideUserRepoProvider,
                  provideAuthRepoProvider,
                  userInteractorProvider,
                  companyRepoProvider,
                  provideContextProvider,
                  invitationApiProvider,
                  notificationRepoProvider,
                  tokenHolderProvider));
      // Built with new, so no caller can supply or share the wizard navigation module.
      this.mainWizardNavigationModule = new MainWizardNavigationModule();
      this.provideNavigatorHolderProvider =
          DoubleCheck.provider(
              MainWizardNavigationModule_ProvideNavigatorHolderFactory.create(
                  mainWizardNavigationModule));
      this.provideRouterProvider =
          DoubleCheck.provider(
              MainWizardNavigationModule_ProvideRouterFactory.create(mainWizardNavigationModule));
      // The unqualified router is this class's wizard router; the second argument is the app-level
      // router.
      this.authWizardSmartRouterProvider =
          DoubleCheck.provider(
              AuthWizardSmartRouter_Factory.create(
                  provideRouterProvider, DaggerAppComponent.this.provideRouterProvider));
      // All wizard parts below are built from the same module and the same smart router.
      this.provideLoginOrSignUpWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideLoginOrSignUpWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // The presenter's base-member inputs are passed as providers, and its router input is the
      // app-level one.
      this.usernameVerifyPresenterProvider =
          DoubleCheck.provider(
              UsernameVerifyPresenter_Factory.create(
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideEmailRegWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideEmailRegWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.usernameRegPresenterProvider =
          DoubleCheck.provider(
              UsernameRegPresenter_Factory.create(
                  authInteractorProvider,
                  provideEmailRegWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateUserWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateUserWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // The first argument is the unqualified user interactor, which resolves to the outer field
      // because this class declares no such name.
      this.createUserPresenterProvider =
          DoubleCheck.provider(
              CreateUserPresenter_Factory.create(
                  userInteractorProvider,
                  authInteractorProvider,
                  provideCreateUserWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreatePassWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreatePassWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.createPassPresenterProvider =
          DoubleCheck.provider(
              CreatePassPresenter_Factory.create(
                  authInteractorProvider,
                  provideCreatePassWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateOrJoinWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateOrJoinWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // Receives two wizard parts: its own and the LoginOrSignUp part that UsernameVerify and
      // SignIn presenters also hold.
      this.createOrJoinPresenterProvider =
          DoubleCheck.provider(
              CreateOrJoinPresenter_Factory.create(
                  provideCreateOrJoinWizardPartProvider,
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideLoginWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideLoginWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // The user interactor is passed second here, after the auth interactor, unlike
      // CreateUserPresenter's order.
      this.loginPresenterProvider =
          DoubleCheck.provider(
              LoginPresenter_Factory.create(
                  authInteractorProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  provideLoginWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideResetPasswordWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideResetPasswordWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.resetPasswordPresenterProvider =
          DoubleCheck.provider(
              ResetPasswordPresenter_Factory.create(
                  authInteractorProvider,
                  provideResetPasswordWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateCompanyWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateCompanyWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.createCompanyPresenterProvider =
          DoubleCheck.provider(
              CreateCompanyPresenter_Factory.create(
                  authInteractorProvider,
                  provideCreateCompanyWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCompCodeVerifyWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCompCodeVerifyWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.compCodeVerifyPresenterProvider =
          DoubleCheck.provider(
              CompCodeVerifyPresenter_Factory.create(
                  authInteractorProvider,
                  provideCompCodeVerifyWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      // Reuses the LoginOrSignUp part rather than a wizard part of its own.
      this.signInPresenterProvider =
          DoubleCheck.provider(
              SignInPresenter_Factory.create(
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
    }

    /**
     * The only auth presenter built fresh per call, from the outer bus and this component's auth
     * interactor, then filled by injectAuthPresenter.
     */
    @Override
    public AuthPresenter provideAuthPresenter() {
      return injectAuthPresenter(
          AuthPresenter_Factory.newAuthPresenter(
              rxBusProvider.get(), authInteractorProvider.get()));
    }

    /**
     * Returns UsernameVerifyPresenter from the cache, so repeated calls on one auth subcomponent
     * give the same object.
     */
    @Override
    public UsernameVerifyPresenter provideEmailPresenter() {
      return usernameVerifyPresenterProvider.get();
    }

    /**
     * Cached UsernameRegPresenter.
     */
    @Override
    public UsernameRegPresenter provideEmailRegPresenter() {
      return usernameRegPresenterProvider.get();
    }

    /**
     * Cached CreateUserPresenter.
     */
    @Override
    public CreateUserPresenter provideCreateUserPresenter() {
      return createUserPresenterProvider.get();
    }

    /**
     * Cached CreatePassPresenter.
     */
    @Override
    public CreatePassPresenter provideCreatePassPresenter() {
      return createPassPresenterProvider.get();
    }

    /**
     * Delegates to injectAuthActivity.
     */
    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void inject(UsernameVerifyFragment usernameVerifyFragment) {
      injectUsernameVerifyFragment(usernameVerifyFragment);
    }

    @Override
    public void inject(UsernameRegFragment usernameRegFragment) {
      injectUsernameRegFragment(usernameRegFragment);
    }

    @Override
    public void inject(CreateUserFragment createUserFragment) {
      injectCreateUserFragment(createUserFragment);
    }

    @Override
    public void inject(CreatePassFragment createPassFragment) {
      injectCreatePassFragment(createPassFragment);
    }

    /**
     * Cached CreateOrJoinPresenter.
     */
    @Override
    public CreateOrJoinPresenter provideCreateOrJoinPresenter() {
      return createOrJoinPresenterProvider.get();
    }

    @Override
    public void inject(CreateOrJoinFragment createOrJoinFragment) {
      injectCreateOrJoinFragment(createOrJoinFragment);
    }

    /**
     * Cached LoginPresenter.
     */
    @Override
    public LoginPresenter provideLoginPresenter() {
      return loginPresenterProvider.get();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Returns the cached ResetPasswordPresenter.
     */
    @Override
    public ResetPasswordPresenter provideResetPasswordFragment() {
      return resetPasswordPresenterProvider.get();
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment(resetPasswordFragment);
    }

    /**
     * Cached CreateCompanyPresenter.
     */
    @Override
    public CreateCompanyPresenter provideCreateCompanyPresenter() {
      return createCompanyPresenterProvider.get();
    }

    @Override
    public void inject(CreateCompanyFragment createCompanyFragment) {
      injectCreateCompanyFragment(createCompanyFragment);
    }

    /**
     * Cached CompCodeVerifyPresenter.
     */
    @Override
    public CompCodeVerifyPresenter provideCompCodeVerifyPresenter() {
      return compCodeVerifyPresenterProvider.get();
    }

    @Override
    public void inject(CompCodeVerifyFragment compCodeVerifyFragment) {
      injectCompCodeVerifyFragment(compCodeVerifyFragment);
    }

    /**
     * Cached SignInPresenter.
     */
    @Override
    public SignInPresenter provideSignInPresenter() {
      return signInPresenterProvider.get();
    }

    @Override
    public void inject(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
      // The global router comes from the app component, not from this component's own router
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
      // From here on every unqualified provider is an outer field, since this class shadows only
      // the router and navigator holder.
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
     * The bus is the app one, while the navigator holder is this class's wizard holder. The smart
     * router is the same one the wizard parts hold.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      AuthActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
      AuthActivity_MembersInjector.injectAuthWizardSmartRouter(instance, authWizardSmartRouterProvider.get());
      return instance;
    }

    private UsernameVerifyFragment injectUsernameVerifyFragment(UsernameVerifyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private UsernameRegFragment injectUsernameRegFragment(UsernameRegFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreateUserFragment injectCreateUserFragment(CreateUserFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreatePassFragment injectCreatePassFragment(CreatePassFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * The only auth fragment that also receives a PermissionsDispatcher, new per injection.
     */
    private CreateOrJoinFragment injectCreateOrJoinFragment(CreateOrJoinFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      CreateOrJoinFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreateCompanyFragment injectCreateCompanyFragment(CreateCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CompCodeVerifyFragment injectCompCodeVerifyFragment(CompCodeVerifyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Scoped to workspace and member management. It has no router or navigator fields of its own, so
   * unqualified router uses here read the outer app-wide provider.
   *
   * This is an inner class, so it reads the parent component's provider fields instead of holding
   * its own. Whether two injections share an instance depends on how each outer provider is
   * scoped.
   */
  private final class BranchComponentImpl implements BranchComponent {
    /**
     * Built from the app-wide InvitationRepo and user interactor; a new branch subcomponent gets a
     * new one.
     */
    private Provider<InvitationInteractor> invitationInteractorProvider;

    /**
     * Passes the module to initialize, which builds only the invitation interactor and never reads
     * it.
     */
    private BranchComponentImpl(WorkspaceModule workspaceModuleParam) {

      initialize(workspaceModuleParam);
    }

    /**
     * New PermissionsDispatcher from the Context per call; only WorkspaceMembersActivity uses it
     * here.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(provideContextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkspaceModule workspaceModuleParam) {
      this.invitationInteractorProvider = DoubleCheck.provider(InvitationInteractor_Factory.create(invitationRepoProvider, userInteractorProvider));
    }

    /**
     * Reads WorkspaceApi directly, along with the bus, workspace interactor, RealTimeUpdateManager
     * and user interactor.
     */
    @Override
    public WorkspaceMembersPresenter provideWorkspaceMembersPresenter() {
      return injectWorkspaceMembersPresenter(WorkspaceMembersPresenter_Factory.newWorkspaceMembersPresenter(rxBusProvider.get(), workspaceApiProvider.get(), workspaceInteractorProvider.get(), realTimeUpdateManagerProvider.get(), userInteractorProvider.get()));
    }

    @Override
    public void inject(WorkspaceMembersActivity workspaceMembersActivity) {
      injectWorkspaceMembersActivity(workspaceMembersActivity);
    }

    /**
     * Uses this subcomponent's InvitationInteractor.
     */
    @Override
    public SendInvitationPresenter provideSendInvitationPresenter() {
      return injectSendInvitationPresenter(SendInvitationPresenter_Factory.newSendInvitationPresenter(rxBusProvider.get(), invitationInteractorProvider.get()));
    }

    @Override
    public void inject(SendInvitationActivity sendInvitationActivity) {
      injectSendInvitationActivity(sendInvitationActivity);
    }

    /**
     * Bus, this subcomponent's invitation interactor and the outer workspace interactor.
     */
    @Override
    public InvitationDetailsPresenter provideInvitationDetailsPresenter() {
      return injectInvitationDetailsPresenter(InvitationDetailsPresenter_Factory.newInvitationDetailsPresenter(rxBusProvider.get(), invitationInteractorProvider.get(), workspaceInteractorProvider.get()));
    }

    @Override
    public void inject(InvitationDetailsActivity invitationDetailsActivity) {
      injectInvitationDetailsActivity(invitationDetailsActivity);
    }

    /**
     * Workspace interactor, bus and UploadApi.
     */
    @Override
    public EditWorkspacePresenter provideEditWorkspacePresenter() {
      return injectEditWorkspacePresenter(EditWorkspacePresenter_Factory.newEditWorkspacePresenter(workspaceInteractorProvider.get(), rxBusProvider.get(), uploadApiProvider.get()));
    }

    @Override
    public void inject(EditWorkspaceActivity editWorkspaceActivity) {
      injectEditWorkspaceActivity(editWorkspaceActivity);
    }

    /**
     * The router here is the app-level one, because this class declares no router field.
     */
    private WorkspaceMembersPresenter injectWorkspaceMembersPresenter(WorkspaceMembersPresenter instance) {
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
     * The bus is written twice, through the base-activity injector and this activity's own
     * injector; both calls return the same cached object.
     */
    private WorkspaceMembersActivity injectWorkspaceMembersActivity(WorkspaceMembersActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      WorkspaceMembersActivity_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      WorkspaceMembersActivity_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      WorkspaceMembersActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

    private SendInvitationPresenter injectSendInvitationPresenter(SendInvitationPresenter instance) {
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
     * Sets only the bus.
     */
    private SendInvitationActivity injectSendInvitationActivity(SendInvitationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

    private InvitationDetailsPresenter injectInvitationDetailsPresenter(
        InvitationDetailsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(
          instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(
          instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private InvitationDetailsActivity injectInvitationDetailsActivity(
        InvitationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

    private EditWorkspacePresenter injectEditWorkspacePresenter(EditWorkspacePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(
          instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(
          instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private EditWorkspaceActivity injectEditWorkspaceActivity(EditWorkspaceActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }
  }

  // Collects the five modules before construction; each setter rejects null through
  // Preconditions.checkNotNull.
  public static final class Builder {
    private GlobalNavigationModule globalNavigationModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private UserModule userModule;

    private PagingModule pagingModule;

    private Builder() {}

    /**
     * Four modules are created if unset, but AppModule is not. Calling build() without
     * appModule(...) throws IllegalStateException and no component is made.
     */
    public AppComponent build() {
      if (globalNavigationModule == null) {
        this.globalNavigationModule = new GlobalNavigationModule();
      }
      // The message names AppModule's canonical class name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (pagingModule == null) {
        this.pagingModule = new PagingModule();
      }
      // Passes this builder to the constructor, which reads its module fields once in initialize.
      return new DaggerAppComponent(this);
    }

    /**
     * Overrides the default GlobalNavigationModule that build() would otherwise create.
     */
    public Builder globalNavigationModule(GlobalNavigationModule globalNavigationModule) {
      this.globalNavigationModule = Preconditions.checkNotNull(globalNavigationModule);
      return this;
    }

    /**
     * Required before build(); a null argument throws here rather than at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Overrides the default NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Overrides the default UserModule.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Overrides the default PagingModule.
     */
    public Builder pagingModule(PagingModule pagingModule) {
      this.pagingModule = Preconditions.checkNotNull(pagingModule);
      return this;
    }
  }

  // Splash subcomponent holding one cached presenter; the module argument is passed to initialize
  // and not stored.
  private final class SplashComponentImpl implements SplashComponent {
    /**
     * One per splash subcomponent, so a new plus(SplashModule) call yields a new presenter.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashComponentImpl(SplashModule splashModule) {
      initialize(splashModule);
    }

    /**
     * Every provider passed here is an outer field. The router is the app-level one, and the
     * versioning repo comes from the auth-client Retrofit chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModule) {

      this.splashPresenterProvider =
          DoubleCheck.provider(
              SplashPresenter_Factory.create(
                  provideContextProvider,
                  userInteractorProvider,
                  invitationRepoProvider,
                  appVersioningRepoProvider,
                  rxBusProvider,
                  provideRouterProvider,
                  taskLocationListManagerProvider,
                  taskLocationsRepoProvider,
                  companyListStorageProvider,
                  accountSettingsManagerProvider,
                  callManagerProvider,
                  providePagingManagerProvider,
                  realTimeUpdateManagerProvider));
    }

    /**
     * Returns the cached presenter: the same object on every call for one splash subcomponent.
     */
    @Override
    public SplashPresenter provideSplashPresenter() {
      return splashPresenterProvider.get();
    }

    /**
     * Delegates to injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * The activity gets only the bus; the presenter is requested separately through
     * provideSplashPresenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }
  }
}
