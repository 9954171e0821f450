/*
 * Dagger factory that builds a new UserLocationRepo on every get() call, taking the
 * UserLocationApi from its provider at that moment; create is only a static shorthand for the
 * constructor, and nothing is cached here.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.UserLocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationRepo_Factory implements Factory<UserLocationRepo> {
  private final Provider<UserLocationApi> userLocationApiProvider;

  public UserLocationRepo_Factory(Provider<UserLocationApi> userLocationApiProvider) {
    this.userLocationApiProvider = userLocationApiProvider;
  }

  @Override
  public UserLocationRepo get() {
    return new UserLocationRepo(userLocationApiProvider.get());
  }

  public static UserLocationRepo_Factory create(
      Provider<UserLocationApi> userLocationApiProvider) {
    return new UserLocationRepo_Factory(userLocationApiProvider);
  }
}
