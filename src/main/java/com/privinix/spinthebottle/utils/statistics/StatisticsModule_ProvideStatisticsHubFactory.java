/*
 * Supplies StatisticsHub by delegating each get() to StatisticsModule.provideStatisticsHub and
 * rejecting a null result.
 */
package com.privinix.spinthebottle.utils.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsModule_ProvideStatisticsHubFactory implements Factory<StatisticsHub> {
  private final StatisticsModule module;

  public StatisticsModule_ProvideStatisticsHubFactory(StatisticsModule module) {  
    this.module = module;
  }

  @Override
  public StatisticsHub get() {  
    // Each call reaches the module again, so whether one hub is reused is up to the module or
    // caller; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStatisticsHub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticsHub> create(StatisticsModule module) {  
      return new StatisticsModule_ProvideStatisticsHubFactory(module);
  }
}
