/*
 * Supplies ChatRepo instances to Dagger. It holds one provider for the chat API and one for the
 * user interactor; each get() call pulls a value from both and builds a new ChatRepo from them,
 * and create is a static shortcut for the constructor.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepo_Factory implements Factory<ChatRepo> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public ChatRepo_Factory(
      Provider<ChatApi> chatApiProvider, Provider<UserInteractor> userInteractorProvider) {
    this.chatApiProvider = chatApiProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ChatRepo get() {
    return new ChatRepo(chatApiProvider.get(), userInteractorProvider.get());
  }

  public static ChatRepo_Factory create(
      Provider<ChatApi> chatApiProvider, Provider<UserInteractor> userInteractorProvider) {
    return new ChatRepo_Factory(chatApiProvider, userInteractorProvider);
  }
}
