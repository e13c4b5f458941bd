/*
 * Supplies the ConnectivityManager that Bottle returns from getSystemService for the connectivity
 * service.
 */
package com.privinix.spinthebottle;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ContextModule module;

  public ContextModule_ProvideConnectivityManagerFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {  
    // If getSystemService yields null, for example when the service is unavailable, this check
    // throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(ContextModule module) {  
    return new ContextModule_ProvideConnectivityManagerFactory(module);
  }
}
