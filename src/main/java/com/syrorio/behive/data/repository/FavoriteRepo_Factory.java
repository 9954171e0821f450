/*
 * Builds FavoriteRepo instances from three dependency providers. Each call to get() pulls a
 * FavoriteApi, a ChatApi and a FavoriteStorage from the providers and constructs a new
 * FavoriteRepo with them.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.data.api.FavoriteApi;
import com.syrorio.behive.data.storage.FavoriteStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepo_Factory implements Factory<FavoriteRepo> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  public FavoriteRepo_Factory(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    this.favoriteApiProvider = favoriteApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
  }

  @Override
  public FavoriteRepo get() {
    // The providers are asked for their values in the same order as the FavoriteRepo constructor's
    // parameters.
    return new FavoriteRepo(
        favoriteApiProvider.get(), chatApiProvider.get(), favoriteStorageProvider.get());
  }

  /**
   * Static entry point that just wraps the three providers in a new factory.
   */
  public static FavoriteRepo_Factory create(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    return new FavoriteRepo_Factory(
        favoriteApiProvider, chatApiProvider, favoriteStorageProvider);
  }
}
