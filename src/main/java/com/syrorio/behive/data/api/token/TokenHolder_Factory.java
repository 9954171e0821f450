/*
 * Supplies TokenHolder instances, resolving a Context and an OkHttpClient from their providers at
 * each get call.
 */
package com.syrorio.behive.data.api.token;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TokenHolder_Factory implements Factory<TokenHolder> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TokenHolder_Factory(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TokenHolder get() {
    // Nothing is cached here: every call constructs a separate TokenHolder, each with its own
    // refresh flag.
    return new TokenHolder(contextProvider.get(), okHttpClientProvider.get());
  }

  public static TokenHolder_Factory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TokenHolder_Factory(contextProvider, okHttpClientProvider);
  }
}
