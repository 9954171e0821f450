/*
 * Dagger members injector that fills the two fields AddFavoriteMemberFragment inherits, delegating
 * to the static setters of BaseFragment_MembersInjector and ItemSelectionFragment_MembersInjector.
 * Each injectMembers call reads both providers afresh, so the objects set depend on the providers'
 * scopes.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.common.ItemSelectionFragment_MembersInjector;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFavoriteMemberFragment_MembersInjector implements MembersInjector<AddFavoriteMemberFragment> {

    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;


    public AddFavoriteMemberFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.networkStatusCheckerProvider = networkStatusCheckerProvider;
    }

    /**
     * Static entry used when wiring the component; does the same as the constructor.
     */
    public static MembersInjector<AddFavoriteMemberFragment> create(Provider<UserInteractor> userInteractorProvider, Provider<NetworkStatusChecker> networkStatusCheckerProvider) {
        return new AddFavoriteMemberFragment_MembersInjector(
                userInteractorProvider, networkStatusCheckerProvider);
    }

    @Override
    public void injectMembers(AddFavoriteMemberFragment instance) {
        // Field injection only: the fragment must already exist, which is why onCreate triggers it
        // on the live instance.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        ItemSelectionFragment_MembersInjector.injectNetworkStatusChecker(instance, networkStatusCheckerProvider.get());
    }

}
