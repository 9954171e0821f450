/*
 * Dagger factory that builds a new RequestRepo on every get() call, taking the RequestApi from its
 * provider at that moment; create is only a static shorthand for the constructor, and nothing is
 * cached here.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.RequestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRepo_Factory implements Factory<RequestRepo> {
  private final Provider<RequestApi> requestApiProvider;

  public RequestRepo_Factory(Provider<RequestApi> requestApiProvider) {
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public RequestRepo get() {
    return new RequestRepo(requestApiProvider.get());
  }

  public static RequestRepo_Factory create(Provider<RequestApi> requestApiProvider) {
    return new RequestRepo_Factory(requestApiProvider);
  }
}
