/*
 * Dagger factory that builds UserInteractor from six providers. Each get() takes one value from
 * every provider and calls the constructor, so it returns a new UserInteractor on every call. The
 * static create method is another way to build the same factory from the same providers.
 */
package com.syrorio.behive.domain;

import android.content.Context;

import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  private final Provider<InvitationApi> invitationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  public UserInteractor_Factory(Provider<Context> contextProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<FavoriteRepo> favoriteRepoProvider,
      Provider<InvitationApi> invitationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    this.contextProvider = contextProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.invitationApiProvider = invitationApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public UserInteractor get() {
    // Arguments must follow the constructor's parameter order: context, company repo, favorite
    // repo, invitation API, user repo, token holder. This differs from the order in which the
    // constructor assigns its fields, but only the parameter order matters here.
    return new UserInteractor(
        contextProvider.get(),
        companyRepoProvider.get(),
        favoriteRepoProvider.get(),
        invitationApiProvider.get(),
        userRepoProvider.get(),
        tokenHolderProvider.get());
  }

  public static UserInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<FavoriteRepo> favoriteRepoProvider,
      Provider<InvitationApi> invitationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    // Keeps the provider order of the constructor so each provider reaches the matching parameter.
    return new UserInteractor_Factory(
        contextProvider,
        companyRepoProvider,
        favoriteRepoProvider,
        invitationApiProvider,
        userRepoProvider,
        tokenHolderProvider);
  }
}
