/*
 * Fills the four injectable fields of an Achievement from Dagger providers. The providers are
 * captured once at construction, and every injectMembers call asks each one for a value, so
 * whether achievements share these objects depends only on how each provider is scoped.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Achievement_MembersInjector implements MembersInjector<Achievement> {
    private final Provider<Assets> assetsProvider;
    private final Provider<PlayerHolder> playerHolderProvider;
    private final Provider<AchvHolder> achvHolderProvider;
    private final Provider<ContentModel> contentModelProvider;

    public Achievement_MembersInjector(
            Provider<Assets> assetsProvider, Provider<PlayerHolder> playerHolderProvider,
            Provider<AchvHolder> achvHolderProvider, Provider<ContentModel> contentModelProvider) {
        this.assetsProvider = assetsProvider;
        this.playerHolderProvider = playerHolderProvider;
        this.achvHolderProvider = achvHolderProvider;
        this.contentModelProvider = contentModelProvider;
    }

    /**
     * Static factory that builds a new injector on every call; it caches nothing.
     */
    public static MembersInjector<Achievement> create(
            Provider<Assets> assetsProvider, Provider<PlayerHolder> playerHolderProvider,
            Provider<AchvHolder> achvHolderProvider, Provider<ContentModel> contentModelProvider) {
        return new Achievement_MembersInjector(
                assetsProvider, playerHolderProvider, achvHolderProvider, contentModelProvider);
    }

    @Override
    public void injectMembers(Achievement instance) {
        // Null is rejected up front, so no provider is consulted for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is written directly, so these fields must stay non-private and visible from
        // this package.
        instance.assets = assetsProvider.get();
        instance.playerHolder = playerHolderProvider.get();
        instance.achvHolder = achvHolderProvider.get();
        instance.contentModel = contentModelProvider.get();
    }
}
