/*
 * A Dagger injector for the fragment. The only member it fills is the user interactor that
 * BaseFragment declares, and it reads that value from the provider on every injectMembers call.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompCodeVerifyFragment_MembersInjector implements MembersInjector<CompCodeVerifyFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public CompCodeVerifyFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<CompCodeVerifyFragment> create(Provider<UserInteractor> userInteractorProvider) {
        return new CompCodeVerifyFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(CompCodeVerifyFragment instance) {
        // Delegates to BaseFragment's injector because the field lives on the superclass. The
        // presenter field is not touched here; Moxy sets it instead.
        BaseFragment_MembersInjector.injectUserInteractor(instance, this.userInteractorProvider.get());
    }
}
