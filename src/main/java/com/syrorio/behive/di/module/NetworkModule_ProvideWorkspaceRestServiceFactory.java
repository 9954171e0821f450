/*
 * Dagger factory that produces a WorkspaceApi.WorkspaceRestService by resolving a Retrofit from
 * its provider and passing it to NetworkModule.provideWorkspaceRestService each time get is
 * called. The static create builds the factory, and the static proxy calls the same module method
 * with a Retrofit the caller already holds.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.WorkspaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWorkspaceRestServiceFactory
    implements Factory<WorkspaceApi.WorkspaceRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWorkspaceRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkspaceApi.WorkspaceRestService get() {
    // The Retrofit provider is resolved anew on every call, so this class caches nothing. A null
    // from the module method throws with the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideWorkspaceRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideWorkspaceRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWorkspaceRestServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideWorkspaceRestService(Retrofit)}. */
  public static WorkspaceApi.WorkspaceRestService proxyProvideWorkspaceRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideWorkspaceRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
