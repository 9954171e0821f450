/*
 * Sets the three injected fields of GeofenceTransitionsService from providers. injectMembers asks
 * each provider for one value, in the order task interactor, company repository, location list
 * manager, and assigns it straight to the package-private field; this only compiles because the
 * class is in the same package. The static inject methods each set a single field and can be
 * called without an injector instance.
 */
package com.syrorio.behive.common.location;

import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.domain.TaskInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionsService_MembersInjector implements MembersInjector<GeofenceTransitionsService> {
  private final Provider<TaskInteractor> taskInteractorProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  public GeofenceTransitionsService_MembersInjector(
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider) {
    this.taskInteractorProvider = taskInteractorProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<GeofenceTransitionsService> create(
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider) {
    return new GeofenceTransitionsService_MembersInjector(taskInteractorProvider, companyRepoProvider, taskLocationListManagerProvider);
  }

  @Override
  public void injectMembers(GeofenceTransitionsService instance) {
    // Each call fetches values from the providers again, so whether instances are shared between
    // services depends on how the providers are scoped.
    injectTaskInteractor(instance, taskInteractorProvider.get());
    injectCompanyRepo(instance, companyRepoProvider.get());
    injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
  }

  public static void injectTaskInteractor(GeofenceTransitionsService instance,
      TaskInteractor taskInteractor) {
    instance.taskInteractor = taskInteractor;
  }

  public static void injectCompanyRepo(GeofenceTransitionsService instance, CompanyRepo companyRepo) {
    instance.companyRepo = companyRepo;
  }

  public static void injectTaskLocationListManager(GeofenceTransitionsService instance,
      TaskLocationListManager taskLocationListManager) {
    instance.taskLocationListManager = taskLocationListManager;
  }
}
