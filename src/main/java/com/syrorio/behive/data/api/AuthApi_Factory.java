/*
 * Builds an AuthApi from a provider of AuthRestService, fetching a service from the provider on
 * each get() and wrapping it in a new AuthApi; create mirrors the constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthApi_Factory implements Factory<AuthApi> {
  private final Provider<AuthApi.AuthRestService> authRestServiceProvider;

  public AuthApi_Factory(Provider<AuthApi.AuthRestService> authRestServiceProvider) {
    this.authRestServiceProvider = authRestServiceProvider;
  }

  @Override
  public AuthApi get() {
    return new AuthApi(authRestServiceProvider.get());
  }

  public static AuthApi_Factory create(Provider<AuthApi.AuthRestService> authRestServiceProvider) {
    return new AuthApi_Factory(authRestServiceProvider);
  }
}
