/*
 * Fills IncomingVideoCallService's CallRepo field: injectMembers takes an instance from the
 * provider on each call, and the static injectCallRepo assigns it directly. The field must
 * therefore stay non-private and in the same package.
 */
package com.syrorio.behive.common.call;

import com.syrorio.behive.data.repository.CallRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingVideoCallService_MembersInjector implements MembersInjector<IncomingVideoCallService> {
  private final Provider<CallRepo> callRepoProvider;

  public IncomingVideoCallService_MembersInjector(Provider<CallRepo> callRepoProvider) {
    this.callRepoProvider = callRepoProvider;
  }

  public static MembersInjector<IncomingVideoCallService> create(
      Provider<CallRepo> callRepoProvider) {
    return new IncomingVideoCallService_MembersInjector(callRepoProvider);
  }

  @Override
  public void injectMembers(IncomingVideoCallService instance) {
    // The provider is asked again for each service instance that is injected.
    injectCallRepo(instance, callRepoProvider.get());
  }

  public static void injectCallRepo(
      IncomingVideoCallService instance, CallRepo callRepo) {
    instance.callRepo = callRepo;
  }
}
