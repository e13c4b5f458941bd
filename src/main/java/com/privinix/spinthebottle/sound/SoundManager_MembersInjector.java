/*
 * Fills SoundManager's package-visible context and preferences fields from two providers, calling
 * get on each provider once per injection. Nothing is cached here, so every injection takes
 * whatever the providers return at that moment. create is only a static shortcut for the
 * constructor. injectMembers throws NullPointerException for a null instance before any field is
 * set.
 */
package com.privinix.spinthebottle.sound;

import android.content.Context;

import com.privinix.spinthebottle.BottlePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundManager_MembersInjector implements MembersInjector<SoundManager> {
  private final Provider<Context> contextProvider;
  private final Provider<BottlePreferences> preferencesProvider;

  public SoundManager_MembersInjector(
      Provider<Context> contextProvider, Provider<BottlePreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SoundManager> create(
      Provider<Context> contextProvider, Provider<BottlePreferences> preferencesProvider) {
    return new SoundManager_MembersInjector(contextProvider, preferencesProvider);    
  }

  @Override
  public void injectMembers(SoundManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
