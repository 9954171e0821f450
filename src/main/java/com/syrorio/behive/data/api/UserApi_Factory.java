/*
 * Supplies UserApi instances to Dagger: get builds a new UserApi around whatever service the
 * provider returns at that moment.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApi_Factory implements Factory<UserApi> {
  private final Provider<UserApi.UserRestService> restServiceProvider;

  public UserApi_Factory(Provider<UserApi.UserRestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public UserApi get() {
    // Nothing is cached here, so each call yields a distinct UserApi.
    return new UserApi(restServiceProvider.get());
  }

  public static UserApi_Factory create(Provider<UserApi.UserRestService> restServiceProvider) {
    return new UserApi_Factory(restServiceProvider);
  }
}
