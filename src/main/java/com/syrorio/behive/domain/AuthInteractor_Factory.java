/*
 * Dagger factory that builds a new AuthInteractor on every get by resolving its eight providers
 * and passing them in constructor order. It keeps nothing between calls, so any sharing implied by
 * the @PerAuth scope is not handled here.
 */
package com.syrorio.behive.domain;

import android.content.Context;

import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InvitationApi> invitationApiProvider;

  private final Provider<NotificationRepo> notificationRepoProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public AuthInteractor_Factory(
      Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<Context> contextProvider,
      Provider<InvitationApi> invitationApiProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    this.userRepoProvider = userRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.contextProvider = contextProvider;
    this.invitationApiProvider = invitationApiProvider;
    this.notificationRepoProvider = notificationRepoProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public AuthInteractor get() {
    // Arguments follow AuthInteractor's constructor order, with Context fifth and TokenHolder
    // last. All eight types are distinct, so a misordering would fail to compile.
    return new AuthInteractor(
        userRepoProvider.get(),
        authRepoProvider.get(),
        userInteractorProvider.get(),
        companyRepoProvider.get(),
        contextProvider.get(),
        invitationApiProvider.get(),
        notificationRepoProvider.get(),
        tokenHolderProvider.get());
  }

  /**
   * Static alias for the constructor; it stores the providers without checking them.
   */
  public static AuthInteractor_Factory create(
      Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<Context> contextProvider,
      Provider<InvitationApi> invitationApiProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    return new AuthInteractor_Factory(
        userRepoProvider,
        authRepoProvider,
        userInteractorProvider,
        companyRepoProvider,
        contextProvider,
        invitationApiProvider,
        notificationRepoProvider,
        tokenHolderProvider);
  }
}
