/*
 * Injects GameData, a ScheduledExecutorService and TimeUtils into a BankModel that already exists.
 * The providers are stored once. Each injectMembers call checks the target and then assigns one
 * value per field, requested from its provider at that moment, so every injected BankModel gets
 * whatever the bindings yield at injection time.
 */
package com.privinix.spinthebottle.model.store;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.utils.TimeUtils;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class BankModel_MembersInjector implements MembersInjector<BankModel> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<ScheduledExecutorService> executorProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  public BankModel_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<ScheduledExecutorService> executorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    this.gameDataProvider = gameDataProvider;
    this.executorProvider = executorProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  public static MembersInjector<BankModel> create(
      Provider<GameData> gameDataProvider,
      Provider<ScheduledExecutorService> executorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new BankModel_MembersInjector(gameDataProvider, executorProvider, timeUtilsProvider);
  }

  @Override
  public void injectMembers(BankModel instance) {
    if (instance == null) {
      // A null target is turned into a NullPointerException with a clear message before any
      // provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameData = gameDataProvider.get();
    instance.executor = executorProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
  }
}
