package com.syrorio.behive.data.storage;

import dagger.internal.Factory;

/**
 * Dagger factory for an unscoped binding. Each get() builds a new, empty storage.
 */
public final class OnlineUserListStorage_Factory implements Factory<OnlineUserListStorage> {
  private static final OnlineUserListStorage_Factory INSTANCE = new OnlineUserListStorage_Factory();

  @Override
  public OnlineUserListStorage get() {
    return new OnlineUserListStorage();
  }

  public static OnlineUserListStorage_Factory create() {
    return INSTANCE;
  }
}
