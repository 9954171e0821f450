/*
 * Assigns the three @Inject fields of IncomingVoiceCallService from Dagger providers. The
 * constructor and create hold the providers. injectMembers takes one instance from each provider
 * per call, and the static inject methods let a caller set a single field directly.
 */
package com.syrorio.behive.common.call;

import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingVoiceCallService_MembersInjector
        implements MembersInjector<IncomingVoiceCallService> {
    private final Provider<CallManager> callManagerProvider;
    private final Provider<PagingManager> pagingManagerProvider;
    private final Provider<UserInteractor> userInteractorProvider;

    public IncomingVoiceCallService_MembersInjector(
            Provider<CallManager> callManagerProvider,
            Provider<PagingManager> pagingManagerProvider,
            Provider<UserInteractor> userInteractorProvider) {
        this.callManagerProvider = callManagerProvider;
        this.pagingManagerProvider = pagingManagerProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<IncomingVoiceCallService> create(
            Provider<CallManager> callManagerProvider,
            Provider<PagingManager> pagingManagerProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new IncomingVoiceCallService_MembersInjector(
                callManagerProvider, pagingManagerProvider, userInteractorProvider);
    }

    @Override
    public void injectMembers(IncomingVoiceCallService instance) {
        // get() runs on every injection, so the providers' scoping decides whether services share
        // one instance.
        injectCallManager(instance, callManagerProvider.get());
        injectPagingManager(instance, pagingManagerProvider.get());
        injectUserInteractor(instance, userInteractorProvider.get());
    }

    public static void injectCallManager(
            IncomingVoiceCallService instance, CallManager callManager) {
        // Direct field writes work because the fields are package-private and this class is in the
        // same package.
        instance.callManager = callManager;
    }

    public static void injectPagingManager(
            IncomingVoiceCallService instance, PagingManager pagingManager) {
        instance.pagingManager = pagingManager;
    }

    public static void injectUserInteractor(
            IncomingVoiceCallService instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }
}
