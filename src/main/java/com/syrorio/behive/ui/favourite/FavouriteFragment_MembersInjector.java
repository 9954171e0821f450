/*
 * Dagger member injector for FavouriteFragment. It holds a UserInteractor provider, and on each
 * injectMembers call it asks the provider for a value and passes it to the base fragment's
 * injector.
 */
package com.syrorio.behive.ui.favourite;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteFragment_MembersInjector
        implements MembersInjector<FavouriteFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public FavouriteFragment_MembersInjector(
            Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<FavouriteFragment> create(Provider<UserInteractor> userInteractorProvider) {
        return new FavouriteFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(FavouriteFragment instance) {
        // The fragment's own declared members need nothing injected here; only the inherited user
        // interactor is supplied.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
