/*
 * Sets the popupModel and assets fields of a ChatVipMessage from two Dagger providers kept since
 * construction. Each injectMembers call fetches a value from each provider, after rejecting a null
 * target with a NullPointerException.
 */
package com.privinix.spinthebottle.api.data.synthetic;

import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatVipMessage_MembersInjector implements MembersInjector<ChatVipMessage> {
  private final Provider<PopupModel> popupModelProvider;

  private final Provider<Assets> assetsProvider;

  public ChatVipMessage_MembersInjector(Provider<PopupModel> popupModelProvider,
      Provider<Assets> assetsProvider) {
    this.popupModelProvider = popupModelProvider;
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<ChatVipMessage> create(Provider<PopupModel> popupModelProvider,
      Provider<Assets> assetsProvider) {
    return new ChatVipMessage_MembersInjector(popupModelProvider, assetsProvider);
  }

  @Override
  public void injectMembers(ChatVipMessage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: if popupModelProvider throws, assets is left unset.
    instance.popupModel = popupModelProvider.get();
    instance.assets = assetsProvider.get();
  }
}
