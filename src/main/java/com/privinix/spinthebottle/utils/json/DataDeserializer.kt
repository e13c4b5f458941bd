/*
 * Turns each incoming JSON object into a typed BaseData subclass by reading its "type" string and
 * handing the whole object to the Gson context with the matching message class. A few types get
 * extra work after Gson fills them in: login also parses a User from the same object, music chat
 * copies start_timestamp into timestamp, chat trims receiver_name, chat history parses each nested
 * message again through the context, and friend games tags and links each friend, fellow and
 * history entry. Every result, including the fallback BaseData for unknown types, gets the Bottle
 * given to the constructor before it is returned. The chat-history branch asks the context for
 * BaseData on each nested element, so it depends on this deserializer being the one registered for
 * BaseData.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.User
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage
import com.privinix.spinthebottle.api.data.response.AchievementMessage
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage
import com.privinix.spinthebottle.api.data.response.AvailableGames
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimChestRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimLevelRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimPendingRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassInfoMessage
import com.privinix.spinthebottle.api.data.response.BottlePassStateUpdateMessage
import com.privinix.spinthebottle.api.data.response.ChatHistoryMessage
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.ClaimRewardedVideoBonus
import com.privinix.spinthebottle.api.data.response.ClaimVipTokensMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage
import com.privinix.spinthebottle.api.data.response.ErrorMessage
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage
import com.privinix.spinthebottle.api.data.response.GameBottleMessage
import com.privinix.spinthebottle.api.data.response.GameEnterMessage
import com.privinix.spinthebottle.api.data.response.GameGestureMessage
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.GameKissMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.api.data.response.GameQueueMessage
import com.privinix.spinthebottle.api.data.response.GameRefuseMessage
import com.privinix.spinthebottle.api.data.response.GameTurnBoosterMessage
import com.privinix.spinthebottle.api.data.response.GameTurnMessage
import com.privinix.spinthebottle.api.data.response.GameTurnOfferMessage
import com.privinix.spinthebottle.api.data.response.GameWaitMessage
import com.privinix.spinthebottle.api.data.response.Gold2TokensMessage
import com.privinix.spinthebottle.api.data.response.GoldBoughtMessage
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.HatGiftMessage
import com.privinix.spinthebottle.api.data.response.InactivityShutdownMessage
import com.privinix.spinthebottle.api.data.response.InfoMessage
import com.privinix.spinthebottle.api.data.response.InfoV2Message
import com.privinix.spinthebottle.api.data.response.ItemPurchaseMessage
import com.privinix.spinthebottle.api.data.response.ItemsGetMessage
import com.privinix.spinthebottle.api.data.response.LeagueFinishMessage
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.api.data.response.LeagueScoreMessage
import com.privinix.spinthebottle.api.data.response.LeagueStartMessage
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.LuckyGoldMessage
import com.privinix.spinthebottle.api.data.response.LuckyTokenMessage
import com.privinix.spinthebottle.api.data.response.MessageTranslateMessage
import com.privinix.spinthebottle.api.data.response.MusicChatMessage
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.data.response.OtherClientShutdownMessage
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.api.data.response.PurchaseAckMessage
import com.privinix.spinthebottle.api.data.response.SessionExpired
import com.privinix.spinthebottle.api.data.response.SystemMessage
import com.privinix.spinthebottle.api.data.response.TopsMessage
import com.privinix.spinthebottle.api.data.response.TutorialMessage
import com.privinix.spinthebottle.api.data.response.UpdateUserMessage
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage
import com.privinix.spinthebottle.api.data.response.UserBanMessage
import com.privinix.spinthebottle.api.data.response.WelcomeBonusMessage
import com.privinix.spinthebottle.api.data.response.YookassaPurchaseMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutGoldRevertMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickStartedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutRefreshMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutSaveMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The bottle may be null and is passed as-is to setBottle on every result, but the friend_games
 * branch dereferences it with !!, so that message type can only be parsed when a non-null Bottle
 * was supplied.
 */
class DataDeserializer(private val bottle: Bottle?) : JsonDeserializer<BaseData> {

    /**
     * typeOfT is ignored; the concrete class comes only from the JSON's own "type" field, so the
     * declared target type never changes the result.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): BaseData {
        // The input must be a JSON object with a "type" member: asJsonObject throws
        // IllegalStateException for non-objects, and a missing "type" gives null, on which
        // asString throws NullPointerException.
        val type = json.asJsonObject["type"].asString
        // Matching is exact and case-sensitive, e.g. "game_turn" yields GameTurnMessage while
        // "Game_Turn" falls to the else branch and yields a plain BaseData holding only the type
        // string.
        val data: BaseData = when (type) {
            "login" -> context.deserialize<LoginMessage>(json, LoginMessage::class.java).apply {
                // The same top-level object is parsed a second time as User, so the user's fields
                // are read from the top level of the login JSON, next to the message fields, not
                // from a nested key.
                this.user = context.deserialize(json, User::class.java)
            }

            "league_info" -> context.deserialize(json, LeagueInfoMessage::class.java)
            "session_expired" -> context.deserialize(json, SessionExpired::class.java)
            "items_get" -> context.deserialize(json, ItemsGetMessage::class.java)
            "game_hat" -> context.deserialize(json, HatGiftMessage::class.java)
            "info" -> context.deserialize(json, InfoMessage::class.java)
            "info_v2" -> context.deserialize(json, InfoV2Message::class.java)
            "game_lucky_gold" -> context.deserialize(json, LuckyGoldMessage::class.java)
            "league_score" -> context.deserialize(json, LeagueScoreMessage::class.java)
            "league_finish" -> context.deserialize(json, LeagueFinishMessage::class.java)
            "league_start" -> context.deserialize(json, LeagueStartMessage::class.java)
            "game_wait" -> context.deserialize(json, GameWaitMessage::class.java)
            "game_queue" -> context.deserialize(json, GameQueueMessage::class.java)
            "game_enter" -> context.deserialize(json, GameEnterMessage::class.java)
            "game_bottle" -> context.deserialize(json, GameBottleMessage::class.java)
            "game_join" -> context.deserialize(json, GameJoinMessage::class.java)
            "game_leave" -> context.deserialize(json, GameLeaveMessage::class.java)
            "game_turn" -> context.deserialize(json, GameTurnMessage::class.java)
            "game_refuse" -> context.deserialize(json, GameRefuseMessage::class.java)
            "game_turn_offer" -> context.deserialize(
                json,
                GameTurnOfferMessage::class.java
            )

            "game_turn_booster" -> context.deserialize(
                json,
                GameTurnBoosterMessage::class.java
            )

            "game_kiss" -> context.deserialize(json, GameKissMessage::class.java)
            "game_gesture" -> context.deserialize(json, GameGestureMessage::class.java)
            "game_drink" -> context.deserialize(json, DrinkGiftMessage::class.java)
            "harem_purchase" -> context.deserialize(json, HaremPurchaseMessage::class.java)
            "game_gift" -> context.deserialize(json, AvaGiftMessage::class.java)
            "welcome_bonus" -> context.deserialize(
                json,
                WelcomeBonusMessage::class.java
            )

            "inactivity_shutdown" -> context.deserialize(
                json,
                InactivityShutdownMessage::class.java
            )

            "other_client_shutdown" -> context.deserialize(
                json,
                OtherClientShutdownMessage::class.java
            )

            "get_profile" -> context.deserialize(json, ProfileMessage::class.java)
            "game_music_chat" -> context.deserialize<MusicChatMessage>(
                json,
                MusicChatMessage::class.java
            )
                .apply { timestamp = this.start_timestamp }

            "game_music" -> context.deserialize(json, MusicGameMessage::class.java)
            "game_chat" -> context.deserialize<ChatMessage>(json, ChatMessage::class.java).apply {
                // The safe call leaves a missing receiver_name as null; a value such as "  x "
                // becomes "x".
                this.receiver_name = this.receiver_name?.trim()
            }

            "game_chat_history" -> ChatHistoryMessage().apply {
                // "messages" must be a JSON array (a missing member throws NullPointerException);
                // each element is dispatched again by its own "type", cast to BaseGameMessage and
                // appended in array order, and an empty array gives an empty history.
                json.asJsonObject["messages"].asJsonArray.forEach { messageJson ->
                    context.deserialize<BaseGameMessage>(messageJson, BaseData::class.java)
                        .apply { setBottle(this@DataDeserializer.bottle) }
                        .also { messages.add(it) }
                }
            }

            "game_system_message" -> context.deserialize(json, SystemMessage::class.java)
            "gold_daily" -> context.deserialize(json, GoldDailyMessage::class.java)
            "user_ban" -> context.deserialize(json, UserBanMessage::class.java)
            "yookassa_purchase" -> context.deserialize(json, YookassaPurchaseMessage::class.java)
            "item_purchase" -> context.deserialize(json, ItemPurchaseMessage::class.java)
            "gold_bought" -> context.deserialize(json, GoldBoughtMessage::class.java)
            "update_user" -> context.deserialize(json, UpdateUserMessage::class.java)
            "game_achievement" -> context.deserialize(json, AchievementMessage::class.java)
            "kickout_refresh" -> context.deserialize(json, KickoutRefreshMessage::class.java)
            "user_save" -> context.deserialize(json, KickoutSaveMessage::class.java)
            "user_kickout" -> context.deserialize(json, KickoutKickStartedMessage::class.java)
            "user_kicked" -> context.deserialize(json, KickoutKickCompletedMessage::class.java)
            "kickout_action_gold_revert" -> context.deserialize(
                json,
                KickoutGoldRevertMessage::class.java
            )

            "game_lucky_token" -> context.deserialize(json, LuckyTokenMessage::class.java)

            "translate" -> context.deserialize(json, MessageTranslateMessage::class.java)

            "friend_games" -> context.deserialize<AvailableGames>(json, AvailableGames::class.java)
                .apply {
                    // Null lists are skipped by the safe calls; each friend entry is tagged
                    // "friend" and linked to the bottle.
                    friends?.forEach {
                        it.friendshipType = "friend"

                        // The !! throws NullPointerException when this deserializer was built with
                        // a null bottle.
                        it.bottleApp = this@DataDeserializer.bottle!!
                    }

                    // Fellows get the tag "fellow" in the same way, so the two groups stay
                    // distinguishable after parsing.
                    fellows?.forEach {
                        it.friendshipType = "fellow"

                        it.bottleApp = this@DataDeserializer.bottle!!
                    }

                    // History entries get only the bottle link and no friendship tag.
                    games_history?.forEach {
                        it.bottleApp = this@DataDeserializer.bottle!!
                    }
                }

            "error" -> context.deserialize(json, ErrorMessage::class.java)

            "gold_music_revert" -> context.deserialize(
                json,
                GoldMusicRevertMessage::class.java
            )

            "update_vip" -> context.deserialize(json, UpdateVipMessage::class.java)
            "tutorial" -> context.deserialize(json, TutorialMessage::class.java)

            "achievement_bonus" -> context.deserialize(
                json,
                AchievementBonusMessage::class.java
            )

            "gold2tokens" -> context.deserialize(json, Gold2TokensMessage::class.java)
            "claim_vip_tokens" -> context.deserialize(
                json,
                ClaimVipTokensMessage::class.java
            )

            "claim_rewarded_video_bonus" -> context.deserialize(
                json,
                ClaimRewardedVideoBonus::class.java
            )

            "pass_state_update" -> context.deserialize(
                json,
                BottlePassStateUpdateMessage::class.java
            )

            "pass_info" -> context.deserialize(
                json,
                BottlePassInfoMessage::class.java
            )

            "pass_claim_level_reward" -> context.deserialize(
                json,
                BottlePassClaimLevelRewardMessage::class.java
            )

            "pass_claim_pending_reward" -> context.deserialize(
                json,
                BottlePassClaimPendingRewardMessage::class.java
            )

            "pass_claim_chest_reward" -> context.deserialize(
                json,
                BottlePassClaimChestRewardMessage::class.java
            )

            "content_unlocked" -> context.deserialize(
                json,
                ContentUnlockedMessage::class.java
            )

            "android_purchase_ack" -> context.deserialize(
                json,
                PurchaseAckMessage::class.java
            )

            "favorite_songs" -> context.deserialize(
                json,
                FavoriteSongsMessage::class.java
            )

            "get_tops" -> context.deserialize(
                json,
                TopsMessage::class.java
            )

            else -> BaseData(json.asJsonObject["type"].asString)
        }

        // Runs after every branch, including the else fallback, so no returned object misses the
        // bottle reference, though that reference is null when the constructor got null.
        data.setBottle(bottle)

        // The static type is BaseData; the concrete subclass depends only on which "type" value
        // matched above.
        return data
    }
}
