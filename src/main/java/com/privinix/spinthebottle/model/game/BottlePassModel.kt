/*
 * Keeps the bottle pass state for data binding and derives the values the UI shows from it. A
 * bottlePassInfo message is copied straight into the backing fields and refreshes every binding at
 * once, while the single-property setters notify their own ids and availableRewards. Changes of
 * bottlePassState send requests through api, clear players' pass_premium and may open
 * BottlePassViewModel. A coroutine in loginScope, restarted whenever finishMs or bottlePassInfo is
 * set, notifies finishMs every second.
 */
package com.privinix.spinthebottle.model.game

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.api.data.request.BottlePassClaimPendingRewardRequest
import com.privinix.spinthebottle.api.data.request.BottlePassInfoRequest
import com.privinix.spinthebottle.api.data.response.BottlePassChestData
import com.privinix.spinthebottle.api.data.response.BottlePassInfoMessage
import com.privinix.spinthebottle.api.data.response.BottlePassLevelData
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ScheduledFuture
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Numeric arguments of notifyPropertyChanged are data binding property ids.
class BottlePassModel(
    bottle: Bottle,
    private val loginScope: CoroutineScope,
    private val timeUtils: TimeUtils = bottle.timeUtils,
    private val api: ApiManager = bottle.api
) : BaseObservable() {

    private var scheduledTimer: ScheduledFuture<*>? = null
    /**
     * Cancelled before each restart, so repeated reschedules from this class do not stack tickers.
     */
    var finishTimerJob: Job? = null

    /**
     * Backing fields, written directly by the bottlePassInfo setter so that one notifyChange
     * replaces the per-property notifications.
     */
    private var _startMs: Long = 0L
    private var _finishMs: Long = 0L
    private var _score: Int = 0
    private var _level: Int = 0
    private var _premium: Boolean = false

    /**
     * Zeroed until a message with a chest arrives; with overscore2gold 0 the score setter never
     * touches it.
     */
    private var _chest: BottlePassChestData = BottlePassChestData(
        gold = 0,
        claimed = false,
        next_gold_score = 0,
        gold_max = 0,
        overscore2gold = 0
    )

    /**
     * While empty, availableRewards and isActiveAndReady are false.
     */
    private var _levels: Array<BottlePassLevelData> = arrayOf()

    private fun rescheduleFinishTimer() {
        finishTimerJob?.cancel()
        finishTimerJob = loginScope.launch {
            // Ticks every second for as long as loginScope lives; after finishMs has passed it
            // keeps refreshing only finishMs and stops refreshing availableRewards.
            while (true) {
                // Once the current time passes finishMs, the else branch runs on every tick, not
                // just once.
                if (finishMs >= timeUtils.time) {
                    notifyPropertyChanged(BR.finishMs)
                    notifyPropertyChanged(BR.availableRewards)
                } else {
                    notifyPropertyChanged(BR.finishMs)
                    scheduledTimer?.cancel(false)
                }
                delay(1000)
            }
        }
    }

    /**
     * Totals the paid line over the levels of the last bottlePassInfo message.
     */
    fun accumulatedBottlePassPremiumRewards(): BottlePassRewardData =
        accumulateBottlePassReward(BottlePassRewardLine.PAID)

    /**
     * Gold and tokens are summed over all levels and booster counts are summed per key; for
     * example, two levels each giving 2 of one booster yield 4. Only one non-booster item is kept,
     * with count 1. Zero totals and an empty map become null.
     */
    private fun accumulateBottlePassReward(line: BottlePassRewardLine): BottlePassRewardData {
        var tokens = 0
        var gold = 0
        val boosterCount = HashMap<String, Int>()
        var item: String? = null
        bottlePassInfo.levels.forEach { level ->
            val reward = if (line == BottlePassRewardLine.PAID) level.paid else level.free
            if (reward.gold != 0) {
                gold += reward.gold
            }
            if (reward.tokens != 0) {
                tokens += reward.tokens
            }
            if (!reward.items.isNullOrEmpty()) {
                reward.items.filter { Booster.isBooster(it.key) }
                    .forEach {
                        boosterCount[it.key] = it.value + (boosterCount[it.key] ?: 0)
                    }
                // Each level that has a non-booster item overwrites item, so the last such level
                // in array order wins.
                reward.items.filterNot { Booster.isBooster(it.key) }.firstNotNullOfOrNull { it.key }?.let {
                    item = it
                }
            }
        }
        // limit consumable items rewards qty by 1
        item?.let { boosterCount[it] = 1 }
        return BottlePassRewardData(
            gold = if (gold != 0) gold else null,
            tokens = if (tokens != 0) tokens else null,
            items = if (boosterCount.isNotEmpty()) boosterCount else null,
            false
        )
    }

    /**
     * True when any level reached by score and already started has an unclaimed free reward, or an
     * unclaimed paid one if premium. A null claimed counts as unclaimed. Example: premium, free
     * claimed, paid claimed false gives true. No reached level gives false.
     */
    @get:Bindable
    val availableRewards: Boolean
        get() = levels.filter { it.score <= score && it.start_ms <= timeUtils.time }
            .map { level ->
                level.free.claimed == true &&
                        (!premium || level.paid.claimed == true)
            }
            .takeIf { it.isNotEmpty() }
            ?.any { !it }
            ?: false

    /**
     * The setter notifies nothing itself; the restarted ticker notifies finishMs on its first
     * pass.
     */
    @get:Bindable
    var finishMs: Long
        get() = _finishMs
        set(value) {
            _finishMs = value
            rescheduleFinishTimer()
        }

    @get:Bindable
    var level: Int
        get() = _level
        set(value) {
            _level = value
            notifyPropertyChanged(BR.level)
        }

    @get:Bindable
    var levels: Array<BottlePassLevelData>
        get() = _levels
        set(value) {
            _levels = value
            notifyPropertyChanged(BR.levels)
            notifyPropertyChanged(BR.availableRewards)
        }

    @get:Bindable
    var premium: Boolean
        get() = _premium
        set(value) {
            _premium = value
            notifyPropertyChanged(BR.premium)
            notifyPropertyChanged(BR.availableRewards)
        }

    /**
     * The score setter changes chest.gold in place and then notifies BR.chest itself.
     */
    @get:Bindable
    var chest: BottlePassChestData
        get() = _chest
        set(value) {
            _chest = value
            notifyPropertyChanged(BR.chest)
        }

    /**
     * The level becomes the last entry in array order whose score is at or below the new score.
     * For example, level scores 0, 100 and 300 with score 150 pick the second entry. If no entry
     * qualifies, level stays as it is.
     */
    @get:Bindable
    var score: Int
        get() = _score
        set(value) {
            _score = value
            levels.lastOrNull { it.score <= _score }?.level?.let { lvl ->
                if (lvl != level) {
                    level = lvl
                }
            }
            // Score beyond the last level turns into chest gold. For example, last level at 1000,
            // score 1250 and overscore2gold 50 give 5 gold, capped at gold_max. An overscore2gold
            // of 0 leaves the chest gold as it is.
            levels.lastOrNull()?.takeIf { chest.overscore2gold != 0 }?.let { lastLevel ->
                val newGold =
                    (_score - lastLevel.score).coerceAtLeast(0) / chest.overscore2gold
                // Gold is written and notified only when the uncapped result differs; the stored
                // value is capped at gold_max.
                if (newGold != chest.gold) {
                    chest.gold = newGold.coerceAtMost(chest.gold_max)
                    notifyPropertyChanged(BR.chest)
                }
            }
            notifyPropertyChanged(BR.score)
            notifyPropertyChanged(BR.availableRewards)
        }

    /**
     * RUNNING, ANNOUNCE and FINISHED count as active. The Bindable argument refreshes bindings of
     * this value whenever bottlePassState is notified.
     */
    @get:Bindable("bottlePassState")
    val isActive: Boolean
        get() = when (bottlePassState) {
            BottlePassState.RUNNING -> true
            BottlePassState.ANNOUNCE -> true
            BottlePassState.FINISHED -> true
            else -> false
        }

    /**
     * Also requires loaded levels, so an active pass with no levels is not ready.
     */
    @Bindable
    fun isActiveAndReady(): Boolean = isActive && levels.isNotEmpty()

    @get:Bindable("bottlePassState")
    val isPremiumAndRunning: Boolean
        get() = premium && bottlePassState == BottlePassState.RUNNING

    @get:Bindable("bottlePassState")
    val isRunningOrAnnounce: Boolean
        get() = when (bottlePassState) {
            BottlePassState.RUNNING -> true
            BottlePassState.ANNOUNCE -> true
            else -> false
        }

    @get:Bindable
    var startMs: Long
        get() = _startMs
        set(value) {
            _startMs = value
            notifyPropertyChanged(BR.startMs)
        }

    /**
     * beforeChange rejects equal values, so requests, popups and notifications happen only on real
     * transitions.
     */
    var bottlePassState: BottlePassState by object : ObservableProperty<BottlePassState>(BottlePassState.UNDEFINED) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: BottlePassState,
            newValue: BottlePassState
        ): Boolean = oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: BottlePassState, newValue: BottlePassState) {
            // isActiveAndReady already sees the new state here. ANNOUNCE to RUNNING with levels
            // loaded opens the popup, but ANNOUNCE to UNDEFINED does not.
            if (oldValue == BottlePassState.ANNOUNCE && isActiveAndReady()) BottlePassViewModel(bottle).show(false)
            when (newValue) {
                BottlePassState.PENDING_REWARD -> api.send(BottlePassClaimPendingRewardRequest())

                BottlePassState.RUNNING,
                BottlePassState.ANNOUNCE -> {
                    api.send(BottlePassInfoRequest())
                }

                BottlePassState.FINISHED -> {
                    // A finished pass clears the premium flag of every seated player but still
                    // asks for info.
                    bottle.playerModels.forEach { it.player?.pass_premium = null }
                    api.send(BottlePassInfoRequest())
                }

                else -> {
                    // Any other state clears the flags and sends no request.
                    bottle.playerModels.forEach { it.player?.pass_premium = null }
                }
            }
            notifyPropertiesChanged(BR.bottlePassState, BR.runningOrAnnounce, BR.active)
        }
    }

    var bottlePassInfo: BottlePassInfoMessage = BottlePassInfoMessage(
        BottlePassState.UNDEFINED,
        0L,
        0L,
        0,
        0,
        false,
        BottlePassChestData(0, false, 0, 0, 0),
        arrayOf()
    )
        set(value) {
            // Backing fields are set directly, so the score setter's level and chest gold
            // derivation does not run and the message's values are taken as they are.
            field = value
            _startMs = value.start_ms
            _finishMs = value.finish_ms
            _score = value.score
            _level = value.level
            _premium = value.pass_premium
            // A message without a chest keeps the previous chest.
            value.chest?.let { _chest = it }
            // Empty levels keep the previous levels and are recorded as an error instead of
            // replacing them.
            if (value.levels.isEmpty()) {
                crashtracker.record(Exception("Score text error. Empty levels"))
            } else {
                // A shallow copy: later changes to the message's array do not affect _levels, but
                // the level objects are shared.
                _levels = value.levels.copyOf()
            }

            // The ticker is restarted here because finishMs was written without its setter.
            rescheduleFinishTimer()
            // A single notifyChange refreshes every bound property, including the derived ones.
            notifyChange()
        }

    override fun toString(): String {
        return "{" +
                " score: " + score +
                ", level: " + level +
                ", premium: " + premium +
                ", chest: " + chest +
                ", levels: " + levels.joinToString(transform = BottlePassLevelData::toString) +
                ", bottlePassState: " + bottlePassState +
                ", isPremiumAndRunning:" + isPremiumAndRunning +
                ", isRunningOrAnnounce:" + isRunningOrAnnounce +
                ", isActive: " + isActive +
                ", isActiveAndReady: " + isActiveAndReady() +
                ", startMs: " + startMs +
                ", finishMs: " + finishMs +
                "}"
    }

}
