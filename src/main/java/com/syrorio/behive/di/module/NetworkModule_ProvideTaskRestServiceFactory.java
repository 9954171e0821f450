package com.syrorio.behive.di.module;

import com.syrorio.behive.data.api.TaskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the task REST service. The Retrofit is fetched from the provider on each get(), so the
 * provider decides which instance is used and whether it is shared.
 */
public final class NetworkModule_ProvideTaskRestServiceFactory
    implements Factory<TaskApi.TaskRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaskRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskApi.TaskRestService get() {
    return Preconditions.checkNotNull(
        module.provideTaskRestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideTaskRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path taking a ready Retrofit. It applies the same non-null rule as get().
   */
  public static TaskApi.TaskRestService proxyProvideTaskRestService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTaskRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
