/*
 * Sets PrivinixEventBuilder's socialManager field from a provider, asking the provider once for each
 * instance it injects.
 */
package com.privinix.spinthebottle.utils.statistics;

import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivinixEventBuilder_MembersInjector implements MembersInjector<PrivinixEventBuilder> {
  private final Provider<SocialManager> socialManagerProvider;

  public PrivinixEventBuilder_MembersInjector(Provider<SocialManager> socialManagerProvider) {  
    this.socialManagerProvider = socialManagerProvider;
  }

  public static MembersInjector<PrivinixEventBuilder> create(Provider<SocialManager> socialManagerProvider) {  
      return new PrivinixEventBuilder_MembersInjector(socialManagerProvider);
  }

  @Override
  public void injectMembers(PrivinixEventBuilder instance) {
    // A null target fails at once with a fixed message, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly works because it is package-private and in the same package.
    instance.socialManager = socialManagerProvider.get();
  }
}
