/*
 * Dagger MembersInjector that fills GameChatMessageRequest's injected field. The constructor
 * stores the provider and create is a static factory over it. injectMembers asks the provider for
 * an OwnUserInfo on every call and assigns it.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.model.game.OwnUserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameChatMessageRequest_MembersInjector implements MembersInjector<GameChatMessageRequest> {
    private final Provider<OwnUserInfo> ownUserInfoProvider;

    public GameChatMessageRequest_MembersInjector(Provider<OwnUserInfo> ownUserInfoProvider) {
        this.ownUserInfoProvider = ownUserInfoProvider;
    }

    public static MembersInjector<GameChatMessageRequest> create(Provider<OwnUserInfo> ownUserInfoProvider) {
        return new GameChatMessageRequest_MembersInjector(ownUserInfoProvider);
    }

    @Override
    public void injectMembers(GameChatMessageRequest instance) {
        // A null target throws NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.ownUserInfo = ownUserInfoProvider.get();
        }
    }
}
