/*
 * Dagger module that gives each component one shared StatisticsHub, as its provider is
 * singleton-scoped.
 */
package com.privinix.spinthebottle.utils.statistics

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StatisticsModule {
    @Provides
    @Singleton
    fun provideStatisticsHub() = StatisticsHub()
}
