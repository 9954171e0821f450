/*
 * Supplies ImagePicker instances, resolving the Context from its provider at each get call.
 */
package com.syrorio.behive.data.imagepiker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePicker_Factory implements Factory<ImagePicker> {
  private final Provider<Context> contextProvider;

  public ImagePicker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagePicker get() {
    // Each call returns a new picker, so the camera state in cameraImageUri is never shared
    // between instances.
    return new ImagePicker(contextProvider.get());
  }

  public static ImagePicker_Factory create(Provider<Context> contextProvider) {
    return new ImagePicker_Factory(contextProvider);
  }
}
