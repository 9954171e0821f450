/*
 * Dagger members injector for the manage-members fragment. Its only dependency is a
 * UserInteractor, taken from the provider on each injection and set through the base fragment's
 * injector.
 */
package com.syrorio.behive.ui.managemembers;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageMembersFragment_MembersInjector implements MembersInjector<ManageMembersFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ManageMembersFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ManageMembersFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new ManageMembersFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(ManageMembersFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
