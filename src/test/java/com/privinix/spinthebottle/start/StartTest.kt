package com.privinix.spinthebottle.start

import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.GameState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun received(type: String) = run.gameServer.received.filter { it.get("type").asString == type }

    @Test
    fun startLoadsServerDataAndAssetsFromTheCdnAndShowsTheLoginScreen() {
        run.launch()
        assertTrue("login screen", run.loginShown())
        val bottle = run.bottle
        assertEquals(NavigationModel.Screen.LOGIN, bottle.navigationModel.screen)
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
        assertTrue(run.idleUntil { bottle.gameModel.players.count { !it.isEmpty } == 5 })
    }

    @Test
    fun ownSpinSendsGameTurnAndTheServersChoiceStartsTheSpin() {
        run.launch()
        run.loginShown()
        run.signIn("vk")
        run.tableShown()
        val game = run.bottle.gameModel
        assertTrue("own turn", run.idleUntil { game.gameState == GameState.ROUND_START && game.isOwnTurn })
        game.onBottleClick(run.activity.window.decorView)
        assertTrue("spinning", run.idleUntil { game.gameState == GameState.SPINNING })
        assertEquals(1, received("game_turn").size)
    }
}
