/*
 * Sets the gson field of a VipDeserializer from a single provider. A new value is pulled from the
 * provider on each injection, and a null target is rejected with a NullPointerException.
 */
package com.privinix.spinthebottle.utils.json;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipDeserializer_MembersInjector
        implements MembersInjector<VipDeserializer> {
    private final Provider<Gson> gsonProvider;

    public VipDeserializer_MembersInjector(
            Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<VipDeserializer> create(
            Provider<Gson> gsonProvider) {
        return new VipDeserializer_MembersInjector(
                gsonProvider);
    }

    @Override
    public void injectMembers(VipDeserializer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is assigned directly, so VipDeserializer must expose gson with at least
        // package access.
        instance.gson = gsonProvider.get();
    }
}
