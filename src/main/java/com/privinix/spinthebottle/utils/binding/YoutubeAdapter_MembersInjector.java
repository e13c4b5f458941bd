/*
 * Fills the injectable fields of a YoutubeAdapter instance from one Provider per field. The
 * providers are captured once, by the constructor or by the static create factory. Each
 * injectMembers call then pulls a value from every provider and assigns it straight into the
 * target's fields.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.utils.ContentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubeAdapter_MembersInjector
        implements MembersInjector<YoutubeAdapter> {
    /**
     * There is one provider for each injected field of YoutubeAdapter, kept in the order the
     * fields are declared.
     */
    private final Provider<YoutubePlayer> youtubePlayerProvider;
    private final Provider<Resources> resProvider;
    private final Provider<ContentUtils> contentUtilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PlayerHolder> playerHolderProvider;

    public YoutubeAdapter_MembersInjector(
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<Resources> resProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<Context> contextProvider,
            Provider<PlayerHolder> playerHolderProvider) {
        this.youtubePlayerProvider = youtubePlayerProvider;
        this.resProvider = resProvider;
        this.contentUtilsProvider = contentUtilsProvider;
        this.contextProvider = contextProvider;
        this.playerHolderProvider = playerHolderProvider;
    }

    /**
     * This factory only forwards its arguments to the constructor. It exists so callers can hold
     * the result as the MembersInjector interface.
     */
    public static MembersInjector<YoutubeAdapter> create(
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<Resources> resProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<Context> contextProvider,
            Provider<PlayerHolder> playerHolderProvider) {
        return new YoutubeAdapter_MembersInjector(
                youtubePlayerProvider,
                resProvider,
                contentUtilsProvider,
                contextProvider,
                playerHolderProvider);
    }

    /**
     * A null target is rejected before any provider is called. Because get() is called on every
     * injection, each adapter receives whatever its provider supplies at that moment, so distinct
     * adapters may or may not share instances. Assigning the fields directly requires them to be
     * visible from this package.
     */
    @Override
    public void injectMembers(YoutubeAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.youtubePlayer = youtubePlayerProvider.get();
        instance.res = resProvider.get();
        instance.contentUtils = contentUtilsProvider.get();
        instance.context = contextProvider.get();
        instance.playerHolder = playerHolderProvider.get();
    }
}
