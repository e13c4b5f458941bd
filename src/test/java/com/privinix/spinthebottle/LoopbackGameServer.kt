package com.privinix.spinthebottle

import android.os.Looper
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.social.network.ISocialNetwork
import com.privinix.spinthebottle.social.network.NoneNetwork
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The game server's part in the job tests: a WebSocket server on loopback that the app, signed in
 * through a network that answers at once, connects and logs in to. Tests read what the app sent
 * and push the server's messages.
 */
class LoopbackGameServer(private val bottle: Bottle) : AutoCloseable {

    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<JSONObject>()
    @Volatile private var socket: WebSocket? = null

    /** The social SDK's part: a network that is signed in and logs in with a fixed token. */
    private object SignedInNetwork : ISocialNetwork by NoneNetwork {
        override val name = SocialManager.SocialName.VKONTAKTE
        override fun isLoggedIn() = true
        override suspend fun checkLogin() = true
        override fun getLoginRequest(bottle: Bottle) = LoginRequest(bottle, "1", "token", "token")
    }

    init {
        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { socket = webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(JSONObject(text)) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(listener)
        }
    }

    /** The address the app connects to; every connection it opens is taken. */
    val url: String get() = "ws://${server.hostName}:${server.port}/"

    /**
     * Signs the app in and points it at this server, unless its start already loaded server data
     * and assets (from a CDN that names this server).
     */
    fun serve(): LoopbackGameServer {
        if (!bottle.assets.hasServerData())
            bottle.assets.setServerData(bottle.gson.fromJson("""{"vk":{"server_v2":["$url"],"port":0}}""", ServerData::class.java))
        if (!bottle.assets.isInitialized) bottle.assets.init(AssetsData())
        signIn(bottle)
        return this
    }

    /** Connects the app and waits for its login. */
    fun connect(): LoopbackGameServer {
        serve()
        bottle.api.reconnect()
        next("login", 30) ?: fail("no login sent")
        return this
    }

    /** The next message of this type that the app sent, or null after [seconds]. */
    fun next(type: String, seconds: Long = 10): JSONObject? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val message = received.poll(20, TimeUnit.MILLISECONDS) ?: continue
            if (message.getString("type") == type) return message
        }
        return null
    }

    /** Sends a server message (JSON with its "type") to the app. */
    fun push(json: String) {
        socket!!.send(json)
    }

    /** Closes the app's connection from the server's side. */
    fun drop() {
        socket!!.close(1000, "bye")
    }

    override fun close() {
        bottle.api.stop()
        server.shutdown()
    }

    companion object {
        /** Signs the app in through a network that answers at once, as the social SDK would. */
        fun signIn(bottle: Bottle) {
            SocialManager::class.java.getDeclaredField("network").apply { isAccessible = true }
                .set(bottle.social, SignedInNetwork)
        }

        /** Runs the main looper until [condition] holds; fails after ten seconds. */
        fun idleUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
                Thread.sleep(20)
            }
        }
    }
}
