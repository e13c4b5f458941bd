/*
 * Sets the single ContentUtils field of a MusicGift from a stored provider. A null target fails
 * fast with a NullPointerException, and each injection calls the provider again.
 */
package com.privinix.spinthebottle.api.data.assets;

import com.privinix.spinthebottle.utils.ContentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicGift_MembersInjector implements MembersInjector<MusicGift> {
  private final Provider<ContentUtils> contentUtilsProvider;

  public MusicGift_MembersInjector(Provider<ContentUtils> contentUtilsProvider) {  
    this.contentUtilsProvider = contentUtilsProvider;
  }

  public static MembersInjector<MusicGift> create(Provider<ContentUtils> contentUtilsProvider) {  
      return new MusicGift_MembersInjector(contentUtilsProvider);
  }

  @Override
  public void injectMembers(MusicGift instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentUtils = contentUtilsProvider.get();
  }

}
