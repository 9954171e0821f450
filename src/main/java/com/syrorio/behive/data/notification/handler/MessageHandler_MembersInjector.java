/*
 * Dagger members injector for MessageHandler. It holds a provider of BadgesManager, and on
 * injectMembers it fetches one instance and writes it into the handler's package-visible
 * badgesManager field.
 */
package com.syrorio.behive.data.notification.handler;

import com.syrorio.behive.common.badges.BadgesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHandler_MembersInjector implements MembersInjector<MessageHandler> {
  private final Provider<BadgesManager> badgesManagerProvider;

  public MessageHandler_MembersInjector(Provider<BadgesManager> badgesManagerProvider) {
    this.badgesManagerProvider = badgesManagerProvider;
  }

  public static MembersInjector<MessageHandler> create(
      Provider<BadgesManager> badgesManagerProvider) {
    return new MessageHandler_MembersInjector(badgesManagerProvider);
  }

  @Override
  public void injectMembers(MessageHandler instance) {
    injectBadgesManager(instance, badgesManagerProvider.get());
  }

  /**
   * This static form sets the field from an instance the caller already has, without building an
   * injector.
   */
  public static void injectBadgesManager(
      MessageHandler instance, BadgesManager badgesManager) {
    instance.badgesManager = badgesManager;
  }
}
