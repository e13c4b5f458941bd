/*
 * Dagger module that gives the singleton component one shared instance each of the popup, info,
 * tops and rate models.
 */
package com.privinix.spinthebottle.model.popup

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PopupModule {

    @Provides
    @Singleton
    fun providePopupManager() = PopupModel()

    @Provides
    @Singleton
    fun provideInfoModel() = InfoModel()

    @Provides
    @Singleton
    fun provideTopsModel() = TopsModel()

    @Provides
    @Singleton
    fun provideRateModel() = RateModel()
}
