/*
 * Dagger MembersInjector that fills ImageAdapter's package-private fields from seven providers.
 * create builds it from those providers. injectMembers reads each provider once per call and
 * assigns the result to the matching field, in declaration order.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageAdapter_MembersInjector implements MembersInjector<ImageAdapter> {
  /**
   * There is one provider per injected ImageAdapter field. Each is kept for the injector's
   * lifetime and queried again on every injectMembers call.
   */
  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<Resources> resProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<Context> contextProvider;

  public ImageAdapter_MembersInjector(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Assets> assetsProvider,
      Provider<Resources> resProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider) {
    this.physicalModelProvider = physicalModelProvider;
    this.utilsProvider = utilsProvider;
    this.assetsProvider = assetsProvider;
    this.resProvider = resProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns the injector typed as
   * MembersInjector<ImageAdapter>.
   */
  public static MembersInjector<ImageAdapter> create(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Assets> assetsProvider,
      Provider<Resources> resProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider) {
    return new ImageAdapter_MembersInjector(physicalModelProvider, utilsProvider, assetsProvider, resProvider, playerHolderProvider, ownInfoProvider, contextProvider);
  }

  /**
   * A null target fails with NullPointerException before any provider is queried. Otherwise every
   * listed field of the instance is overwritten, including any value it already held.
   */
  @Override
  public void injectMembers(ImageAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.physicalModel = physicalModelProvider.get();
    instance.utils = utilsProvider.get();
    instance.assets = assetsProvider.get();
    instance.res = resProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.context = contextProvider.get();
  }
}
