/*
 * Fills a CreateTaskFragment's injected fields from three providers: the user interactor through
 * the base fragment's injector, then the image picker and the permissions dispatcher directly.
 * Each injectMembers call asks every provider for a value via get(). The static create factory
 * only forwards to the constructor, and the static inject methods can set a single field on their
 * own.
 */
package com.syrorio.behive.ui.tasks.createtask;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTaskFragment_MembersInjector implements MembersInjector<CreateTaskFragment> {
  private final Provider<UserInteractor> userInteractorProvider;
  
  private final Provider<ImagePicker> imagePickerProvider;
  
  private final Provider<PermissionsDispatcher> permissionsDispatcherProvider;
  
  public CreateTaskFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider, 
      Provider<ImagePicker> imagePickerProvider, 
      Provider<PermissionsDispatcher> permissionsDispatcherProvider) {  
    this.userInteractorProvider = userInteractorProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.permissionsDispatcherProvider = permissionsDispatcherProvider;
  }

  public static MembersInjector<CreateTaskFragment> create(Provider<UserInteractor> userInteractorProvider, Provider<ImagePicker> imagePickerProvider, Provider<PermissionsDispatcher> permissionsDispatcherProvider) {  
      return new CreateTaskFragment_MembersInjector(userInteractorProvider, imagePickerProvider, permissionsDispatcherProvider);
  }

  @Override
  public void injectMembers(CreateTaskFragment instance) {  
    // The user interactor belongs to BaseFragment, so it is set through that class's injector
    // before this class's own fields.
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectPermissionsDispatcher(instance, permissionsDispatcherProvider.get());
  }

  public static void injectImagePicker(CreateTaskFragment instance, ImagePicker imagePicker) {
    // Assigns the field directly, which is why imagePicker and permissionsDispatcher in the
    // fragment cannot be private.
    instance.imagePicker = imagePicker;
  }

  public static void injectPermissionsDispatcher(CreateTaskFragment instance, PermissionsDispatcher permissionsDispatcher) {
    instance.permissionsDispatcher = permissionsDispatcher;
  }
}
