/*
 * Fills PagingService's injected fields from two providers. injectMembers calls get on each
 * provider and passes the results to the static setters, which write the package-private fields
 * directly.
 */
package com.syrorio.behive.common.paging;

import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagingService_MembersInjector implements MembersInjector<PagingService> {
  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RxBus> busProvider;

  public PagingService_MembersInjector(Provider<PagingManager> pagingManagerProvider, Provider<RxBus> busProvider) {
    this.pagingManagerProvider = pagingManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PagingService> create(Provider<PagingManager> pagingManagerProvider, Provider<RxBus> busProvider) {
    return new PagingService_MembersInjector(pagingManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(PagingService instance) {
    injectPagingManager(instance, pagingManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * The static setters can also be called on their own to set one field without a provider.
   */
  public static void injectPagingManager(PagingService instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static void injectBus(PagingService instance, RxBus bus) {
    instance.bus = bus;
  }
}
