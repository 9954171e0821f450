/*
 * Builds NotificationRepo instances. Each get() pulls a Context and a NotificationApi from their
 * providers and passes them, in constructor order, to a new NotificationRepo.
 */
package com.syrorio.behive.data.repository;

import android.content.Context;

import com.syrorio.behive.data.api.NotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepo_Factory implements Factory<NotificationRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationApi> apiProvider;

  public NotificationRepo_Factory(Provider<Context> contextProvider,
      Provider<NotificationApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepo get() {
    return new NotificationRepo(contextProvider.get(), apiProvider.get());
  }

  /**
   * Static entry point that just wraps the two providers in a new factory.
   */
  public static NotificationRepo_Factory create(Provider<Context> contextProvider,
      Provider<NotificationApi> apiProvider) {
    return new NotificationRepo_Factory(contextProvider, apiProvider);
  }
}
