/*
 * Robolectric tests of the game client's start-up phases, asset texts, text binding and WebSocket
 * layer. MockWebServer upgrades each queued response to a WebSocket, so the client talks to a real
 * socket on loopback. Each test first queues the server's behaviour per connection, then signs in
 * and calls reconnect. Messages the server receives land in a blocking queue that the test thread
 * polls. waitFor idles the main looper between checks, so callbacks the client posts there can
 * run.
 */
package com.privinix.spinthebottle

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.SocketHandler
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.SocketError
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.response.ChatHistoryMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.GameWaitMessage
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.binding.TextAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The start-up, data and network layer: the game server is a WebSocket server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    /**
     * Started before and shut down after every test; queued responses serve connections in order.
     */
    private val server = MockWebServer()
    /**
     * Filled on the server's WebSocket thread and polled by the test thread, hence a thread-safe
     * queue.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Volatile because onOpen sets it on a server thread while the test thread reads it.
     */
    @Volatile private var serverSocket: WebSocket? = null
    private lateinit var bottle: Bottle

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
        server.start()
    }

    @After
    fun tearDown() {
        bottle.api.stop()
        server.shutdown()
    }

    private val serverUrl get() = "ws://${server.hostName}:${server.port}/"

    /**
     * Queues one WebSocket upgrade; onOpen lets a test act as soon as the client connects.
     */
    private fun serveWebSocket(onOpen: (WebSocket) -> Unit = {}) {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket = webSocket
                onOpen(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the client's close completes the close handshake on the server side.
                webSocket.close(code, null)
            }
        }))
    }

    /**
     * server.json points the VK network at the loopback server; the assets are initialized and
     * the network signed in, so ApiManager may connect.
     */
    private fun signIn() {
        // The server list holds only the loopback URL, so every client connection reaches this
        // server.
        bottle.assets.setServerData(
            bottle.gson.fromJson("""{"vk":{"server_v2":["$serverUrl"],"port":0}}""", ServerData::class.java)
        )
        bottle.assets.init(AssetsData())
        LoopbackGameServer.signIn(bottle)
    }

    /**
     * Polls the condition for up to ten seconds, idling the main looper before each timeout check.
     * On timeout it fails, naming what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun apiManagerSendsLoginOnOpenAndKeepsServerMessagesByType() {
        serveWebSocket()
        signIn()

        bottle.api.reconnect()

        var first: String? = null
        // The message is kept as it is polled, since poll removes it from the queue.
        waitFor("a message from the client") { received.poll(50, TimeUnit.MILLISECONDS)?.also { first = it } != null }

        // The first thing the client sends is login, with the access token from sign-in.
        assertEquals("login", JSONObject(first!!).getString("type"))
        assertEquals("token", JSONObject(first!!).getString("access_token"))

        // A pushed game_wait must end up stored under its type as a GameWaitMessage.
        serverSocket!!.send("""{"type":"game_wait"}""")
        waitFor("game_wait in GameData") { bottle.gameData.getData<BaseData>("game_wait") is GameWaitMessage }
    }

    @Test
    fun remoteCloseStoresTheSocketErrorAndIsNotRetried() {
        // The server closes the first connection at once. A second upgrade is queued so that a
        // retry could connect, which gives the absence of RECONNECTING its meaning.
        serveWebSocket { it.close(1000, "bye") }
        serveWebSocket()
        signIn()

        val statuses = CopyOnWriteArrayList<ApiManager.SocketStatus>()
        // Statuses arrive on client threads, so a copy-on-write list collects them.
        bottle.api.observeSocketStatus().subscribe { statuses.add(it) }

        bottle.api.reconnect()

        waitFor("socket error under key 13") {
            bottle.gameData.getData<Any>(GameData.SOCKET_ERROR) is SocketError.ServerConnectionError
        }
        // The half-second pause gives a retry time to start before the statuses are checked.
        Thread.sleep(500)
        assertFalse(statuses.contains(ApiManager.SocketStatus.RECONNECTING))
        assertEquals(ApiManager.SocketStatus.DISCONNECTED, statuses.last())
    }

    @Test
    fun aNetworkLostWhileConnectingLetsTheNextReconnectConnect() {
        // The first attempt gets no answer, so it is still connecting when the network goes.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        serveWebSocket()
        signIn()
        bottle.api.reconnect()
        // takeRequest confirms that the first attempt reached the server before the network loss.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS) != null)

        val connectivity = bottle.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told the network was lost.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(0)) }
        // The network is back: the connection error popup's retry (or onAvailable) reconnects.
        bottle.api.reconnect()

        // A login on the second queued socket shows the stalled attempt did not block the new one.
        waitFor("login on a new socket") {
            received.poll(50, TimeUnit.MILLISECONDS)?.let { JSONObject(it).getString("type") == "login" } == true
        }
    }

    @Test
    fun socketHandlerReadsMessagesByTheirType() {
        serveWebSocket {
            // receiver_name has spaces around it, and the parsed message is expected to hold it
            // trimmed.
            it.send("""{"type":"game_chat_history","messages":[{"type":"game_chat","body":"hi","receiver_name":" Ann ","user":{"id":"7","name":"Bob"}}]}""")
            it.send("""{"type":"no_such_type","x":1}""")
            it.send("""{"type":"content_unlocked","filter":{"type":"total_kisses","value":20},"items":["rose"],"gold":5}""")
        }
        // The handler runs on its own, without ApiManager, with the loopback URL as its only
        // server.
        val handler = SocketHandler(bottle, ServerInfo(listOf(serverUrl), 0, null, null, null))

        handler.connect()
        // take(3) ends collection after the three pushed messages; the timeout keeps a lost one
        // from hanging the test.
        val messages = runBlocking { withTimeout(10_000) { handler.dataFlow.take(3).toList() } }
        handler.done()

        val history = messages[0] as ChatHistoryMessage
        val chat = history.messages.single() as ChatMessage
        assertEquals("hi", chat.body)
        assertEquals("Ann", chat.receiver_name)
        // An unknown type still yields a message, as plain BaseData that keeps its type.
        assertEquals(BaseData::class.java, messages[1].javaClass)
        assertEquals("no_such_type", messages[1].type)
        // The unlock's filter is read by its type (the unlock popup and the kiss bonus rest on it).
        assertEquals(20, ((messages[2] as ContentUnlockedMessage).filter as ContentUnlockedMessage.UnlockFilter.TotalKissesFilter).value)
    }

    @Test
    fun ageCheckMovesStartUpToAssetsInitialized() = runBlocking {
        val state = BottleState(bottle)

        state.tutorialAssetsLoaded()
        // phase is a flow; first() reads its value after each step.
        assertEquals(BottleState.Phase.TUTORIAL_ASSETS_LOADED, state.phase.first())
        state.ageRestrictionsChecked()
        assertEquals(BottleState.Phase.ASSETS_INITIALIZED, state.phase.first())
    }

    @Test
    fun assetsTextsPreferTheNetworkAndFillGenderedFormats() {
        val assets = Assets(bottle)
        // Before init, getText gives back the key itself.
        assertEquals("hello", assets.getText("hello"))

        assets.init(AssetsData().apply {
            translation = mapOf(
                "hello" to "Hi",
                "vk:hello" to "Hi from VK",
                "kissed" to "{0,choice,0#She|1#He} kissed {1}, didn't {0,choice,0#she|1#he}?",
            )
        })
        assertTrue(assets.isInitialized)
        assertEquals("Hi", assets.getText("hello"))
        // Once the shorthand is set, a key prefixed with it wins over the plain key.
        assets.setSocialShorthand("vk")
        assertEquals("Hi from VK", assets.getText("hello"))
        // After init, an unknown key gives an empty string.
        assertEquals("", assets.getText("no:such:key"))
        // The boolean picks the choice branch: true gives 1 (He/he), false gives 0 (She/she), and
        // the name fills {1}.
        assertEquals("He kissed Ann, didn't he?", assets.getFormatString("kissed", true, "Ann"))
        assertEquals("She kissed Bob, didn't she?", assets.getFormatString("kissed", false, "Bob"))
    }

    @Test
    fun textAdapterTakesAssetTextLiterallyAndPricesATextWithoutPlaceholder() {
        val assets = Assets(bottle).apply { init(AssetsData().apply { translation = mapOf("a:b" to "Only 1$") }) }
        val adapter = TextAdapter(bottle, assets = assets)
        val view = TextView(bottle)
        // A $-prefixed word is looked up as an asset key, and its text, including its own $, is
        // inserted literally.
        adapter.setText(view, "\$a:b today")
        assertEquals("Only 1$ today", view.text.toString())
        adapter.setSpannedTextWithPrice(view, "no:such:key", 5, "<price>")
        // The unknown key gives an empty text with no <price> placeholder, so the price stands
        // alone after a no-break space.
        assertEquals("${TextAdapter.NBSP}5", view.text.toString())
    }
}
