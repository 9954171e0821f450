/*
 * Dagger Factory for RxBus: create hands out one shared factory object, while get constructs a new
 * bus on every call.
 */
package com.syrorio.behive.common.rxbus;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxBus_Factory implements Factory<RxBus> {
  private static final RxBus_Factory INSTANCE = new RxBus_Factory();

  @Override
  public RxBus get() {
    return new RxBus();
  }

  public static RxBus_Factory create() {
    return INSTANCE;
  }
}
