/*
 * Fills the injected fields of a MainTabsActivity from three providers. The event bus is set
 * through the base activity's injector; the permissions dispatcher and the network status checker
 * are assigned directly. Each provider is asked for a value on every injectMembers call, so
 * whether instances are shared depends on how each provider is bound.
 */
package com.syrorio.behive.ui.maintabs;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabsActivity_MembersInjector implements MembersInjector<MainTabsActivity> {
  private final Provider<RxBus> busProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public MainTabsActivity_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.busProvider = busProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MainTabsActivity> create(
      Provider<RxBus> busProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new MainTabsActivity_MembersInjector(
        busProvider, permissionsDispatcherProvider, networkStatusCheckerProvider);
  }

  /**
   * The base-class bus is set first, then this class's own two fields. Each get() runs at
   * injection time, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MainTabsActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
    injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
  }

  /**
   * Static so a single field can be set on its own. It writes straight into the activity's
   * non-private field.
   */
  public static void injectPermissionsDispatcher(
      MainTabsActivity instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }

  public static void injectNetworkStatusChecker(
      MainTabsActivity instance, NetworkStatusChecker networkStatusChecker) {
    instance.networkStatusChecker = networkStatusChecker;
  }
}
