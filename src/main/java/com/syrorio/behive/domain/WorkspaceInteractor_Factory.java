/*
 * Supplies WorkspaceInteractor instances to Dagger. It holds one Provider for each constructor
 * dependency, and get() asks each provider once per call, passing the results in the constructor's
 * order: user interactor, workspace repo, chat repo, favorite repo. get() keeps no instance, so
 * every call builds a new interactor from whatever the providers return. create is a static
 * shortcut for the constructor.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.repository.ChatRepo;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.WorkspaceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceInteractor_Factory implements Factory<WorkspaceInteractor> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WorkspaceRepo> workspaceRepoProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  public WorkspaceInteractor_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<WorkspaceRepo> workspaceRepoProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<FavoriteRepo> favoriteRepoProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.workspaceRepoProvider = workspaceRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
  }

  @Override
  public WorkspaceInteractor get() {
    // The argument order must match WorkspaceInteractor's constructor. Each provider is queried on
    // every get(), not once at construction.
    return new WorkspaceInteractor(
        userInteractorProvider.get(),
        workspaceRepoProvider.get(),
        chatRepoProvider.get(),
        favoriteRepoProvider.get());
  }

  public static WorkspaceInteractor_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<WorkspaceRepo> workspaceRepoProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<FavoriteRepo> favoriteRepoProvider) {
    return new WorkspaceInteractor_Factory(
        userInteractorProvider, workspaceRepoProvider, chatRepoProvider, favoriteRepoProvider);
  }
}
