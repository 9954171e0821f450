/*
 * Fills SelectLocationActivity's injected members: injectMembers takes an RxBus from busProvider
 * and hands it to BaseActivity_MembersInjector.injectBus for the base-class field. The provider is
 * asked on each call, so whether the bus is shared depends on that provider.
 */
package com.syrorio.behive.ui.location;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationActivity_MembersInjector implements MembersInjector<SelectLocationActivity> {
  private final Provider<RxBus> busProvider;

  public SelectLocationActivity_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  /**
   * Static factory that wraps the constructor.
   */
  public static MembersInjector<SelectLocationActivity> create(Provider<RxBus> busProvider) {
    return new SelectLocationActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SelectLocationActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
