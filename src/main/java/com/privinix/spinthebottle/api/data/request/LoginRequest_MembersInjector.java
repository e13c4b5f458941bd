/*
 * Dagger MembersInjector for LoginRequest. It holds one provider per injected field, create builds
 * the injector, and injectMembers assigns context, preferences and bottleState from those
 * providers in turn. LoginRequest's constructor depends on this running before it touches any of
 * those fields.
 */
package com.privinix.spinthebottle.api.data.request;

import android.content.Context;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.BottleState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRequest_MembersInjector implements MembersInjector<LoginRequest> {
    private final Provider<Context> contextProvider;
    private final Provider<BottlePreferences> preferencesProvider;
    private final Provider<BottleState> bottleStateProvider;

    public LoginRequest_MembersInjector(Provider<Context> contextProvider, Provider<BottlePreferences> preferencesProvider, Provider<BottleState> bottleStateProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.bottleStateProvider = bottleStateProvider;
    }

    public static MembersInjector<LoginRequest> create(Provider<Context> contextProvider, Provider<BottlePreferences> preferencesProvider, Provider<BottleState> bottleStateProvider) {
        return new LoginRequest_MembersInjector(contextProvider, preferencesProvider, bottleStateProvider);
    }

    @Override
    public void injectMembers(LoginRequest instance) {
        // A null target throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is asked once per injection; whether the same object comes back
            // depends on how it is bound.
            instance.context = contextProvider.get();
            instance.preferences = preferencesProvider.get();
            instance.bottleState = bottleStateProvider.get();
        }
    }
}
