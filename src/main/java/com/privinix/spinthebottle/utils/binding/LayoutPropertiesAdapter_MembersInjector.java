/*
 * MembersInjector for LayoutPropertiesAdapter. create wraps three providers, and injectMembers
 * reads each once per call into the resources, ownInfo and utils fields.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.res.Resources;

import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayoutPropertiesAdapter_MembersInjector implements MembersInjector<LayoutPropertiesAdapter> {
  /**
   * The providers are kept for the injector's lifetime and queried again on each injection.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<Utils> utilsProvider;

  public LayoutPropertiesAdapter_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<LayoutPropertiesAdapter> create(
      Provider<Resources> resourcesProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider) {
    return new LayoutPropertiesAdapter_MembersInjector(resourcesProvider, ownInfoProvider, utilsProvider);
  }

  /**
   * A null target fails with NullPointerException before any provider is read; otherwise all three
   * fields are overwritten.
   */
  @Override
  public void injectMembers(LayoutPropertiesAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.utils = utilsProvider.get();
  }
}
