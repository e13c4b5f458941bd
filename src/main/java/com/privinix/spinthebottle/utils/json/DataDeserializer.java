/*
 * Turns each incoming server JSON object into a typed message by reading its "type" string and
 * picking the matching class. Most cases are a plain delegate to the context. A few cases patch
 * the result afterwards: filling a nested user, collecting chat history, trimming names, copying
 * timestamps and tagging friend lists. Unknown types still produce a BaseData carrying only the
 * type.
 */
package com.privinix.spinthebottle.utils.json;

import android.text.TextUtils;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ChangeGameFriendItem;
import com.privinix.spinthebottle.api.data.User;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage;
import com.privinix.spinthebottle.api.data.response.AchievementMessage;
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage;
import com.privinix.spinthebottle.api.data.response.AvailableGames;
import com.privinix.spinthebottle.api.data.response.BaseGameMessage;
import com.privinix.spinthebottle.api.data.response.ChatHistoryMessage;
import com.privinix.spinthebottle.api.data.response.ChatMessage;
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage;
import com.privinix.spinthebottle.api.data.response.ErrorMessage;
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.GameEnterMessage;
import com.privinix.spinthebottle.api.data.response.GameJoinMessage;
import com.privinix.spinthebottle.api.data.response.GameKissMessage;
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage;
import com.privinix.spinthebottle.api.data.response.GameQueueMessage;
import com.privinix.spinthebottle.api.data.response.GameRefuseMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnOfferMessage;
import com.privinix.spinthebottle.api.data.response.GameWaitMessage;
import com.privinix.spinthebottle.api.data.response.GoldBoughtMessage;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage;
import com.privinix.spinthebottle.api.data.response.GoldKissBonus;
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.api.data.response.HatGiftMessage;
import com.privinix.spinthebottle.api.data.response.InactivityShutdownMessage;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.api.data.response.LoginMessage;
import com.privinix.spinthebottle.api.data.response.LuckyGoldMessage;
import com.privinix.spinthebottle.api.data.response.MusicChatMessage;
import com.privinix.spinthebottle.api.data.response.MusicGameMessage;
import com.privinix.spinthebottle.api.data.response.ProfileMessage;
import com.privinix.spinthebottle.api.data.response.PurchaseAckMessage;
import com.privinix.spinthebottle.api.data.response.SystemMessage;
import com.privinix.spinthebottle.api.data.response.TopsMessage;
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage;
import com.privinix.spinthebottle.api.data.response.UserBanMessage;
import com.privinix.spinthebottle.api.data.response.WelcomeBonusMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializing response data from server for further processing
 */
public class DataDeserializer implements JsonDeserializer<BaseData> {

    @Override
    public BaseData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // The input must be a JSON object with a string "type". If the member is absent, get
        // returns null and this line throws a NullPointerException. If the element is not an
        // object, getAsJsonObject throws.
        String type = json.getAsJsonObject().get("type").getAsString();

        switch (type) {
            case "error":
                return context.deserialize(json, ErrorMessage.class);
            case "login":
                // The same JSON is read twice. The user fields are taken from the top level of the
                // login object, not from a nested member.
                LoginMessage loginResponse = context.deserialize(json, LoginMessage.class);
                loginResponse.user = context.deserialize(json, User.class);
                return loginResponse;
            case "game_enter":
                return context.deserialize(json, GameEnterMessage.class);
            case "game_join":
                return context.deserialize(json, GameJoinMessage.class);
            case "game_leave":
                return context.deserialize(json, GameLeaveMessage.class);
            case "game_turn":
                return context.deserialize(json, GameTurnMessage.class);
            case "game_turn_offer":
                return context.deserialize(json, GameTurnOfferMessage.class);
            case "game_queue":
                return context.deserialize(json, GameQueueMessage.class);
            case "game_wait":
                return context.deserialize(json, GameWaitMessage.class);
            case "game_kiss":
                return context.deserialize(json, GameKissMessage.class);
            case "game_refuse":
                return context.deserialize(json, GameRefuseMessage.class);
            case "game_chat_history":
                // A missing "messages" member throws here. Each entry goes back through the
                // BaseData deserialization, so it is dispatched by its own "type". The result is
                // cast to BaseGameMessage, which means every entry must map to such a class or a
                // ClassCastException follows. Entries whose isValid is false are dropped silently,
                // so the history may be shorter than the array.
                ChatHistoryMessage chatHistory = new ChatHistoryMessage();
                JsonArray historyJson = json.getAsJsonObject().get("messages").getAsJsonArray();
                for (JsonElement chatMessageJson : historyJson) {
                    BaseGameMessage chatMessage = context.deserialize(chatMessageJson, BaseData.class);
                    if (chatMessage.isValid()) {
                        chatHistory.messages.add(chatMessage);
                    }
                }
                return chatHistory;
            case "game_chat":
                ChatMessage chatMessage = context.deserialize(json, ChatMessage.class);
                // Only non-empty names are trimmed. A null or empty receiver_name is left
                // unchanged.
                if (!TextUtils.isEmpty(chatMessage.receiver_name)) {
                    chatMessage.receiver_name = chatMessage.receiver_name.trim();
                }
                return chatMessage;
            case "game_gift":
                return context.deserialize(json, AvaGiftMessage.class);
            case "game_drink":
                return context.deserialize(json, DrinkGiftMessage.class);
            case "game_hat":
                return context.deserialize(json, HatGiftMessage.class);
            case "game_system_message":
                return context.deserialize(json, SystemMessage.class);
            case "game_achievement":
                return context.deserialize(json, AchievementMessage.class);
            case "game_music_chat":
                MusicChatMessage musicChatMessage = context.deserialize(json, MusicChatMessage.class);
                // Copies the start time into the general timestamp field, so code that reads
                // timestamp sees when the music started.
                musicChatMessage.timestamp = musicChatMessage.start_timestamp;
                return musicChatMessage;
            case "game_music":
                return context.deserialize(json, MusicGameMessage.class);
            case "game_bottle":
                return context.deserialize(json, GameBottleMessage.class);
            case "game_lucky_gold":
                return context.deserialize(json, LuckyGoldMessage.class);
            case "friend_games":
                // Each item is tagged with the list it arrived in, "friend" or "fellow". The tag
                // survives even if the two lists are later combined. A missing list is skipped,
                // not treated as an error.
                AvailableGames availableGames = context.deserialize(json, AvailableGames.class);
                if (availableGames.friends != null) {
                    for (ChangeGameFriendItem friend : availableGames.friends) {
                        friend.friendshipType = "friend";
                    }
                }
                if (availableGames.fellows != null) {
                    for (ChangeGameFriendItem friend : availableGames.fellows) {
                        friend.friendshipType = "fellow";
                    }
                }
                return availableGames;
            case "inactivity_shutdown":
                return context.deserialize(json, InactivityShutdownMessage.class);
            case "gold_daily":
                return context.deserialize(json, GoldDailyMessage.class);
            case "levelup_bonus":
                return context.deserialize(json, LevelUpMessage.class);
            case "get_tops":
                return context.deserialize(json, TopsMessage.class);
            case "gold_bought":
                return context.deserialize(json, GoldBoughtMessage.class);
            case "android_purchase_ack":
                return context.deserialize(json, PurchaseAckMessage.class);
            case "favorite_songs":
                return context.deserialize(json, FavoriteSongsMessage.class);
            case "gold_music_revert":
                return context.deserialize(json, GoldMusicRevertMessage.class);
            case "user_ban":
                return context.deserialize(json, UserBanMessage.class);
            case "get_profile":
                return context.deserialize(json, ProfileMessage.class);
            case "achievement_bonus":
                return context.deserialize(json, AchievementBonusMessage.class);
            case "kiss_bonus":
                return context.deserialize(json, KissBonusMessage.class);
            case "gold_kiss_bonus":
                return context.deserialize(json, GoldKissBonus.class);
            case "update_vip":
                return context.deserialize(json, UpdateVipMessage.class);
            case "welcome_bonus":
                return context.deserialize(json, WelcomeBonusMessage.class);
            case "harem_purchase":
                return context.deserialize(json, HaremPurchaseMessage.class);
        }

        // Any type not listed above becomes a bare BaseData instead of failing, so new server
        // message types do not break parsing.
        return new BaseData(json.getAsJsonObject().get("type").getAsString());
    }
}
