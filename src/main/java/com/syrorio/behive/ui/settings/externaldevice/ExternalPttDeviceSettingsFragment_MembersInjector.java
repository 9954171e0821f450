/*
 * Fills the fragment's injected members for Dagger. The injector holds one UserInteractor
 * provider; injectMembers takes a value from it and hands it to the base fragment's injector, so
 * the only member it sets is the one declared for BaseFragment. The static create method and the
 * constructor produce the same injector.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalPttDeviceSettingsFragment_MembersInjector
        implements MembersInjector<ExternalPttDeviceSettingsFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public ExternalPttDeviceSettingsFragment_MembersInjector(
            Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<ExternalPttDeviceSettingsFragment> create(
            Provider<UserInteractor> userInteractorProvider) {
        return new ExternalPttDeviceSettingsFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(ExternalPttDeviceSettingsFragment instance) {
        // The provider is asked for a value again on each injection.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
