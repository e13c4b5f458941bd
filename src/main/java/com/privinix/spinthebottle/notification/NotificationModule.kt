/*
 * Dagger module that gives the graph one shared NotificationControl instance.
 */
package com.privinix.spinthebottle.notification

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationModule {
    @Provides
    @Singleton
    fun provideNotificationControl() = NotificationControl()
}
