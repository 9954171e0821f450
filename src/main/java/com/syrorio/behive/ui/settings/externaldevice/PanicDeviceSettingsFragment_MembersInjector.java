/*
 * Fills the fragment's injected fields from two providers: injectMembers pulls a UserInteractor
 * for the base fragment field and a PermissionsDispatcher for this fragment's own field, asking
 * each provider for a value on every call.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanicDeviceSettingsFragment_MembersInjector implements MembersInjector<PanicDeviceSettingsFragment> {
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

    public PanicDeviceSettingsFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.permissionsDispatcherProvider = permissionsDispatcherProvider;
    }

    public static MembersInjector<PanicDeviceSettingsFragment> create(Provider<UserInteractor> userInteractorProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
        return new PanicDeviceSettingsFragment_MembersInjector(userInteractorProvider, permissionsDispatcherProvider);
    }

    @Override
    public void injectMembers(PanicDeviceSettingsFragment instance) {
        // The base-class field is filled through the base fragment's injector first, then this
        // class's own field.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
        injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class shares the
     * fragment's package.
     */
    public static void injectPermissionsDispatcher(PanicDeviceSettingsFragment instance, PermissionsDispatcher permissionsDispatcher) {
        instance.permissionsDispatcher = permissionsDispatcher;
    }
}
