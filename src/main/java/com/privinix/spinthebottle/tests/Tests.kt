/*
 * Drives the league popup through a full cycle for manual testing. It builds a running league
 * message with synthetic users, places the own user at a chosen rank, publishes it under
 * "league_info" and opens the league popup. Three seconds later it publishes the same standings
 * marked finished. The popup is shown before the delayed finished message arrives, so the order of
 * setData, show and postDelayed matters.
 */
package com.privinix.spinthebottle.tests

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.model.popup.LeagueInfoModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.ProfileUtils
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import kotlin.comparisons.compareValues
import kotlin.math.roundToInt

fun testLeagueWinFinish(
    context: Context,
    assets: Assets,
    res: Resources,
    utils: Utils,
    playerHolder: PlayerHolder,
    playerModels: PlayerModels,
    profileUtils: ProfileUtils,
    timeUtils: TimeUtils,
    ownInfo: OwnUserInfo,
    popupModel: PopupModel,
    gameData: GameData,
    gameModel: GameModel,
    view: View,
    testData: LeagueInfoMessage,
    testUserIdx: Int = testData.move_up - 1
) {
    val time = timeUtils.time
    // Scores step by 1000 per index plus a 0 to 100 jitter, so the ranges never overlap: index 4
    // gets 4000 to 4100, which is above every lower index.
    val bet = { level: Int -> 1000 * level + (100 * Math.random()).roundToInt() }
    val msg = LeagueInfoMessage(
        testData.league,
        testData.max_league,
        testData.users_max,
        LeagueState.RUNNING,
        time,
        time + 5000,
        testData.move_up,
        testData.move_down,
        testData.kisses,
        testData.kisses_lim,
        Array(testData.users_max) { i ->
            LeagueUser(bet(i)).apply {
                id = i.toString()
                name = "UserName$i"
            }
        }.apply {
            // The descending sort reverses creation order, so with 10 users index 0 holds id "9".
            // Arrays of one entry are left as they are.
            if (size > 1) sortWith { a, b -> compareValues(b.score, a.score) }
        },
        testData.gifts,
        Array(10) { bet(it) },
        items = testData.items
    )
    // With the default index move_up - 1, a move_up of 3 puts the own user at index 2, the
    // third-best score. That slot keeps its generated score.
    msg.users[testUserIdx].apply {
        id = ownInfo.id
        name = "Test User"
    }
    popupModel.finishPopup()
    gameData.setData("league_info", msg)
    LeagueInfoModel(context, popupModel, ownInfo, assets, res, utils, timeUtils, playerHolder, playerModels, profileUtils, gameData, gameModel).show(false)

    val finishedMsg = LeagueInfoMessage(
        testData.league,
        testData.max_league,
        testData.users_max,
        LeagueState.FINISHED,
        time,
        time + 5000,
        testData.move_up,
        testData.move_down,
        testData.kisses,
        testData.kisses_lim,
        msg.users,
        msg.gifts,
        msg.gold,
        items = msg.items
    )
    finishedMsg.users[testUserIdx].apply {
        id = ownInfo.id
        name = "Test User"
    }
    // The finished state is posted on the view's handler 3000 ms after the popup opens.
    view.postDelayed(
        { gameData.setData("league_info", finishedMsg) },
        3000
    )
}
