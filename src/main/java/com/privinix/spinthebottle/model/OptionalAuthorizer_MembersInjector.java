/*
 * Dagger members injector for OptionalAuthorizer: it keeps providers for BottleState and
 * PopupModel and, on each injectMembers call, writes one value from each into the instance after
 * refusing a null instance.
 */
package com.privinix.spinthebottle.model;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.model.popup.PopupModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionalAuthorizer_MembersInjector implements MembersInjector<OptionalAuthorizer> {
    private final Provider<BottleState> bottleStateProvider;

    private final Provider<PopupModel> popupModelProvider;

    /**
     * Only stores the two providers; neither is called until injection.
     */
    public OptionalAuthorizer_MembersInjector(
            Provider<BottleState> bottleStateProvider, Provider<PopupModel> popupModelProvider) {
        this.bottleStateProvider = bottleStateProvider;
        this.popupModelProvider = popupModelProvider;
    }

    public static MembersInjector<OptionalAuthorizer> create(
            Provider<BottleState> bottleStateProvider, Provider<PopupModel> popupModelProvider) {
        return new OptionalAuthorizer_MembersInjector(bottleStateProvider, popupModelProvider);
    }

    @Override
    public void injectMembers(OptionalAuthorizer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // bottleState is assigned before popupModel; if the popup provider throws, bottleState is
        // already set.
        instance.bottleState = bottleStateProvider.get();
        instance.popupModel = popupModelProvider.get();
    }
}
