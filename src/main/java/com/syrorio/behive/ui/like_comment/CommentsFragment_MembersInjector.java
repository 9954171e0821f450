/*
 * Fills in a CommentsFragment's injected members. create wraps a UserInteractor provider, and each
 * injectMembers call takes a value from that provider and passes it to the base fragment's
 * injector, which sets the user interactor.
 */
package com.syrorio.behive.ui.like_comment;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {

    private final Provider<UserInteractor> userInteractorProvider;

    public CommentsFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<CommentsFragment> create(Provider<UserInteractor> userInteractorProvider) {
        return new CommentsFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(CommentsFragment instance) {
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
