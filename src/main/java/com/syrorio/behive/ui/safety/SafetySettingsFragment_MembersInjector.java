/*
 * Performs field injection for SafetySettingsFragment. Each injectMembers call pulls a
 * UserInteractor from the provider and hands it to
 * BaseFragment_MembersInjector.injectUserInteractor, so only the base-class field is filled.
 * create wraps the given provider in a new injector.
 */
package com.syrorio.behive.ui.safety;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetySettingsFragment_MembersInjector implements MembersInjector<SafetySettingsFragment> {
  private final Provider<UserInteractor> userInteractorProvider;
  
  public SafetySettingsFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {  
    this.userInteractorProvider = userInteractorProvider;
  }
  
  public static MembersInjector<SafetySettingsFragment> create(Provider<UserInteractor> userInteractorProvider) {  
      return new SafetySettingsFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(SafetySettingsFragment instance) {  
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
  
}
