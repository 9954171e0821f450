/*
 * Dagger injector for the fragment, holding one provider per dependency. injectMembers pulls an
 * instance from each provider and delegates to the base class injectors. Those injectors set the
 * userInteractor declared on BaseFragment and the networkStatusChecker declared on
 * ItemSelectionFragment. The fragment triggers this from onCreate through the main tabs
 * component's inject call.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMembersFragment_MembersInjector implements MembersInjector<AddMembersFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public AddMembersFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  public static MembersInjector<AddMembersFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new AddMembersFragment_MembersInjector(
        userInteractorProvider, networkStatusCheckerProvider);
  }

  /**
   * Base class fields are injected in order, the BaseFragment field first and then the
   * ItemSelectionFragment field, each from a fresh provider lookup.
   */
  @Override
  public void injectMembers(AddMembersFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
        instance, networkStatusCheckerProvider.get());
  }
}
