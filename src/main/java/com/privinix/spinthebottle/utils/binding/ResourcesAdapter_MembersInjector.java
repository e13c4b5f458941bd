/*
 * Supplies ResourcesAdapter's single ownInfo field from an OwnUserInfo provider. The constructor
 * and create only store the provider. injectMembers fetches the value, after rejecting a null
 * target with a NullPointerException.
 */
package com.privinix.spinthebottle.utils.binding;

import com.privinix.spinthebottle.model.game.OwnUserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesAdapter_MembersInjector implements MembersInjector<ResourcesAdapter> {
  private final Provider<OwnUserInfo> ownInfoProvider;

  public ResourcesAdapter_MembersInjector(Provider<OwnUserInfo> ownInfoProvider) {
    this.ownInfoProvider = ownInfoProvider;
  }

  public static MembersInjector<ResourcesAdapter> create(Provider<OwnUserInfo> ownInfoProvider) {
    return new ResourcesAdapter_MembersInjector(ownInfoProvider);
  }

  @Override
  public void injectMembers(ResourcesAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ownInfo = ownInfoProvider.get();
  }
}
