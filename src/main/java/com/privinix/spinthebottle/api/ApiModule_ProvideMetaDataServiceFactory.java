/*
 * Supplies MetaDataService by calling ApiModule.provideMetaDataService on every get(), which
 * builds a new Retrofit client each time. A null result becomes a NullPointerException with a
 * fixed message.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMetaDataServiceFactory implements Factory<MetaDataService> {
  private final ApiModule module;

  public ApiModule_ProvideMetaDataServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MetaDataService get() {
    return Preconditions.checkNotNull(
        module.provideMetaDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetaDataService> create(ApiModule module) {
    return new ApiModule_ProvideMetaDataServiceFactory(module);
  }
}
