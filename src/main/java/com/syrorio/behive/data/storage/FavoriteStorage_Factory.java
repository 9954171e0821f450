package com.syrorio.behive.data.storage;

import com.syrorio.behive.common.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new storage around the bus it is given.
 */
public final class FavoriteStorage_Factory implements Factory<FavoriteStorage> {
  private final Provider<RxBus> busProvider;

  public FavoriteStorage_Factory(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public FavoriteStorage get() {
    return new FavoriteStorage(busProvider.get());
  }

  public static FavoriteStorage_Factory create(Provider<RxBus> busProvider) {
    return new FavoriteStorage_Factory(busProvider);
  }
}
