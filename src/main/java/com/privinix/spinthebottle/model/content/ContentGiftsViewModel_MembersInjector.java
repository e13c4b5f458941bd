/*
 * Fills the PlayerHolder and Android Resources fields of an existing ContentGiftsViewModel from
 * two providers kept since construction. create only forwards to the constructor.
 */
package com.privinix.spinthebottle.model.content;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentGiftsViewModel_MembersInjector implements MembersInjector<ContentGiftsViewModel> {
  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<Resources> resProvider;

  public ContentGiftsViewModel_MembersInjector(
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Resources> resProvider) {
    this.playerHolderProvider = playerHolderProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<ContentGiftsViewModel> create(
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Resources> resProvider) {
    return new ContentGiftsViewModel_MembersInjector(
        playerHolderProvider, resProvider);
  }

  @Override
  public void injectMembers(ContentGiftsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so two view models share one PlayerHolder only if the
    // provider keeps returning the same instance. A null target was already refused above.
    instance.playerHolder = playerHolderProvider.get();
    instance.res = resProvider.get();
  }
}
