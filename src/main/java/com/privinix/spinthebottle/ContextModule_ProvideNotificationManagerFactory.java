/*
 * Supplies NotificationManagerCompat for a Context that comes from a separate provider, not from
 * the module's own Bottle.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final ContextModule module;

  /**
   * This provider is read on every get, so the Context used is whatever that binding supplies at
   * call time.
   */
  private final Provider<Context> contextProvider;

  public ContextModule_ProvideNotificationManagerFactory(ContextModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {  
    // The Context is fetched first and passed to the module, which wraps it with
    // NotificationManagerCompat.from; a null result then throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments pass straight to the constructor.
   */
  public static Factory<NotificationManagerCompat> create(ContextModule module, Provider<Context> contextProvider) {  
    return new ContextModule_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
