/*
 * Dagger injector for VoiceCallFragment. It holds two providers and, on each injectMembers call,
 * asks each provider for a value and writes it into the fragment: the UserInteractor through
 * BaseFragment's injector and the PermissionsDispatcher straight into the package-private field.
 * It must run before the fragment uses permissionsDispatcher to accept a call or handle permission
 * results.
 */
package com.syrorio.behive.ui.conversation.call;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceCallFragment_MembersInjector implements MembersInjector<VoiceCallFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public VoiceCallFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<VoiceCallFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new VoiceCallFragment_MembersInjector(userInteractorProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(VoiceCallFragment instance) {
    // Fields declared in the base class are filled first, then the one declared in
    // VoiceCallFragment.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  /**
   * Static so it can be used without an injector instance. It writes the field directly, which
   * works because the field is package-private and this class is in the same package.
   */
  public static void injectPermissionsDispatcher(VoiceCallFragment instance,
      PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
