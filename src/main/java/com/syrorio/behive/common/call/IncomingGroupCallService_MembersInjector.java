/*
 * Fills IncomingGroupCallService's two injected fields from Dagger providers: injectMembers
 * fetches a PagingManager and then a CallManager, and hands each to a static helper that assigns
 * the field directly. Those fields must therefore stay non-private and in the same package.
 */
package com.syrorio.behive.common.call;

import com.syrorio.behive.common.paging.PagingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingGroupCallService_MembersInjector implements MembersInjector<IncomingGroupCallService> {
  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  public IncomingGroupCallService_MembersInjector(
      Provider<PagingManager> pagingManagerProvider, Provider<CallManager> callManagerProvider) {
    this.pagingManagerProvider = pagingManagerProvider;
    this.callManagerProvider = callManagerProvider;
  }

  public static MembersInjector<IncomingGroupCallService> create(
      Provider<PagingManager> pagingManagerProvider, Provider<CallManager> callManagerProvider) {
    return new IncomingGroupCallService_MembersInjector(pagingManagerProvider, callManagerProvider);
  }

  @Override
  public void injectMembers(IncomingGroupCallService instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectPagingManager(instance, pagingManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
  }

  public static void injectPagingManager(
      IncomingGroupCallService instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static void injectCallManager(
      IncomingGroupCallService instance, CallManager callManager) {
    instance.callManager = callManager;
  }
}
