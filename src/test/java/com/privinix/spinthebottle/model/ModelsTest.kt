package com.privinix.spinthebottle.model

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.LoopbackGameServer
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.assets.AchievementCounter
import com.privinix.spinthebottle.api.data.assets.AchievementData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.infomodel.BanModel
import com.privinix.spinthebottle.model.popup.infomodel.GoldMusicRevertModel
import com.privinix.spinthebottle.model.popup.infomodel.InactivityModel
import com.privinix.spinthebottle.model.popup.infomodel.QueueModel
import com.privinix.spinthebottle.store.GoogleplayStoreManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.TimeUtils
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The models, store and utils as Bottle creates and joins them; the game server is a WebSocket
 * server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    private lateinit var bottle: Bottle
    private var server: LoopbackGameServer? = null

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() {
        server?.close()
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
        val server = LoopbackGameServer(bottle).also { this.server = it }.connect()
        val inventory = bottle.ownInfo.inventory
        inventory.putBoosters(mapOf("kiss_fire" to 1))

        bottle.gameModel.useBooster(Booster.KISS_FIRE)

        val request = server.next("items_use") ?: error("no items_use request")
        assertEquals("kiss_fire", request.getString("item"))
        assertEquals(0, inventory[Booster.KISS_FIRE])

        // With none left, nothing is spent and nothing is sent.
        bottle.gameModel.useBooster(Booster.KISS_FIRE)
        assertNull(server.next("items_use", 1))
        assertEquals(0, inventory[Booster.KISS_FIRE])
    }

    @Test
    fun revertedMusicGivesItsHeartsBack() {
        val before = bottle.ownInfo.gold

        bottle.gameData.setData("gold_music_revert", GoldMusicRevertMessage().apply { gold_diff = 7 })
        LoopbackGameServer.idleUntil("hearts given back") { bottle.ownInfo.gold == before + 7 }
    }

    @Test
    fun droppingTheShownPopupShowsTheQueuedOne() {
        val popups = bottle.popupModel
        popups.cancelPopups()
        InactivityModel(bottle).show(false)
        val queued = BanModel(bottle).apply { show(false) }

        popups.dropPopups(PopupModel.Popup.INACTIVITY)
        assertEquals(listOf(queued), popups.popups)
    }

    @Test
    fun aQueuedPopupShowsWhenTheGameStartsAndDropsTheShownOne() {
        val popups = bottle.popupModel
        popups.cancelPopups()
        bottle.navigationModel.screen = NavigationModel.Screen.WAITING
        QueueModel(bottle).show(false)
        val queued = GoldMusicRevertModel(bottle).apply { show(false) }

        // Leaving WAITING drops the queue popup; the revert notice stays and is now shown.
        bottle.navigationModel.screen = NavigationModel.Screen.GAME
        assertEquals(listOf(queued), popups.popups)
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

    @Test
    fun aNewYearsDayBirthdayIsDueOnNewYearsEve() {
        val timeUtils = TimeUtils().apply { updateFromServerTime(GregorianCalendar(2025, Calendar.DECEMBER, 31, 20, 0).timeInMillis) }
        assertTrue(timeUtils.isBirthdayTime(GregorianCalendar(1990, Calendar.JANUARY, 1, 12, 0).timeInMillis))
    }

    @Test
    fun anAchievementTermPastItsLastCounterIsThePlainTerm() {
        bottle.assets.init(AssetsData().apply { achievements = mapOf("kisses" to
            AchievementData("kisses", counters = arrayOf(AchievementCounter(textual = "ten")), translate_counters = true)) })
        assertEquals(bottle.assets.getText("achievement:kisses:terms"), AssetUtils.getAchievementTerm(bottle.assets, "kisses", 1))
    }

    @Test
    fun aRefusedAudioFocusIsNotAskedForInALoop() {
        val audio = shadowOf(bottle.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        var refusals = 0
        // A guard for the test alone: after 50 refusals focus is granted, which would end a loop.
        bottle.soundManager.observeAudioFocus().subscribe {
            if (it == AudioManager.AUDIOFOCUS_LOSS && ++refusals == 50) audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        }

        bottle.lifecycle.onActivityStarted(Robolectric.buildActivity(NavigationActivity::class.java).get())
        // The focus stream is subscribed on an io thread; the requests then run on the main looper.
        LoopbackGameServer.idleUntil("a refusal") { refusals > 0 }
        shadowOf(Looper.getMainLooper()).idle()

        // From the starting focus 0, the first refusal (AUDIOFOCUS_LOSS) asks once more; that
        // second, equal refusal asks no more. The game asks again on the next focus change or start.
        assertEquals(2, refusals)
    }
}
