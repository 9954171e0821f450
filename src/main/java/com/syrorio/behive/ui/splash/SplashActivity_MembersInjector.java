/*
 * Dagger member injector for SplashActivity. injectMembers takes an RxBus from the provider and
 * passes it to BaseActivity_MembersInjector.injectBus for the inherited field.
 */
package com.syrorio.behive.ui.splash;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RxBus> busProvider;

  public SplashActivity_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<RxBus> busProvider) {
    return new SplashActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
