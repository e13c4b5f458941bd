/*
 * Sets the socialManager field of a MusicMessage from one Provider; the MusicMessage constructor
 * relies on this before isValid can be called. The provider is read again on every injectMembers
 * call.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicMessage_MembersInjector implements MembersInjector<MusicMessage> {
  private final Provider<SocialManager> socialManagerProvider;

  public MusicMessage_MembersInjector(Provider<SocialManager> socialManagerProvider) {
    this.socialManagerProvider = socialManagerProvider;
  }

  public static MembersInjector<MusicMessage> create(
      Provider<SocialManager> socialManagerProvider) {
    return new MusicMessage_MembersInjector(socialManagerProvider);
  }

  @Override
  public void injectMembers(MusicMessage instance) {
    // Null targets are rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.socialManager = socialManagerProvider.get();
  }
}
