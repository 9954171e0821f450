package com.syrorio.behive.data.services;

import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Dagger members injector. The global router goes in first, then the bus, with one
 * provider.get() each per injectMembers call.
 */
public final class RedirectService_MembersInjector implements MembersInjector<RedirectService> {
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  public RedirectService_MembersInjector(
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider) {
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RedirectService> create(
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider) {
    return new RedirectService_MembersInjector(globalRouterProvider, busProvider);
  }

  @Override
  public void injectMembers(RedirectService instance) {
    injectGlobalRouter(instance, globalRouterProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields in RedirectService cannot be
   * private.
   */
  public static void injectGlobalRouter(RedirectService instance, Router globalRouter) {
    instance.globalRouter = globalRouter;
  }

  public static void injectBus(RedirectService instance, RxBus bus) {
    instance.bus = bus;
  }
}
