/*
 * Dagger MembersInjector that supplies the Assets field AchievementMessage reads in isValid. The
 * constructor keeps the provider and create wraps it. injectMembers assigns assets on each call
 * and throws NullPointerException for a null target.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementMessage_MembersInjector implements MembersInjector<AchievementMessage> {
    private final Provider<Assets> assetsProvider;

    public AchievementMessage_MembersInjector(Provider<Assets> assetsProvider) {
        this.assetsProvider = assetsProvider;
    }

    public static MembersInjector<AchievementMessage> create(Provider<Assets> assetsProvider) {
        return new AchievementMessage_MembersInjector(assetsProvider);
    }

    @Override
    public void injectMembers(AchievementMessage instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.assets = assetsProvider.get();
        }
    }
}
