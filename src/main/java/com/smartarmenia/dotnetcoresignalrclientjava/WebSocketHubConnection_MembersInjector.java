package com.smartarmenia.dotnetcoresignalrclientjava;

import com.syrorio.behive.data.api.token.TokenHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. The hub connection reads its access token from the injected
 * TokenHolder, so it must be injected before it connects.
 */
public final class WebSocketHubConnection_MembersInjector
    implements MembersInjector<WebSocketHubConnection> {
  private final Provider<TokenHolder> tokenHolderProvider;

  public WebSocketHubConnection_MembersInjector(Provider<TokenHolder> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  public static MembersInjector<WebSocketHubConnection> create(
      Provider<TokenHolder> tokenHolderProvider) {
    return new WebSocketHubConnection_MembersInjector(tokenHolderProvider);
  }

  @Override
  public void injectMembers(WebSocketHubConnection instance) {
    injectTokenHolder(instance, tokenHolderProvider.get());
  }

  /**
   * Writes the field directly, so tokenHolder must stay non-private and in this package.
   */
  public static void injectTokenHolder(WebSocketHubConnection instance, TokenHolder tokenHolder) {
    instance.tokenHolder = tokenHolder;
  }
}
