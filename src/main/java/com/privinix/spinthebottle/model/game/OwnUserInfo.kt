/*
 * Keeps the signed-in player's own state: the user record, gold, real gold and token balances,
 * achievements, block lists, and the league and bottle pass models. It publishes these to data
 * binding as a BaseObservable. loginInit rebuilds all of it from a LoginMessage and replaces
 * loginScope and both models. postInit subscribes to gameData message streams whose handlers patch
 * these fields and fire property-change ids. The handlers read leagueModel and bottlePassModel
 * when each message arrives, so they act on whichever instances the latest loginInit created.
 * payFor and changeGold spend balances locally.
 */
package com.privinix.spinthebottle.model.game

import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.Scheduled
import com.privinix.spinthebottle.api.data.TopsSection
import com.privinix.spinthebottle.api.data.User
import com.privinix.spinthebottle.api.data.assets.AchievementData
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.api.data.response.BlockMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimChestRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimLevelRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimPendingRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassInfoMessage
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine
import com.privinix.spinthebottle.api.data.response.BottlePassStateUpdateMessage
import com.privinix.spinthebottle.api.data.response.ClaimVipTokensMessage
import com.privinix.spinthebottle.api.data.response.Gold2TokensMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.ItemPurchaseMessage
import com.privinix.spinthebottle.api.data.response.ItemsGetMessage
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.api.data.response.LeagueScoreMessage
import com.privinix.spinthebottle.api.data.response.LeagueStartMessage
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.data.response.UnblockMessage
import com.privinix.spinthebottle.api.data.response.UpdateUserMessage
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage
import com.privinix.spinthebottle.loader.withDefault
import com.privinix.spinthebottle.model.popup.TopsModel
import com.privinix.spinthebottle.model.popup.kickout.KickoutModel
import com.privinix.spinthebottle.model.popup.rewarddialogs.BottlePassRewardsCollectedModel
import com.privinix.spinthebottle.utils.notifiable
import com.google.gson.JsonObject
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Observable

// Numeric ids passed to notifyPropertyChanged / notifiable are data binding property ids.
class OwnUserInfo(val bottle: Bottle) : BaseObservable() {

    val inventory = Inventory()

    /**
     * Each service is read from bottle only on first access, not while this object is being
     * constructed.
     */
    private val storeHeart by lazy { bottle.storeHeart }
    private val gameData by lazy { bottle.gameData }
    private val api by lazy { bottle.api }
    private val utils by lazy { bottle.utils }
    private val assets by lazy { bottle.assets }
    private val timeUtils by lazy { bottle.timeUtils }
    private val preferences by lazy { bottle.preferences }

    var user = User()
        private set
    /**
     * Gold has no notifying delegate, so each writer in this class (changeGold, loginInit, the
     * harem_purchase handler) fires BR.gold itself.
     */
    var gold: Int = 0
        private set
    /**
     * Fires no notification. payFor checks it against a purchase's realPrice in addition to gold.
     */
    var goldReal: Int = 0
        private set
    var tokens: Int by notifiable(0, BR.tokens)
    var achievements: Array<Achievement> by notifiable(emptyArray(), BR.achievements)
    var newAchievementsMs: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasNewAchievements)
        }
    /**
     * Only checkNewAchievements sets this flag, and setting it fires no notification on its own.
     */
    private var isNewAchievementsAvailable: Boolean = false
    var scheduled: List<Scheduled> = emptyList()
    private var abtest: JsonObject? = null

    var price: Int by notifiable(0, BR.price)
        private set

    var gestures: Int by notifiable(0, BR.gestures)
        private set

    var haremPrice: Int by notifiable(0, BR.haremPrice)
        private set

    private var seat: Int = 0
    private var isAdmin: Boolean = false
    var isNew = false
        private set

    /**
     * loginInit clears both lists. Only the blocked list is refilled from the server; the
     * unblocked list then grows through blockUnblockUser during the session.
     */
    private var blockUserIds: MutableList<String> = ArrayList()
    private var unblockedUserIds: MutableList<String> = ArrayList()
    /**
     * Holds the ids of harem targets with a purchase in progress. A successful harem_purchase for
     * this user removes the target, and so does unprocessHarem.
     */
    private val haremProcessing = HashSet<String>()

    var djScore: Int by notifiable(0, BR.djScore)
        private set

    var totalKisses: Int by notifiable(0, BR.totalKisses)

    /**
     * The observer runs on every assignment, even when the value does not change. It refreshes
     * both bindings and starts or stops the store heart's VIP token notification using the current
     * vip flag.
     */
    var tokenVipMs: Long by Delegates.observable(0L) { _, _, _ ->
        notifyPropertyChanged(BR.tokenVipMs)
        notifyPropertyChanged(BR.tokensVipAvailable)

        if (isTokensVipAvailable()) {
            storeHeart.notifyVipTokens()
        } else {
            storeHeart.stopNotifyVipTokens()
        }
    }
        private set

    var ipCountry: String? = null
        private set
    var friends: List<String>? = null
    private var prevLogin: Long = 0L
    private var loginMessage: LoginMessage? = null
    private var createdAt: Long = 0L
    private var purchaseBonusUpto: Long = 0L
    private var complimentsAvailable: Boolean = false

    /**
     * Coroutines tied to one login run here. loginInit cancels this scope, which ends the pending
     * 2x-kiss timer and any work the old bottlePassModel launched in it.
     */
    internal var loginScope = MainScope()
    var leagueModel = LeagueModel(bottle)
        private set
    var bottlePassModel = BottlePassModel(bottle, loginScope)
        private set
    var kickoutModel: KickoutModel? = null

    internal var leagueKiss2xJob: Job? = null
    /**
     * Each assignment cancels the previous timer. A value later than the current time starts a
     * coroutine that waits out the gap and then sets 0. For example, at time 1000 a value of 61000
     * waits 60000 ms. A value of 0, or any past time, starts no timer.
     */
    var leagueKiss2xUpto: Long by notifiable(0L, BR.leagueKiss2xUpto) { _, newValue ->
        leagueKiss2xJob?.cancel()
        if (newValue > timeUtils.time) {
            leagueKiss2xJob = loginScope.launch {
                withDefault { delay(newValue - timeUtils.time) }
                leagueKiss2xUpto = 0L
            }
        }
    }

    /**
     * The score is mirrored into whichever bottlePassModel is current at assignment time.
     */
    var bottlePassScore: Int by notifiable(0, BR.bottlePassScore) { _, newValue ->
        bottlePassModel.score = newValue
    }

    /**
     * loginInit does not assign this property, so a newly created bottlePassModel receives premium
     * only from a later pass_info or update_user message.
     */
    var bottlePassPremium: Boolean by notifiable(false, BR.bottlePassPremium) { _, newValue ->
        bottlePassModel.premium = newValue
    }



    val id: String
        get() = user.id

    /**
     * A null frame is exposed as an empty string. The same applies to stone below.
     */
    val frame: String
        get() = user.frame ?: ""

    val stone: String
        get() = user.stone ?: ""

    val league: Int
        get() = leagueModel.league

    val decorOn: Boolean
        get() = user.isDecorOn

    fun setFrame(value: String) {
        user.frame = value
        notifyPropertyChanged(BR.frame)
    }

    fun setStone(value: String) {
        user.stone = value
        notifyPropertyChanged(BR.stone)
    }

    fun setSeat(seat: Int) {
        this.seat = seat
    }

    val age: Int
        get() = user.age

    val isMale: Boolean get() = user.male

    /**
     * @return True if the given id is the own user's id
     */
    fun isOwnId(userId: String?): Boolean {
        // If reading user.id throws, the result is false instead of an exception. A null userId
        // compared with a real id is also false.
        return try {
            user.id == userId
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Both helpers return the HashSet's result: true only if the id was actually removed or added.
     */
    fun unprocessHarem(id: String) = haremProcessing.remove(id)

    fun processHarem(id: String) = haremProcessing.add(id)

    /**
     * A zero gold amount returns at once, so any goldReal passed with it is also ignored. For
     * MEDIA, djScore moves opposite to gold. For example, changeGold(-50, MEDIA) lowers gold by 50
     * and raises djScore by 50.
     */
    fun changeGold(gold: Int, type: Purchasable.PurchaseType, goldReal: Int = 0) {
        if (gold == 0) return
        if (type == Purchasable.PurchaseType.MEDIA) {
            djScore -= gold
        }

        this.goldReal += goldReal
        this.gold += gold

        notifyPropertyChanged(BR.gold)
    }

    /**
     * Each flag is true only when abtest holds the key as a JSON primitive that reads as boolean
     * true. A missing abtest or a missing key gives false.
     */
    fun isDebugTest(): Boolean = abtest?.get("debug")?.takeIf { it.isJsonPrimitive }?.asBoolean == true

    fun isBalanceSplitEnabled(): Boolean = abtest?.get("balance_split")?.takeIf { it.isJsonPrimitive }?.asBoolean == true

    /**
     * The kickout flag can also be forced on through preferences, whatever abtest says.
     */
    fun isKickoutEnabled(): Boolean = abtest?.get("kickout")?.takeIf { it.isJsonPrimitive }?.asBoolean == true || preferences.isKickoutForced

    /**
     * The flag is true if any achievement's since_ms falls in the half-open range
     * (newAchievementsMs, ts]. For example, with newAchievementsMs = 100 and ts = 500, since_ms
     * 300 counts but 100 does not.
     */
    private fun checkNewAchievements(achivementsData: Collection<AchievementData>, newAchievementsMs: Long, ts: Long) {
        isNewAchievementsAvailable = achivementsData.any {
            it.since_ms > newAchievementsMs && it.since_ms <= ts
        }
    }

    /**
     * A zero marker means there is no baseline, so the result is false even when the flag is set.
     */
    val hasNewAchievements: Boolean
        get() = newAchievementsMs > 0 && isNewAchievementsAvailable

    /**
     * VIP tokens are claimable once the claim time is at or before the current time.
     */
    fun isTokensVipAvailable() = isVip() && tokenVipMs <= timeUtils.time


    /**
     * The league info value is used when positive. Otherwise the login message value is used, and
     * 0 if there is none. For example, 0 in leagueInfo and 7 from login gives 7.
     */
    val maxLeague: Int
        get() = leagueModel.leagueInfo.max_league.takeIf { it > 0 } ?: loginMessage?.max_league ?: 0

    fun getPrevLogin(): Long = prevLogin

    val blockedUsers: List<String> get() = blockUserIds

    fun getUnblockedUsers(): List<String> = unblockedUserIds


    fun isVip(): Boolean = user.vip

    /**
     * This toggles the user between the two lists so the id is never in both, and sends the
     * matching block or unblock message. An empty id does nothing. The game view then gets a fresh
     * array copy of the blocked ids.
     */
    fun blockUnblockUser(userId: String) {
        if (TextUtils.isEmpty(userId)) return
        if (blockUserIds.contains(userId)) {
            blockUserIds.remove(userId)
            unblockedUserIds.add(userId)
            api.send(UnblockMessage(userId))
        } else {
            blockUserIds.add(userId)
            unblockedUserIds.remove(userId)
            api.send(BlockMessage(userId))
        }
        notifyPropertyChanged(BR.blockedUsers)
        bottle.gdxGame.blockedUids = blockUserIds.toTypedArray()
    }

    /**
     * The scope is cancelled and replaced first, so timers and models from the previous login stop
     * before the new state is built.
     */
    fun loginInit(loginMessage: LoginMessage) {
        loginScope.cancel()
        loginScope = MainScope()

        this.loginMessage = loginMessage
        // User is assigned before leagueModel and tokenVipMs below, because both read it: the
        // league model takes user.id and the tokenVipMs observer checks the vip flag.
        this.user = loginMessage.user
        totalKisses = loginMessage.total_kisses
        gold = loginMessage.gold
        notifyPropertyChanged(BR.gold)
        goldReal = loginMessage.gold_real
        tokens = loginMessage.tokens
        isAdmin = loginMessage.is_admin
        prevLogin = loginMessage.prev_login
        ipCountry = loginMessage.ip_country
        createdAt = loginMessage.created_at
        isNew = loginMessage.is_new
        purchaseBonusUpto = loginMessage.purchase_bonus_upto
        complimentsAvailable = loginMessage.compliments_available

        // Both lists are cleared before refilling so a repeated login does not carry over old
        // entries.
        blockUserIds.clear()
        unblockedUserIds.clear()
        loginMessage.block_user_ids?.let {
            blockUserIds.addAll(it)
        }

        scheduled = loginMessage.scheduled ?: emptyList()
        achievements = loginMessage.achievements ?: emptyArray()
        // Anything other than a JSON object leaves abtest null, which turns every flag check off.
        abtest = loginMessage.abtest.takeIf { it.isJsonObject }?.asJsonObject
        leagueModel = LeagueModel(bottle, user.id)
        bottlePassModel = BottlePassModel(bottle, loginScope)

        newAchievementsMs = loginMessage.achievements_ms
        notifyPropertyChanged(BR.hasNewAchievements)
        // This must follow the user assignment so the observer evaluates the new user's vip
        // status.
        tokenVipMs = loginMessage.tokens_vip_ms
        tokensVip = loginMessage.tokens_vip
        price = loginMessage.price
        gestures = loginMessage.gestures
        haremPrice = loginMessage.harem_price
        // This runs after newAchievementsMs is set, so the check measures against the server's
        // marker and timestamp.
        checkNewAchievements(assets.achievements.values, newAchievementsMs, loginMessage.timestamp)
        // This is assigned after the new loginScope exists, so any timer it starts lives in the
        // current login's scope.
        leagueKiss2xUpto = loginMessage.league_kiss2x_ms
        // These lines follow the creation of the new bottlePassModel so the score callback and the
        // state go to the new instance.
        bottlePassScore = loginMessage.pass_score ?: 0
        bottlePassModel.bottlePassState = loginMessage.pass_state ?: BottlePassState.UNDEFINED
        djScore = loginMessage.dj_score
        // The previous kickout model is cleaned before it is replaced.
        kickoutModel?.clean()
        kickoutModel = KickoutModel.createIfEnabled(bottle, loginMessage.kickout_info)
    }

    /**
     * The returned subscriptions are not kept, so nothing here undoes them. Calling this again
     * would register every handler a second time.
     */
    fun postInit() {
        gameData.observeDataNotEmpty<TopsSection>(TopsModel.Category.MOST_KISSED.apiName).subscribe { topsSection: TopsSection ->
            totalKisses = topsSection.self_score
        }
        gameData.observeDataNotEmpty<UpdateVipMessage>("update_vip").subscribe { message: UpdateVipMessage ->
            if (isOwnId(message.user_id)) {
                user.vip = message.vip
                notifyPropertyChanged(BR.vip)
                notifyPropertyChanged(BR.tokensVipAvailable)

                if (isTokensVipAvailable()) {
                    storeHeart.notifyVipTokens()
                } else {
                    storeHeart.stopNotifyVipTokens()
                }
            }
        }
        gameData.observeDataNotEmpty<HaremPurchaseMessage>("harem_purchase").subscribe { message: HaremPurchaseMessage ->
            if (TextUtils.isEmpty(message.error) && isOwnId(message.new_owner!!.id)) {
                gold -= message.price
                haremProcessing.remove(message.target!!.id)
                notifyPropertyChanged(BR.gold)
            }
        }
        gameData.observeDataNotEmpty<AchievementBonusMessage>("achievement_bonus").subscribe { message: AchievementBonusMessage ->
            var found = false
            for (achievement in achievements) {
                if (TextUtils.equals(achievement.achievement_id, message.achievement_id)) {
                    achievement.level = message.level
                    notifyPropertyChanged(BR.achievements)
                    found = true
                    break
                }
            }
            if (!found) {
                val achievement = Achievement()
                achievement.achievement_id = message.achievement_id
                achievement.level = message.level
                achievements += achievement
            }
        }

        // When both the old and new states are FINISHED and users are known, the user ids are
        // compared position by position. Only the first mismatch is reported, and positions beyond
        // the old list are skipped.
        gameData.observeDataNotEmpty<LeagueInfoMessage>("league_info").subscribe { leagueInfo: LeagueInfoMessage ->
            if (leagueModel.leagueState == LeagueState.FINISHED
                    && leagueInfo.league_state == LeagueState.FINISHED
                    && leagueModel.leagueUsers.isNotEmpty()) {
                for (i in 0 until leagueInfo.users.size) {
                    if (leagueModel.leagueUsers.size > i && !TextUtils.equals(leagueInfo.users[i].id, leagueModel.leagueUsers[i].id)) {
                        utils.trackLeagueUsersMismatch(leagueModel.leagueUsers, leagueInfo.users)
                        break

                    }
                }
            }

            // A running or finished league that does not contain this user is reported. The info
            // is then stored anyway.
            val ownState = arrayOf(LeagueState.RUNNING, LeagueState.FINISHED)
            if (ownState.contains(leagueInfo.league_state) && leagueInfo.users.all { it.id != id }) {
                utils.trackLeagueUsersNoSelf(leagueInfo)
            }

            leagueModel.leagueInfo = leagueInfo
            notifyPropertyChanged(BR.league)
        }

        // Scores are ignored unless the league is running. The user's own position is recorded
        // before the update, so a rank change can refresh the league state binding.
        gameData.observeDataNotEmpty<LeagueScoreMessage>("league_score").subscribe { message: LeagueScoreMessage ->
            if (leagueModel.leagueState != LeagueState.RUNNING) {
                return@subscribe
            }

            val position = leagueModel.getUserPosition(id)

            // A message that carries a full user adds that user. Otherwise only the score of the
            // given user_id is updated.
            message.user?.let {
                leagueModel.addLeagueUsers(arrayOf(LeagueUser(it, message.score)))
            } ?: leagueModel.updateScore(message.user_id, message.score)

            if (leagueModel.getUserPosition(id) != position) {
                leagueModel.notifyPropertyChanged(BR.leagueState)
            }

            // The limits and kiss counters are copied only from messages about this user.
            if (message.user_id == id) {
                leagueModel.limit = message.limit
                leagueModel.kissesScore = message.kisses
                leagueModel.kissesLim = message.kisses_lim
                leagueModel.score = message.score
            }
        }

        gameData.observeDataNotEmpty<LeagueStartMessage>("league_start").subscribe { message: LeagueStartMessage ->
            leagueModel.resetLeagueUsers(message.users)
            leagueModel.startMs = message.start_ms
            leagueModel.finishMs = message.finish_ms
            leagueModel.leagueState = LeagueState.RUNNING

            // The start is applied even when this user is missing from the list; that case is only
            // reported.
            if (message.users.map { it.id }.contains(id).not()) {
                utils.trackLeagueUsersNoSelf(message)
            }
        }

        // Messages about other users are skipped. Each non-null field then goes through its own
        // setter, so its binding and side effects fire.
        gameData.observeDataNotEmpty<UpdateUserMessage>("update_user").subscribe { m: UpdateUserMessage ->
            if (!isOwnId(m.user_id)) return@subscribe
            m.stone?.let { stone -> setStone(stone) }
            m.frame?.let { frame -> setFrame(frame) }
            m.harem_price?.let { haremPrice = it.toInt() }
            m.price?.let { price = it.toInt() }
            m.gestures?.let { gestures = it.toInt() }
            m.dj_score?.let { djScore = it.toInt() }
            m.league_kiss2x_ms?.let { leagueKiss2xUpto = it.toLong() }
            m.pass_score?.let { bottlePassScore = it.toInt() }
            m.pass_premium?.let { bottlePassPremium = it }
        }

        gameData.observeDataNotEmpty<ClaimVipTokensMessage>("claim_vip_tokens").subscribe { m: ClaimVipTokensMessage ->
            tokenVipMs = m.tokens_vip_ms
            tokens += m.tokens_inc
        }
        gameData.observeDataNotEmpty<Gold2TokensMessage>("gold2tokens").subscribe { m: Gold2TokensMessage ->
            tokens += m.tokens_inc
        }

        gameData.observeDataNotEmpty<ItemsGetMessage>("items_get").subscribe { m: ItemsGetMessage ->
            inventory.setupItems(m.items)
        }
        gameData.observeDataNotEmpty<ItemPurchaseMessage>("item_purchase").subscribe { m: ItemPurchaseMessage ->
            inventory.putDecor(m.item, m.count)
        }
        gameData.observeDataNotEmpty<BottlePassInfoMessage>("pass_info").subscribe { m: BottlePassInfoMessage ->
            bottlePassModel.bottlePassInfo = m
            bottlePassModel.bottlePassState = m.state
            bottlePassScore = m.score
            bottlePassPremium = m.pass_premium
        }
        gameData.observeDataNotEmpty<BottlePassStateUpdateMessage>("pass_state_update").subscribe { m: BottlePassStateUpdateMessage ->
            bottlePassModel.bottlePassState = m.state
        }
        gameData.observeDataNotEmpty<BottlePassClaimPendingRewardMessage>("pass_claim_pending_reward").subscribe { m: BottlePassClaimPendingRewardMessage ->
            if (m.reward.gold <= 0 && m.reward.tokens <= 0 && m.reward.items.isNullOrEmpty()) {
                bottlePassModel.bottlePassState = m.next_state
                return@subscribe
            }

            BottlePassRewardsCollectedModel(bottle, m.reward, { view: View ->
                val gold = m.reward.gold
                val tokens = m.reward.tokens
                // Booster keys go to inventory as boosters. Of the other keys, only the first is
                // added as a decor item.
                val boosters = m.reward.items?.filterKeys { Booster.isBooster(it) } ?: emptyMap()
                val decorItem = m.reward.items?.filterKeys { Booster.isBooster(it).not() }?.keys?.firstOrNull()

                if (gold > 0) {
                    // The heart animation starts at the center of the view. For example, a view at
                    // (100, 200) sized 80×40 starts at (140, 220).
                    val buttonLocation = IntArray(2)
                    view.getLocationOnScreen(buttonLocation)

                    bottle.storeHeart.createIncomingHeart(gold,
                            buttonLocation[0] + view.width.toFloat() / 2,
                            buttonLocation[1] + view.height.toFloat() / 2)
                }
                if (tokens > 0) {
                    bottle.gameModel.animateIncomingTokens(tokens)
                }
                if (boosters.isNotEmpty()) {
                    inventory.putBoosters(boosters)
                }
                if (decorItem != null) {
                    inventory.putDecor(decorItem)
                }

                bottlePassModel.bottlePassState = m.next_state
            }).show(false)
        }
        gameData.observeDataNotEmpty<BottlePassClaimLevelRewardMessage>("pass_claim_level_reward").subscribe { m: BottlePassClaimLevelRewardMessage ->
            when (m.line) {
                BottlePassRewardLine.PAID -> bottlePassModel.levels[m.level].paid.claimed = true
                else -> bottlePassModel.levels[m.level].free.claimed = true
            }

            bottlePassModel.notifyPropertyChanged(BR.levels)
            bottlePassModel.notifyPropertyChanged(BR.availableRewards)
        }
        gameData.observeDataNotEmpty<BottlePassClaimChestRewardMessage>("pass_claim_chest_reward").subscribe { m: BottlePassClaimChestRewardMessage ->
            bottlePassModel.chest.claimed = true
            bottlePassModel.notifyPropertyChanged(BR.chest)
        }
        // The three gift kinds share one handler. djScore goes up by 1 when this user receives the
        // gift, this user was the last DJ, and the gift arrives before the current track ends.
        Observable.merge(
                gameData.observeDataNotEmpty<BaseGiftMessage>("game_gift"),
                gameData.observeDataNotEmpty<BaseGiftMessage>("game_drink"),
                gameData.observeDataNotEmpty<BaseGiftMessage>("game_hat")
        ).subscribe { m ->
            if (!isOwnId(m.receiver.id)) return@subscribe
            val lastDJ = bottle.mediaUtils.lastDJ
            if (lastDJ?.id?.let { isOwnId(it) } != true) return@subscribe
            val music = bottle.gameData.getData("game_music") as MusicGameMessage? ?: return@subscribe
            // Duration is multiplied by 1000 to match the millisecond timestamps. For example,
            // start 10000 with duration 30 ends at 40000, so a gift at 39999 counts.
            val end = music.start_timestamp + music.duration * 1000
            if (m.timestamp < end) {
                djScore++
            }
        }
    }

    /**
     * Set in loginInit. It fires no notification.
     */
    var tokensVip = 0

    /**
     * The checks run in order. A price of zero in all three currencies is free. Tokens are used
     * whenever they cover a positive token price. Otherwise gold pays if it covers a positive
     * heart price and real gold covers any real price. For example, with a token price of 5, 3
     * tokens, a heart price of 10 and 20 gold, the purchase is paid in gold.
     */
    fun payFor(purchase: Purchasable): PaymentStatus {
        val priceGold = purchase.heartPrice
        val priceGoldReal = purchase.realPrice
        val priceTokens = purchase.tokenPrice
        val type = purchase.type

        when {
            (abs(priceGold) + abs(priceTokens) + abs(priceGoldReal)) == 0 -> return PaymentStatus.PAYMENT_OK
            priceTokens in 1..tokens -> {
                tokens -= priceTokens
                notifyPropertyChanged(BR.tokens)
                return PaymentStatus.PAYMENT_OK
            }
            (priceGold in 1..gold && (priceGoldReal == 0 || priceGoldReal <= goldReal)) -> {
                changeGold(-priceGold, type, -priceGoldReal)
                return PaymentStatus.PAYMENT_OK
            }
            // When neither paying branch applies, a token shortfall is reported ahead of a hearts
            // shortfall.
            priceTokens > tokens -> return PaymentStatus.NOT_ENOUGH_TOKENS
            else -> return PaymentStatus.NOT_ENOUGH_HEARTS
        }
    }

    enum class PaymentStatus {
        PAYMENT_OK,
        NOT_ENOUGH_HEARTS,
        NOT_ENOUGH_TOKENS
    }

    val photoUrl get() = user.photo_url

    fun initForOfflineTutorial(tutorialUser: User) {
        // Only the user record is replaced. Balances, models and bindings are left as they are,
        // and no notification is fired.
        user = tutorialUser
    }
}
