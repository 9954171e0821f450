/*
 * Supplies EditProfileFragment's injected dependency. It holds a UserInteractor provider, and each
 * injection passes the provider's value to BaseFragment's injector, which sets it on the fragment.
 * No field declared in EditProfileFragment itself is set here.
 */
package com.syrorio.behive.ui.editprofile;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public EditProfileFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new EditProfileFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // The interactor field belongs to BaseFragment, so its injector does the assignment.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
