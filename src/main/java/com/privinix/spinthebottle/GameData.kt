/*
 * Holds the latest value for each key and lets callers watch each key as an Rx stream. setData
 * stores values in allData. For a key that has an emitter, setData also pushes the value through
 * that key's MetaEmitter to its shared observable. The emitter and observable for a key are made
 * together and lazily, by whichever of observeData or setData reaches the key first. Callers can
 * get the stored value up front, skip nulls, wait for the next distinct instance, or only be told
 * that something changed. reset clears every value and pushes null to every emitter.
 */
package com.privinix.spinthebottle

import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.emittable
import rx.Observable

class GameData {

    /*********
     * FIELDS
     *********/

    private val allData = HashMap<Any, Any>()
    /**
     * Kept in step with dataObservables: createEmitterObservable is the only writer of both, so a
     * key present in one is present in the other.
     */
    private val dataEmitters = HashMap<Any, MetaEmitter<Any?>>()
    private val dataObservables = HashMap<Any, Observable<Any?>>()
    /**
     * Only setData checks this set; reset and clearData still act on these keys.
     */
    private val ignoredDataKeys = mutableSetOf<Any>()

    /**********************
     *  PRIVATE METHOD(S)
     **********************/

    private fun createEmitterObservable(dataKey: Any) {
        // Any earlier emitter for the key would be replaced, which is why both callers check
        // dataObservables before calling this.
        val emitter = MetaEmitter<Any?>()
        dataEmitters[dataKey] = emitter

        dataObservables[dataKey] = emitter.emittable()
    }

    /*********************
     *  PUBLIC METHOD(S)
     *********************/

    fun addIgnoredDataKeys(vararg dataKeys: Any) {
        ignoredDataKeys.addAll(dataKeys)
    }

    /**
     * Removes only the stored value; nothing is emitted, and the key's emitter and observable stay
     * in place.
     */
    fun clearData(dataKey: Any) {
        allData.remove(dataKey)
    }

    /**
     * The cast is unchecked because T is erased, so a wrong T surfaces as a ClassCastException
     * where the caller uses the result, not here.
     */
    fun <T : Any> getData(dataKey: Any): T? {
        @Suppress("UNCHECKED_CAST")
        return allData[dataKey] as T?
    }

    fun hasData(dataKey: Any): Boolean {
        return allData.containsKey(dataKey)
    }

    /**
     * Every call for a key shares one observable; with withCurrent true, startWith puts the stored
     * value first, and that value is null when the key has no data, for example after clearData or
     * reset.
     */
    fun <T> observeData(dataKey: Any, withCurrent: Boolean = true): Observable<T> {
        if (!dataObservables.containsKey(dataKey)) {
            createEmitterObservable(dataKey)
        }
        @Suppress("UNCHECKED_CAST")
        val observable = if (withCurrent)
            dataObservables[dataKey]!!.startWith(allData[dataKey])
        else
            dataObservables[dataKey]!!
        return observable as Observable<T>
    }

    // Emits the first non-null value that is not the very instance stored at the time of the call.
    fun <T: Any> observeDataNext(key: Any): Observable<T> {
        // Captured before subscribing; since withCurrent is false, the filter drops a later
        // setData of this same instance, while an equal but distinct object still passes.
        val data = allData[key]
        return observeDataNotEmpty<T>(key, false).filter { it !== data }.first()
    }

    /**
     * Nulls, such as those reset emits or a missing current value, are filtered out, which is what
     * lets the cast to non-null T hold.
     */
    fun <T: Any> observeDataNotEmpty(dataKey: Any, withCurrent: Boolean = true): Observable<T> {
        @Suppress("UNCHECKED_CAST")
        return observeData<T?>(dataKey, withCurrent).filter { it != null } as Observable<T>
    }

    /**
     * Maps each non-null value to Unit, so subscribers learn only that the key changed; a stored
     * current value counts as the first update.
     */
    fun observeDataUpdates(dataKey: Any) = observeDataNotEmpty<Any>(dataKey).map { }

    fun removeIgnoredDataKeys(vararg dataKeys: Any) {
        ignoredDataKeys.removeAll(dataKeys)
    }

    /**
     * Values are cleared but emitters are kept, so existing subscriptions stay attached and
     * receive null.
     */
    fun reset() {
        launchMain {
            allData.clear()
            dataEmitters.keys.forEach { dataKey ->
                dataEmitters[dataKey]?.emit(null)
            }
        }
    }

    /**
     * The whole update runs in the block given to launchMain, the same as in reset.
     */
    fun setData(dataKey: Any, data: Any) {
        launchMain {
            // Ignored keys are skipped before storing, so getData keeps returning whatever value
            // was stored earlier.
            if (ignoredDataKeys.contains(dataKey)) return@launchMain

            allData[dataKey] = data
            if (dataObservables.contains(dataKey)) {
                dataEmitters[dataKey]?.emit(data)
            } else {
                // With no emitter yet there is nothing to emit through; creating it here lets
                // later observers attach to it and read the value through startWith.
                createEmitterObservable(dataKey)
            }
        }
    }

    /**
     * Keys mix String and Int; HashMap compares them by equals, so 3 and "3" would be different
     * entries.
     */
    companion object {
        const val GAME_JOIN = "game_join"
        const val GAME_QUEUE = "game_queue"
        const val GAME_ENTER = "game_enter"
        const val GAME_LEAVE = "game_leave"
        const val GAME_BOTTLE = "game_bottle"
        const val GAME_MUSIC = "game_music"
        const val GAME_MUSIC_CHAT = "game_music_chat"
        const val GAME_KISS = "game_kiss"
        const val GAME_DRINK = "game_drink"
        const val GAME_TURN = "game_turn"
        const val GAME_WAIT = "game_wait"
        const val GAME_LUCKY_GOLD = "game_lucky_gold"
        const val GAME_LUCKY_TOKEN = "game_lucky_token"
        const val GAME_CHAT = "game_chat"
        const val GAME_CHAT_HISTORY = "game_chat_history"
        const val GAME_REFUSE = "game_refuse"
        const val GAME_GESTURE = "game_gesture"
        const val GAME_GIFT = "game_gift"
        const val GAME_HAT = "game_hat"
        const val GAME_ACHIEVEMENT = "game_achievement"
        const val GAME_TURN_OFFER = "game_turn_offer"
        const val GAME_TURN_BOOSTER = "game_turn_booster"
        const val GAME_RANDOM = "game_random"
        const val GAME_SYSTEM_MESSAGE = "game_system_message"

        const val VK_FRIENDS = 3

        const val ANDROID_PURCHASE_ACK = "android_purchase_ack"

        const val CONTENT_UNLOCKED = "content_unlocked"
        const val NEEDS_AUTO_LOGIN = "needs_auto_login"

        const val TUTORIAL = "tutorial"

        const val GOLD_2_TOKENS = "gold2tokens"

        const val INFO = "info"
        const val INFO_V2 = "info_v2"

        const val FRIEND_GAMES = "friend_games"
        const val NEWBIES = 42
        const val SEARCH_SONGS = "search_songs"
        const val DEFAULT_SONGS = "default_songs"
        const val SEARCH_VIDEOS = 5
        const val POPULAR_VIDEOS = 4
        const val BIRTHDAY_BOYS = 41
        const val FAVORITE_FOLDER = "fav_songs"
        const val FAVORITE_SONGS = "favorite_songs"
        const val FAVORITE_SONGS_LIST = "app:favourites_songs"
        const val HISTORY_FOLDER = "history_songs"
        const val HISTORY_SONGS_LIST = "app:history_songs"
        const val MUSIC_SEARCH_PROGRESS = "music_search_progress"
        const val VIDEO_SEARCH_PROGRESS = "video_search_progress"
        const val ERROR = "error"
        const val SOCKET_ERROR = 13
        const val ITEMS_GET = "items_get"
        const val ITEM_PURCHASE = "item_purchase"
        const val USER_PROFILE = "get_profile"
        const val UPDATE_USER = "update_user"
        const val UPDATE_VIP = "update_vip"
        const val GOLD_DAILY = "gold_daily"
        const val WELCOME_BONUS = "welcome_bonus"
        const val ACHIEVEMENT_BONUS = "achievement_bonus"
        const val GOLD_BOUGHT = "gold_bought"
        const val CLAIM_VIP_TOKENS = "claim_vip_tokens"
        const val CLAIM_REWARDED_VIDEO_BONUS = "claim_rewarded_video_bonus"
        const val USER_BAN = "user_ban"
        const val HAREM_PURCHASE = "harem_purchase"
        const val KICKOUT_ACTION_GOLD_REVERT = "kickout_action_gold_revert"
        const val KICKOUT_USER_KICK = "user_kickout"
        const val KICKOUT_USER_KICKED = "user_kicked"
        const val KICKOUT_USER_SAVED = "user_save"
        const val KICKOUT_REFRESH = "kickout_refresh"
        const val TRANSLATE = "translate"
        const val OTHER_CLIENT_SHUTDOWN = "other_client_shutdown"
        const val INACTIVITY_SHUTDOWN = "inactivity_shutdown"
        const val SESSION_EXPIRED = "session_expired"
        const val LOGIN = "login"
        const val BOTTLE_PASS_INFO = "pass_info"
        const val BOTTLE_PASS_STATE_UPDATE = "pass_state_update"
        const val BOTTLE_PASS_CLAIM_LEVEL_REWARD = "pass_claim_level_reward"
        const val BOTTLE_PASS_CLAIM_CHEST_REWARD = "pass_claim_chest_reward"
        const val BOTTLE_PASS_CLAIM_PENDING_REWARD = "pass_claim_pending_reward"

        const val LEAGUE_SCORE = "league_score"
        const val LEAGUE_INFO = "league_info"
        const val LEAGUE_START = "league_start"
        const val LEAGUE_FINISH = "league_finish"

        const val YOOKASSA_PURCHASE = "yookassa_purchase"
        const val YOOKASSA_PURCHASE_CAPTURE = "yookassa_purchase_capture"

        const val GOLD_MUSIC_REVERT = "gold_music_revert"
    }
}
