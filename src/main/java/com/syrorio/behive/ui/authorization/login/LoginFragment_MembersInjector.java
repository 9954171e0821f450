/*
 * Fills LoginFragment's inherited fields during injection. It is built with a UserInteractor
 * provider, and each injectMembers call takes an instance from it and passes it to the base
 * fragment's injector.
 */
package com.syrorio.behive.ui.authorization.login;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public LoginFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<UserInteractor> userInteractorProvider) {
        return new LoginFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // The provider is queried on every call, so whether fragments share one interactor depends
        // on that provider's scope.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
