/*
 * Supplies AuthRepo by passing an AuthRepoImpl from authRepoProvider to
 * AuthModule.provideAuthRepo. get() caches nothing, so each call asks the provider again and
 * reruns the module method. The static create builds the factory from a provider, and
 * proxyProvideAuthRepo applies the same call and null check to an implementation the caller
 * already holds.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.AuthRepoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  private final AuthModule module;

  private final Provider<AuthRepoImpl> authRepoProvider;

  public AuthModule_ProvideAuthRepoFactory(
      AuthModule module, Provider<AuthRepoImpl> authRepoProvider) {
    this.module = module;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public AuthRepo get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a broken binding fails at injection rather than at first use.
    return Preconditions.checkNotNull(
        module.provideAuthRepo(authRepoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideAuthRepoFactory create(
      AuthModule module, Provider<AuthRepoImpl> authRepoProvider) {
    return new AuthModule_ProvideAuthRepoFactory(module, authRepoProvider);
  }

  public static AuthRepo proxyProvideAuthRepo(AuthModule instance, AuthRepoImpl authRepo) {
    return Preconditions.checkNotNull(
        instance.provideAuthRepo(authRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
