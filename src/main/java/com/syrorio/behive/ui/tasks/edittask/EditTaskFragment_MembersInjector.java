/*
 * Fills an EditTaskFragment's injected fields from three Providers. The constructor and the static
 * create only store the providers, so nothing is fetched until injectMembers runs. Each call to
 * injectMembers calls get() on every provider once. The user interactor goes through
 * BaseFragment_MembersInjector because that field belongs to the base fragment, while the image
 * picker and permissions dispatcher are written straight into the fragment by the two static
 * helpers.
 */
package com.syrorio.behive.ui.tasks.edittask;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTaskFragment_MembersInjector implements MembersInjector<EditTaskFragment> {
  /**
   * Providers are kept unresolved so that each injectMembers call asks them for a value at
   * injection time.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;

  public EditTaskFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<EditTaskFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {
    return new EditTaskFragment_MembersInjector(
        userInteractorProvider, imagePickerProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(EditTaskFragment instance) {
    // Sets the base fragment's field before the subclass fields, by reusing the base injector's
    // static setter instead of touching that field here.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  /**
   * Static, so the fragment's fields can be set without an injector instance; it assigns whatever
   * it is passed, null included.
   */
  public static void injectImagePicker(EditTaskFragment instance, ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectPermissionsDispatcher(
      EditTaskFragment instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
