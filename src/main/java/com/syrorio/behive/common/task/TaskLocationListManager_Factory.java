/*
 * Supplies TaskLocationListManager instances for Dagger. It keeps four providers and, whenever
 * get() is called, takes one value from each and passes them to the constructor as context, bus,
 * company repo and task-locations repo. get() itself builds a new manager on every call, and with
 * it a new set of RxBus subscriptions.
 */
package com.syrorio.behive.common.task;

import android.content.Context;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskLocationListManager_Factory
    implements Factory<TaskLocationListManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  public TaskLocationListManager_Factory(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
  }

  /**
   * No caching here: each call runs the manager's constructor with freshly provided values.
   */
  @Override
  public TaskLocationListManager get() {
    return new TaskLocationListManager(contextProvider.get(), busProvider.get(), companyRepoProvider.get(), taskLocationsRepoProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it does not check the providers for null.
   */
  public static TaskLocationListManager_Factory create(
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider) {
    return new TaskLocationListManager_Factory(contextProvider, busProvider, companyRepoProvider, taskLocationsRepoProvider);
  }
}
