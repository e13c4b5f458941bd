/*
 * Keeps the player's kickout state in a StateFlow that is updated from server messages, and asks
 * the server for a "kickout_refresh" once the current state's refreshMs has run out. Instances
 * come from createIfEnabled, which also sets whether gameData ignores the kickout data keys. The
 * init block subscribes to six gameData streams. Refresh and gold-revert messages always go
 * through updateState, while kick-started and save messages do so only when they carry kickout
 * info. updateState applies any gold change, restarts the timer and publishes the new state. A
 * kick of the own user at the current table is remembered and shown as a dialog on the next
 * game_enter. clean cancels the timer scope and the subscriptions.
 */
package com.privinix.spinthebottle.model.popup.kickout

import android.util.Log
import android.widget.Toast

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.KickoutInfo
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.response.kickout.KickoutGoldRevertMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickStartedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo
import com.privinix.spinthebottle.api.data.response.kickout.KickoutRefreshMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutSaveMessage
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.tickerFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import rx.subscriptions.CompositeSubscription

class KickoutModel(private val bottle: Bottle, kickoutInfo: KickoutInfo) {
    /**
     * The SupervisorJob keeps one failed child, such as the ticker, from cancelling the whole
     * scope. The Main dispatcher makes the collectors and dialog launches run on the main thread.
     */
    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _kickoutInfoState: MutableStateFlow<KickoutInfo> = MutableStateFlow(kickoutInfo)
    val kickoutInfoState = _kickoutInfoState as StateFlow<KickoutInfo>
    private var tickerJob: Job? = null

    private val timeUtils get() = bottle.timeUtils
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Holds the gameId and the kicker info. handleKickCompleted sets it, and handleGameEnter reads
     * it and then clears it.
     */
    private var currentTableKickoutInfo: Pair<Int, KickoutKickedUserInfo>? = null

    /**
     * heartPrice reads the current state each time it is called, so the price follows later state
     * updates.
     */
    private val kickoutPurchasable = object : Purchasable {
        override val type: Purchasable.PurchaseType
            get() = Purchasable.PurchaseType.UNDEFINED
        override val heartPrice: Int
            get() = _kickoutInfoState.value.price
    }

    init {
        Log.d(TAG, "Initial KickoutInfo State: $kickoutInfo")
        // A null refreshMs starts no timer.
        restartRefreshTimer(kickoutInfo.refreshMs)

        subscriptions.add(bottle.gameData.observeDataNotEmpty<KickoutRefreshMessage>(
            "kickout_refresh", false
        ).subscribe { handleRefresh(it) })

        subscriptions.add(bottle.gameData.observeDataNotEmpty<KickoutKickStartedMessage>(
            "user_kickout", false
        ).subscribe { handleKickStarted(it) })

        subscriptions.add(bottle.gameData.observeDataNotEmpty<KickoutSaveMessage>(
            "user_save", false
        ).subscribe { handleSave(it) })

        subscriptions.add(bottle.gameData.observeDataNotEmpty<KickoutGoldRevertMessage>(
            "kickout_action_gold_revert", false
        ).subscribe { handleGoldRevert(it) })

        subscriptions.add(bottle.gameData.observeDataUpdates("game_enter")
            .subscribe { handleGameEnter(it) })

        subscriptions.add(bottle.gameData.observeDataNotEmpty<KickoutKickCompletedMessage>(
            "user_kicked", false
        ).subscribe { handleKickCompleted(it) })
    }

    /**
     * A cancelled scope cannot launch again, so this model must not be used after clean.
     */
    fun clean() {
        refreshScope.cancel()
        tickerJob = null
        subscriptions.clear()
    }

    /**
     * An unknown userId shows a toast and opens no dialog. The third argument is true when the
     * player has no kickout_ts.
     */
    fun showKickoutDialog(userId: String, referrer: String) {
        val user = bottle.playerModels.findPlayer(userId)
        if (user == null) {
            makeAssetsToast("kickout:toast1")
            return
        }
        val kickoutViewModel = KickoutViewModel(
            bottle,
            userId,
            user.kickout_ts == null,
            referrer,
            kickoutPurchasable
        )
        kickoutViewModel.show()
    }

    private fun handleRefresh(message: KickoutRefreshMessage) {
        Log.d(TAG, "${message::class.java.simpleName}: $message")
        updateState(message.kickoutInfo)
    }

    private fun handleKickStarted(message: KickoutKickStartedMessage) {
        Log.d(TAG, "${message::class.java.simpleName}: $message")
        val kickedUser = bottle.playerModels.findPlayer(message.kickedUser.id)
        // If the player is not found locally, the timestamp is not stored, but the state is still
        // updated.
        kickedUser?.kickout_ts = message.kickoutTs
        message.kickoutInfo?.let { updateState(it) }
    }

    private fun handleSave(message: KickoutSaveMessage) {
        Log.d(TAG, "${message::class.java.simpleName}: $message")
        val savedUser = bottle.playerModels.findPlayer(message.savedUser.id)
        savedUser?.kickout_ts = null
        message.kickoutInfo?.let { updateState(it) }
    }

    private fun handleGoldRevert(message: KickoutGoldRevertMessage) {
        Log.d(TAG, "${message::class.java.simpleName}: $message")
        updateState(message.kickoutInfo)
    }

    private fun handleKickCompleted(message: KickoutKickCompletedMessage) {
        // The kick is remembered only when it targets the own user in the game that is currently
        // loaded.
        if (bottle.ownInfo.isOwnId(message.kickedUser.id) && message.gameId == bottle.gameModel.gameId) {
            currentTableKickoutInfo = message.run {
                gameId to KickoutKickedUserInfo(kickerUser, unkickTs)
            }
        }

        Log.d(
            TAG,
            "${KickoutKickCompletedMessage::class.java.simpleName} ${message.hashCode()}: $message | recentlyKicked: $currentTableKickoutInfo"
        )
    }

    private fun handleGameEnter(message: Unit) {
        Log.d(
            TAG,
            "${message::class.java.simpleName} ${message.hashCode()}: $message | recentlyKicked: $currentTableKickoutInfo"
        )
        // The stored kick is shown at most once, because the field is cleared below whether or not
        // it was set.
        currentTableKickoutInfo?.apply {
            val gameId = first
            val kickoutInfo = second
            refreshScope.launch(Dispatchers.Main) {
                val modeInfoViewModel = KickoutInfoViewModel(
                    bottle, kickoutInfo.run {
                        KickoutKickedUserInfo(kickerUser, kickoutInfo.unkickTs)
                    }, gameId
                )
                modeInfoViewModel.show()
            }
        }
        currentTableKickoutInfo = null
    }

    private fun makeAssetsToast(text: String) {
        Toast.makeText(bottle.safeToastWrap, bottle.assets.getText(text), Toast.LENGTH_SHORT).show()
    }

    /**
     * Cancelling first means at most one ticker runs. For example, refreshMs 5000 at time 100000
     * gives completionTs 105000, and the first tick after 105000 sends the refresh.
     */
    private fun restartRefreshTimer(refreshMs: Long?) {
        tickerJob?.cancel()
        tickerJob = null
        refreshMs?.let {
            // Integer division, so 5500 ms is logged as 5.
            Log.d(TAG, "Start refresh countdown: ${refreshMs / 1000}")
            tickerJob = startRefreshTimer(timeUtils.time + it)
        }
    }

    /**
     * flowOn moves only the upstream ticker to Default. The onEach body runs on the Main
     * dispatcher of refreshScope. After sending the request, the job cancels itself, so the
     * request is sent once per countdown.
     */
    private fun startRefreshTimer(completionTs: Long) =
        tickerFlow(1000L, 0L).flowOn(Dispatchers.Default).onEach {
            if (timeUtils.time > completionTs) {
                bottle.api.send(BaseData("kickout_refresh"))
                tickerJob?.cancel()
                tickerJob = null
            }
        }.launchIn(refreshScope)

    private fun updateState(kickoutInfo: KickoutInfo) {
        // The gold change is applied before the new state is published.
        kickoutInfo.goldDiff?.let { bottle.ownInfo.changeGold(it, Purchasable.PurchaseType.UNDEFINED) }
        restartRefreshTimer(kickoutInfo.refreshMs)

        // StateFlow does not emit a value equal to the current one, so an identical KickoutInfo
        // causes no new emission.
        _kickoutInfoState.value = kickoutInfo

        Log.d(TAG, "Updated KickoutInfo State: $kickoutInfo")
    }

    companion object {
        private const val TAG = "KickoutModel"

        const val KICK_DURATION_MIN = 15
        const val KICK_DELAY_SEC = 30

        /**
         * These are the keys of the streams that init observes, except game_enter.
         */
        private val DATA_KEYS = arrayOf(
            "kickout_action_gold_revert",
            "kickout_refresh",
            "user_kickout",
            "user_kicked",
            "user_save",
        )

        /**
         * Besides choosing whether to build a model, this changes gameData's ignored keys. A null
         * kickoutInfo is replaced by a default KickoutInfo().
         */
        fun createIfEnabled(bottle: Bottle, kickoutInfo: KickoutInfo?): KickoutModel? =
            if (bottle.ownInfo.isKickoutEnabled()) {
                bottle.gameData.removeIgnoredDataKeys(*DATA_KEYS)
                KickoutModel(bottle, kickoutInfo ?: KickoutInfo())
            } else {
                bottle.gameData.addIgnoredDataKeys(*DATA_KEYS)
                null
            }
    }
}
