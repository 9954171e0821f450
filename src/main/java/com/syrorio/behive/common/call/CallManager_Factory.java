/*
 * Holds three providers and, on each get(), asks them for a Context, a UserInteractor and a
 * CallRepo, in that order, and passes the three to the CallManager constructor. The static
 * create() wraps the same three providers.
 */
package com.syrorio.behive.common.call;

import android.content.Context;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CallManager; singleton scoping is applied by the
 * component that holds it.
 */
public final class CallManager_Factory implements Factory<CallManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CallRepo> callRepoProvider;

  public CallManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallRepo> callRepoProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.callRepoProvider = callRepoProvider;
  }

  @Override
  public CallManager get() {
    // The providers are asked at call time, not at construction, so each CallManager gets whatever
    // instances the providers hand out at that moment.
    return new CallManager(
        contextProvider.get(),
        userInteractorProvider.get(),
        callRepoProvider.get());
  }

  public static CallManager_Factory create(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CallRepo> callRepoProvider) {
    return new CallManager_Factory(contextProvider, userInteractorProvider, callRepoProvider);
  }
}
