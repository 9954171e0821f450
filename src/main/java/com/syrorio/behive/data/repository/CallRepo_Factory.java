/*
 * Dagger factory for CallRepo, holding one provider for each of the five constructor dependencies.
 * get() asks every provider for its current value and passes the values, in constructor order, to
 * a new CallRepo. Because CallRepo's constructor attaches listeners, each get() also sets up a new
 * set of subscriptions. create() wraps five providers in a factory. newCallRepo builds a
 * repository straight from ready instances, which lets code in this package reach the
 * package-private constructor.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.api.CallApi;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRepo_Factory implements Factory<CallRepo> {
  private final Provider<CallApi> callApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private final Provider<RxBus> rxBusProvider;

  public CallRepo_Factory(
      Provider<CallApi> callApiProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<RxBus> rxBusProvider) {
    this.callApiProvider = callApiProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.realTimeUpdateManagerProvider = realTimeUpdateManagerProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public CallRepo get() {
    // The argument order must match the constructor exactly: API, user interactor, real-time
    // manager, network checker, bus.
    return new CallRepo(
        callApiProvider.get(),
        userInteractorProvider.get(),
        realTimeUpdateManagerProvider.get(),
        networkStatusCheckerProvider.get(),
        rxBusProvider.get());
  }

  public static CallRepo_Factory create(
      Provider<CallApi> callApiProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<RxBus> rxBusProvider) {
    return new CallRepo_Factory(
        callApiProvider,
        userInteractorProvider,
        realTimeUpdateManagerProvider,
        networkStatusCheckerProvider,
        rxBusProvider);
  }

  /** Proxies {@link CallRepo#CallRepo(CallApi, UserInteractor, RealTimeUpdateManager, NetworkStatusChecker, RxBus)} */
  public static CallRepo newCallRepo(
      CallApi callApi,
      UserInteractor userInteractor,
      RealTimeUpdateManager realTimeUpdateManager,
      NetworkStatusChecker networkStatusChecker,
      RxBus rxBus) {
    // Bypasses the providers, so the caller supplies every instance itself. The same listener
    // setup runs as with get().
    return new CallRepo(callApi, userInteractor, realTimeUpdateManager, networkStatusChecker, rxBus);
  }
}
