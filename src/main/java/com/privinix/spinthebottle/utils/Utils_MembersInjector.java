/*
 * Fills the context and gson fields of a Utils instance from two providers, so that a Utils object
 * built outside the graph still receives its dependencies when this injector runs.
 */
package com.privinix.spinthebottle.utils;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Utils_MembersInjector implements MembersInjector<Utils> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Utils_MembersInjector(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Utils> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new Utils_MembersInjector(contextProvider, gsonProvider);
  }

  /**
   * A null target fails before either provider is asked. Every call asks both providers again,
   * context first and then gson.
   */
  @Override
  public void injectMembers(Utils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
  }
}
