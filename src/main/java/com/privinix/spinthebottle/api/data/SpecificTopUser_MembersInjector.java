/*
 * A dagger MembersInjector that fills the five injectable fields of a SpecificTopUser: popup
 * model, player holder, profile utils, utils and player models. The factory and the constructor
 * only keep the providers. injectMembers takes one value from each provider and assigns it, so
 * every injected instance gets what the providers return at that moment.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecificTopUser_MembersInjector implements MembersInjector<SpecificTopUser> {

    private final Provider<PopupModel> popupModelProvider;
    private final Provider<PlayerHolder> playerHolderProvider;
    private final Provider<ProfileUtils> profileUtilsProvider;
    private final Provider<Utils> utilsProvider;
    private final Provider<PlayerModels> playerModelsProvider;

    public SpecificTopUser_MembersInjector(
            Provider<PopupModel> popupModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<ProfileUtils> profileUtilsProvider,
            Provider<Utils> utilsProvider,
            Provider<PlayerModels> playerModelsProvider) {
        this.popupModelProvider = popupModelProvider;
        this.playerHolderProvider = playerHolderProvider;
        this.profileUtilsProvider = profileUtilsProvider;
        this.utilsProvider = utilsProvider;
        this.playerModelsProvider = playerModelsProvider;
    }

    public static MembersInjector<SpecificTopUser> create(
            Provider<PopupModel> popupModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<ProfileUtils> profileUtilsProvider,
            Provider<Utils> utilsProvider,
            Provider<PlayerModels> playerModelsProvider) {
        // Returns a new injector on each call, with arguments in the same order as the
        // constructor.
        return new SpecificTopUser_MembersInjector(
                popupModelProvider, playerHolderProvider, profileUtilsProvider, utilsProvider, playerModelsProvider);
    }

    @Override
    public void injectMembers(SpecificTopUser instance) {
        // A null instance throws NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only these five fields are written; all other fields of the instance are left as they
        // were.
        instance.popupModel = popupModelProvider.get();
        instance.playerHolder = playerHolderProvider.get();
        instance.profileUtils = profileUtilsProvider.get();
        instance.utils = utilsProvider.get();
        instance.playerModels = playerModelsProvider.get();
    }
}
