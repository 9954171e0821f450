package com.syrorio.behive.data.storage;

import com.syrorio.behive.common.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new storage around the bus it is given.
 */
public final class CompanyListStorage_Factory implements Factory<CompanyListStorage> {
  private final Provider<RxBus> busProvider;

  public CompanyListStorage_Factory(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public CompanyListStorage get() {
    return new CompanyListStorage(busProvider.get());
  }

  public static CompanyListStorage_Factory create(Provider<RxBus> busProvider) {
    return new CompanyListStorage_Factory(busProvider);
  }
}
