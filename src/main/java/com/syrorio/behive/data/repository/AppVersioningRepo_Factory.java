/*
 * Dagger factory for AppVersioningRepo. get() builds a new repository from whatever the API
 * provider returns at that moment, and the static create() wraps a provider in a new factory.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.AppVersioningApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersioningRepo_Factory implements Factory<AppVersioningRepo> {
  private final Provider<AppVersioningApi> appVersioningApiProvider;

  public AppVersioningRepo_Factory(Provider<AppVersioningApi> appVersioningApiProvider) {
    this.appVersioningApiProvider = appVersioningApiProvider;
  }

  @Override
  public AppVersioningRepo get() {
    return new AppVersioningRepo(appVersioningApiProvider.get());
  }

  public static AppVersioningRepo_Factory create(
      Provider<AppVersioningApi> appVersioningApiProvider) {
    return new AppVersioningRepo_Factory(appVersioningApiProvider);
  }
}
