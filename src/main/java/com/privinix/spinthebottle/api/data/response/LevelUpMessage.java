/*
 * Level-up bonus message of type "levelup_bonus" that also drives the popup the player sees. The
 * public constructor injects its transient helpers through Bottle.component. The ok method is the
 * single exit: it optionally shares the level gift, clears the stored data for this message,
 * closes the popup and may queue a rating prompt.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LevelUpMessage extends BaseGameMessage {
    transient Assets assets;
    transient PopupModel popupModel;
    transient SocialManager socialManager;
    transient GameData gameData;
    transient ScheduledExecutorService executor;
    public int total_kisses;

    public LevelUpMessage() {
        super("levelup_bonus");
        Bottle.component.inject(this);
    }

    /**
     * Skips injection, so the transient fields stay null unless a subclass injects them itself
     * before ok is called.
     */
    protected LevelUpMessage(String type) {
        super(type);
    }

    @Override
    public Integer getDataId() {
        return 17;
    }

    public void ok(boolean share) {
        if (share && socialManager.getNetwork().supportsPosting()) {
            socialManager.getNetwork().shareNewGift(assets.getLevelGiftData(total_kisses).getId());
        }
        // Clears data under 17, the same id getDataId reports, before the popup is finished.
        gameData.clearData(17);
        popupModel.finishPopup();
        // Ask for a rating a little after reaching this kiss range
        if (total_kisses >= 80 && total_kisses < 100) {
            executor.schedule(() -> popupModel.enqueuePopup(PopupModel.Popup.RATE), 10L, TimeUnit.SECONDS);
        }
    }
}
