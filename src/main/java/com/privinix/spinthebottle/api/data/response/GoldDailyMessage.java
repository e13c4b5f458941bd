/*
 * Daily gold payload holding an amount, a day and a claimed flag. collect turns it into an
 * on-screen heart and closes the popup. The heart store, the game data and the popup model all
 * come from Bottle.component in the constructor.
 */
package com.privinix.spinthebottle.api.data.response;

import android.view.View;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.model.store.StoreHeartModel;

public class GoldDailyMessage extends BaseGameMessage {

    public int gold_diff;

    public int day;

    /** User has already claimed for gold */
    public boolean claimed;

    transient StoreHeartModel storeHeart;
    transient GameData gameData;
    transient PopupModel popupModel;

    public GoldDailyMessage() {
        super("gold_daily");
        Bottle.component.inject(this);
    }

    public void collect(View view) {
        // Once claimed is set, later calls on this instance do nothing, so a repeated tap adds
        // only one heart.
        if (claimed) {
            return;
        }

        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // The heart starts at the view's center in screen coordinates. Example: a 40x60 view at
        // (100,200) gives (120,230).
        storeHeart.getIncomingHearts().add(new IncomingHeart(gold_diff,
                location[0] + view.getWidth() / 2F, location[1] + view.getHeight() / 2F));
        storeHeart.notifyPropertyChanged(110);

        // Clears data id 16, the same id this class reports, then finishes the popup. claimed is
        // set only after both steps.
        gameData.clearData(16);
        popupModel.finishPopup();
        claimed = true;
    }

    @Override
    public int getDataId() {
        return 16;
    }
}
