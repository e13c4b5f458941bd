/*
 * Fills the four injectable fields of an IncomingHeart: the player's OwnUserInfo, a PhysicalModel,
 * Resources and Utils. IncomingHeart reads resources and utils right after its own inject call, so
 * those fields must be set by the time injection returns. All four are written directly, which
 * needs them to stay non-private and in this package.
 */
package com.privinix.spinthebottle.model.store;

import android.content.res.Resources;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingHeart_MembersInjector implements MembersInjector<IncomingHeart> {
  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Utils> utilsProvider;

  public IncomingHeart_MembersInjector(
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Resources> resourcesProvider,
      Provider<Utils> utilsProvider) {
    this.ownInfoProvider = ownInfoProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<IncomingHeart> create(
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Resources> resourcesProvider,
      Provider<Utils> utilsProvider) {
    return new IncomingHeart_MembersInjector(ownInfoProvider, physicalModelProvider, resourcesProvider, utilsProvider);
  }

  @Override
  public void injectMembers(IncomingHeart instance) {
    // The null check comes before every provider call, so a null target costs no lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in declaration order, so a provider that throws leaves the later fields unset.
    instance.ownInfo = ownInfoProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.resources = resourcesProvider.get();
    instance.utils = utilsProvider.get();
  }
}
