/*
 * Builds a WorkspaceRepo from an API and a favourite storage, asking the two providers for them on
 * each get() call rather than once.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.storage.FavoriteStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new WorkspaceRepo; the component keeps one through
 * DoubleCheck.
 */
public final class WorkspaceRepo_Factory implements Factory<WorkspaceRepo> {
  private final Provider<WorkspaceApi> workspaceApiProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  public WorkspaceRepo_Factory(
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    this.workspaceApiProvider = workspaceApiProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
  }

  @Override
  public WorkspaceRepo get() {
    // Providers are resolved here rather than in the constructor, so neither dependency is created
    // until a repo is built, and each call follows whatever scoping its provider has.
    return new WorkspaceRepo(workspaceApiProvider.get(), favoriteStorageProvider.get());
  }

  /**
   * Does the same as the constructor; it only stores the two providers and calls neither.
   */
  public static WorkspaceRepo_Factory create(
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<FavoriteStorage> favoriteStorageProvider) {
    return new WorkspaceRepo_Factory(workspaceApiProvider, favoriteStorageProvider);
  }
}
