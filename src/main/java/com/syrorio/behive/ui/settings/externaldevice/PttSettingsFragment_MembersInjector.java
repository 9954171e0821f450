/*
 * Fills the dependencies PttSettingsFragment takes from its base class: injectMembers takes a
 * UserInteractor from the provider and hands it to the base fragment's injector. create is a
 * static factory that builds the same object as the constructor.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PttSettingsFragment_MembersInjector implements MembersInjector<PttSettingsFragment>
{
    private final Provider<UserInteractor> userInteractorProvider;

    public PttSettingsFragment_MembersInjector(
            Provider<UserInteractor> userInteractorProvider)
    {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<PttSettingsFragment> create(
            Provider<UserInteractor> userInteractorProvider)
    {
        return new PttSettingsFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(PttSettingsFragment instance)
    {
        // The provider is asked for a value on every injection; whether each call returns a new
        // instance depends on how the provider is scoped.
        BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    }
}
