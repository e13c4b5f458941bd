/*
 * Dagger members injector for LoadingFragment. It holds one Provider per dependency, and
 * injectMembers calls get() on each to fill the fragment's utils, bottleState and assets fields.
 */
package com.privinix.spinthebottle.fragment;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<Utils> utilsProvider;

  private final Provider<BottleState> bottleStateProvider;

  private final Provider<Assets> assetsProvider;

  public LoadingFragment_MembersInjector(
      Provider<Utils> utilsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Assets> assetsProvider) {
    this.utilsProvider = utilsProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.assetsProvider = assetsProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<LoadingFragment> create(
      Provider<Utils> utilsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Assets> assetsProvider) {
    return new LoadingFragment_MembersInjector(utilsProvider, bottleStateProvider, assetsProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.assets = assetsProvider.get();
  }
}
