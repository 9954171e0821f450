/*
 * Dagger member injector for the activity: it holds a provider for each injected dependency and,
 * in injectMembers, first fills the base class's bus and then this class's dispatcher, paging
 * manager and bus fields. The static inject methods assign one field each and let other code set a
 * single dependency directly.
 */
package com.syrorio.behive.ui.workspace.members;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.permission.PermissionsDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Takes a separate provider per dependency, so each injectMembers call asks the providers for
 * values at injection time.
 */
public final class WorkspaceMembersActivity_MembersInjector implements MembersInjector<WorkspaceMembersActivity> {
  private final Provider<RxBus> busProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  public WorkspaceMembersActivity_MembersInjector(Provider<RxBus> busProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider, Provider<PagingManager> pagingManagerProvider) {
    this.busProvider = busProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  public static MembersInjector<WorkspaceMembersActivity> create(Provider<RxBus> busProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider, Provider<PagingManager> pagingManagerProvider) {
    return new WorkspaceMembersActivity_MembersInjector(busProvider, permissionsDispatcherProvider, pagingManagerProvider);
  }

  @Override
  public void injectMembers(WorkspaceMembersActivity instance) {
    // The base activity's bus is injected before this class's fields; each bus assignment calls
    // get() separately, so whether both receive the same object depends on how the provider is
    // scoped.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
    injectPagingManager(instance, pagingManagerProvider.get());
    // Fills the subclass's own bus field, which is the one whose streams onCreate subscribes to.
    injectBus(instance, busProvider.get());
  }
  public static void injectPermissionsDispatcher(WorkspaceMembersActivity instance,
      PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }

  public static void injectPagingManager(WorkspaceMembersActivity instance,
      PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static void injectBus(WorkspaceMembersActivity instance, RxBus bus) {
    instance.bus = bus;
  }
}
