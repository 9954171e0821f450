/*
 * Supplies UserRepoImpl instances through Dagger's Factory interface. It holds one Provider per
 * constructor dependency and asks each one in get(). create wraps a set of providers, while
 * newUserRepoImpl builds an instance directly from dependencies that are already available. Both
 * take their arguments in the same order as the UserRepoImpl constructor, so any change to that
 * constructor must be mirrored in every method here.
 */
package com.syrorio.behive.data.repository;

import android.content.Context;

import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.api.UserApi;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.api.token.TokenHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepoImpl_Factory implements Factory<UserRepoImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationRepo> notificationRepoProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<RequestApi> requestApiProvider;

  private final Provider<CompanyApi> companyApiProvider;

  private final Provider<WorkspaceApi> workspaceApiProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  public UserRepoImpl_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<UserApi> userApiProvider,
      Provider<RequestApi> requestApiProvider,
      Provider<CompanyApi> companyApiProvider,
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    this.contextProvider = contextProvider;
    this.notificationRepoProvider = notificationRepoProvider;
    this.userApiProvider = userApiProvider;
    this.requestApiProvider = requestApiProvider;
    this.companyApiProvider = companyApiProvider;
    this.workspaceApiProvider = workspaceApiProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public UserRepoImpl get() {
    // Each call asks every provider again and constructs a new UserRepoImpl; this method itself
    // never reuses an instance.
    return new UserRepoImpl(
        contextProvider.get(),
        notificationRepoProvider.get(),
        userApiProvider.get(),
        requestApiProvider.get(),
        companyApiProvider.get(),
        workspaceApiProvider.get(),
        tokenHolderProvider.get());
  }

  public static UserRepoImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationRepo> notificationRepoProvider,
      Provider<UserApi> userApiProvider,
      Provider<RequestApi> requestApiProvider,
      Provider<CompanyApi> companyApiProvider,
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    return new UserRepoImpl_Factory(
        contextProvider,
        notificationRepoProvider,
        userApiProvider,
        requestApiProvider,
        companyApiProvider,
        workspaceApiProvider,
        tokenHolderProvider);
  }

  /**
   * Lets callers in this package use the protected constructor without going through providers.
   */
  public static UserRepoImpl newUserRepoImpl(
      Context context,
      NotificationRepo notificationRepo,
      UserApi userApi,
      RequestApi requestApi,
      CompanyApi companyApi,
      WorkspaceApi workspaceApi,
      TokenHolder tokenHolder) {
    return new UserRepoImpl(
        context, notificationRepo, userApi, requestApi, companyApi, workspaceApi, tokenHolder);
  }
}
