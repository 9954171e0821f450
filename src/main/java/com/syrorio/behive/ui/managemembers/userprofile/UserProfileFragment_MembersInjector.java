/*
 * Fills a UserProfileFragment's injected fields from two providers. injectMembers calls get() on
 * each provider every time it runs, so it assigns whatever each provider returns at that moment.
 * The user interactor goes through the base fragment's injector helper, and the permissions
 * dispatcher goes through the static injectPermissionsDispatcher below.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {

    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

    public UserProfileFragment_MembersInjector(
            Provider<UserInteractor> userInteractorProvider,
            Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.permissionsDispatcherProvider = permissionsDispatcherProvider;
    }

    public static MembersInjector<UserProfileFragment> create(
            Provider<UserInteractor> userInteractorProvider,
            Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
        return new UserProfileFragment_MembersInjector(
                userInteractorProvider, permissionsDispatcherProvider);
    }

    @Override
    public void injectMembers(UserProfileFragment instance) {
        // This field belongs to the base fragment, so it is set through
        // BaseFragment_MembersInjector rather than assigned here.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
    }

    /**
     * Being static, it lets a caller set the dispatcher on a fragment without building this
     * injector or its providers.
     */
    public static void injectPermissionsDispatcher(
        UserProfileFragment instance, PermissionsDispatcher permissionsDispatcher) {
        // This is a direct write from the same package, so the field must not be private.
        instance.permissionsDispatcher = permissionsDispatcher;
    }
}
