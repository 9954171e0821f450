/*
 * Dagger factory for AuthRepoImpl. Each get() builds a new AuthRepoImpl with the API taken from
 * the provider, and create() wraps a provider in a new factory.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  private final Provider<AuthApi> authApiProvider;

  public AuthRepoImpl_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRepoImpl get() {
    return new AuthRepoImpl(authApiProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<AuthApi> authApiProvider) {
    return new AuthRepoImpl_Factory(authApiProvider);
  }
}
