package com.syrorio.behive.common.base;

import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the base activity. Subclass injectors call injectBus first, so the
 * bus is set before any field a subclass declares.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<RxBus> busProvider;

  public BaseActivity_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<RxBus> busProvider) {
    return new BaseActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the field directly, so bus in BaseActivity must stay non-private.
   */
  public static void injectBus(BaseActivity instance, RxBus bus) {
    instance.bus = bus;
  }
}
