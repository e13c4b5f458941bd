/*
 * Declares how StoreHeartModel and BankModel are built. @Singleton lets one instance of each be
 * shared within a singleton-scoped component.
 */
package com.privinix.spinthebottle.model.store;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StoreModule {
    @Provides
    @Singleton
    StoreHeartModel provideStoreHeartModel() {
        return new StoreHeartModel();
    }
    @Provides
    @Singleton
    BankModel provideBankModel() {
        return new BankModel();
    }
}
