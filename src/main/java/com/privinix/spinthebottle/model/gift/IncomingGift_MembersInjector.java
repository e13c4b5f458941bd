/*
 * Sets the six injected fields of an IncomingGift from providers. IncomingGift's constructor
 * triggers this through the component before it reads assets. injectMembers accepts any
 * IncomingGift, so it fills these fields for the drink, hat and avatar subclasses alike. create is
 * a static shortcut for the constructor, and every call reads each provider anew.
 */
package com.privinix.spinthebottle.model.gift;

import android.content.Context;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingGift_MembersInjector implements MembersInjector<IncomingGift> {
  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<GiftsModel> giftsModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public IncomingGift_MembersInjector(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<GiftsModel> giftsModelProvider,
      Provider<Context> contextProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.physicalModelProvider = physicalModelProvider;
    this.assetsProvider = assetsProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.giftsModelProvider = giftsModelProvider;
    this.contextProvider = contextProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<IncomingGift> create(
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<GiftsModel> giftsModelProvider,
      Provider<Context> contextProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new IncomingGift_MembersInjector(
        physicalModelProvider,
        assetsProvider,
        ownInfoProvider,
        giftsModelProvider,
        contextProvider,
        soundManagerProvider);
  }

  @Override
  public void injectMembers(IncomingGift instance) {
    // A null instance fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // physicalModel and assets are needed from the first frame on, for pivots, offsets and the
    // gift data lookup in the constructor.
    instance.physicalModel = physicalModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    // A gift removes itself from this model's list when its flight ends, so this must resolve to
    // the same GiftsModel that added it.
    instance.giftsModel = giftsModelProvider.get();
    instance.context = contextProvider.get();
    // soundManager plays the start sound in flyUp and the finish sound when the flight ends.
    instance.soundManager = soundManagerProvider.get();
  }
}
