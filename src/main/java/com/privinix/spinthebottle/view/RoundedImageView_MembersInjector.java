/*
 * Sets the bottleState field of a RoundedImageView from a single provider, which is asked once per
 * injectMembers call.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.BottleState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundedImageView_MembersInjector
    implements MembersInjector<RoundedImageView> {
  private final Provider<BottleState> bottleStateProvider;

  public RoundedImageView_MembersInjector(Provider<BottleState> bottleStateProvider) {
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<RoundedImageView> create(
      Provider<BottleState> bottleStateProvider) {
    return new RoundedImageView_MembersInjector(bottleStateProvider);
  }

  @Override
  public void injectMembers(RoundedImageView instance) {
    // Rejects a null target with NullPointerException before asking the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bottleState = bottleStateProvider.get();
  }
}
