/*
 * Sets the context field of an AnimateGamesWaitingAdapter from a provider, which the adapter needs
 * before it loads its animation.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimateGamesWaitingAdapter_MembersInjector implements MembersInjector<AnimateGamesWaitingAdapter> {
  private final Provider<Context> contextProvider;

  public AnimateGamesWaitingAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AnimateGamesWaitingAdapter> create(Provider<Context> contextProvider) {
    return new AnimateGamesWaitingAdapter_MembersInjector(contextProvider);
  }

  /**
   * Rejects a null target with a NullPointerException. Otherwise it asks the provider on every
   * call, so each injection gets whatever Context the provider returns at that moment.
   */
  @Override
  public void injectMembers(AnimateGamesWaitingAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
