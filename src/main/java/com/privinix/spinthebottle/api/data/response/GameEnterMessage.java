/*
 * Snapshot of type "game_enter" describing a game: its id, state, the active and passive user ids
 * with their actions, participants, bottle type, algo and turn timestamp. The public string
 * constants give names to state and action values. The class holds only data and no logic.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.Player;

import java.util.ArrayList;

public class GameEnterMessage extends BaseData {

    public static final String WAITING_FOR_PLAYERS = "waiting_for_players";
    public static final String TURN = "turn";
    public static final String TURN_ACTIVE = "turn_active";
    public static final String TURN_PASSIVE = "turn_passive";
    public static final String KISS = "kiss";
    public static final String REFUSE = "refuse";
    public static final String HOLDOFF = "holdoff";
    public static final String TURN_OFFER = "turn_offer";

    public int game_id;
    public String state;
    public String active_id;
    public String active_action;
    public String passive_id;
    public String passive_action;
    public ArrayList<Player> participants;
    public String bottle_type;
    public String algo;
    public long turn_ts;

    public GameEnterMessage() {
        super("game_enter");
    }
}
