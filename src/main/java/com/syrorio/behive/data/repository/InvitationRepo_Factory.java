/*
 * Builds InvitationRepo instances. Each get() pulls an InvitationApi from the provider and passes
 * it to a new InvitationRepo.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.InvitationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationRepo_Factory implements Factory<InvitationRepo> {
  private final Provider<InvitationApi> invitationApiProvider;

  public InvitationRepo_Factory(Provider<InvitationApi> invitationApiProvider) {
    this.invitationApiProvider = invitationApiProvider;
  }

  @Override
  public InvitationRepo get() {
    return new InvitationRepo(invitationApiProvider.get());
  }

  /**
   * Static entry point that just wraps the provider in a new factory.
   */
  public static InvitationRepo_Factory create(Provider<InvitationApi> invitationApiProvider) {
    return new InvitationRepo_Factory(invitationApiProvider);
  }
}
