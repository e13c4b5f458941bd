/*
 * Declares one entry point for each class that needs its dependencies filled in after it has been
 * built. The caller creates the object, then passes it to the matching method, which assigns its
 * injectable fields. KissModel, for example, calls Bottle.component.inject(this) from its own
 * constructor. Nearly every method is an overload named inject, so Java picks the target from the
 * argument's static type, and callers must hold a type that is listed here. ClickAntibot's method
 * is named init instead, and a caller must use that name for it.
 */
package com.privinix.spinthebottle;

import com.privinix.spinthebottle.adapter.OptionsAdapter;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.model.ClickAntibot;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.game.KissModel;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.privinix.spinthebottle.view.PlayerLayout;

/**
 * Every method returns void and receives the target instance. Nothing is constructed here, so the
 * caller owns the object and must create it before passing it in. An object that is never passed
 * in keeps its injectable fields at their default values.
 */
public interface BottleComponent {
    void inject(OptionsAdapter.Options options);
    void inject(Achievement achievement);
    void inject(KissBonusMessage kissBonusMessage);
    void inject(LevelUpMessage levelUpMessage);
    void inject(ContentGiftsViewModel contentGiftsViewModel);
    void inject(ProfileModel profileModel);
    void inject(KissModel kissModel);
    void inject(BottleFirebaseInstanceIdService instanceIdService);
    void inject(NameWithAgeAdapter nameWithAgeAdapter);
    void inject(PlayerGiftsAdapter playerGiftsAdapter);
    void inject(ProfileAdapter profileAdapter);
    void inject(PrivinixEventBuilder privinixEventBuilder);
    void inject(PlayerLayout playerLayout);

    /**
     * This one uses init rather than inject, so searching for inject calls will not find where
     * ClickAntibot receives its fields.
     */
    void init(ClickAntibot clickAntibot);
}
