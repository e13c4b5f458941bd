/*
 * Dagger MembersInjector for AchievementBonusMessage, which takes seven injected collaborators:
 * assets, popup model, heart store model, utils, context, API manager and social manager. The
 * constructor keeps one provider per field, create is a static factory over that constructor, and
 * injectMembers writes each field from its provider. Because these assignments reach the fields
 * directly, those fields must stay non-private and remain in this package.
 */
package com.privinix.spinthebottle.api.data.response;

import android.content.Context;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementBonusMessage_MembersInjector implements MembersInjector<AchievementBonusMessage> {
    private final Provider<Assets> assetsProvider;
    private final Provider<PopupModel> popupModelProvider;
    private final Provider<StoreHeartModel> storeHeartProvider;
    private final Provider<Utils> utilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiManager> apiProvider;
    private final Provider<SocialManager> socialManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public AchievementBonusMessage_MembersInjector(Provider<Assets> assetsProvider, Provider<PopupModel> popupModelProvider, Provider<StoreHeartModel> storeHeartProvider, Provider<Utils> utilsProvider, Provider<Context> contextProvider, Provider<ApiManager> apiProvider, Provider<SocialManager> socialManagerProvider) {
        this.assetsProvider = assetsProvider;
        this.popupModelProvider = popupModelProvider;
        this.storeHeartProvider = storeHeartProvider;
        this.utilsProvider = utilsProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.socialManagerProvider = socialManagerProvider;
    }

    public static MembersInjector<AchievementBonusMessage> create(Provider<Assets> assetsProvider, Provider<PopupModel> popupModelProvider, Provider<StoreHeartModel> storeHeartProvider, Provider<Utils> utilsProvider, Provider<Context> contextProvider, Provider<ApiManager> apiProvider, Provider<SocialManager> socialManagerProvider) {
        return new AchievementBonusMessage_MembersInjector(assetsProvider, popupModelProvider, storeHeartProvider, utilsProvider, contextProvider, apiProvider, socialManagerProvider);
    }

    @Override
    public void injectMembers(AchievementBonusMessage instance) {
        // A null instance throws NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in provider order. Each get() may build a new object or return a
            // shared one, depending on the binding.
            instance.assets = assetsProvider.get();
            instance.popupModel = popupModelProvider.get();
            instance.storeHeart = storeHeartProvider.get();
            instance.utils = utilsProvider.get();
            instance.context = contextProvider.get();
            instance.api = apiProvider.get();
            instance.socialManager = socialManagerProvider.get();
        }
    }
}
