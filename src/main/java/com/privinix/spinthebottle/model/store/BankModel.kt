/*
 * Tracks how much welcome-bonus time is left and publishes it as a StateFlow. postInit must be
 * called to start listening: a deadline from a welcome_bonus message, or a positive one from a
 * login message, starts a one-second ticker. Each tick stores the deadline minus the current time.
 * A positive gold purchase, or reset, stops the ticker and sets the time left to zero.
 */
package com.privinix.spinthebottle.model.store

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.response.GoldBoughtMessage
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.WelcomeBonusMessage
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.tickerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BankModel(
    private val gameData: GameData,
    private val scope: CoroutineScope,
    internal val timeService: TimeUtils
) {

    /**
     * Holds the one running countdown; each new deadline cancels the old job before starting
     * another, so two tickers never write the value at once.
     */
    internal var welcomeTimerJob: Job? = null

    /**
     * Starts at zero, which observers read as no bonus time left.
     */
    internal val _welcomeBonusTimeLeft = MutableStateFlow(0L)
    val welcomeBonusTimeLeftFlow = _welcomeBonusTimeLeft.asStateFlow()
    val welcomeBonusTimeLeft get() = _welcomeBonusTimeLeft.value


    /**
     * Call once after construction; a second call would add a second pair of subscriptions.
     */
    fun postInit() {
        gameData.observeDataNotEmpty<WelcomeBonusMessage>("welcome_bonus")
            .map { it.welcome_bonus_upto }
            .mergeWith(gameData.observeDataNotEmpty<LoginMessage>("login")
                .map { it.welcome_bonus_upto }
                .filter { it > 0 }
            )
            .subscribe { upto ->
                welcomeTimerJob?.cancel()
                // Counts down once per second until the bonus deadline passes
                welcomeTimerJob = tickerFlow(1000, 0)
                    .onEach {
                        // For example, a deadline of 1000 and a current time of 940 store 60. The
                        // units are whatever timeService.time and welcome_bonus_upto share.
                        _welcomeBonusTimeLeft.value = upto - timeService.time
                        if (_welcomeBonusTimeLeft.value <= 0) {
                            // The job stops itself once the deadline has passed. The value keeps
                            // its last result, which can be below zero.
                            welcomeTimerJob?.cancel()
                            welcomeTimerJob = null
                        }
                    }
                    .launchIn(scope)
            }

        gameData.observeDataNotEmpty<GoldBoughtMessage>("gold_bought")
            .subscribe {
                // Only purchases that raised gold end the bonus; a gold_diff of zero or less
                // leaves the countdown running.
                if (it.gold_diff > 0) resetWelcome()
            }
    }

    /**
     * Cancels before zeroing, so a pending tick cannot overwrite the zero with a new positive
     * value.
     */
    private fun resetWelcome() {
        welcomeTimerJob?.cancel()
        welcomeTimerJob = null
        _welcomeBonusTimeLeft.value = 0
    }

    fun reset() {
        resetWelcome()
    }
}
