/*
 * Adds 500 to the fifth league user's score on each tick, about once a second for fifty seconds.
 * Each new score is published to the owner's game data under the league_score key.
 */
package com.privinix.spinthebottle.adapter

import android.os.CountDownTimer

import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.api.data.response.LeagueScoreMessage

class LeagueRunningTimer(
    private val leagueInfo: LeagueInfoMessage,
    private val owner: OptionsAdapter.Options.LEAGUE_RUNNING,
) : CountDownTimer(50000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Index four needs at least five users in the list.
        val user = leagueInfo.users[4]
        user.score = user.score + 500
        owner.gameData.setData("league_score", LeagueScoreMessage(
            leagueInfo.users[4].id,
            leagueInfo.users[4].score,
            null,
            null,
            100,
            500
        ))
    }

    override fun onFinish() {

    }
}
