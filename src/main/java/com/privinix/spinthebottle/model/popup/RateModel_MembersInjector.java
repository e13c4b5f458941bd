/*
 * Populates a RateModel's marketUtils, activityMediator and popupModel fields from three providers
 * held since construction. Each injectMembers call rejects a null target, then fetches one value
 * per provider and writes it directly into the matching package-visible field, in declaration
 * order.
 */
package com.privinix.spinthebottle.model.popup;

import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.MarketUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateModel_MembersInjector implements MembersInjector<RateModel> {
  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<ActivityMediator> activityMediatorProvider;

  private final Provider<PopupModel> popupModelProvider;

  public RateModel_MembersInjector(
      Provider<MarketUtils> marketUtilsProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<PopupModel> popupModelProvider) {
    this.marketUtilsProvider = marketUtilsProvider;
    this.activityMediatorProvider = activityMediatorProvider;
    this.popupModelProvider = popupModelProvider;
  }

  public static MembersInjector<RateModel> create(
      Provider<MarketUtils> marketUtilsProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<PopupModel> popupModelProvider) {
    return new RateModel_MembersInjector(marketUtilsProvider, activityMediatorProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(RateModel instance) {
    // Checked first, so a null target never triggers provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.marketUtils = marketUtilsProvider.get();
    instance.activityMediator = activityMediatorProvider.get();
    // PopupModel also comes through its own provider here, so RateModel holds whatever instance
    // that binding hands out instead of building one.
    instance.popupModel = popupModelProvider.get();
  }
}
