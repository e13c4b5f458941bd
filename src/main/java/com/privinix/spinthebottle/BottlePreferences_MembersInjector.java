/*
 * Sets the context field of an existing BottlePreferences from a provider. create() is a static
 * factory that does the same as the constructor, and injectMembers rejects null before assigning
 * anything.
 */
package com.privinix.spinthebottle;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottlePreferences_MembersInjector implements MembersInjector<BottlePreferences> {
  private final Provider<Context> contextProvider;

  public BottlePreferences_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BottlePreferences> create(Provider<Context> contextProvider) {
    return new BottlePreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BottlePreferences instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so each injection stores whatever Context the
    // provider returns at that moment.
    instance.context = contextProvider.get();
  }
}
