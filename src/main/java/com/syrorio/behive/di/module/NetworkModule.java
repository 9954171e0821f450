/*
 * Builds the HTTP stack as two OkHttpClients, three Retrofits and one singleton proxy per REST
 * service interface. The auth client checks connectivity and appends an api-version query
 * parameter before each request, while the common client hands request rewriting to an injected
 * RequestInterceptor. The auth and common Retrofits both target BASE_URL with a Gson that has a
 * custom AuthRes deserializer. The versioning Retrofit targets VERSIONING_BASE_URL through the
 * auth client with plain Gson. AuthRestService uses the auth Retrofit, the versioning service uses
 * the versioning Retrofit, and every other service uses the common one.
 */
package com.syrorio.behive.di.module;

import android.support.annotation.NonNull;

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
import com.syrorio.behive.data.model.exception.NoNetworkException;
import com.syrorio.behive.data.model.res.AuthRes;
import com.syrorio.behive.di.ApiConst;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Used as both the connect and the read timeout on each client, so a slow response may block
     * for up to 100 seconds before failing. The write timeout is not set and keeps OkHttp's
     * default.
     */
    private static final int TIMEOUT_SECONDS = 100;
    /**
     * Appended only by the auth client's interceptor, and only when the request lacks a non-blank
     * api-version of its own.
     */
    private static final String API_VERSION = "1";


    /**
     * Backs both the auth and the versioning Retrofit, so versioning requests also get the network
     * check and the api-version parameter.
     */
    @Singleton
    @Named("auth")
    @Provides
    public OkHttpClient provideAuthOkHttpClient(NetworkStatusChecker networkStatusChecker) {
        return getAuthOkHttpClientBuilder(networkStatusChecker).build();
    }

    /**
     * Client for most service interfaces. Whatever the RequestInterceptor adds or changes applies
     * to every call made through the common Retrofit.
     */
    @Singleton
    @Named("common")
    @Provides
    public OkHttpClient provideCommonOkHttpClient(RequestInterceptor requestInterceptor) {
        return getCommonOkHttpClientBuilder(requestInterceptor).build();
    }

    @NonNull
    private OkHttpClient.Builder getCommonOkHttpClientBuilder(RequestInterceptor requestInterceptor) {
        // BASIC logs only the request line and the response status line with its size, never
        // headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in the order added, so the logger sees each request before
        // RequestInterceptor alters it, and logged URLs show the unmodified request.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(requestInterceptor)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }


    @NonNull
    private OkHttpClient.Builder getAuthOkHttpClientBuilder(NetworkStatusChecker networkStatusChecker) {
        // A fresh logger per builder, so the auth and common clients do not share logging state.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The logger runs first here too, so the logged URL lacks the api-version parameter. A
        // NoNetworkException from the main interceptor passes back out through the logger to the
        // caller.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(getMainInterceptor(networkStatusChecker))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @NonNull
    private Interceptor getMainInterceptor(NetworkStatusChecker networkStatusChecker) {
        // Runs once per request on the auth client: first the connectivity gate, then the
        // api-version check, then proceed with either the original request or the rewritten one.
        return chain -> {
            // Fails before anything is sent, so no socket is opened and no timeout is waited on
            // when the device reports no network.
            if (!networkStatusChecker.isNetworkAvailable()) {
                throw new NoNetworkException();
            }
            Request request = chain.request();
            // queryParameter gives the first value for that name, so a caller-supplied version
            // wins. For example, .../users?api-version=2 goes out unchanged, while .../users
            // becomes .../users?api-version=1.
            String apiVersion = request.url().queryParameter("api-version");
            if (!StringUtil.isBlank(apiVersion)) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .addEncodedQueryParameter("api-version", API_VERSION)
                    .build();
            // Request objects are immutable, so a new request carrying the rewritten URL replaces
            // the local one before proceeding.
            request = request.newBuilder().url(url).build();
            return chain.proceed(request);
        };
    }


    @Singleton
    @Named("auth")
    @Provides
    public Retrofit provideAuthRetrofit(@Named("auth") OkHttpClient okHttpClient) {
        // Shares the builder with the common Retrofit, so the two differ only in the client and
        // therefore in the interceptors applied.
        return getRetrofitBuilder().client(okHttpClient).build();
    }

    @Singleton
    @Named("common")
    @Provides
    public Retrofit provideCommonRetrofit(@Named("common") OkHttpClient okHttpClient) {
        return getRetrofitBuilder().client(okHttpClient).build();
    }

    @Singleton
    @Named("versioning")
    @Provides
    public Retrofit provideVersioningRetrofit(@Named("auth") OkHttpClient okHttpClient) {
        // Uses the auth client rather than the common one, so version checks skip
        // RequestInterceptor but still need connectivity and carry api-version.
        return getVersioningRetrofitBuilder().client(okHttpClient).build();
    }

    @NonNull
    private Retrofit.Builder getRetrofitBuilder() {
        // The AuthRes adapter lets auth responses be parsed by custom logic, while all other types
        // use Gson's default reflection.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(AuthRes.class, new AuthRes.DataStateDeserializer())
                .create();

        // Retrofit consults converter factories in the order added, so response and request bodies
        // go through the Gson that carries the AuthRes deserializer.
        return new Retrofit.Builder()
                .baseUrl(ApiConst.BASE_URL)
                .callbackExecutor(Executors.newFixedThreadPool(3))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create());
    }

    @NonNull
    private Retrofit.Builder getVersioningRetrofitBuilder() {
        // Differs from the shared builder in base URL and in using plain Gson, so AuthRes gets no
        // custom parsing here.
        return new Retrofit.Builder()
                .baseUrl(ApiConst.VERSIONING_BASE_URL)
                .callbackExecutor(Executors.newFixedThreadPool(3))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * The only service on the auth Retrofit. Its calls fail fast with NoNetworkException when
     * offline and never pass through RequestInterceptor.
     */
    @Singleton
    @Provides
    public AuthApi.AuthRestService provideAuthService(@Named("auth") Retrofit retrofit) {
        return retrofit.create(AuthApi.AuthRestService.class);
    }


    @Singleton
    @Provides
    public AccountSettingsApi.AccountSettingsRestService provideAccountSettingsService(@Named("common") Retrofit retrofit) {
        return retrofit.create(AccountSettingsApi.AccountSettingsRestService.class);
    }

    @Singleton
    @Provides
    public UserApi.UserRestService provideUserService(@Named("common") Retrofit retrofit) {
        return retrofit.create(UserApi.UserRestService.class);
    }

    @Singleton
    @Provides
    public CompanyApi.CompanyRestService provideCompanyRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(CompanyApi.CompanyRestService.class);
    }

    @Singleton
    @Provides
    public NotificationApi.NotificationRestService provideNotificationRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(NotificationApi.NotificationRestService.class);
    }

    @Singleton
    @Provides
    public BadgesApi.BadgesRestService provideBadgesRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(BadgesApi.BadgesRestService.class);
    }

    @Singleton
    @Provides
    public WorkspaceApi.WorkspaceRestService provideWorkspaceRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(WorkspaceApi.WorkspaceRestService.class);
    }

    @Singleton
    @Provides
    public CallApi.CallRestService provideTwilioRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(CallApi.CallRestService.class);
    }

    @Singleton
    @Provides
    public TaskLocationsApi.TaskLocationsRestService provideTaskLocationsRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(TaskLocationsApi.TaskLocationsRestService.class);
    }

    @Singleton
    @Provides
    public UserLocationApi.UserLocationRestService provideUserLocationRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(UserLocationApi.UserLocationRestService.class);
    }

    @Singleton
    @Provides
    public InvitationApi.InvitationRestService provideInvitationRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(InvitationApi.InvitationRestService.class);
    }

    @Singleton
    @Provides
    public RequestApi.RequestRestService provideRequestRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(RequestApi.RequestRestService.class);
    }

    @Singleton
    @Provides
    public FavoriteApi.FavoriteRestService provideFavoriteRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(FavoriteApi.FavoriteRestService.class);
    }

    @Singleton
    @Provides
    public SupportApi.SupportRestService provideSupportRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(SupportApi.SupportRestService.class);
    }

    @Singleton
    @Provides
    public ChatApi.ChatRestService provideChatRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(ChatApi.ChatRestService.class);
    }

    @Singleton
    @Provides
    public TaskApi.TaskRestService provideTaskRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(TaskApi.TaskRestService.class);
    }

    @Singleton
    @Provides
    public UploadApi.UploadRestService provideUploadRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(UploadApi.UploadRestService.class);
    }

    @Singleton
    @Provides
    public SafetyStatusApi.SafetyStatusRestService provideSafetyStatusRestService(@Named("common") Retrofit retrofit) {
        return retrofit.create(SafetyStatusApi.SafetyStatusRestService.class);
    }

    /**
     * The only service on the versioning Retrofit, so its relative paths resolve against
     * VERSIONING_BASE_URL and its responses use plain Gson.
     */
    @Singleton
    @Provides
    public AppVersioningApi.ApiVersioningRestService provideApiVersioningRestService(@Named("versioning") Retrofit retrofit) {
        return retrofit.create(AppVersioningApi.ApiVersioningRestService.class);
    }
}
