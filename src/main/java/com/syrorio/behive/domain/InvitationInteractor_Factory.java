/*
 * Implements Dagger's Factory for InvitationInteractor by holding providers for the repository and
 * UserInteractor. On each get(), it builds a new InvitationInteractor from their current values,
 * so nothing is cached here. The static create method builds the factory from the same two
 * providers.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.repository.InvitationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationInteractor_Factory implements Factory<InvitationInteractor> {
  private final Provider<InvitationRepo> invitationRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public InvitationInteractor_Factory(
      Provider<InvitationRepo> invitationRepoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.invitationRepoProvider = invitationRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public InvitationInteractor get() {
    return new InvitationInteractor(invitationRepoProvider.get(), userInteractorProvider.get());
  }

  public static InvitationInteractor_Factory create(
      Provider<InvitationRepo> invitationRepoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new InvitationInteractor_Factory(invitationRepoProvider, userInteractorProvider);
  }
}
