/*
 * Turns a Retrofit into InvitationApi.InvitationRestService by calling
 * NetworkModule.provideInvitationRestService. The instance path fetches the Retrofit from its
 * provider per call, while the static path is handed one. Both wrap the module's answer in a
 * non-null check that throws NullPointerException with a fixed message.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.InvitationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the invitation REST service. The Retrofit is fetched from the provider on each get(),
 * so the provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideInvitationRestServiceFactory
    implements Factory<InvitationApi.InvitationRestService> {
  private final NetworkModule module;

  /**
   * The factory keeps nothing but this provider and the module, so no built service is reused by
   * the factory itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInvitationRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvitationApi.InvitationRestService get() {
    // Steps run in order: fetch the Retrofit, build the service, then check it. A null service
    // stops here instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideInvitationRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideInvitationRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInvitationRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable without a provider. The caller supplies the module instance and the Retrofit, and gets
   * the same null check as get().
   */
  public static InvitationApi.InvitationRestService proxyProvideInvitationRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideInvitationRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
