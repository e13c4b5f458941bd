/*
 * Runs the app's start, sign-in and table flows end to end through LocalRun. Every test launches
 * and waits for the login screen. The later tests also sign in and wait for the table. They then
 * check the JSON messages the game server recorded and the state held by Bottle's models. tearDown
 * closes the run after each test.
 */
package com.privinix.spinthebottle.start

import androidx.databinding.Observable
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.GameState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start and the table jobs run end to end: the real Bottle and NavigationActivity against the
 * local CDN and game-server stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private val run = LocalRun()

    @After
    fun tearDown() = run.close()

    /**
     * Filters the recorded messages by their "type" field; each call reads the list again, so it
     * sees every message received so far.
     */
    private fun received(type: String) = run.gameServer.received.filter { it.get("type").asString == type }

    @Test
    fun startLoadsServerDataAndAssetsFromTheCdnAndShowsTheLoginScreen() {
        run.launch()
        assertTrue("login screen", run.loginShown())
        val bottle = run.bottle
        assertEquals(NavigationModel.Screen.LOGIN, bottle.navigationModel.screen)
        // The server data read at start must list exactly the local game server's URL under the vk
        // entry.
        assertEquals(listOf(run.gameServer.url), bottle.assets.serverData.vk.serverV2)
        assertTrue(bottle.assets.bottles.containsKey("standart"))
        assertEquals("Flower", bottle.assets.getText("gift:flower"))
    }

    @Test
    fun vkSignInLogsInToTheGameServerAndSeatsThePlayerAtTheTable() {
        run.launch()
        assertTrue("login screen", run.loginShown())
        run.signIn("vk")
        assertTrue("table", run.tableShown())
        val login = received("login").single()
        assertEquals("${LocalRun.USER_ID}", login.get("id").asString)
        assertEquals(":token${LocalRun.USER_ID}", login.get("auth").asString)
        val bottle = run.bottle
        assertEquals("${LocalRun.USER_ID}", bottle.ownInfo.user.id)
        // The table counts as seated once five players are not empty; idleUntil polls that
        // condition while idling.
        assertTrue(run.idleUntil { bottle.gameModel.players.count { !it.isEmpty } == 5 })
    }

    @Test
    @Config(shadows = [ShadowGraphResponse::class])
    fun facebookSignInSendsTheSdksTokenAndReadsTheFriendsFromTheGraph() {
        run.launch()
        assertTrue("login screen", run.loginShown())
        run.signIn("fb")
        assertTrue("table", run.tableShown())
        assertEquals("token${LocalRun.USER_ID}", received("login").single().get("auth").asString)
        // Friends are compared as strings made from the first element of each LocalRun.friends
        // pair.
        assertTrue("friends", run.idleUntil { run.bottle.ownInfo.friends == LocalRun.friends.map { "${it.first}" } })
    }

    @Test
    fun ownSpinSendsGameTurnAndTheServersChoiceStartsTheSpin() {
        run.launch()
        run.loginShown()
        run.signIn("vk")
        run.tableShown()
        val game = run.bottle.gameModel
        assertTrue("own turn", run.idleUntil { game.gameState == GameState.ROUND_START && game.isOwnTurn })
        // Robolectric's frames advance the clock until the animations end, so the spin runs within
        // one idle: the state is taken at each change the bottle's binding sees.
        val seen = mutableSetOf<GameState>()
        game.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { seen += game.gameState }
        })
        // Any view can serve as the click source here, so the window's decor view is passed.
        game.onBottleClick(run.activity.window.decorView)
        assertTrue("spinning", run.idleUntil { GameState.SPINNING in seen })
        // One click must send exactly one game_turn message.
        assertEquals(1, received("game_turn").size)
    }
}
