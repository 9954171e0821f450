/*
 * Fills FilterFragment's only injected dependency, a UserInteractor, by writing it through
 * BaseFragment's setter. FilterFragment.onCreate starts this through the main tabs component's
 * inject call.
 */
package com.syrorio.behive.ui.tasks.filter;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public FilterFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new FilterFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Fetches the value once per injection and stores it in the field inherited from BaseFragment.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
