/*
 * Backs one booster row with bindable properties: the owned count from the inventory, and a
 * once-a-second countdown to the booster's end time, run as a coroutine in the supplied scope.
 * Only LEAGUE_KISS2X has an end time, so other boosters read as inactive with a zero timer.
 * Callers invoke notifyUptoChange after that end time moves, to refresh the bindings and restart
 * the countdown.
 */
package com.privinix.spinthebottle.model.popup.boosters

import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.notifiable
import com.privinix.spinthebottle.utils.tickerFlow
import com.privinix.spinthebottle.utils.TimeUtils
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BoosterInfoItemModel(
	val assets: Assets,
	val ownInfo: OwnUserInfo,
	val timeUtils: TimeUtils,
	val scope: CoroutineScope,
	booster: Booster
) : SimpleBoosterViewModel(booster) {

	@get:Bindable
	override var available: Int by notifiable(ownInfo.inventory[booster], BR.available)

	@get:Bindable
	var timerText: String = "00:00"
	private var currentTimer: Long = 0
	private var countDownJob: Job? = null

	init {
		restartTimer()
	}

	private fun restartTimer() {
		// Cancelling first keeps a single countdown running when notifyUptoChange restarts it.
		countDownJob?.cancel()
		countDownJob = tickerFlow(1000, 1000)
			.onStart {
				// Seeds the countdown from the time left at start, so the text is correct before
				// the first tick.
				currentTimer = timer
				timerText = TimeUtils.toTimerReadable(currentTimer, assets::getText)
				notifyPropertyChanged(BR.timerText)
			}
			.onEach {
				currentTimer -= 1000
				// At or below zero, the text is pinned to 00:00 and the job stops itself.
				if (currentTimer <= 0) {
					timerText = "00:00"
					notifyPropertyChanged(BR.timerText)
					countDownJob?.cancel()
					countDownJob = null
				} else {
					timerText = TimeUtils.toTimerReadable(currentTimer, assets::getText)
					notifyPropertyChanged(BR.timerText)
				}
			}.launchIn(scope)
	}

	val active: Boolean
		get() = when (booster) {
			Booster.LEAGUE_KISS2X -> ownInfo.leagueKiss2xUpto > timeUtils.time
			else -> false
		}

	val endTime: Long
		get() = when (booster) {
			Booster.LEAGUE_KISS2X -> ownInfo.leagueKiss2xUpto
			else -> 0L
		}

	/**
	 * Clamped so that an end time already passed gives 0 rather than a negative span.
	 */
	val timer: Long
		get() = max(endTime - timeUtils.time, 0L)

	fun notifyAvailableChange() {
		notifyPropertyChanged(BR.available)
	}

	fun notifyUptoChange() {
		notifyPropertyChanged(BR.active)
		notifyPropertyChanged(133)
		notifyPropertyChanged(BR.endTime)
		notifyPropertyChanged(BR.timer)

		restartTimer()
	}
}
