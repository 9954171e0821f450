/*
 * Sets the dependencies of a VideoCallFragment by writing them straight into its fields. It holds
 * one Provider per dependency, given once through the constructor or create. On each injectMembers
 * call it asks every provider for a value and assigns it through the matching static inject
 * method. The static methods can also be called on their own to set a single field.
 */
package com.syrorio.behive.ui.conversation.call;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallFragment_MembersInjector implements MembersInjector<VideoCallFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Feeds the fragment field named usersStatusManager, whose type here is RealTimeUpdateManager.
   */
  private final Provider<RealTimeUpdateManager> usersStatusManagerProvider;

  private final Provider<CallRepo> callRepoProvider;

  public VideoCallFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> usersStatusManagerProvider,
      Provider<CallRepo> callRepoProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.usersStatusManagerProvider = usersStatusManagerProvider;
    this.callRepoProvider = callRepoProvider;
  }

  /**
   * Factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<VideoCallFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> usersStatusManagerProvider,
      Provider<CallRepo> callRepoProvider) {
    return new VideoCallFragment_MembersInjector(userInteractorProvider, permissionsDispatcherProvider, pagingManagerProvider, usersStatusManagerProvider, callRepoProvider);
  }

  @Override
  public void injectMembers(VideoCallFragment instance) {
    // The user interactor is written twice, once through the base fragment's injector and once
    // into this class's own field. Each get call is separate, so an unscoped binding may supply
    // two distinct instances.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
    injectPagingManager(instance, pagingManagerProvider.get());
    injectUsersStatusManager(instance, usersStatusManagerProvider.get());
    injectCallRepo(instance, callRepoProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null simply clears the field.
   */
  public static void injectUserInteractor(VideoCallFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectPermissionsDispatcher(VideoCallFragment instance,
      PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }

  public static void injectPagingManager(VideoCallFragment instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static void injectUsersStatusManager(VideoCallFragment instance,
      RealTimeUpdateManager usersStatusManager) {
    instance.usersStatusManager = usersStatusManager;
  }

  public static void injectCallRepo(VideoCallFragment instance, CallRepo callRepo) {
    instance.callRepo = callRepo;
  }
}
