/*
 * Fills the fragment's injectable fields from two stored providers, one for the user interactor
 * and one for the network status checker. injectMembers passes a value from these providers to the
 * static injectors of BaseFragment, ItemSelectionFragment and AddWorkspaceFragment. Those are the
 * classes up the hierarchy that own the fields.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment_MembersInjector;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFavoriteWorkspaceFragment_MembersInjector implements MembersInjector<AddFavoriteWorkspaceFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  public AddFavoriteWorkspaceFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {  
    this.userInteractorProvider = userInteractorProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
  }

  public static MembersInjector<AddFavoriteWorkspaceFragment> create(Provider<UserInteractor> userInteractorProvider, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {  
      return new AddFavoriteWorkspaceFragment_MembersInjector(userInteractorProvider, networkStatusCheckerProvider);
  }

  @Override
  public void injectMembers(AddFavoriteWorkspaceFragment instance) {  
    // The user interactor goes into the field declared on BaseFragment.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // get() is called separately here and on the next line, so both fields share one checker only
    // if the provider returns the same instance each time.
    ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
    AddWorkspaceFragment_MembersInjector.injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
  }
}
