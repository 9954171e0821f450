/*
 * Assigns ChatFragment's injected fields from three providers. injectMembers first sets the base
 * fragment's user interactor through the base injector, then sets imagePicker and
 * permissionsDispatcher directly. The static inject methods write single fields, so other code can
 * set one dependency without a provider. These assignments only work because those ChatFragment
 * fields are not private.
 */
package com.syrorio.behive.ui.conversation.chat;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public ChatFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new ChatFragment_MembersInjector(
        userInteractorProvider, imagePickerProvider, permissionsDispatcherProvider);
  }

  /**
   * Each call fetches a value from every provider. Whether repeated calls get the same objects
   * depends on the providers' scope, not on this class.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    // The base-class field is set through BaseFragment's own injector, so this class and the base
    // injector share that field.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  public static void injectImagePicker(ChatFragment instance, ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectPermissionsDispatcher(ChatFragment instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
