/*
 * Dagger factory for BadgesRepo. get() builds a new repository around the API value the provider
 * returns at call time, and create() wraps a provider in a new factory.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.BadgesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesRepo_Factory implements Factory<BadgesRepo> {
  private final Provider<BadgesApi> badgesApiProvider;

  public BadgesRepo_Factory(Provider<BadgesApi> badgesApiProvider) {
    this.badgesApiProvider = badgesApiProvider;
  }

  @Override
  public BadgesRepo get() {
    return new BadgesRepo(badgesApiProvider.get());
  }

  public static BadgesRepo_Factory create(Provider<BadgesApi> badgesApiProvider) {
    return new BadgesRepo_Factory(badgesApiProvider);
  }
}
