/*
 * Fills RequestFragment's injectable members by passing the user interactor to the base fragment's
 * injector, which sets that field in BaseFragment. The fragment adds no fields of its own to
 * inject, and each injectMembers call gets a value from the provider once.
 */
package com.syrorio.behive.ui.managemembers.request;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestFragment_MembersInjector
    implements MembersInjector<RequestFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public RequestFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<RequestFragment> create(
            Provider<UserInteractor> userInteractorProvider) {
        return new RequestFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(RequestFragment instance) {
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
