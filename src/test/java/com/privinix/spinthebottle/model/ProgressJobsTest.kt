/*
 * Drives the game's progress, purchase and system features through the models Bottle wires
 * together, against a game server running in the test process. Most tests sign in through signIn,
 * do a click or push a server message, then read the client's next outgoing request with request
 * and answer it with push. Asynchronous effects are awaited with idleUntil, or by idling the main
 * looper for a set time. Popups are checked on popupModel.popups and inflated with drawPopups when
 * their views are needed. Work the app hands to the activity is taken from activityMediator.flow
 * and run by runActivityTask.
 */
package com.privinix.spinthebottle.model

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.LoopbackGameServer
import com.privinix.spinthebottle.LoopbackGameServer.Companion.idleUntil
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.AppFirebaseMessagingService
import com.privinix.spinthebottle.adapter.CLOSE_DELAY
import com.privinix.spinthebottle.adapter.MiscellaneousAdapter
import com.privinix.spinthebottle.adapter.OptionsAdapter
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.assets.AchievementData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.response.LeagueStartMessage
import com.privinix.spinthebottle.databinding.PopupFeedbackBinding
import com.privinix.spinthebottle.databinding.PopupNewGiftBinding
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.popup.DailyBonusModel
import com.privinix.spinthebottle.model.popup.FeedbackModel
import com.privinix.spinthebottle.model.popup.LeagueIdleModel
import com.privinix.spinthebottle.model.popup.LeagueInfoModel
import com.privinix.spinthebottle.model.popup.NewGiftModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.RateViewModel
import com.privinix.spinthebottle.model.popup.SettingsModel
import com.privinix.spinthebottle.model.popup.SimpleInfoViewModel
import com.privinix.spinthebottle.model.popup.TokensStoreModel
import com.privinix.spinthebottle.model.popup.WelcomeViewModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel
import com.privinix.spinthebottle.model.popup.decor.SeasonDecorItem
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.utils.DecorData
import com.privinix.spinthebottle.utils.binding.ContentAdapter
import com.privinix.spinthebottle.utils.binding.ImageAdapter
import com.privinix.spinthebottle.utils.binding.PopupAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.LocalCdn

/**
 * The progress, money-side and system features through the models as Bottle joins
 * them; the game server is the loopback WebSocket server, the activity a plain one given the
 * tasks NavigationActivity would run.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {

    /**
     * Taken from ApplicationProvider in setUp, so each test gets the application Bottle of its own
     * run.
     */
    private lateinit var bottle: Bottle
    /**
     * Set by signIn, or by a test that connects itself, so tearDown can close it; it stays null
     * when a test never connects.
     */
    private var server: LoopbackGameServer? = null
    /**
     * Built and set up on first use only, so tests that touch no views or activity tasks never
     * create it. drawPopups, tapped and runActivityTask all share this one instance, so each
     * setContentView replaces the content the previous helper set.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
        // The settings entries take their models when the enum is made, once a process; here each
        // test has a new Bottle in the same class loader
        OptionsAdapter.Options.values().forEach { Bottle.component.inject(it) }
    }

    @After
    fun tearDown() {
        // Closes the connection only when the test opened one.
        server?.close()
    }

    /**
     * Connects and answers the app's login with the own user "7", [gold] hearts, [inbox] and the
     * [more] fields. The start-up's error popup (no CDN here) is dismissed first.
     */
    private fun signIn(gold: Int = 0, inbox: String = "[]", more: String = ""): LoopbackGameServer {
        // The error popup must already be open before cancelPopups clears the queue, so it does
        // not turn up later among the popups the test checks.
        idleUntil("start-up without a CDN") { bottle.popupModel.isOpened(PopupModel.Popup.INITIALIZATION_ERROR) }
        bottle.popupModel.cancelPopups()
        // The field is assigned in also, before connect runs, so tearDown closes the server even
        // when connect throws.
        val server = LoopbackGameServer(bottle).also { this.server = it }.connect()
        // The login is one JSON object built by hand, and more is pasted in just before its
        // closing brace. It must therefore begin with a comma, as in ","timestamp":3.
        // tokens_vip_ms is Long.MAX_VALUE.
        server.push("""{"type":"login","id":"7","name":"Ann","gold":$gold,"tokens":0,"is_new":false,"inbox":$inbox,""" +
            """"scheduled":[],"gifts":[],"block_user_ids":[],"achievements":[],"ip_country":"","abtest":{},"tokens_vip_ms":${Long.MAX_VALUE}$more}""")
        // Returns only once the login has been handled, so balances and the own id are in place
        // for the test's next step.
        idleUntil("own user") { bottle.ownInfo.isOwnId("7") }
        return server
    }

    /** The local CDN's server data and assets, as the start loads them (the CDN itself is not asked). */
    private fun useCdnData(server: LoopbackGameServer) {
        // The lambda gives LocalCdn the game server's address. It is stopped at once, and only the
        // JSON it builds is used afterwards.
        val cdn = LocalCdn({ server.url }).also { it.stop() }
        // Converts whatever serverJson returns into the app's ServerData by passing it through a
        // Gson tree.
        bottle.assets.setServerData(bottle.gson.fromJson(bottle.gson.toJsonTree(cdn.serverJson()), ServerData::class.java))
        bottle.assets.saveRawAssets(bottle.gson.toJsonTree(cdn.assetsJson()))
        bottle.adjustLocale("en")
    }

    private inline fun <reified T> shown(): T {
        // The description is built when idleUntil is called, so a failure message lists the popups
        // as they stood when the wait began. Only the topmost popup counts: a T lower in the list
        // does not end the wait.
        idleUntil("${T::class.simpleName} shown: ${bottle.popupModel.popups}") { bottle.popupModel.popups.lastOrNull() is T }
        return bottle.popupModel.popups.last() as T
    }

    /** What NavigationActivity's popup layer does with the shown popups: inflate and prepare them. */
    private fun drawPopups(): FrameLayout {
        // The outer frame is the layer; the inner one carries R.id.popup_screen, the id setPopups
        // is given the layer with.
        val layer = FrameLayout(activity)
        layer.addView(FrameLayout(activity).apply { id = com.privinix.spinthebottle.R.id.popup_screen })
        // Attaching the layer to the activity gives the popup views a window. This replaces
        // whatever tapped or an earlier drawPopups had set.
        activity.setContentView(layer)
        PopupAdapter(bottle).setPopups(layer, bottle.popupModel.popups)
        // Runs the work setPopups posted, so the popups are inflated and bound before the layer is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return layer
    }

    /** The binding of the drawn popup [id]. */
    private fun <T : ViewDataBinding> bound(id: Int): T = DataBindingUtil.getBinding(drawPopups().findViewById(id))!!

    /** A view on screen, as the rows and buttons the click handlers get. */
    private fun tapped(): View = View(activity).also { activity.setContentView(it) }

    /** Lets a row's delayed click run. */
    private fun afterCloseDelay() = ShadowLooper.idleMainLooper(CLOSE_DELAY, TimeUnit.MILLISECONDS)

    /** NavigationActivity's part: the next task the app hands to the activity, run on it. */
    private fun runActivityTask() {
        // Suspends until the app emits a task, failing after 10,000 ms instead of hanging. first
        // takes one task only, so each call runs the next pending one.
        val task = runBlocking { withTimeout(10_000) { bottle.activityMediator.flow.first() } }
        // The task is a function of the activity and runs here on the shared activity.
        task(activity)
    }

    /** The bank first asks whether the store can sell; without Play services it shows the store's error dialog. */
    private fun assertBankAsksTheStore() {
        runActivityTask()
        // getLatestDialog returns the most recent dialog of the run, so a dialog opened earlier in
        // the same test would also pass this check.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    /**
     * next returns null when no request of that type arrives; error turns that into an
     * IllegalStateException naming the type.
     */
    private fun request(server: LoopbackGameServer, type: String): JSONObject =
        server.next(type) ?: error("no $type request")

    @Test
    fun achievementsMenuShowsTheListAndClosingItResetsTheNewMark() {
        // The achievements are set after start-up has reached its error popup. signIn's own wait
        // for that popup then returns at once.
        idleUntil("start-up without a CDN") { bottle.popupModel.isOpened(PopupModel.Popup.INITIALIZATION_ERROR) }
        // "kisses" came after the user last looked at the achievements
        bottle.assets.init(AssetsData().apply { achievements = mapOf("kisses" to AchievementData("kisses", since_ms = 2)) })
        // With achievements_ms 1 below the asset's since_ms 2, "kisses" counts as new; timestamp 3
        // is later than both.
        val server = signIn(more = ""","achievements_ms":1,"timestamp":3""")
        // The table's content panel, with another content shown before
        val panel = LayoutInflater.from(ContextThemeWrapper(bottle, R.style.AppTheme)).inflate(R.layout.fragment_table, null).findViewById<ViewGroup>(R.id.content)
        // BOTTLES is shown first, so the test can check later that switching content hides it.
        val contents = ContentAdapter(bottle).apply { showContent(panel, ContentModel.Content.BOTTLES) }
        // The row's action is delayed by CLOSE_DELAY, hence afterCloseDelay before any request is
        // expected.
        MiscellaneousAdapter.MiscellaneousItem.ACHIEVEMENTS.onClick(MiscellaneousAdapter(bottle), tapped())
        afterCloseDelay()

        // The click asks for the own profile, "7" from signIn.
        assertEquals("7", request(server, "get_profile").getString("user_id"))
        server.push("""{"type":"get_profile","user_id":"7","achievements":[]}""")
        idleUntil("achievements content") { bottle.contentModel.content == ContentModel.Content.ACHIEVEMENTS }
        // ContentAdapter is driven by hand here, so the new content is applied explicitly.
        contents.showContent(panel, bottle.contentModel.content)
        assertEquals(View.GONE, panel.findViewById<View>(ContentModel.Content.BOTTLES.layoutId).visibility)
        val achievements = panel.findViewById<View>(R.id.achievement_content)
        assertEquals(View.VISIBLE, achievements.visibility)
        // One row, the single "kisses" asset entry; the profile answer listed no achievements.
        assertEquals(1, achievements.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)

        // Done, then done on the own profile: the content closes
        bottle.contentModel.resetContent()
        bottle.contentModel.resetContent()
        // Lets the delayed work after the resets run before the reset request is expected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The call itself is the check: request throws when no reset_achievements_ms is sent.
        request(server, "reset_achievements_ms")
    }

    /**
     * The own profile's answer can come back before the io thread has subscribed to it
     * (ProfileUtils subscribed on Schedulers.io() while the request went out at once): here the
     * io scheduler runs its subscriptions only after the answer is stored.
     */
    @Test
    fun achievementsOpenWhenTheAnswerComesBeforeTheIoThreadSubscribes() {
        idleUntil("start-up without a CDN") { bottle.popupModel.isOpened(PopupModel.Popup.INITIALIZATION_ERROR) }
        bottle.assets.init(AssetsData().apply { achievements = mapOf("kisses" to AchievementData("kisses", since_ms = 2)) })
        val server = signIn(more = ""","achievements_ms":1,"timestamp":3""")
        // A TestScheduler runs nothing until triggerActions, which lets the test hold back the io
        // subscriptions.
        val late = rx.schedulers.TestScheduler()
        // Kept so the real io scheduler can be put back.
        val io = rx.plugins.RxJavaHooks.getOnIOScheduler()
        // Every Schedulers.io() use during the click lands on late.
        rx.plugins.RxJavaHooks.setOnIOScheduler { late }
        try {
            MiscellaneousAdapter.MiscellaneousItem.ACHIEVEMENTS.onClick(MiscellaneousAdapter(bottle), tapped())
            afterCloseDelay()
        } finally {
            // Restored even if the click throws, so later code uses the real io scheduler. Work
            // already queued on late stays there.
            rx.plugins.RxJavaHooks.setOnIOScheduler(io)
        }

        assertEquals("7", request(server, "get_profile").getString("user_id"))
        server.push("""{"type":"get_profile","user_id":"7","achievements":[]}""")
        // The order under test: the answer is stored before any io subscription has run.
        idleUntil("the answer stored") { bottle.gameData.hasData("get_profile") }
        // Only now does the held subscription run. The content must still open from the answer
        // already stored.
        late.triggerActions()
        idleUntil("achievements content") { bottle.contentModel.content == ContentModel.Content.ACHIEVEMENTS }
    }

    @Test
    fun decorIsBoughtWithHeartsThenWorn() {
        // 50 hearts, so the decor's 30 in its DecorData can be paid: 50 - 30 leaves the 20 checked
        // below.
        val server = signIn(gold = 50)
        bottle.assets.assetsData.decorStore = listOf(DecorData("rose", true, 30, 0, arrayOf("vk")))
        MiscellaneousAdapter.MiscellaneousItem.DECOR.onClick(MiscellaneousAdapter(bottle), tapped())
        afterCloseDelay()
        val decor = shown<DecorSelectionViewModel>()

        // Picks the first season item in the list, the one made from the "rose" entry.
        decor.tryOn(decor.decors.first { it is SeasonDecorItem })
        // The first accept buys the item, and the hearts are taken before the server answers.
        decor.accept()
        assertEquals("rose", request(server, "item_purchase").getString("item"))
        assertEquals(20, bottle.ownInfo.gold)

        // The server confirms the purchase with a count of one "rose".
        server.push("""{"type":"item_purchase","item":"rose","rose":1}""")
        idleUntil("decor usable") { decor.isUsable }
        // The second accept, once the decor is usable, wears it and sends set_decorations.
        decor.accept()
        val set = request(server, "set_decorations")
        assertEquals("rose", set.getString("frame"))
        assertEquals("rose", bottle.ownInfo.frame)
    }

    @Test
    fun aFramePreviewOfUnknownSizeStillLoads() {
        useCdnData(signIn())
        // The frame has an image name but no size fields set.
        bottle.assets.assetsData.frames = mapOf("unsized" to AssetsData.FrameData().apply { image = "unsized_frame" })
        // There is no assertion: the test passes as long as the call does not throw.
        ImageAdapter(bottle, bottle.assets, bottle.utils).setFrameStoreImage(ImageView(activity), "unsized", null, true)
    }

    @Test
    fun decorWithoutEnoughHeartsOpensTheBank() {
        // No gold, so the 30-heart decor cannot be paid for.
        signIn()
        bottle.assets.assetsData.decorStore = listOf(DecorData("rose", true, 30, 0, arrayOf("vk")))
        val decor = DecorSelectionViewModel(bottle).also { it.show() }
        decor.tryOn(decor.decors.first { it is SeasonDecorItem })
        decor.accept()
        assertBankAsksTheStore()
    }

    @Test
    fun settingsTopsAsksForTheTopsAndTheAnswerOpensThem() {
        val server = signIn()
        // The settings row sends get_tops straight away.
        OptionsAdapter.Options.TOP.onClick(tapped())

        val tops = request(server, "get_tops")
        assertEquals("total_kisses", tops.getJSONArray("tops").getString(0))
        assertEquals(50, tops.getInt("size"))
        // An answer with an empty top list and self_rank 3 is enough to open the tops popup.
        server.push("""{"type":"get_tops","tops":{"total_kisses":{"self_rank":3,"top":[]}}}""")
        shown<com.privinix.spinthebottle.model.popup.TopsViewModel>()
    }

    @Test
    fun leagueButtonOpensThePopupOfTheLeagueState() {
        signIn()
        // Before any league_info arrives, the click opens nothing.
        bottle.clicker.onLeague(tapped())
        assertTrue(bottle.popupModel.isEmpty())

        // signIn's return value was not kept, so the connection is read from the field.
        server!!.push("""{"type":"league_info","league":1,"max_league":1,"users_max":10,"league_state":"idle","move_up":1,"move_down":1,"kisses_lim":5,"users":[],"gifts":[],"gold":[],"tokens":[]}""")
        idleUntil("league idle") { bottle.ownInfo.leagueModel.leagueState == LeagueState.IDLE }
        bottle.clicker.onLeague(tapped())
        // Closed so the later check starts without the idle popup on top.
        shown<LeagueIdleModel>().close()

        // Sets the message on gameData directly, as if the server had sent it, without going over
        // the socket.
        bottle.gameData.setData("league_start", LeagueStartMessage(0, 0L, Long.MAX_VALUE, arrayOf()))
        idleUntil("league running") { bottle.ownInfo.leagueModel.leagueState == LeagueState.RUNNING }
        // Clears anything open, so the popup shown after the next click is the one the click
        // opened.
        bottle.popupModel.cancelPopups()
        bottle.clicker.onLeague(tapped())
        shown<LeagueInfoModel>()
    }

    @Test
    fun leagueTableRanksItsUsersByScore() {
        val server = signIn()
        // Bob (score 1) comes before Ann (score 5) in the message.
        server.push("""{"type":"league_info","league":1,"max_league":1,"users_max":10,"league_state":"running","move_up":1,"move_down":1,"kisses_lim":5,""" +
            """"users":[{"id":"8","name":"Bob","score":1},{"id":"7","name":"Ann","score":5}],"gifts":[],"gold":[],"tokens":[]}""")
        idleUntil("league users") { bottle.ownInfo.leagueModel.leagueUsers.size == 2 }
        // The model puts Ann's "7" first, ordering the users by score, highest first.
        assertEquals(listOf("7", "8"), bottle.ownInfo.leagueModel.leagueUsers.map { it.id })
    }

    @Test
    fun bottlePassOpensOnlyOnceItsLevelsAreKnown() {
        val server = signIn()
        // Without pass_info the levels are unknown, and the click opens nothing.
        bottle.clicker.onBottlePass(tapped())
        assertTrue(bottle.popupModel.isEmpty())

        server.push("""{"type":"pass_info","state":"running","start_ms":0,"finish_ms":${Long.MAX_VALUE},"score":0,"level":0,""" +
            """"pass_premium":false,"chest":{"gold":0,"claimed":false,"next_gold_score":0,"gold_max":0,"overscore2gold":10},""" +
            """"levels":[{"level":1,"score":10,"start_ms":0,"paid":{},"free":{}},{"level":2,"score":20,"start_ms":0,"paid":{},"free":{}}]}""")
        // Waits until the pass, now running with two levels, reports itself ready.
        idleUntil("pass info") { bottle.ownInfo.bottlePassModel.isActiveAndReady() }
        bottle.clicker.onBottlePass(tapped())
        // any rather than last: other popups may sit above the pass popup.
        assertTrue(bottle.popupModel.popups.any { it is BottlePassViewModel })
    }

    @Test
    fun bottlePassScoreWithoutChestGoldKeepsTheChest() {
        val server = signIn()
        // The score 25 is above the last level's 20, and overscore2gold is 0.
        server.push("""{"type":"pass_info","state":"running","start_ms":0,"finish_ms":${Long.MAX_VALUE},"score":25,"level":2,""" +
            """"pass_premium":false,"chest":{"gold":0,"claimed":false,"next_gold_score":0,"gold_max":0,"overscore2gold":0},""" +
            """"levels":[{"level":1,"score":10,"start_ms":0,"paid":{},"free":{}},{"level":2,"score":20,"start_ms":0,"paid":{},"free":{}}]}""")
        idleUntil("pass score") { bottle.ownInfo.bottlePassScore == 25 }
        // With that 0, the chest's gold stays at 0.
        assertEquals(0, bottle.ownInfo.bottlePassModel.chest.gold)
    }

    @Test
    fun dailyBonusCollectsItsHeartsIntoTheBalance() {
        val server = signIn()
        // This push alone opens the bonus popup; gold_diff is 15.
        server.push("""{"type":"gold_daily","gold_diff":15,"day":2,"claimed":false}""")
        val bonus = shown<DailyBonusModel>()

        // Collecting closes the popup at once, before the hearts arrive.
        bonus.collect(tapped())
        assertFalse(bottle.popupModel.isOpened(PopupModel.Popup.DAILY_BONUS))
        // The heart flies for two seconds before the hearts are credited
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        // From signIn's 0 up to the bonus's 15.
        idleUntil("hearts credited") { bottle.ownInfo.gold == 15 }
    }

    @Test
    fun kissUnlockShowsTheGiftAndClaimsTheKissBonus() {
        val server = signIn()
        useCdnData(server)
        // A total_kisses unlock, which ApiManager passes on late.
        server.push("""{"type":"content_unlocked","filter":{"type":"total_kisses","value":20},"items":["flower"],"gold":5}""")
        // ApiManager hands a kisses unlock on five seconds late
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        shown<NewGiftModel>()

        // Clicks the OK button of the drawn gift popup, found through its data binding.
        bound<PopupNewGiftBinding>(R.id.new_gift_popup).ok.performClick()
        // The looper first runs the flying heart's frames
        assertNotNull(server.next("claim_kiss_bonus", 30))
    }

    @Test
    fun inboxInfoIsShownAndDeletedOnOk() {
        // The inbox holds one info message, with ts 42.
        val server = signIn(inbox = """[{"type":"info","ts":42,"title":"News","body":"Hello"}]""")
        val info = shown<SimpleInfoViewModel>()
        assertEquals("News", info.title)

        // act is what the popup's OK runs.
        info.act()
        // The delete request names the message by its ts.
        assertEquals(42L, request(server, "inbox_delete").getLong("ts"))
    }

    @Test
    fun welcomeOfferCountsDownAndItsPurchaseStaysUnpaid() {
        val server = signIn()
        // Only the welcome product is filled in; the bank, vip and bottle pass sections are left
        // empty.
        bottle.assets.assetsData.android = AssetsData.Android().apply {
            bank_v2 = AssetsData.Bank(); vip = AssetsData.Vip(); bottlepass = AssetsData.BottlePass()
            welcome = AssetsData.Welcome().apply { vk = AssetsData.Product().apply { id = "welcome_1"; gold = 100 } }
        }
        // The welcome offer ends a minute from now, so the countdown is positive.
        server.push("""{"type":"welcome_bonus","welcome_bonus_upto":${System.currentTimeMillis() + 60_000}}""")
        idleUntil("welcome countdown") { bottle.bankModel.welcomeBonusTimeLeft > 0 }
        // Without the store's product the heart opens the plain bank
        bottle.clicker.onHeartClick(tapped())
        // The store has no product, so the heart does not open the welcome popup.
        assertFalse(bottle.popupModel.isOpened(PopupModel.Popup.WELCOME))

        WelcomeViewModel(bottle).handlePurchase(tapped())
        // Accepting still reports welcome_yes to the server.
        assertEquals("welcome_yes", request(server, "client_event").getJSONObject("event").getString("type"))
        // Nothing is paid, so no hearts are credited.
        assertFalse(bottle.ownInfo.gold > 0)
    }

    @Test
    fun updateVipOfTheOwnUserShowsTheVipBoughtPopup() {
        val server = signIn()
        // The update for user "8" comes first and must not open the popup; only "7", the own user,
        // does.
        server.push("""{"type":"update_vip","user_id":"8","vip":true}""")
        server.push("""{"type":"update_vip","user_id":"7","vip":true}""")
        idleUntil("vip bought") { bottle.ownInfo.isVip() && bottle.popupModel.isOpened(PopupModel.Popup.VIP_BOUGHT) }
        // Exactly one VIP_BOUGHT popup: the other user's update added none.
        assertEquals(1, bottle.popupModel.popups.count { it.popup == PopupModel.Popup.VIP_BOUGHT })
    }

    @Test
    fun updateUserOfTheOwnUserRefreshesTheStone() {
        val server = signIn()
        var refreshed = false
        bottle.ownInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // The flag stays true once BR.stone has been notified, whatever other properties
            // change after it.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) { refreshed = refreshed || propertyId == BR.stone }
        })
        server.push("""{"type":"update_user","user_id":"7","stone":"stone_ruby"}""")
        idleUntil("stone refreshed") { refreshed }
        assertEquals("stone_ruby", bottle.ownInfo.stone)
    }

    @Test
    fun tokensAreBoughtWithHeartsAndTooFewHeartsOpenTheBank() {
        val server = signIn()
        bottle.assets.assetsData.tokens = AssetsData.Tokens().apply {
            // One product: 5 tokens for 40 hearts.
            bank_v2 = listOf(AssetsData.TokensProduct().apply { tokens = 5; price = 40 })
        }
        TokensStoreModel(bottle).show(true)
        val list = drawPopups().findViewById<androidx.recyclerview.widget.RecyclerView>(com.privinix.spinthebottle.R.id.list)
        // A RecyclerView makes no view holders until it is measured and laid out; without this the
        // lookups below return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)

        // With 0 hearts, the 40-heart product opens the bank.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertBankAsksTheStore()

        bottle.ownInfo.changeGold(100, Purchasable.PurchaseType.UNDEFINED)
        // Now 100 hearts, so the purchase goes to the server.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(40, request(server, "gold2tokens").getInt("gold"))
        // The hearts are taken before the answer: 100 - 40 = 60.
        assertEquals(60, bottle.ownInfo.gold)
        server.push("""{"type":"gold2tokens","tokens_inc":5}""")
        // The answer's tokens_inc is credited, giving 5 tokens.
        idleUntil("tokens given") { bottle.ownInfo.tokens == 5 }
    }

    @Test
    fun inviteFriendsSharesTheInviteThroughTheActivity() {
        signIn()
        // The network is set before the invite, which runs as an activity task.
        bottle.social.initNetwork(SocialName.GOOGLE)
        OptionsAdapter.Options.SOCIAL_INVITE_FRIENDS.onClick(tapped())
        runActivityTask()

        val chooser = shadowOf(activity).nextStartedActivity
        // The invite is a chooser wrapping a text/plain share that carries the invite text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals(bottle.assets.getText("mobile:invite:share"), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theInvitesFirstOfferedAppGetsTheInviteText() {
        signIn()
        bottle.social.initNetwork(SocialName.GOOGLE)
        // Registers one app that handles text/plain sends, so the chooser has an app to offer
        // first.
        shadowOf(bottle.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.gm"; name = "ComposeActivity" } })
        OptionsAdapter.Options.SOCIAL_INVITE_FRIENDS.onClick(tapped())
        runActivityTask()

        // That app is offered as the single initial intent, with its package set and the invite
        // text attached.
        val offered = shadowOf(activity).nextStartedActivity.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals("com.google.android.gm", offered.`package`)
        assertEquals(bottle.assets.getText("mobile:invite:share"), offered.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun settingsListHidesTheDebugEntriesAndTogglesSound() {
        signIn()
        bottle.clicker.onSettings(tapped())
        shown<SettingsModel>()
        val list = drawPopups().findViewById<androidx.recyclerview.widget.RecyclerView>(com.privinix.spinthebottle.R.id.list)
        // The list shows only the entries whose isAvailable is true.
        val shownOptions = OptionsAdapter.Options.values().filter { it.isAvailable }
        assertEquals(shownOptions.size, list.adapter!!.itemCount)
        assertFalse(OptionsAdapter.Options.DAILY_BONUS in shownOptions)
        assertTrue(OptionsAdapter.Options.LOGOUT in shownOptions)

        val sound = bottle.preferences.isSoundOn
        // The 3000 height is enough for the SOUND row to be laid out and given a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // The row's position is its index among the shown entries, not among all enum values.
        OptionsAdapter.Options.SOUND.onClick(list.findViewHolderForAdapterPosition(shownOptions.indexOf(OptionsAdapter.Options.SOUND))!!.itemView)
        assertEquals(!sound, bottle.preferences.isSoundOn)
    }

    @Test
    fun feedbackSendsAnEmailWithTheUserId() {
        signIn()
        // Registers a mail activity for mailto SENDTO intents, so the feedback mail has somewhere
        // to go.
        shadowOf(bottle.packageManager).addActivityIfNotPresent(MAIL)
        shadowOf(bottle.packageManager).addIntentFilterForActivity(MAIL, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        bottle.clicker.onSettings(tapped())
        // FEEDBACK is clicked after settings has opened.
        OptionsAdapter.Options.FEEDBACK.onClick(tapped())
        shown<FeedbackModel>()

        val form = bound<PopupFeedbackBinding>(R.id.feedback_popup)
        form.feedbackArea.setText("Bottle is stuck")
        form.send.performClick()
        // The mail intent is started from the activity task.
        runActivityTask()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject ends with the own id "7" from signIn.
        assertTrue(mail.data!!.getQueryParameter("subject")!!.endsWith("uid:7"))
        assertEquals("Bottle is stuck", mail.data!!.getQueryParameter("body"))
    }

    @Test
    fun aLowRatingOpensFeedbackInsteadOfTheReview() {
        signIn()
        // Built directly with Bottle's parts, not through a click.
        val rate = RateViewModel(bottle.popupModel, bottle.storeManager, bottle.intentUtils, bottle.social, bottle.ownInfo, bottle.assets)
        rate.show()
        // A rating of 2 leads to feedback rather than the review.
        rate.rating = 2
        rate.rate(tapped())
        shown<FeedbackModel>()
        assertFalse(bottle.popupModel.isOpened(PopupModel.Popup.RATE))
    }

    @Test
    fun updatePushShowsANotificationThatOpensTheStore() {
        // The service is created and run outside any activity.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // An "update" message carrying a title and a text.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "update"); putString("title", "New version"); putString("text", "Update now")
        }))

        val manager = bottle.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the notification posted under id 2.
        val notification = shadowOf(manager).getNotification(2)
        assertNotNull(notification)
        assertEquals("New version", shadowOf(notification).contentTitle)
        // The tap intent that was saved in the notification's PendingIntent.
        val open = shadowOf(notification.contentIntent).savedIntent
        // It opens the store page of this app's own package.
        assertTrue(open.data.toString().contains("details?id=${bottle.packageName}"))
    }

    private companion object {
        /**
         * The component feedbackSendsAnEmailWithTheUserId registers as the mail app.
         */
        val MAIL = ComponentName("mail.example", "mail.example.Compose")
    }
}
