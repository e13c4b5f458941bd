/*
 * Supplies ProfileAdapter's single ownInfo field from an OwnUserInfo provider. The provider is
 * stored at construction, and its value is fetched only in injectMembers. That method throws
 * NullPointerException on a null target before touching the provider.
 */
package com.privinix.spinthebottle.utils.binding;

import com.privinix.spinthebottle.model.game.OwnUserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAdapter_MembersInjector implements MembersInjector<ProfileAdapter> {
  private final Provider<OwnUserInfo> ownInfoProvider;

  public ProfileAdapter_MembersInjector(Provider<OwnUserInfo> ownInfoProvider) {
    this.ownInfoProvider = ownInfoProvider;
  }

  public static MembersInjector<ProfileAdapter> create(Provider<OwnUserInfo> ownInfoProvider) {
    return new ProfileAdapter_MembersInjector(ownInfoProvider);
  }

  @Override
  public void injectMembers(ProfileAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ownInfo = ownInfoProvider.get();
  }
}
