/*
 * Dagger factory that builds TaskInteractor from four providers. get() asks each provider for a
 * value and calls the constructor, so every call returns a new TaskInteractor. The arguments
 * follow the constructor's order: task API, upload API, workspace interactor, user interactor.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.api.TaskApi;
import com.syrorio.behive.data.api.UploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskInteractor_Factory implements Factory<TaskInteractor> {
  private final Provider<TaskApi> taskApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public TaskInteractor_Factory(Provider<TaskApi> taskApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.taskApiProvider = taskApiProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TaskInteractor get() {
    // Argument order must match the TaskInteractor constructor; swapping the two interactors here
    // would fail to compile only if their types differ, which they do.
    return new TaskInteractor(
        taskApiProvider.get(),
        uploadApiProvider.get(),
        workspaceInteractorProvider.get(),
        userInteractorProvider.get());
  }

  /**
   * Static helper that returns the same factory as the constructor.
   */
  public static TaskInteractor_Factory create(
      Provider<TaskApi> taskApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new TaskInteractor_Factory(
        taskApiProvider,
        uploadApiProvider,
        workspaceInteractorProvider,
        userInteractorProvider);
  }
}
