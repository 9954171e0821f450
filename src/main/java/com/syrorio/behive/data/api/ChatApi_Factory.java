/*
 * Builds a ChatApi from a provider of ChatRestService, fetching a service from the provider on
 * each get() and returning a new ChatApi; create mirrors the constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatApi_Factory implements Factory<ChatApi> {
  private final Provider<ChatApi.ChatRestService> serviceProvider;

  public ChatApi_Factory(Provider<ChatApi.ChatRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatApi get() {
    return new ChatApi(serviceProvider.get());
  }

  public static ChatApi_Factory create(Provider<ChatApi.ChatRestService> serviceProvider) {
    return new ChatApi_Factory(serviceProvider);
  }
}
