package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.account.AccountSettingsManager_Factory;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.badges.BadgesManager_Factory;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.CallManager_Factory;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.location.LocationTrackingManager_Factory;
import com.syrorio.behive.common.navigator.GlobalNavigator;
import com.syrorio.behive.common.navigator.GlobalNavigator_Factory;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.notification.InAppNotificationManager_Factory;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.RxBus_Factory;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager_Factory;
import com.syrorio.behive.common.task.TaskLocationListManager_Factory;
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
import com.syrorio.behive.data.api.token.TokenHolder_Factory;
import com.syrorio.behive.data.permission.PermissionsDispatcher_Factory;
import com.syrorio.behive.data.repository.AccountSettingsRepo;
import com.syrorio.behive.data.repository.AccountSettingsRepo_Factory;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.AppVersioningRepo_Factory;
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
import com.syrorio.behive.data.repository.SupportRepo_Factory;
import com.syrorio.behive.data.repository.TaskLocationsRepo_Factory;
import com.syrorio.behive.data.repository.UserLocationRepo_Factory;
import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.repository.UserRepoImpl_Factory;
import com.syrorio.behive.data.repository.WorkspaceRepo_Factory;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.CompanyListStorage_Factory;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.data.storage.FavoriteStorage_Factory;
import com.syrorio.behive.data.storage.OnlineUserListStorage_Factory;
import com.syrorio.behive.di.module.AppModule_ProvideContextFactory;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideGlobalNavigatorFactory;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideNavigatorHolderFactory;
import com.syrorio.behive.di.module.GlobalNavigationModule_ProvideRouterFactory;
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
import com.syrorio.behive.di.module.PagingModule_ProvidePagingManagerFactory;
import com.syrorio.behive.di.module.UserModule_ProvideUserRepoFactory;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.ChatInteractor_Factory;
import com.syrorio.behive.domain.UserInteractor_Factory;
import com.syrorio.behive.domain.WorkspaceInteractor_Factory;
import com.syrorio.behive.externaldevice.BluetoothConnectionManager_Factory;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.externaldevice.ExternalDevicesManager_Factory;
import com.syrorio.behive.externaldevice.HeadsetDeviceManager_Factory;
import com.syrorio.behive.externaldevice.MediaSessionManager_Factory;
import com.syrorio.behive.externaldevice.SupportedWirelessDevices_Factory;
import com.syrorio.behive.externaldevice.WirelessDeviceManager_Factory;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.NetworkStatusChecker_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Holds one lazily built provider per dependency of the app graph. Every provider except
 * permissionsDispatcherProvider is wrapped in DoubleCheck, so each of those objects is created at
 * most once per component and shared by every consumer. Two classes that take the same dependency
 * get the same instance, not copies.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field is assigned exactly once, in initialize, and only read after that. A factory
     * holds on to the Provider reference it was given at create time, so a field that is still
     * null when it is passed in would stay null inside that factory.
     */
    private Provider<AccountSettingsApi> accountSettingsApiProvider;
    private Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private Provider<AccountSettingsRepo> accountSettingsRepoProvider;
    private Provider<AppVersioningApi> appVersioningApiProvider;
    private Provider<AppVersioningRepo> appVersioningRepoProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<AuthRepoImpl> authRepoImplProvider;
    private Provider<BadgesApi> badgesApiProvider;
    private Provider<BadgesManager> badgesManagerProvider;
    private Provider<BadgesRepo> badgesRepoProvider;
    /**
     * These three fields use the raw Provider type, so get() on them returns Object. They are only
     * handed on to other factories and never read here.
     */
    private Provider bluetoothConnectionManagerProvider;
    private Provider<CallApi> callApiProvider;
    private Provider<CallManager> callManagerProvider;
    private Provider<CallRepo> callRepoProvider;
    private Provider<ChatApi> chatApiProvider;
    private Provider<ChatInteractor> chatInteractorProvider;
    private Provider<ChatRepo> chatRepoProvider;
    private Provider<CompanyApi> companyApiProvider;
    private Provider<CompanyListStorage> companyListStorageProvider;
    private Provider<CompanyRepo> companyRepoProvider;
    private Provider<ExternalDevicesManager> externalDevicesManagerProvider;
    private Provider<FavoriteApi> favoriteApiProvider;
    private Provider<FavoriteRepo> favoriteRepoProvider;
    private Provider<FavoriteStorage> favoriteStorageProvider;
    private Provider<GlobalNavigator> globalNavigatorProvider;
    private Provider headsetDeviceManagerProvider;
    private Provider<InAppNotificationManager> inAppNotificationManagerProvider;
    private Provider<InvitationApi> invitationApiProvider;
    private Provider<InvitationRepo> invitationRepoProvider;
    private Provider<LocationTrackingManager> locationTrackingManagerProvider;
    private Provider mediaSessionManagerProvider;
    private Provider<NetworkStatusChecker> networkStatusCheckerProvider;
    private Provider<NotificationApi> notificationApiProvider;
    private Provider<NotificationRepo> notificationRepoProvider;
    /**
     * This field keeps the bare factory type because it is not wrapped in DoubleCheck. Each get()
     * on it builds a new PermissionsDispatcher.
     */
    private PermissionsDispatcher_Factory permissionsDispatcherProvider;
    private Provider<AccountSettingsApi.AccountSettingsRestService> provideAccountSettingsServiceProvider;
    private Provider<AppVersioningApi.ApiVersioningRestService> provideApiVersioningRestServiceProvider;
    /**
     * This client is built without RequestInterceptor. tokenHolderProvider and the versioning and
     * auth Retrofit instances go through it.
     */
    private Provider<OkHttpClient> provideAuthOkHttpClientProvider;
    private Provider<Retrofit> provideAuthRetrofitProvider;
    private Provider<AuthApi.AuthRestService> provideAuthServiceProvider;
    private Provider<BadgesApi.BadgesRestService> provideBadgesRestServiceProvider;
    private Provider<ChatApi.ChatRestService> provideChatRestServiceProvider;
    /**
     * This client carries RequestInterceptor, which needs the token holder. The token holder uses
     * the auth client instead, so the graph has no cycle. Pointing the token holder at this client
     * would make it depend on itself.
     */
    private Provider<OkHttpClient> provideCommonOkHttpClientProvider;
    /**
     * There are three Provider<Retrofit> fields: auth, common and versioning. They share a type
     * and differ only in the factory and client behind them, so swapping one for another still
     * compiles but sends calls through the wrong client.
     */
    private Provider<Retrofit> provideCommonRetrofitProvider;
    private Provider<CompanyApi.CompanyRestService> provideCompanyRestServiceProvider;
    private Provider<Context> provideContextProvider;
    private Provider<FavoriteApi.FavoriteRestService> provideFavoriteRestServiceProvider;
    private Provider<Navigator> provideGlobalNavigatorProvider;
    private Provider<InvitationApi.InvitationRestService> provideInvitationRestServiceProvider;
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    private Provider<NotificationApi.NotificationRestService> provideNotificationRestServiceProvider;
    private Provider<PagingManager> providePagingManagerProvider;
    private Provider<RequestApi.RequestRestService> provideRequestRestServiceProvider;
    private Provider<Router> provideRouterProvider;
    private Provider<SafetyStatusApi.SafetyStatusRestService> provideSafetyStatusRestServiceProvider;
    private Provider<SupportApi.SupportRestService> provideSupportRestServiceProvider;
    private Provider<TaskLocationsApi.TaskLocationsRestService> provideTaskLocationsRestServiceProvider;
    private Provider<TaskApi.TaskRestService> provideTaskRestServiceProvider;
    private Provider<CallApi.CallRestService> provideTwilioRestServiceProvider;
    private Provider<UploadApi.UploadRestService> provideUploadRestServiceProvider;
    private Provider<UserLocationApi.UserLocationRestService> provideUserLocationRestServiceProvider;
    private Provider<UserRepo> provideUserRepoProvider;
    private Provider<UserApi.UserRestService> provideUserServiceProvider;
    private Provider<Retrofit> provideVersioningRetrofitProvider;
    private Provider<WorkspaceApi.WorkspaceRestService> provideWorkspaceRestServiceProvider;
    private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;
    private Provider<RequestApi> requestApiProvider;
    private Provider<RequestInterceptor> requestInterceptorProvider;
    private Provider<RxBus> rxBusProvider;

    /**
     * Wires the whole graph in dependency order. Every provider must be assigned before any later
     * line passes it to a factory. Nothing is constructed here: DoubleCheck and the factories only
     * call get() on first use. So a constructor failure shows up on the first get() of a dependent
     * object, not during this method. With DoubleCheck, a get() that throws caches nothing, and
     * the next get() tries again.
     */
    private void initialize(Builder builder) {
        // builder.globalNavigationModule is read here and again for the global navigator and the
        // router. All three must come from the same builder instance.
        this.provideNavigatorHolderProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideNavigatorHolderFactory.create(builder.globalNavigationModule));
        // Context comes from builder.appModule. About half of the later factories take this
        // provider, so it has to be set this early.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        // The concrete navigator is a singleton. The next line exposes the same provider through
        // the module as a Navigator, so the module method runs at most once.
        this.globalNavigatorProvider = DoubleCheck.provider(GlobalNavigator_Factory.create(provideContextProvider));
        this.provideGlobalNavigatorProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideGlobalNavigatorFactory.create(builder.globalNavigationModule, globalNavigatorProvider));
        // One RxBus for the whole component. The storages, managers and repos below all receive
        // this same instance, so an event posted by one of them reaches every subscriber.
        this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
        this.companyListStorageProvider = DoubleCheck.provider(CompanyListStorage_Factory.create(rxBusProvider));
        this.networkStatusCheckerProvider = DoubleCheck.provider(NetworkStatusChecker_Factory.create(provideContextProvider));
        // The auth client depends only on the network status checker. It must stay free of
        // anything that needs the token holder.
        this.provideAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientFactory.create(builder.networkModule, networkStatusCheckerProvider));
        // The token holder needs the auth client, and it has to exist before RequestInterceptor
        // and the user, paging and real-time classes that take it.
        this.tokenHolderProvider = DoubleCheck.provider(TokenHolder_Factory.create(provideContextProvider, provideAuthOkHttpClientProvider));
        // The interceptor captures tokenHolderProvider here, so the token holder line must stay
        // above this one.
        this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(tokenHolderProvider, networkStatusCheckerProvider));
        // The common client is built from the interceptor, and every REST service below except
        // versioning and auth comes from the Retrofit made with this client.
        this.provideCommonOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideCommonOkHttpClientFactory.create(builder.networkModule, requestInterceptorProvider));
        this.provideCommonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCommonRetrofitFactory.create(builder.networkModule, provideCommonOkHttpClientProvider));
        this.provideCompanyRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCompanyRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.companyApiProvider = DoubleCheck.provider(CompanyApi_Factory.create(provideCompanyRestServiceProvider));
        this.provideRequestRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRequestRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.requestApiProvider = DoubleCheck.provider(RequestApi_Factory.create(provideRequestRestServiceProvider));
        // The company repo needs the storage, the company API and the request API. Those three
        // lines must stay above it.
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
        // The user repo pulls in seven dependencies, including notificationRepoProvider and
        // workspaceApiProvider. It is one of the latest points the workspace API may be created.
        this.userRepoImplProvider = DoubleCheck.provider(UserRepoImpl_Factory.create(provideContextProvider, notificationRepoProvider, userApiProvider, requestApiProvider, companyApiProvider, workspaceApiProvider, tokenHolderProvider));
        // Consumers receive UserRepo through the module, backed by the single UserRepoImpl above.
        // The module method runs at most once.
        this.provideUserRepoProvider = DoubleCheck.provider(UserModule_ProvideUserRepoFactory.create(builder.userModule, userRepoImplProvider));
        // The user interactor is the most shared node here: chat, badges, real-time updates,
        // calls, paging, support and in-app notifications all take it.
        this.userInteractorProvider = DoubleCheck.provider(UserInteractor_Factory.create(provideContextProvider, companyRepoProvider, favoriteRepoProvider, invitationApiProvider, provideUserRepoProvider, tokenHolderProvider));
        this.provideTwilioRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTwilioRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.callApiProvider = DoubleCheck.provider(CallApi_Factory.create(provideTwilioRestServiceProvider));
        this.workspaceRepoProvider = DoubleCheck.provider(WorkspaceRepo_Factory.create(workspaceApiProvider, favoriteStorageProvider));
        // The chat repo depends on the user interactor, so this line must stay below it.
        this.chatRepoProvider = DoubleCheck.provider(ChatRepo_Factory.create(chatApiProvider, userInteractorProvider));
        this.workspaceInteractorProvider = DoubleCheck.provider(WorkspaceInteractor_Factory.create(userInteractorProvider, workspaceRepoProvider, chatRepoProvider, favoriteRepoProvider));
        this.provideBadgesRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBadgesRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.badgesApiProvider = DoubleCheck.provider(BadgesApi_Factory.create(provideBadgesRestServiceProvider));
        this.badgesRepoProvider = DoubleCheck.provider(BadgesRepo_Factory.create(badgesApiProvider));
        this.badgesManagerProvider = DoubleCheck.provider(BadgesManager_Factory.create(provideContextProvider, badgesRepoProvider, companyRepoProvider, userInteractorProvider, rxBusProvider));
        // OnlineUserListStorage is passed as an unscoped factory. Each get() on it yields a new
        // storage. Because this manager is a singleton, the storage is normally requested once,
        // when the manager is built.
        this.realTimeUpdateManagerProvider = DoubleCheck.provider(RealTimeUpdateManager_Factory.create(OnlineUserListStorage_Factory.create(), companyRepoProvider, userInteractorProvider, workspaceInteractorProvider, tokenHolderProvider, badgesManagerProvider, rxBusProvider));
        // The call repo takes the real-time update manager, so that manager, and everything it
        // needs, must be set first.
        this.callRepoProvider = DoubleCheck.provider(CallRepo_Factory.create(callApiProvider, userInteractorProvider, realTimeUpdateManagerProvider, networkStatusCheckerProvider, rxBusProvider));
        this.callManagerProvider = DoubleCheck.provider(CallManager_Factory.create(provideContextProvider, userInteractorProvider, callRepoProvider));
        this.provideUploadRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUploadRestServiceFactory.create(builder.networkModule, provideCommonRetrofitProvider));
        this.uploadApiProvider = DoubleCheck.provider(UploadApi_Factory.create(provideUploadRestServiceProvider));
        this.chatInteractorProvider = DoubleCheck.provider(ChatInteractor_Factory.create(chatRepoProvider, userInteractorProvider, uploadApiProvider));
        // The paging manager comes near the end because it needs the call manager and the chat
        // interactor, which in turn need most of the graph above.
        this.providePagingManagerProvider = DoubleCheck.provider(PagingModule_ProvidePagingManagerFactory.create(builder.pagingModule, provideContextProvider, rxBusProvider, callManagerProvider, tokenHolderProvider, userInteractorProvider, companyRepoProvider, chatInteractorProvider));
        // The router and the navigator holder are separate singletons from the same module.
        this.provideRouterProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideRouterFactory.create(builder.globalNavigationModule));
        this.invitationRepoProvider = DoubleCheck.provider(InvitationRepo_Factory.create(invitationApiProvider));
        // Versioning calls are built on the auth client, so they do not pass through
        // RequestInterceptor or the token holder.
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
        // Auth calls use the same client without the interceptor as the versioning calls, but
        // through a Retrofit instance of their own.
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
        // With no DoubleCheck, any future consumer of this provider gets its own
        // PermissionsDispatcher. The headset manager below is a singleton, so in practice it asks
        // once.
        this.permissionsDispatcherProvider = PermissionsDispatcher_Factory.create(provideContextProvider);
        // The media session manager must be set before both this line and the supported wireless
        // devices line, which share it.
        this.headsetDeviceManagerProvider = DoubleCheck.provider(HeadsetDeviceManager_Factory.create(provideContextProvider, mediaSessionManagerProvider, permissionsDispatcherProvider));
        this.bluetoothConnectionManagerProvider = DoubleCheck.provider(BluetoothConnectionManager_Factory.create(provideContextProvider));
        this.supportedWirelessDevicesProvider = DoubleCheck.provider(SupportedWirelessDevices_Factory.create(provideContextProvider, mediaSessionManagerProvider));
        // The wireless manager needs the Bluetooth connection manager and the supported device
        // list, both assigned just above.
        this.wirelessDeviceManagerProvider = DoubleCheck.provider(WirelessDeviceManager_Factory.create(provideContextProvider, bluetoothConnectionManagerProvider, supportedWirelessDevicesProvider));
        // This is assigned last among the device classes because it depends on the paging manager,
        // the headset and wireless managers, the user location repo and location tracking.
        // Building it on first use creates all of those.
        this.externalDevicesManagerProvider = DoubleCheck.provider(ExternalDevicesManager_Factory.create(rxBusProvider, provideContextProvider, supportRepoProvider, providePagingManagerProvider, headsetDeviceManagerProvider, wirelessDeviceManagerProvider, userLocationRepoProvider, locationTrackingManagerProvider));
        // The in-app notification manager needs both the call manager and the call repo. Since
        // both are singletons, it shares them with the paging manager and every other consumer.
        this.inAppNotificationManagerProvider = DoubleCheck.provider(InAppNotificationManager_Factory.create(provideContextProvider, rxBusProvider, userInteractorProvider, callManagerProvider, callRepoProvider, workspaceInteractorProvider));
    }
}
