package com.privinix.spinthebottle.game

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.scenes.scene2d.Group
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.LoopbackGameServer
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.request.ChangeBottleRequest
import com.privinix.spinthebottle.game.scene.AnswerKind
import com.privinix.spinthebottle.game.scene.GdxAnswerArrow
import com.privinix.spinthebottle.game.scene.GdxArrowsGroup
import com.privinix.spinthebottle.game.scene.GdxBoostAnswerButton
import com.privinix.spinthebottle.game.scene.GdxChooseBooster
import com.privinix.spinthebottle.graphics.AnswerButtonTextureData
import com.privinix.spinthebottle.graphics.BitmapTextureData
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.game.GameState
import com.privinix.spinthebottle.model.game.PlayerModel
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import javax.microedition.khronos.opengles.GL10
import kotlin.math.atan2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.LocalCdn
import standin.LocalGameServer

/**
 * The table as the app joins it: Bottle's own GdxApplication and GdxGame draw on the host's GL
 * stand-in, the table view is made as TableFragment makes it, and the local game server seats the
 * player at a table; the bottle and its textures come from the local CDN.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameTest {

    private val gameServer = LocalGameServer()
    private val cdn = LocalCdn({ gameServer.url })
    private lateinit var bottle: Bottle
    private lateinit var view: View
    private val gl = HostGL.create()

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
        cdn.start()
        gameServer.start()
        // What the start loads from the CDN; the bottle image gets its size on the table.
        val gson = bottle.gson
        bottle.assets.setServerData(gson.fromJson(gson.toJson(cdn.serverJson()), ServerData::class.java))
        bottle.assets.saveRawAssets(gson.toJsonTree(cdn.assetsJson() + ("images" to mapOf("b_standart" to mapOf("size_v2" to listOf(-32, -96, 64, 160))))))
        bottle.adjustLocale("en")
        // The table view, as TableFragment.onCreateView makes it, with the frames on the host's GL.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = bottle.gdxApp.initializeView(activity)
        val graphics = Gdx.graphics as AndroidGraphics
        graphics.setGL20(gl)
        graphics.onSurfaceChanged(gl as GL10, 750, 750)
        bottle.gdxApp.onResume(view)
        LoopbackGameServer.signIn(bottle)
        bottle.api.reconnect()
    }

    @After
    fun tearDown() {
        bottle.api.stop()
        gameServer.stop()
        cdn.stop()
    }

    /**
     * Runs the main looper, 16 ms of its clock a frame, and the libGDX frames until [condition]
     * holds.
     */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            (Gdx.graphics as AndroidGraphics).onDrawFrame(gl as GL10)
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        }
    }

    private fun received(type: String) = gameServer.received.count { it.get("type").asString == type }

    /**
     * Taps the table at ([gameX], [gameY]) of its 375 units, from its centre (where the bottle
     * stands): the table is centred in the view below its paddings.
     */
    private fun tapTable(gameX: Float = 0f, gameY: Float = 0f) {
        val left = bottle.resources.getDimensionPixelSize(R.dimen.table_padding_left)
        val top = bottle.resources.getDimensionPixelSize(R.dimen.table_padding_top)
        val tablet = bottle.resources.getBoolean(R.bool.isTablet)
        val scale = minOf(750 - if (tablet) left else 0, 750 - if (tablet) top else 0) / 375f
        val x = (750 + left) / 2f + gameX * scale
        val y = (750 + top) / 2f + gameY * scale
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tapOnTheTablesBottleInTheOwnTurnSpinsIt() {
        val game = bottle.gameModel
        runUntil("own turn") { game.gameState == GameState.ROUND_START && game.isOwnTurn }
        // The table's actors: the five seated players and the bottle, whose base texture gave its size.
        runUntil("players and bottle on the table") {
            game.players.count { it.gdxPlayer?.parent != null } == 5 &&
                bottle.gdxGame.bottle?.let { it.parent != null && it.width > 0 } == true
        }
        assertEquals("standart", bottle.gdxGame.bottle!!.name)

        tapTable()

        // The tap asks for the turn; the server's choice starts the spin, which ends in the question.
        runUntil("spin") { received("game_turn") == 1 && game.gameState in setOf(GameState.SPINNING, GameState.QUESTION) }
    }

    @Test
    fun aTableViewMadeAgainStillTakesTheTap() {
        // TableFragment makes a new game view when its view is made again; the game resumes on it.
        bottle.gdxApp.onDestroyView(view)
        view = bottle.gdxApp.initializeView(view.context)
        (Gdx.graphics as AndroidGraphics).apply { setGL20(gl) }.onSurfaceChanged(gl as GL10, 750, 750)
        bottle.gdxApp.onResume(view)
        val game = bottle.gameModel
        runUntil("own turn and bottle") { game.gameState == GameState.ROUND_START && game.isOwnTurn && bottle.gdxGame.bottle?.let { it.parent != null && it.width > 0 } == true }

        tapTable()

        runUntil("spin") { received("game_turn") == 1 }
    }

    @Test
    fun aNewBottleTypeReplacesTheBottleOnTheTable() {
        runUntil("table's bottle") { bottle.gdxGame.bottle?.parent != null }
        val first = bottle.gdxGame.bottle!!

        // The store's pick of a bottle; the server tells the table its new bottle.
        bottle.api.send(ChangeBottleRequest("standart"))

        runUntil("new bottle") { bottle.gdxGame.bottle.let { it != null && it !== first && it.parent != null } }
        // Only one bottle stands on the table.
        assertNull(first.parent)
        assertEquals(1, bottle.gdxGame.bottle!!.parent.children.size)
    }

    @Test
    fun theOwnLuckyTokenJoinsTheBalanceAndFliesToTheOwnSeat() {
        val own = { bottle.gameModel.players.firstOrNull { bottle.ownInfo.isOwnId(it.player?.id) }?.gdxPlayer }
        runUntil("own seat") { own()?.parent != null }
        val tokens = bottle.ownInfo.tokens
        gameServer.push("""{"type":"game_lucky_token","tokens_inc":3,"user":{"id":"${bottle.ownInfo.id}"}}""")
        runUntil("+3 on the own seat") { own()!!.children.any { it is GdxText } }
        assertEquals(tokens + 3, bottle.ownInfo.tokens)
    }

    /**
     * The own spin, up to the question: the seat the server chose is the kisser that is not the
     * own user.
     */
    private fun spinToTheQuestion(): PlayerModel {
        val game = bottle.gameModel
        runUntil("own turn with the bottle on the table") {
            game.gameState == GameState.ROUND_START && game.isOwnTurn &&
                bottle.gdxGame.bottle?.let { it.parent != null && it.width > 0 } == true
        }
        tapTable()
        runUntil("question") { game.gameState == GameState.QUESTION }
        return game.kissersSeats.map { game.getPlayerModel(it)!! }.single { !it.isIdEquals(bottle.ownInfo.id) }
    }

    @Test
    fun theSpinTurnsTheTablesBottleToTheChosenSeatAndTheKissFadesIt() {
        val gdxBottle = bottle.gdxGame.let { runUntil("table's bottle") { it.bottle != null }; it.bottle!! }

        val chosen = spinToTheQuestion()

        // The bottle points at the chosen seat after five to nine whole turns.
        runUntil("bottle at rest") { gdxBottle.rotation == bottle.gameModel.bottleAngle.toFloat() }
        val seat = PhysicalModel.VirtualCoordinates.values()[chosen.seat]
        val seatAngle = Math.toDegrees(atan2(seat.y - 8.5, seat.x.toDouble())).toInt() + 90
        assertEquals(Math.floorMod(seatAngle, 360), gdxBottle.rotation.toInt() % 360)
        assertTrue(gdxBottle.rotation >= 5 * 360)
        // The kissers come in and the bottle fades out.
        runUntil("bottle faded") { gdxBottle.color.a == 0f }
    }

    @Test
    fun theTablesKissButtonAnswersTheChosenPlayer() {
        val chosen = spinToTheQuestion()
        runUntil("answer buttons") { bottle.gdxGame.buttonYes.let { it.isVisible && it.color.a == 1f && it.scaleX == 1f } }

        // The right half of the kiss button, at (4.6, 49.6) and 75.8 by 35.8 units.
        tapTable(60f, 67f)

        runUntil("kiss sent") { received("game_kiss") == 1 }
        assertEquals(chosen.id, gameServer.received.single { it.get("type").asString == "game_kiss" }.get("receiver_id").asString)
    }

    /**
     * The table's answer arrows, [kiss, refuse], above (the left kisser's) and below (the right
     * one's).
     */
    private fun arrows() = bottle.gdxGame.buttonYes.parent.children.filterIsInstance<GdxArrowsGroup>()
        .map { it.children.filterIsInstance<GdxAnswerArrow>() }

    private fun waitForTheAnswerButtons() =
        runUntil("answer buttons") { bottle.gdxGame.buttonYes.let { it.isVisible && it.color.a == 1f && it.scaleX == 1f } }

    @Test
    fun theKissersAnswersShowOnTheTable() {
        spinToTheQuestion()
        val game = bottle.gameModel
        // Both kissers come in front of the bottle.
        val bottleLayer = bottle.gdxGame.bottle!!.parent
        runUntil("kissers in front") {
            game.kissersSeats.all { game.getPlayerModel(it)?.gdxPlayer?.parent.let { p -> p != null && p.zIndex > bottleLayer.zIndex } }
        }
        waitForTheAnswerButtons()

        tapTable(60f, 67f)

        // The server tells both answers: the own one and then the chosen player's.
        runUntil("both kiss arrows") { arrows().all { it[0].isVisible && !it[1].isVisible } }
    }

    @Test
    fun aKissFireOfTheTurnMakesTheOwnKissPassion() {
        val chosen = spinToTheQuestion()
        val game = bottle.gameModel
        val ownSide = 1 - game.kissersSeats.indexOf(chosen.seat)
        runUntil("booster in stock") { bottle.ownInfo.inventory.kissFireBoosters == 1 }
        // The boosters menu's activation; the server reports the booster of the turn.
        game.useBooster(Booster.KISS_FIRE)
        runUntil("booster used") { received("items_use") == 1 }
        waitForTheAnswerButtons()

        tapTable(60f, 67f)

        val ownAnswer = if (ownSide == 0) game.leftAnswerModel else game.rightAnswerModel
        runUntil("passion") { ownAnswer.answerKind == AnswerKind.PASSION }
        assertTrue(arrows()[ownSide][0].isVisible)
        // The kiss-fire's actor gets its skeleton, plays it out and leaves the table for its pool.
        val scene = bottle.gdxGame.bottle!!.parent.parent
        fun boosterOnTable(group: Group = scene): Boolean =
            group.children.any { it is GdxChooseBooster || it is Group && boosterOnTable(it) }
        var played = false
        runUntil("kiss-fire played out") { played = played || boosterOnTable(); played && !boosterOnTable() }
    }

    @Test
    fun theKissButtonsMiddleAnswersAndOnlyThenTheBoosterIsOffered() {
        spinToTheQuestion()
        runUntil("booster in stock") { bottle.ownInfo.inventory.kissFireBoosters == 1 }
        waitForTheAnswerButtons()

        // Over the table's middle, where the boost buttons stand once offered.
        tapTable(10f, 67f)

        runUntil("kiss sent") { received("game_kiss") == 1 }
        assertEquals(0, received("items_use"))
        val passion = bottle.gdxGame.buttonYes.parent.children.filterIsInstance<GdxBoostAnswerButton>().first()
        runUntil("kiss-fire offered") { passion.isVisible && passion.scaleX == 1f }
    }

    @Test
    fun theAnswerButtonsLabelIsCentredOnItsBox() {
        val data = AnswerButtonTextureData(2f, Color.BLACK, "Kiss").apply { prepare() }
        val bitmap = BitmapTextureData::class.java.getDeclaredField("bitmap").apply { isAccessible = true }.get(data) as Bitmap
        // The middle of the pixels that [take]: the black box (its shadow margins clear) and the white label on it.
        fun middle(take: (Int) -> Boolean): List<Float> {
            val at = (0 until bitmap.width).flatMap { x -> (0 until bitmap.height).map { y -> x to y } }.filter { (x, y) -> take(bitmap.getPixel(x, y)) }
            return listOf((at.minOf { it.first } + at.maxOf { it.first }) / 2f, (at.minOf { it.second } + at.maxOf { it.second }) / 2f)
        }
        val box = middle { Color.alpha(it) > 0 }
        val label = middle { Color.red(it) > 128 }
        assertEquals(box[0], label[0], 2f)
        assertEquals(box[1], label[1], 2f)
    }
}
