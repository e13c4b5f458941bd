/*
 * Injects a ClickAntibot's context and api fields from two Dagger providers, resolving both in
 * injectMembers after rejecting a null target.
 */
package com.privinix.spinthebottle.model;

import android.content.Context;

import com.privinix.spinthebottle.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClickAntibot_MembersInjector implements MembersInjector<ClickAntibot> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiManager> apiProvider;

  /**
   * The constructor only stores the providers; nothing is resolved here.
   */
  public ClickAntibot_MembersInjector(
      Provider<Context> contextProvider, Provider<ApiManager> apiProvider) {  
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ClickAntibot> create(
      Provider<Context> contextProvider, Provider<ApiManager> apiProvider) {  
    return new ClickAntibot_MembersInjector(contextProvider, apiProvider);
  }

  @Override
  public void injectMembers(ClickAntibot instance) {
    // Throws before touching either provider, so a null target leaves them unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.api = apiProvider.get();
  }
}
