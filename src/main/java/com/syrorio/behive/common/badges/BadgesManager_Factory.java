/*
 * Supplies BadgesManager instances to the dependency graph: create() captures five providers, and
 * each get() resolves every provider at that moment and passes the results to the BadgesManager
 * constructor.
 */
package com.syrorio.behive.common.badges;

import android.content.Context;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.repository.BadgesRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BadgesManager; the component wraps it in DoubleCheck,
 * so the app holds one.
 */
public final class BadgesManager_Factory implements Factory<BadgesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BadgesRepo> badgesRepoProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RxBus> busProvider;

  public BadgesManager_Factory(
      Provider<Context> contextProvider,
      Provider<BadgesRepo> badgesRepoProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RxBus> busProvider) {
    this.contextProvider = contextProvider;
    this.badgesRepoProvider = badgesRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BadgesManager get() {
    // Providers are read on every call, not at construction, so a provider that yields a fresh
    // object per call gives each BadgesManager its own; the argument order must match the
    // constructor's context, badges, company, user, bus order.
    return new BadgesManager(
        contextProvider.get(),
        badgesRepoProvider.get(),
        companyRepoProvider.get(),
        userInteractorProvider.get(),
        busProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order, so a
   * component can build the factory without calling new.
   */
  public static BadgesManager_Factory create(
      Provider<Context> contextProvider,
      Provider<BadgesRepo> badgesRepoProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RxBus> busProvider) {
    return new BadgesManager_Factory(
        contextProvider,
        badgesRepoProvider,
        companyRepoProvider,
        userInteractorProvider,
        busProvider);
  }
}
