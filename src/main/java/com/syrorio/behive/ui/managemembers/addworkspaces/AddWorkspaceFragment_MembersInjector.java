/*
 * Dagger members injector for the fragment, built from two providers. injectMembers first sets the
 * user interactor through the base fragment's injector. It then sets a network checker on the
 * item-selection base class and again on this fragment's own field.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkspaceFragment_MembersInjector
    implements MembersInjector<AddWorkspaceFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public AddWorkspaceFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  public static MembersInjector<AddWorkspaceFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
    return new AddWorkspaceFragment_MembersInjector(
        userInteractorProvider, networkStatusCheckerProvider);
  }

  @Override
  public void injectMembers(AddWorkspaceFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(
        instance, networkStatusCheckerProvider.get());
    // The provider is asked once for each field. Whether the base-class checker and this class's
    // checker are the same object depends on how that binding is scoped.
    injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
  }

  public static void injectNetworkStatusChecker(
      AddWorkspaceFragment instance, NetworkStatusChecker networkStatusChecker) {
    instance.networkStatusChecker = networkStatusChecker;
  }
}
