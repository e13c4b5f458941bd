/*
 * Request to open a past game by game_id; ChangeGameHistoryItem builds one when its ts is nonzero.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class GoToHistoryRequest extends BaseData {
    public static final String TYPE = "goto_history";

    public int game_id;

    public GoToHistoryRequest(int gameId) {
        super(TYPE);
        this.game_id = gameId;
    }
}
