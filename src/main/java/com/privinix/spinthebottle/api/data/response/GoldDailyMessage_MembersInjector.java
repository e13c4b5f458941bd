/*
 * Dagger MembersInjector for GoldDailyMessage that writes its three package-private fields,
 * storeHeart, gameData and popupModel, from matching providers. create is a static factory that
 * does the same as the constructor. injectMembers throws NullPointerException for a null instance
 * before touching any field. It then assigns the three fields in order, calling each provider's
 * get() once per injection. GoldDailyMessage.collect uses all three, so injection must be complete
 * before collect is called.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldDailyMessage_MembersInjector implements MembersInjector<GoldDailyMessage> {
  private final Provider<StoreHeartModel> storeHeartProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<PopupModel> popupModelProvider;

  public GoldDailyMessage_MembersInjector(
      Provider<StoreHeartModel> storeHeartProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<PopupModel> popupModelProvider) {  
    this.storeHeartProvider = storeHeartProvider;
    this.gameDataProvider = gameDataProvider;
    this.popupModelProvider = popupModelProvider;
  }

  public static MembersInjector<GoldDailyMessage> create(
      Provider<StoreHeartModel> storeHeartProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<PopupModel> popupModelProvider) {  
      return new GoldDailyMessage_MembersInjector(
          storeHeartProvider, gameDataProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(GoldDailyMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeHeart = storeHeartProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
