/*
 * MembersInjector for NameWithAgeAdapter. Each injectMembers call rejects a null target with
 * NullPointerException and otherwise sets physicalModel from its provider; create is a static
 * factory for it.
 */
package com.privinix.spinthebottle.utils.binding;

import com.privinix.spinthebottle.model.PhysicalModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameWithAgeAdapter_MembersInjector implements MembersInjector<NameWithAgeAdapter> {
  private final Provider<PhysicalModel> physicalModelProvider;

  public NameWithAgeAdapter_MembersInjector(Provider<PhysicalModel> physicalModelProvider) {
    this.physicalModelProvider = physicalModelProvider;
  }

  public static MembersInjector<NameWithAgeAdapter> create(Provider<PhysicalModel> physicalModelProvider) {
    return new NameWithAgeAdapter_MembersInjector(physicalModelProvider);
  }

  @Override
  public void injectMembers(NameWithAgeAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.physicalModel = physicalModelProvider.get();
  }
}
