package com.privinix.spinthebottle.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.social.network.ISocialNetwork
import com.privinix.spinthebottle.social.network.NoneNetwork
import com.privinix.spinthebottle.store.GoogleplayStoreManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The models, store and utils as Bottle creates and joins them; the game server is a WebSocket
 * server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<JSONObject>()
    private lateinit var bottle: Bottle

    /**
     * The social SDK's part: a network that is signed in and logs in with a fixed token.
     */
    private object SignedInNetwork : ISocialNetwork by NoneNetwork {
        override val name = SocialManager.SocialName.VKONTAKTE
        override fun isLoggedIn() = true
        override fun getLoginRequest(bottle: Bottle) = LoginRequest(bottle, "1", "token", "token")
    }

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

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Connects the app to the loopback server and waits for its login.
     */
    private fun connect() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(JSONObject(text))
            }
        }))
        val url = "ws://${server.hostName}:${server.port}/"
        bottle.assets.setServerData(bottle.gson.fromJson("""{"vk":{"server_v2":["$url"],"port":0}}""", ServerData::class.java))
        bottle.assets.init(AssetsData())
        SocialManager::class.java.getDeclaredField("network").apply { isAccessible = true }
            .set(bottle.social, SignedInNetwork)
        bottle.api.reconnect()
        assertEquals("login", nextOfType("login")?.getString("type"))
    }

    private fun nextOfType(type: String, seconds: Long = 10): JSONObject? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val message = received.poll(50, TimeUnit.MILLISECONDS) ?: continue
            if (message.getString("type") == type) return message
        }
        return null
    }

    @Test
    fun initializeCreatesTheModelsAndRunsTheirPostInit() {
        assertTrue(bottle.isInitialized)
        // GameModel.postInit seats twelve placeholder players in the shared PlayerModels.
        assertEquals(12, bottle.gameModel.players.size)
        assertTrue(bottle.storeManager is GoogleplayStoreManager)
    }

    @Test
    fun useBoosterSpendsOneBoosterAndSendsItemsUse() {
        connect()
        val inventory = bottle.ownInfo.inventory
        inventory.putBoosters(mapOf("kiss_fire" to 1))

        bottle.gameModel.useBooster(Booster.KISS_FIRE)

        val request = nextOfType("items_use") ?: error("no items_use request")
        assertEquals("kiss_fire", request.getString("item"))
        assertEquals(0, inventory[Booster.KISS_FIRE])

        // With none left, nothing is spent and nothing is sent.
        bottle.gameModel.useBooster(Booster.KISS_FIRE)
        assertNull(nextOfType("items_use", 1))
        assertEquals(0, inventory[Booster.KISS_FIRE])
    }

    @Test
    fun revertedMusicGivesItsHeartsBack() {
        val before = bottle.ownInfo.getGold()

        bottle.gameData.setData("gold_music_revert", GoldMusicRevertMessage().apply { gold_diff = 7 })
        idleUntil("hearts given back") { bottle.ownInfo.getGold() == before + 7 }
    }

    @Test
    fun storeStaysUnpaidWithoutPlayBilling() {
        val store = bottle.storeManager
        var finished: Pair<Boolean, String?>? = null

        store.purchase(bottle, "hearts_100", DeveloperPayload("1")) { success, error -> finished = success to error }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(store.isSetup)
        assertFalse(store.hasProduct("hearts_100"))
        // No product was loaded, so no purchase starts and none is reported as paid.
        assertTrue(finished?.first != true)
    }
}
