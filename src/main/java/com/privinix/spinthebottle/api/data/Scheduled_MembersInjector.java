/*
 * Injects the one PopupModel that Scheduled.ok uses to close its popup, taking a value from the
 * provider on every injectMembers call. A null target throws before the provider runs.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.model.popup.PopupModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Scheduled_MembersInjector implements MembersInjector<Scheduled> {
    private final Provider<PopupModel> popupModelProvider;

    public Scheduled_MembersInjector(
            Provider<PopupModel> popupModelProvider) {
        this.popupModelProvider = popupModelProvider;
    }

    /**
     * Static factory; every call returns a new injector wrapping the given provider.
     */
    public static MembersInjector<Scheduled> create(
            Provider<PopupModel> popupModelProvider) {
        return new Scheduled_MembersInjector(popupModelProvider);
    }

    @Override
    public void injectMembers(Scheduled instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.popupModel = popupModelProvider.get();
    }
}
