/*
 * Sets the single ContentUtils field of a VideoGift from a stored provider. A null target fails
 * fast with a NullPointerException, and each injection calls the provider again.
 */
package com.privinix.spinthebottle.api.data.assets;

import com.privinix.spinthebottle.utils.ContentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGift_MembersInjector implements MembersInjector<VideoGift> {
  private final Provider<ContentUtils> contentUtilsProvider;

  public VideoGift_MembersInjector(Provider<ContentUtils> contentUtilsProvider) {  
    this.contentUtilsProvider = contentUtilsProvider;
  }

  public static MembersInjector<VideoGift> create(Provider<ContentUtils> contentUtilsProvider) {  
      return new VideoGift_MembersInjector(contentUtilsProvider);
  }

  @Override
  public void injectMembers(VideoGift instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentUtils = contentUtilsProvider.get();
  }

}
