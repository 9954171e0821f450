/*
 * Injects MvpFragmentTitle by delegating to BaseFragment's static injector, since the inherited
 * userInteractor is the only field set here.
 */
package com.syrorio.behive.common.base;

import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragmentTitle_MembersInjector
    implements MembersInjector<MvpFragmentTitle> {
  private final Provider<UserInteractor> userInteractorProvider;

  public MvpFragmentTitle_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<MvpFragmentTitle> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new MvpFragmentTitle_MembersInjector(userInteractorProvider);
  }

  /**
   * Fetches a UserInteractor on each call and stores it through the BaseFragment method.
   */
  @Override
  public void injectMembers(MvpFragmentTitle instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
