/*
 * Sets the socialManager, assets and popupModel fields of a StoreAdapter from three providers
 * under Dagger's MembersInjector contract. create only forwards to the constructor, and each
 * injectMembers call asks every provider once for a value.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAdapter_MembersInjector implements MembersInjector<StoreAdapter> {
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<PopupModel> popupModelProvider;

  public StoreAdapter_MembersInjector(
      Provider<SocialManager> socialManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider) {
    this.socialManagerProvider = socialManagerProvider;
    this.assetsProvider = assetsProvider;
    this.popupModelProvider = popupModelProvider;
  }

  public static MembersInjector<StoreAdapter> create(
      Provider<SocialManager> socialManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider) {
    return new StoreAdapter_MembersInjector(
        socialManagerProvider, assetsProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(StoreAdapter instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the fields must not be private in StoreAdapter. Whether
    // repeated injections share objects depends on the scope of each binding.
    instance.socialManager = socialManagerProvider.get();
    instance.assets = assetsProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
