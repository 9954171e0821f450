/*
 * Dagger members injector that fills PagingAudioService's package-visible pagingManager field.
 * injectMembers resolves the provider on each call, while the static injectPagingManager assigns a
 * value that has already been resolved.
 */
package com.syrorio.behive.common.paging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagingAudioService_MembersInjector implements MembersInjector<PagingAudioService> {
  private final Provider<PagingManager> pagingManagerProvider;

  public PagingAudioService_MembersInjector(Provider<PagingManager> pagingManagerProvider) {
    this.pagingManagerProvider = pagingManagerProvider;
  }

  public static MembersInjector<PagingAudioService> create(Provider<PagingManager> pagingManagerProvider) {
    return new PagingAudioService_MembersInjector(pagingManagerProvider);
  }

  @Override
  public void injectMembers(PagingAudioService instance) {
    injectPagingManager(instance, pagingManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the target must share this package.
   */
  public static void injectPagingManager(PagingAudioService instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }
}
