/*
 * Adapts SoundModule to a Factory. Each get call asks the stored module for a SoundManager and
 * throws if the result is null, because the provides method is not marked nullable. create is only
 * a static constructor shortcut.
 */
package com.privinix.spinthebottle.sound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundModule_ProvideSoundManagerFactory
    implements Factory<SoundManager> {
  private final SoundModule module;

  public SoundModule_ProvideSoundManagerFactory(SoundModule module) {
    this.module = module;
  }

  @Override
  public SoundManager get() {
    return Preconditions.checkNotNull(
        module.provideSoundManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundManager> create(SoundModule module) {
    return new SoundModule_ProvideSoundManagerFactory(module);
  }
}
