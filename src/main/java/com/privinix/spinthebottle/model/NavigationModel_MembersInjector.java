/*
 * Dagger members injector that sets the gameData field of an existing NavigationModel from a
 * stored provider, rejecting a null target with a NullPointerException.
 */
package com.privinix.spinthebottle.model;

import com.privinix.spinthebottle.GameData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationModel_MembersInjector implements MembersInjector<NavigationModel> {
    private final Provider<GameData> gameDataProvider;

    public NavigationModel_MembersInjector(Provider<GameData> gameDataProvider) {
        this.gameDataProvider = gameDataProvider;
    }

    public static MembersInjector<NavigationModel> create(Provider<GameData> gameDataProvider) {
        return new NavigationModel_MembersInjector(gameDataProvider);
    }

    @Override
    public void injectMembers(NavigationModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so a repeated call replaces the previous
        // GameData reference.
        instance.gameData = gameDataProvider.get();
    }
}
