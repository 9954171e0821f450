/*
 * Sets the UserInteractor on a tasks fragment for Dagger, using the base fragment's injector
 * helper so that the field declared in the base class is filled.
 */
package com.syrorio.behive.ui.tasks;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {

	private final Provider<UserInteractor> userInteractorProvider;

	public TasksFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
		this.userInteractorProvider = userInteractorProvider;
	}

	public static MembersInjector<TasksFragment> create(Provider<UserInteractor> userInteractorProvider) {
		return new TasksFragment_MembersInjector(userInteractorProvider);
	}

	@Override
	public void injectMembers(TasksFragment instance) {
		// Each call takes a value from the provider, so the provider's own scoping decides whether
		// fragments share one interactor.
		BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
	}
}
