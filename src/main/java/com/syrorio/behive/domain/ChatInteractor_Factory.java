/*
 * Implements Dagger's Factory for ChatInteractor, holding one Provider per constructor dependency.
 * On each get(), it asks every provider for a value and passes the values to the ChatInteractor
 * constructor in that constructor's parameter order. No built instance is kept, so each get()
 * returns a new object. The static create method builds the factory from the same three providers.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.repository.ChatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public ChatInteractor_Factory(
      Provider<ChatRepo> chatRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UploadApi> uploadApiProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public ChatInteractor get() {
    return new ChatInteractor(
        chatRepoProvider.get(), userInteractorProvider.get(), uploadApiProvider.get());
  }

  public static ChatInteractor_Factory create(
      Provider<ChatRepo> chatRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new ChatInteractor_Factory(chatRepoProvider, userInteractorProvider, uploadApiProvider);
  }
}
