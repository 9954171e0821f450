/*
 * Dagger members injector that fills an ItemSelectionFragment's injected fields: the base
 * fragment's user interactor and this class's network status checker.
 */
package com.syrorio.behive.ui.common;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemSelectionFragment_MembersInjector<T> implements MembersInjector<ItemSelectionFragment<T>> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public ItemSelectionFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  /**
   * Each call asks the providers for fresh values and sets the base class's field before the
   * network checker.
   */
  @Override public void injectMembers(ItemSelectionFragment<T> instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
  }

  /**
   * Static factory; each call returns a new injector that holds the two providers.
   */
  public static <T> MembersInjector<ItemSelectionFragment<T>> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new ItemSelectionFragment_MembersInjector<T>(
        userInteractorProvider, networkStatusCheckerProvider);
  }

  /**
   * Assigns the public field directly, so the field must stay accessible from this package.
   */
  public static <T> void injectNetworkStatusChecker(ItemSelectionFragment<T> instance,
      NetworkStatusChecker networkStatusChecker) {
    instance.networkStatusChecker = networkStatusChecker;
  }
}
