/*
 * Fills the api, state and bottlePreferences fields of an existing BottleFirebaseInstanceIdService
 * from three Providers captured by the constructor or by create. Each injectMembers call queries
 * every provider once and assigns the result directly, so these fields must be accessible from this
 * package and not final.
 */
package com.privinix.spinthebottle.notification;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottleFirebaseInstanceIdService_MembersInjector implements MembersInjector<BottleFirebaseInstanceIdService> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<BottleState> stateProvider;

  private final Provider<BottlePreferences> bottlePreferencesProvider;

  public BottleFirebaseInstanceIdService_MembersInjector(Provider<ApiManager> apiProvider,
      Provider<BottleState> stateProvider, Provider<BottlePreferences> bottlePreferencesProvider) {
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.bottlePreferencesProvider = bottlePreferencesProvider;
  }

  public static MembersInjector<BottleFirebaseInstanceIdService> create(Provider<ApiManager> apiProvider,
      Provider<BottleState> stateProvider, Provider<BottlePreferences> bottlePreferencesProvider) {
    return new BottleFirebaseInstanceIdService_MembersInjector(apiProvider, stateProvider, bottlePreferencesProvider);
  }

  @Override
  public void injectMembers(BottleFirebaseInstanceIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.state = stateProvider.get();
    instance.bottlePreferences = bottlePreferencesProvider.get();
  }
}
