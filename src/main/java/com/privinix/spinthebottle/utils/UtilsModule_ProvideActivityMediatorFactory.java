/*
 * Adapts UtilsModule.provideActivityMediator to the Factory interface. Each get call invokes the
 * module method again, and checkNotNull turns a null result into a NullPointerException carrying
 * the message shown.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideActivityMediatorFactory implements Factory<ActivityMediator> {
  private final UtilsModule module;

  public UtilsModule_ProvideActivityMediatorFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ActivityMediator get() {
    return Preconditions.checkNotNull(module.provideActivityMediator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityMediator> create(UtilsModule module) {
    return new UtilsModule_ProvideActivityMediatorFactory(module);
  }
}
