/*
 * Dagger MembersInjector for ChatMessage that writes its package-private ownUserInfo and assets
 * fields from two providers. create is a static factory that does the same as the constructor.
 * injectMembers throws NullPointerException for a null instance before touching any field, then
 * sets ownUserInfo and then assets, calling each provider's get() once per injection.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessage_MembersInjector implements MembersInjector<ChatMessage> {
  private final Provider<OwnUserInfo> ownUserInfoProvider;

  private final Provider<Assets> assetsProvider;

  public ChatMessage_MembersInjector(
      Provider<OwnUserInfo> ownUserInfoProvider, Provider<Assets> assetsProvider) {  
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<ChatMessage> create(
      Provider<OwnUserInfo> ownUserInfoProvider, Provider<Assets> assetsProvider) {  
      return new ChatMessage_MembersInjector(ownUserInfoProvider, assetsProvider);
  }

  @Override
  public void injectMembers(ChatMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.assets = assetsProvider.get();
  }
}
