/*
 * An entry for a past game or, when ts is 0, for a random table. The ts value picks both the label
 * and the request: zero gives a localized text and a GoToRandomRequest, any other value gives "#"
 * plus game_id and a GoToHistoryRequest. The constructor stores the Bottle through setBottleApp,
 * which getText needs in order to reach its assets.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.request.GoToHistoryRequest;
import com.privinix.spinthebottle.api.data.request.GoToRandomRequest;
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo;
import com.google.gson.annotations.SerializedName;

public class ChangeGameHistoryItem extends ChangeGameItem {
    public int women;
    public int men;
    public long ts;
    public int game_id;
    /**
     * A String from the data, separate from the Bottle app object passed to the constructor.
     */
    public String bottle;
    @SerializedName("kicked")
    public KickoutKickedUserInfo kicked;

    public ChangeGameHistoryItem(Bottle bottle) {
        super();
        setBottleApp(bottle);
    }

    @Override
    public String getUserPhoto() {
        // History entries have no photo.
        return null;
    }

    @Override
    public int getWomen() {
        return women;
    }

    @Override
    public int getMen() {
        return men;
    }

    @Override
    public int getGame_id() {
        return game_id;
    }

    @Override
    public CharSequence getText() {
        Bottle bottle = getBottleApp();
        // Example: ts 0 shows the random-table text, while a nonzero ts with game_id 42 shows
        // "#42".
        if (ts == 0) {
            return bottle.assets.getText("dlg:change_table:btn_random2");
        }
        return "#" + game_id;
    }

    @Override
    public String getBottle() {
        return bottle;
    }

    @Override
    public KickoutKickedUserInfo getKicked() {
        return kicked;
    }

    @Override
    public void setKicked(KickoutKickedUserInfo kicked) {
        this.kicked = kicked;
    }

    @Override
    public BaseData getChangeTableRequest() {
        // Must use the same ts test as getText, so the label and the request always match.
        if (ts == 0) {
            return new GoToRandomRequest();
        }
        return new GoToHistoryRequest(game_id);
    }
}
