/*
 * Sets the user interactor that the fragment inherits from BaseFragment, taking a value from its
 * provider on each injectMembers call.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotDisturbFragment_MembersInjector implements MembersInjector<NotDisturbFragment> {
  private final Provider<UserInteractor> userInteractorProvider;
  
  public NotDisturbFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }
  
  public static MembersInjector<NotDisturbFragment> create(Provider<UserInteractor> userInteractorProvider) {
return new NotDisturbFragment_MembersInjector(userInteractorProvider);
}

  
  public void injectMembers(NotDisturbFragment instance) {
    // Only this inherited field is set here. The fragment's presenter comes from the MVP library
    // through the presenter binder, not from this injector.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
