/*
 * Writes the six injectable fields of a BottleData from Dagger providers held since construction.
 * BottleData's constructor asks Bottle.component to inject it. injectMembers here then assigns
 * each package-private field directly from its provider, so this class must share BottleData's
 * package.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.content.Context;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottleData_MembersInjector implements MembersInjector<BottleData> {
  private final Provider<ApiManager> apiProvider;
  private final Provider<ContentModel> contentModelProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<PopupModel> popupModelProvider;

  public BottleData_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider) {
    this.apiProvider = apiProvider;
    this.contentModelProvider = contentModelProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.popupModelProvider = popupModelProvider;
  }

  /**
   * Static factory; the arguments reach the constructor in the same order, so the two parameter
   * lists must stay aligned.
   */
  public static MembersInjector<BottleData> create(
      Provider<ApiManager> apiProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider) {
    return new BottleData_MembersInjector(
        apiProvider, contentModelProvider, ownInfoProvider, contextProvider, assetsProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(BottleData instance) {
    // A null target throws NullPointerException before any provider is called, so a bottle is
    // never half injected from this path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider for each injected bottle; sharing depends on provider scope. The
    // assignments are independent, so their order does not matter.
    instance.api = apiProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
