/*
 * Supplies CancelRequestFragment's injected members. Each injectMembers call takes a
 * UserInteractor from the provider and passes it to the base fragment's injector, so the only
 * field set here belongs to BaseFragment. create is a static shortcut for the constructor.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelRequestFragment_MembersInjector
        implements MembersInjector<CancelRequestFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public CancelRequestFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {

        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<CancelRequestFragment> create(
            Provider<UserInteractor> userInteractorProvider) {
        return new CancelRequestFragment_MembersInjector(userInteractorProvider);
    }

    @Override
      public void injectMembers(CancelRequestFragment instance) {
        // get() runs on every injection, so the provider's scope decides whether separate
        // fragments share one interactor.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      }
}
