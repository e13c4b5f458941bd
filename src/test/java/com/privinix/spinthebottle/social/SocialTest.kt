/*
 * Drives a Google sign-in from the login handler to the game server and checks both an accepted
 * and a cancelled answer. setUp starts a loopback WebSocket server whose listener queues each text
 * frame, points the server data's "gg" entry at it, and loads minimal assets. Each test presses
 * the button, waits for the sign-in request the activity started, and feeds the answer back
 * through onActivityResult. It then idles the main looper until the login coroutine stores its
 * result. The frame queue and loginResult are the state that the server thread and the coroutine
 * share with the assertions.
 */
package com.privinix.spinthebottle.social

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonParser
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.fragment.LoginHandler
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.social.network.GoogleLegacy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in through Google (GoogleLegacy on Google Sign-In): the login button's handler starts the
 * SDK's sign-in, Play services' answer is given as the activity result, and the game server is a
 * WebSocket server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {

    /**
     * Only one WebSocket upgrade is queued on this server. requestCount stays 0 unless a client
     * connects, which the cancelled test checks.
     */
    private val server = MockWebServer()
    /**
     * The server's own thread fills this queue and the tests read it with timeouts, so a blocking
     * queue is used.
     */
    private val received = LinkedBlockingQueue<String>()
    private lateinit var bottle: Bottle
    private lateinit var activity: ComponentActivity
    /**
     * Stays null until login returns; answerSignIn loops on that null to know the coroutine has
     * finished.
     */
    private var loginResult: Boolean? = null

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {}

            // Answering the client's close frame lets the close handshake complete when tearDown
            // stops the api.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        server.start()
        // The URL uses the host and port that MockWebServer assigns on start, so this must come
        // after server.start().
        bottle.assets.setServerData(
            bottle.gson.fromJson("""{"gg":{"server_v2":["ws://${server.hostName}:${server.port}/"],"port":0}}""", ServerData::class.java)
        )
        bottle.assets.init(AssetsData())
        // The CDN's assets data as Bottle keeps it after the download; sign-in reloads it for the locale
        bottle.assets.saveRawAssets(JsonParser.parseString(
            """{"translation":{"en":{}},"bottles":{"__store":[]},"bottle3d":{},"gifts":{"__store_v7":[]},"spines":{},""" +
                """"images":{},"achievement":{},"gestures":{"__store_v3":[]},"decor":{"__store":[]}}"""
        ))
        // setup() takes the activity to its resumed state, so its lifecycleScope can launch at
        // once.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The api is stopped before the server shuts down, so the client closes its socket while
        // the server can still answer.
        bottle.api.stop()
        server.shutdown()
    }

    /** What LoginFragment.Authorizer.login does when the Google button is pressed. */
    private fun pressGoogleButton() {
        // The three empty lambdas are callbacks the test ignores; only the Boolean returned by
        // login is checked.
        val handler = LoginHandler(bottle, activity.lifecycleScope, activity, {}, {}, {})
        activity.lifecycleScope.launch { loginResult = handler.login(SocialName.GOOGLE) }
        // Idling runs the launched coroutine on the main looper until it waits for the sign-in
        // answer.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The sign-in the SDK started; its answer goes back as LoginFragment passes it on. */
    private fun answerSignIn(resultCode: Int, data: Intent?) {
        // One 10-second deadline covers both waits: first for the started activity, then for login
        // to finish.
        val end = System.currentTimeMillis() + 10_000
        // nextStartedActivityForResult takes the recorded request off the shadow's list, so it is
        // read again on each pass.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivityForResult
        }
        started ?: error("no sign-in started")
        // The request code must match the one GoogleLegacy uses, otherwise onActivityResult would
        // not route the answer to it.
        assertEquals(GoogleLegacy.RC_GOOGLE_SIGN_IN, started.requestCode)
        bottle.social.network.onActivityResult(started.requestCode, resultCode, data)
        // Each idle lets the coroutine go on; the loop ends once loginResult is set, whether to
        // true or false.
        while (loginResult == null) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("login did not finish")
            Thread.sleep(20)
        }
    }

    @Test
    fun googleSignInHoldsTheTokenAndConnectsToTheGameServer() {
        pressGoogleButton()
        // Play services' sign-in answers with the signed-in account
        val account = GoogleSignInAccount.zab(
            """{"id":"42","tokenId":"google-id-token","expirationTime":"4102444800","grantedScopes":[],"obfuscatedIdentifier":"42"}"""
        )
        // The account goes into the result Intent under the "googleSignInAccount" extra.
        answerSignIn(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        assertEquals(true, loginResult)
        assertTrue(bottle.social.isLoggedIn())
        assertEquals(SocialName.GOOGLE, bottle.social.socialNetworkName)
        // The first frame the server receives must be the login; poll waits up to 10 seconds and
        // gives null if nothing arrives.
        val login = JSONObject(received.poll(10, TimeUnit.SECONDS) ?: error("no login sent to the game server"))
        assertEquals("login", login.getString("type"))
        assertEquals("42", login.getString("id"))
        assertEquals("google-id-token", login.getString("id_token"))
    }

    @Test
    fun cancelledSignInLeavesTheUserOutAndDoesNotConnect() {
        pressGoogleButton()
        answerSignIn(Activity.RESULT_CANCELED, null)

        assertEquals(false, loginResult)
        assertFalse(bottle.social.isLoggedIn())
        // A one-second poll must find no frame, and requestCount shows that no connection reached
        // the server at all.
        assertNull(received.poll(1, TimeUnit.SECONDS))
        assertEquals(0, server.requestCount)
    }
}
