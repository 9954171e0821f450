/*
 * Fills the user interactor that SettingsFragment inherits from BaseFragment, using a provider
 * supplied at creation. injectMembers calls the provider on every injection, so each fragment gets
 * whatever instance the provider hands out. The assignment itself is delegated to
 * BaseFragment_MembersInjector.
 */
package com.syrorio.behive.ui.settings;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
	private final Provider<UserInteractor> userInteractorProvider;

	public SettingsFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
		this.userInteractorProvider = userInteractorProvider;
	}

	public static MembersInjector<SettingsFragment> create(Provider<UserInteractor> userInteractorProvider) {
		return new SettingsFragment_MembersInjector(userInteractorProvider);
	}

	@Override
	public void injectMembers(SettingsFragment instance) {
		BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
	}
}
