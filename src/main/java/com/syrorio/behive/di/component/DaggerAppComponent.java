package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.navigator.GlobalNavigator;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.AccountSettingsApi;
import com.syrorio.behive.data.api.AppVersioningApi;
import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.api.BadgesApi;
import com.syrorio.behive.data.api.CallApi;
import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.FavoriteApi;
import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.NotificationApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.api.SafetyStatusApi;
import com.syrorio.behive.data.api.SupportApi;
import com.syrorio.behive.data.api.TaskApi;
import com.syrorio.behive.data.api.TaskLocationsApi;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.api.UserApi;
import com.syrorio.behive.data.api.UserLocationApi;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.api.interceptors.RequestInterceptor;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.permission.PermissionsDispatcher_Factory;
import com.syrorio.behive.data.repository.AccountSettingsRepo;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.AuthRepoImpl;
import com.syrorio.behive.data.repository.BadgesRepo;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.data.repository.ChatRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.SupportRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.repository.UserRepoImpl;
import com.syrorio.behive.data.repository.WorkspaceRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.util.NetworkStatusChecker;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * The raw Provider fields for the device and media managers are why rawtypes is suppressed. Values
 * read from them come out untyped, which is why unchecked is suppressed too.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent implements AppComponent {
  // Every PermissionsDispatcher built in this class takes its Context from this provider, so it
  // must be set before getPermissionsDispatcher is first called.
  private Provider<Context> provideContextProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<Navigator> provideGlobalNavigatorProvider;

  private Provider<GlobalNavigator> globalNavigatorProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  // This field is typed as the concrete factory rather than as Provider, unlike the fields around
  // it.
  private PermissionsDispatcher_Factory permissionsDispatcherProvider;

  // Instances only come through Builder. Every provider field is null until initialize assigns it,
  // so nothing may read them before that call returns.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Each call returns a fresh Builder. Components built from separate builders do not share these
  // provider fields.
  public static Builder builder() {
    return new Builder();
  }
  private Provider<AuthApi.AuthRestService> provideAuthServiceProvider;

  private Provider<AuthApi> authApiProvider;

  // This builds a new PermissionsDispatcher on every call instead of caching one. Two callers
  // never get the same instance. It fails with a NullPointerException if provideContextProvider is
  // still unset.
  private PermissionsDispatcher getPermissionsDispatcher() {
    return new PermissionsDispatcher(provideContextProvider.get());
  }
  private Provider<TokenHolder> tokenHolderProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  // This is one of two OkHttpClient providers of the same type. The field name, not the type,
  // picks which client a consumer receives, so mixing them up still compiles.
  private Provider<OkHttpClient> provideAuthOkHttpClientProvider;

  // This is one of three Retrofit providers. Each REST service is bound to whichever one its
  // factory was given, so rewiring a service to another field changes the client it talks through.
  private Provider<Retrofit> provideAuthRetrofitProvider;

  private Provider<UserApi.UserRestService> provideUserServiceProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<AuthRepoImpl> authRepoImplProvider;

  // This client is kept apart from the auth client above. Changes to one do not reach services
  // built on the other.
  private Provider<OkHttpClient> provideCommonOkHttpClientProvider;

  private Provider<Retrofit> provideCommonRetrofitProvider;

  private Provider<WorkspaceApi.WorkspaceRestService> provideWorkspaceRestServiceProvider;

  private Provider<WorkspaceApi> workspaceApiProvider;

  private Provider<WorkspaceRepo> workspaceRepoProvider;

  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  // The implementation and its UserRepo interface have separate providers. A consumer wired to one
  // does not go through the other's binding.
  private Provider<UserRepoImpl> userRepoImplProvider;

  private Provider<UserRepo> provideUserRepoProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<AccountSettingsApi.AccountSettingsRestService>
      provideAccountSettingsServiceProvider;

  private Provider<AccountSettingsApi> accountSettingsApiProvider;

  private Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<TaskApi.TaskRestService> provideTaskRestServiceProvider;

  private Provider<TaskApi> taskApiProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  // These five fields have no type argument, so get() returns Object. Any code reading them needs
  // a cast, and a wrong cast fails only at runtime.
  private Provider wirelessDeviceManagerProvider;

  private Provider mediaSessionManagerProvider;

  private Provider supportedWirelessDevicesProvider;

  private Provider headsetDeviceManagerProvider;

  private Provider bluetoothConnectionManagerProvider;

  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private Provider<ExternalDevicesManager> externalDevicesManagerProvider;

  private Provider<TaskLocationsApi.TaskLocationsRestService>
      provideTaskLocationsRestServiceProvider;

  private Provider<TaskLocationsApi> taskLocationsApiProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private Provider<UploadApi.UploadRestService> provideUploadRestServiceProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<AppVersioningApi.ApiVersioningRestService>
      provideApiVersioningRestServiceProvider;

  // This third Retrofit provider is separate from the auth and common ones. The versioning service
  // depends on it, not on either of those.
  private Provider<Retrofit> provideVersioningRetrofitProvider;

  private Provider<AppVersioningApi> appVersioningApiProvider;

  private Provider<AppVersioningRepo> appVersioningRepoProvider;

  private Provider<CompanyApi.CompanyRestService> provideCompanyRestServiceProvider;

  private Provider<CompanyApi> companyApiProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<CompanyRepo> companyRepoProvider;

  private Provider<UserLocationApi.UserLocationRestService>
      provideUserLocationRestServiceProvider;

  private Provider<UserLocationApi> userLocationApiProvider;

  private Provider<UserLocationRepo> userLocationRepoProvider;

  private Provider<InvitationApi.InvitationRestService> provideInvitationRestServiceProvider;

  private Provider<InvitationApi> invitationApiProvider;

  private Provider<InvitationRepo> invitationRepoProvider;

  private Provider<BadgesApi.BadgesRestService> provideBadgesRestServiceProvider;

  private Provider<BadgesApi> badgesApiProvider;

  private Provider<BadgesRepo> badgesRepoProvider;

  private Provider<BadgesManager> badgesManagerProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<NotificationApi.NotificationRestService>
      provideNotificationRestServiceProvider;

  private Provider<NotificationApi> notificationApiProvider;

  private Provider<NotificationRepo> notificationRepoProvider;

  private Provider<ChatApi.ChatRestService> provideChatRestServiceProvider;

  private Provider<ChatApi> chatApiProvider;

  private Provider<ChatRepo> chatRepoProvider;

  private Provider<ChatInteractor> chatInteractorProvider;

  private Provider<FavoriteApi.FavoriteRestService> provideFavoriteRestServiceProvider;

  private Provider<FavoriteApi> favoriteApiProvider;

  private Provider<FavoriteStorage> favoriteStorageProvider;

  private Provider<FavoriteRepo> favoriteRepoProvider;

  private Provider<SafetyStatusApi.SafetyStatusRestService> provideSafetyStatusRestServiceProvider;

  private Provider<SafetyStatusApi> safetyStatusApiProvider;

  // The field name and the type name differ here. Match on the type CallApi.CallRestService when
  // tracing call endpoints.
  private Provider<CallApi.CallRestService> provideTwilioRestServiceProvider;

  private Provider<CallApi> callApiProvider;

  private Provider<CallRepo> callRepoProvider;

  private Provider<RequestApi.RequestRestService> provideRequestRestServiceProvider;

  private Provider<RequestApi> requestApiProvider;

  private Provider<SupportApi.SupportRestService> provideSupportRestServiceProvider;

  private Provider<SupportApi> supportApiProvider;

  private Provider<SupportRepo> supportRepoProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;
}
