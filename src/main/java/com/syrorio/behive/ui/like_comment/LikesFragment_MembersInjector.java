/*
 * Fills the one field LikesFragment inherits from its base fragment, the user interactor, by
 * asking the provider for a value on each injection.
 */
package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LikesFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LikesFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LikesFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(LikesFragment instance) {
    // The field is declared on the base fragment, so the write goes through
    // BaseFragment_MembersInjector. Provider.get() runs on every call, so each fragment injected
    // asks the provider again.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
