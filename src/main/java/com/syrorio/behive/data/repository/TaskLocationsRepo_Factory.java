/*
 * Dagger factory that builds a new TaskLocationsRepo on every get() call, taking the
 * TaskLocationsApi from its provider at that moment; create is only a static shorthand for the
 * constructor, and nothing is cached here.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.TaskLocationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskLocationsRepo_Factory implements Factory<TaskLocationsRepo> {
  private final Provider<TaskLocationsApi> taskLocationsApiProvider;

  public TaskLocationsRepo_Factory(Provider<TaskLocationsApi> taskLocationsApiProvider) {
    this.taskLocationsApiProvider = taskLocationsApiProvider;
  }

  @Override
  public TaskLocationsRepo get() {
    return new TaskLocationsRepo(taskLocationsApiProvider.get());
  }

  public static TaskLocationsRepo_Factory create(
      Provider<TaskLocationsApi> taskLocationsApiProvider) {
    return new TaskLocationsRepo_Factory(taskLocationsApiProvider);
  }
}
