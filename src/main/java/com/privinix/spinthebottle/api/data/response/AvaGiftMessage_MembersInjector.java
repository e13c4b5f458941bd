/*
 * Dagger MembersInjector that sets the assets field read by AvaGiftMessage.isValid. The provider
 * is stored at construction and create is the factory. injectMembers assigns a value from the
 * provider and rejects null targets with NullPointerException.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvaGiftMessage_MembersInjector implements MembersInjector<AvaGiftMessage> {
    private final Provider<Assets> assetsProvider;

    public AvaGiftMessage_MembersInjector(Provider<Assets> assetsProvider) {
        this.assetsProvider = assetsProvider;
    }

    public static MembersInjector<AvaGiftMessage> create(Provider<Assets> assetsProvider) {
        return new AvaGiftMessage_MembersInjector(assetsProvider);
    }

    @Override
    public void injectMembers(AvaGiftMessage instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.assets = assetsProvider.get();
        }
    }
}
