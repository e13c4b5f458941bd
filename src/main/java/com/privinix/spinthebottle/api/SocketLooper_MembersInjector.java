/*
 * Fills SocketLooper's two injected fields from providers. SocketLooper's constructor triggers
 * this injection before it reads assets and socialManager, so both must be set before the server
 * info lookup.
 */
package com.privinix.spinthebottle.api;

import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketLooper_MembersInjector implements MembersInjector<SocketLooper> {
  private final Provider<Assets> assetsProvider;
  private final Provider<SocialManager> socialManagerProvider;

  public SocketLooper_MembersInjector(
      Provider<Assets> assetsProvider, Provider<SocialManager> socialManagerProvider) {
    this.assetsProvider = assetsProvider;
    this.socialManagerProvider = socialManagerProvider;
  }

  public static MembersInjector<SocketLooper> create(
      Provider<Assets> assetsProvider, Provider<SocialManager> socialManagerProvider) {
    return new SocketLooper_MembersInjector(assetsProvider, socialManagerProvider);
  }

  @Override
  public void injectMembers(SocketLooper instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the instance is shared depends on how each
    // binding is scoped.
    instance.assets = assetsProvider.get();
    instance.socialManager = socialManagerProvider.get();
  }
}
