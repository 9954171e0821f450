/*
 * Dagger factory for the UserRepo binding. get pulls a UserRepoImpl from its provider and returns
 * it through UserModule.provideUserRepo, which hands back its argument unchanged.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.repository.UserRepoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserRepoFactory implements Factory<UserRepo> {
  private final UserModule module;

  private final Provider<UserRepoImpl> userRepoProvider;

  public UserModule_ProvideUserRepoFactory(
      UserModule module, Provider<UserRepoImpl> userRepoProvider) {
    this.module = module;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserRepo get() {
    // provideUserRepo returns its argument as given, so a null from the provider would fail here
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideUserRepo(userRepoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideUserRepoFactory create(
      UserModule module, Provider<UserRepoImpl> userRepoProvider) {
    return new UserModule_ProvideUserRepoFactory(module, userRepoProvider);
  }

  /** Proxies {@link UserModule#provideUserRepo(UserRepoImpl)}. */
  public static UserRepo proxyProvideUserRepo(UserModule instance, UserRepoImpl userRepo) {
    // Variant for callers that already hold a UserRepoImpl: it applies the same null check without
    // using any provider.
    return Preconditions.checkNotNull(
        instance.provideUserRepo(userRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
