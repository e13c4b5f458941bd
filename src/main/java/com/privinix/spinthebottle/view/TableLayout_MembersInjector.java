/*
 * Sets TableLayout's five injected fields from stored providers, with one get call per field on
 * each injection. The constructor and create only keep the providers; no value is fetched until
 * injectMembers runs.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableLayout_MembersInjector implements MembersInjector<TableLayout> {
  private final Provider<PhysicalModel> physicalModelProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<GameModel> gameModelProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<ContentModel> contentModelProvider;

  public TableLayout_MembersInjector(Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<GameModel> gameModelProvider,
      Provider<Utils> utilsProvider,
      Provider<ContentModel> contentModelProvider) {
    this.physicalModelProvider = physicalModelProvider;
    this.assetsProvider = assetsProvider;
    this.gameModelProvider = gameModelProvider;
    this.utilsProvider = utilsProvider;
    this.contentModelProvider = contentModelProvider;
  }

  /**
   * Same as the constructor; arguments must come in the order physicalModel, assets, gameModel,
   * utils, contentModel.
   */
  public static MembersInjector<TableLayout> create(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<GameModel> gameModelProvider,
      Provider<Utils> utilsProvider,
      Provider<ContentModel> contentModelProvider) {
    return new TableLayout_MembersInjector(physicalModelProvider, assetsProvider, gameModelProvider, utilsProvider, contentModelProvider);
  }

  @Override
  public void injectMembers(TableLayout instance) {
    // A null target fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns package-visible fields directly, including physicalModel and assets, which
    // TableLayout inherits rather than declares. Whether instances are shared depends on each
    // provider.
    instance.physicalModel = physicalModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.gameModel = gameModelProvider.get();
    instance.utils = utilsProvider.get();
    instance.contentModel = contentModelProvider.get();
  }
}
