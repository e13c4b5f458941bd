package com.privinix.spinthebottle.model

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.LoopbackGameServer
import com.privinix.spinthebottle.LoopbackGameServer.Companion.idleUntil
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.adapter.OptionsAdapter
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.SocketError
import com.privinix.spinthebottle.api.data.response.AvailableGames
import com.privinix.spinthebottle.game.GdxAnswerButton
import com.privinix.spinthebottle.game.HostGL
import com.privinix.spinthebottle.model.game.TutorialModel
import com.privinix.spinthebottle.model.popup.AppUpdateRecommendedInfoModel
import com.privinix.spinthebottle.model.popup.AppUpdateRequiredInfoModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.GenderDialogModel
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.model.popup.infomodel.InfoModel
import com.privinix.spinthebottle.social.SocialManager
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.LocalCdn
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.opengles.GL10

/**
 * Start-up, account and session handling and entering and changing tables, through Bottle's models;
 * the game server is [LoopbackGameServer], the CDN a server.json on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionJobsTest {

    private val bottle by lazy { ApplicationProvider.getApplicationContext<Bottle>() }
    private var server: LoopbackGameServer? = null
    private val cdn = MockWebServer()
    private var localCdn: LocalCdn? = null

    @After
    fun tearDown() {
        glThread.shutdown()
        server?.close()
        cdn.shutdown()
        localCdn?.stop()
        System.clearProperty("bottle.cdn")
    }

    private fun connect() = LoopbackGameServer(bottle).also { server = it }.connect()

    /** The app starts against the CDN stand-in, whose server.json names the loopback game server. */
    private fun startFromCdn(): LoopbackGameServer {
        var game: LoopbackGameServer? = null
        localCdn = LocalCdn({ game!!.url }).apply { start() }
        System.setProperty("bottle.cdn", localCdn!!.baseUrl)
        game = LoopbackGameServer(bottle).also { server = it }
        val end = System.currentTimeMillis() + 60_000
        while (bottle.bottleState.phase.replayCache.lastOrNull() != BottleState.Phase.ASSETS_INITIALIZED) {
            assertTrue("start-up timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return game
    }

    /** The server's login answer for user 1. */
    private fun LoopbackGameServer.login() {
        push("""{"type":"login","id":"1","name":"Ivan","male":true,"photo_url":"","gold":100,"tokens":10,"abtest":{},
            "inbox":[],"scheduled":[],"gifts":[],"block_user_ids":[],"achievements":[]}""")
        idleUntil("own user") { bottle.ownInfo.isOwnId("1") }
    }

    private fun players(count: Int) = (1..count).joinToString(",", "[", "]") {
        """{"id":"$it","name":"P$it","male":${it % 2 == 1},"photo_url":"","seat":${it - 1},"age":25,"kisses":0}"""
    }

    private inline fun <reified T : BindingPopupViewModel<*>> shown(): T {
        idleUntil(T::class.java.simpleName) { bottle.popupModel.popups.any { it is T } }
        return bottle.popupModel.popups.filterIsInstance<T>().last()
    }

    private fun popup(popup: Popup): InfoModel {
        idleUntil("$popup") { bottle.popupModel.isOpened(popup) }
        return bottle.popupModel.popups.last { it.popup == popup } as InfoModel
    }

    /** The CDN's server.json with the rustore releases; the app starts against it. */
    private fun startWithReleases(required: String, recommended: String) {
        cdn.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """{"assets":{"url":"${cdn.url("/assets.json")}"},"android":{"releases":{"rustore":
                {"required":"$required","recommended":"$recommended","blocked":[],"url":"https://store.example/app"}}}}""")
        }
        cdn.start()
        System.setProperty("bottle.cdn", cdn.url("/").toString())
        bottle.isInitialized // creates the app, whose start asks this CDN
    }

    /** The paths the app asked the CDN for, within [seconds]. */
    private fun cdnPaths(seconds: Long): List<String> = generateSequence {
        cdn.takeRequest(seconds, TimeUnit.SECONDS)?.requestUrl?.encodedPath
    }.toList()

    // A recommended update waits for the user's choice; skipping it goes on to the assets.
    @Test
    fun skippingTheRecommendedUpdateGoesOnLoadingAssets() {
        startWithReleases(required = "3.0.0", recommended = "3.9.0")
        val update = shown<AppUpdateRecommendedInfoModel>()
        assertEquals(listOf("/mobile/server.json"), cdnPaths(1))

        update.act2()
        idleUntil("assets asked for") { "/assets.json.gz" in cdnPaths(1) }
    }

    // Below the required version start-up stops at a popup with one button.
    @Test
    fun requiredUpdateStopsStartUp() {
        startWithReleases(required = "3.9.0", recommended = "3.9.0")
        val update = shown<AppUpdateRequiredInfoModel>()
        assertFalse(update.hasSecondAction)
        assertEquals(listOf("/mobile/server.json"), cdnPaths(2))
    }

    /** Play Age Signals' answer: the library's own fake, with the result the test gives. */
    @Implements(AgeSignalsManagerFactory::class)
    class ShadowAgeSignalsManagerFactory {
        companion object {
            lateinit var result: AgeSignalsResult

            @JvmStatic
            @Implementation
            fun create(context: Context): AgeSignalsManager =
                FakeAgeSignalsManager().apply { setNextAgeSignalsResult(result) }
        }
    }

    // An unknown age status blocks start-up behind the age popup, whose button goes to Google Play.
    @Test
    @Config(shadows = [ShadowAgeSignalsManagerFactory::class], instrumentedPackages = ["com.google.android.play.agesignals.AgeSignalsManagerFactory"])
    fun unknownAgeStatusBlocksStartUp() {
        ShadowAgeSignalsManagerFactory.result = AgeSignalsResult.builder().setUserStatus(4).build()
        var passed: Boolean? = null
        bottle.applicationScope.launch { passed = bottle.ageRestrictionManager.checkAgeRestrictions() }
        idleUntil("age check") { passed != null }

        assertEquals(false, passed)
        assertTrue(bottle.popupModel.isOpened(Popup.AGE_RESTRICTION))
    }

    // The login screen restores the saved network's session and connects.
    @Test
    fun loginScreenRestoresTheSavedSessionAndConnects() {
        val server = startFromCdn().serve()
        Robolectric.buildActivity(NavigationActivity::class.java).setup()

        val login = server.next("login") ?: error("no login sent")
        assertEquals("token", login.getString("access_token"))
        assertEquals(SocialManager.SocialName.VKONTAKTE, bottle.preferences.loggedInSocial)
    }

    private val gl = HostGL.create()
    /** The GL thread: the table's frames (and touches) run on it, as on a device. */
    private val glThread = Executors.newSingleThreadExecutor()

    private fun onGlThread(block: () -> Unit) = glThread.submit(block).get()

    /** Bottle's libGDX view drawn on the host's GL, as the tutorial's screen draws it. */
    private fun drawTable() {
        val view = bottle.gdxApp.initializeView(Robolectric.buildActivity(Activity::class.java).setup().get())
        onGlThread { (Gdx.graphics as AndroidGraphics).apply { setGL20(gl); onSurfaceChanged(gl as GL10, 750, 750) } }
        bottle.gdxApp.onResume(view)
    }

    /** Runs the looper and the libGDX frames until [condition] holds. */
    private fun framesUntil(what: String, condition: () -> Boolean) =
        idleUntil(what) { onGlThread { (Gdx.graphics as AndroidGraphics).onDrawFrame(gl as GL10) }; condition() }

    /** The tutorial's bottle tapped, then its kiss question's [button] once it shows. */
    private fun answerTheKissQuestion(button: () -> GdxAnswerButton) {
        framesUntil("tutorial's bottle") { bottle.gdxGame.bottle != null }
        onGlThread { bottle.gdxGame.bottle!!.onClick(0f, 0f, 0, 0) }
        framesUntil("kiss question") { button().isEnabled }
        onGlThread { button().run { onClick(x + width / 2, y + height / 2, 0, 0) } }
    }

    // Without a login the gender pick starts the offline tutorial; its end leads to login page 2.
    @Test
    fun guestTutorialStartsOfflineAndEndsOnTheLoginPage() {
        startFromCdn()
        drawTable()
        val gender = GenderDialogModel(bottle).apply { show() }
        gender.onFemaleBtnClick()

        assertFalse(bottle.popupModel.isOpened(Popup.GENDER))
        assertEquals(NavigationModel.Screen.TUTORIAL, bottle.navigationModel.screen)
        assertFalse(bottle.ownInfo.isMale)
        assertEquals(TutorialModel.TURN_OFFER, bottle.tutorialModel.step)

        // The kiss question's buttons answer it and go.
        answerTheKissQuestion { bottle.gdxGame.buttonYes }
        framesUntil("answer buttons gone") { !bottle.gdxGame.buttonNo.isEnabled }
        bottle.tutorialModel.finish()
        assertEquals(NavigationModel.Screen.LOGIN, bottle.navigationModel.screen)
        assertTrue(bottle.preferences.loginPage2)
    }

    // The server's tutorial runs with its players and reports its steps; its end asks for a table.
    @Test
    fun serverTutorialReportsItsStepsAndEndsWithGotoRandom() {
        val server = startFromCdn().connect().apply { login() }
        drawTable()
        server.push("""{"type":"tutorial","participants":${players(8)}}""")

        val event = server.next("client_event") ?: error("no client_event sent")
        assertEquals("tutorial_1_spin_prompt", event.getJSONObject("event").getString("type"))
        assertEquals(NavigationModel.Screen.TUTORIAL, bottle.navigationModel.screen)

        answerTheKissQuestion { bottle.gdxGame.buttonNo }
        assertEquals(listOf("tutorial_1_spin_click", "tutorial_2_choice_refuse"),
            List(2) { server.next("client_event")!!.getJSONObject("event").getString("type") })
        bottle.tutorialModel.finish()
        server.next("goto_random") ?: error("no goto_random sent")
        assertEquals(NavigationModel.Screen.WAITING, bottle.navigationModel.screen)

        // Once passed, a new tutorial message goes straight to a table.
        server.push("""{"type":"tutorial","participants":${players(8)}}""")
        server.next("goto_random") ?: error("no goto_random sent")
        assertEquals(NavigationModel.Screen.WAITING, bottle.navigationModel.screen)
    }

    // The tutorial's chat list is told of the line the user sends.
    @Test
    fun theTutorialsChatListIsToldOfTheSentLine() {
        val server = startFromCdn().serve()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        server.next("login") ?: error("no login sent")
        server.login()
        server.push("""{"type":"tutorial","participants":${players(8)}}""")
        val chat = { activity.findViewById<RecyclerView>(R.id.chat_messages) }
        idleUntil("tutorial's chat") { chat() != null && bottle.tutorialModel.step == TutorialModel.TURN_OFFER }
        var inserted = 0
        chat().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        bottle.tutorialModel.sendMessage("hello")
        // Task by task, not idle(): once the chat shows, its layout listener lays it out again each frame.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5_000
        while (inserted == 0 && System.currentTimeMillis() < end) if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        assertEquals(1, inserted)
    }

    // A dropped connection shows the connection error; "retry" connects and logs in again.
    @Test
    fun connectionErrorRetryReconnects() {
        val server = connect()
        server.drop()
        val error = popup(Popup.CONNECTION_ERROR)
        assertEquals(NavigationModel.Screen.WAITING, bottle.navigationModel.screen)

        error.onAction()
        server.next("login") ?: error("no login after retry")
        assertFalse(bottle.popupModel.isOpened(Popup.CONNECTION_ERROR))
    }

    // Settings' logout stops the connection, forgets the network and returns to login page 2.
    @Test
    fun settingsLogoutReturnsToLogin() {
        val server = connect().apply { login() }
        bottle.navigationModel.screen = NavigationModel.Screen.GAME
        val statuses = mutableListOf<ApiManager.SocketStatus>()
        bottle.api.observeSocketStatus().subscribe { statuses.add(it) }

        OptionsAdapter.Options.LOGOUT.onClick(View(bottle))

        assertEquals(NavigationModel.Screen.LOGIN, bottle.navigationModel.screen)
        assertEquals(ApiManager.SocketStatus.STOPPED, statuses.last())
        assertEquals(SocialManager.SocialName.NONE, bottle.preferences.loggedInSocial)
        idleUntil("game data cleared") { bottle.gameData.getData<Any>("login") == null }
        assertTrue(bottle.preferences.loginPage2)
    }

    // The server ends the session: another client, inactivity (reconnect), expiry and a ban for a reason with no text.
    @Test
    fun serverEndedSessionsShowTheirPopups() {
        val server = startFromCdn().connect().apply { login() }
        server.push("""{"type":"other_client_shutdown"}""")
        assertEquals("Signed in elsewhere", popup(Popup.CONNECTION_ERROR).infoTitle)
        assertTrue(bottle.gameData.getData<Any>(13) is SocketError.DuplicateSessionError)

        server.push("""{"type":"inactivity_shutdown"}""")
        popup(Popup.INACTIVITY).onAction()
        server.next("login") ?: error("no login after inactivity")

        server.push("""{"type":"session_expired"}""")
        popup(Popup.SESSION_EXPIRED)
        assertEquals(NavigationModel.Screen.WAITING, bottle.navigationModel.screen)

        server.push("""{"type":"user_ban","banned_reason":"cheating","banned_left":7200000}""")
        assertEquals("You are banned for 2 hours: cheating", popup(Popup.BAN).infoText.toString())
        assertFalse(bottle.popupModel.isOpened(Popup.SESSION_EXPIRED))
    }

    // game_enter seats the players and shows the table; game_queue shows the queue, which opens the table chooser.
    @Test
    fun gameEnterShowsTheTableAndTheQueueOpensTheChooser() {
        val server = startFromCdn().connect().apply { login() }
        server.push("""{"type":"game_enter","game_id":3,"state":"turn_offer","active_id":"1","participants":${players(4)},"bottle_type":"standart"}""")
        idleUntil("table") { bottle.navigationModel.screen == NavigationModel.Screen.GAME }
        idleUntil("players seated") { bottle.gameModel.players.count { !it.isEmpty } == 4 }

        server.push("""{"type":"game_queue","game_id":4,"queue_position":2}""")
        val queue = popup(Popup.QUEUE)
        assertEquals("Table 4 is full. You are number 2 in the queue", queue.infoText.toString())
        queue.onAction()
        assertTrue(bottle.popupModel.isOpened(Popup.GAMES))
    }

    // "change table" asks for friends' games, the chooser opens and a friend's table is asked for.
    @Test
    fun changeTableGoesToAFriendsTable() {
        val server = startFromCdn().connect().apply { login() }
        bottle.clicker.onChangeTable(View(bottle))
        server.next("get_friend_games") ?: error("no get_friend_games sent")

        server.push("""{"type":"friend_games","friends":[{"user":{"id":"7","name":"Ann","male":false},"game_id":5,"men":2,"women":3}]}""")
        idleUntil("games") { bottle.popupModel.isOpened(Popup.GAMES) }
        bottle.gameData.getData<AvailableGames>("friend_games")!!.friends.single().onChange()

        val goto = server.next("goto_user") ?: error("no goto_user sent")
        assertEquals("7", goto.getString("user_id"))
        assertEquals("friend", goto.getString("goto_type"))
        assertEquals(NavigationModel.Screen.WAITING, bottle.navigationModel.screen)
    }

    // While the table may not be changed a toast tells the wait and nothing is sent.
    @Test
    fun changeTableDuringTheCooldownOnlyShowsAToast() {
        val server = connect()
        bottle.gameModel.changeTableTimeout.set(5)
        bottle.clicker.onChangeTable(View(bottle))

        assertEquals("hint:change_room:waiting", ShadowToast.getTextOfLatestToast())
        assertNull(server.next("get_friend_games", 1))
    }
}
