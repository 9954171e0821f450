/*
 * Sets the user interactor that SignInFragment inherits from BaseFragment. It takes a fresh value
 * from the provider on every injectMembers call and leaves the fragment's other fields untouched.
 */
package com.syrorio.behive.ui.authorization.signin;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public SignInFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new SignInFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Delegates to the base class injector, so the write reaches the inherited field.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
