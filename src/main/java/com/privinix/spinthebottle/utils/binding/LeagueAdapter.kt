/*
 * Binding helpers for league views: each sets text, visibility or the star animation from the
 * league state and timestamps, reading own info, time and assets lazily from the Bottle.
 */
package com.privinix.spinthebottle.utils.binding

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.model.game.LeagueModel
import com.privinix.spinthebottle.utils.statistics.SimpleTime
import com.privinix.spinthebottle.view.ScoreStarFrame

class LeagueAdapter(bottle: Bottle) {
    private val ownInfo by lazy { bottle.ownInfo }
    private val timeUtils by lazy { bottle.timeUtils }
    private val assets by lazy { bottle.assets }
    private val utils by lazy { bottle.utils }

    /**
     * Thresholds are strict, so exactly 86,400,000 ms falls to the hours branch and exactly
     * 3,600,000 ms to minutes and seconds; zero or negative time shows 00:00.
     */
    private fun getTimerText(timeLeft: SimpleTime): String {
        return when {
            timeLeft.ts > 86_400_000L -> "${timeLeft.days}${assets.getText("dlg:top:timer:days")}"
            timeLeft.ts > 3_600_000L -> "${timeLeft.hours}${assets.getText("dlg:top:timer:hours")}"
            timeLeft.ts > 0 -> "${timeLeft.minutes.toString().padStart(2, '0')}:${timeLeft.seconds.toString().padStart(2, '0')}"
            else -> "00:00"
        }
    }

    /**
     * The array is not read; the call only asks an attached adapter to rebind everything, and does
     * nothing without one.
     */
    fun onLeagueUsers(recycler: RecyclerView, leagueUser: Array<LeagueUser>) =
            recycler.adapter?.run { notifyDataSetChanged() }

    /**
     * Starts only if not already running; a false flag always stops the frame.
     */
    fun playStarLimitNotify(scoreStarFrame: ScoreStarFrame, notify: Boolean) {
        when {
            notify && !scoreStarFrame.isStarted -> scoreStarFrame.start()
            !notify -> scoreStarFrame.stop()
        }
    }

    fun setLeagueInfoText(textView: TextView, leagueState: LeagueState) {
        textView.text = if (leagueState == LeagueState.RUNNING) assets.getText("dlg:league:desc:boosters") else assets.getText("dlg:league_finish:desc")
    }

    fun setLeagueName(textView: TextView, league: Int) {
        textView.text = assets.getText("dlg:league:$league")
    }

    /**
     * Hidden once the reset time lies in the past.
     */
    fun setLeagueResultsIn(view: View, resetMs: Long) {
        view.visibility = if (resetMs < timeUtils.time) View.GONE else View.VISIBLE
    }

    fun setLeagueRoundPlace(button: Button, leagueState: LeagueState) {
        val league: LeagueModel = ownInfo.leagueModel
        // The position is zero-based, hence + 1; outside RUNNING the text is empty.
        button.text = if (leagueState == LeagueState.RUNNING) "#${league.getUserPosition(ownInfo.id) + 1}" else ""
    }

    /**
     * Running with time left shows the countdown, running but expired hides the badge, and
     * finished shows the own place; any other state leaves the view unchanged.
     */
    fun setLeagueStateBadge(textView: TextView, leagueState: LeagueState, finishMs: Long) {
        val league: LeagueModel = ownInfo.leagueModel
        val timeLeft = SimpleTime(finishMs - timeUtils.time)
        when {
            leagueState == LeagueState.RUNNING && timeLeft.ts > 0 -> {
                textView.text = getTimerText(timeLeft) // "03:13"
                textView.visibility = View.VISIBLE
            }
            leagueState == LeagueState.RUNNING -> textView.visibility = View.GONE
            leagueState == LeagueState.FINISHED -> {
                textView.text = "#${league.getUserPosition(ownInfo.id) + 1}" // "#7"
                textView.visibility = View.VISIBLE
            }
        }
    }
}
