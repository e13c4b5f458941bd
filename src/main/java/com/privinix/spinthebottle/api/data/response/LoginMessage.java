/*
 * Holds the data of a login reply as public fields and is created under the type string "login"
 * passed to BaseData. Most fields are plain numbers, flags, strings and lists. The abtest value
 * stays an untyped JSON tree. The league and pass state fields start from UNDEFINED rather than
 * null. getTimestamp reports the timestamp field carried in this message.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.BottlePassState;
import com.privinix.spinthebottle.api.data.KickoutInfo;
import com.privinix.spinthebottle.api.data.LeagueState;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.User;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class LoginMessage extends BaseData {

    public User user;
    /**
     * Starts as UNDEFINED, so code that reads it before anything is assigned sees a defined value
     * rather than null.
     */
    public LeagueState league_state = LeagueState.UNDEFINED;

    public int gestures;
    public int gold;
    public int tokens;
    public int price;
    public int tokens_vip;

    public int total_kisses;
    public int dj_score;

    public ArrayList<BaseGameMessage> inbox;
    public ArrayList<Scheduled> scheduled;

    public String ip_country;
    public ArrayList<String> block_user_ids;
    public long prev_login;
    public boolean is_admin;

    public JsonElement abtest;

    public ArrayList<String> gifts;
    public long tokens_vip_ms;
    public int gold_real;
    public int max_league;

    public int harem_price;
    public long welcome_bonus_upto;
    public long purchase_bonus_upto;
    /**
     * Boxed, unlike the other long fields, so null can be told apart from zero.
     */
    public Long rewarded_video_ms;

    public Achievement[] achievements;
    public long achievements_ms = 0;

    public KickoutInfo kickout_info;
    /**
     * Boxed like rewarded_video_ms, so it may be null.
     */
    public Integer pass_score;
    public boolean pass_premium;
    public boolean is_new;
    public boolean compliments_available;
    public BottlePassState pass_state = BottlePassState.UNDEFINED;

    public long timestamp;
    public long created_at;

    public long league_kiss2x_ms;

    public LoginMessage() {
        super("login");
    }

    /**
     * Replaces the BaseData value with the timestamp field of this message.
     */
    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
