/*
 * Fills PlayerLayout's four injectable fields from providers when Bottle.component.inject(this)
 * runs in each PlayerLayout constructor, which is why those constructors inject before reading
 * physicalModel, assets, utils or bottleState. Every injectMembers call asks each provider anew
 * through get(), so whether instances are shared depends on how the providers are scoped.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLayout_MembersInjector implements MembersInjector<PlayerLayout> {
  private final Provider<PhysicalModel> physicalModelProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<BottleState> bottleStateProvider;

  public PlayerLayout_MembersInjector(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<Utils> utilsProvider,
      Provider<BottleState> bottleStateProvider) {
    this.physicalModelProvider = physicalModelProvider;
    this.assetsProvider = assetsProvider;
    this.utilsProvider = utilsProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<PlayerLayout> create(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<Utils> utilsProvider,
      Provider<BottleState> bottleStateProvider) {
    return new PlayerLayout_MembersInjector(
        physicalModelProvider, assetsProvider, utilsProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(PlayerLayout instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // physicalModel and assets land on inherited fields, so they must stay at least
    // package-visible to this class.
    instance.physicalModel = physicalModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.utils = utilsProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
