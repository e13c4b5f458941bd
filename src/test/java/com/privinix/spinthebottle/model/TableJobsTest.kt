/*
 * Drives table actions of the app against a loopback game server under Robolectric. setUp connects
 * the server and saves assets with two extra gestures; enterTable then pushes a login frame and a
 * game_enter frame and waits until both are applied. Each test calls the app's models or views as
 * a user would, reads what the app sent with server.next, and checks hearts, tokens, popups or
 * chat state. popupLayer and bound inflate the open popups through PopupAdapter so their buttons
 * can be clicked, and onActivity runs what the app hands the activity mediator; the tests call
 * enterTable before openProfile.
 */
package com.privinix.spinthebottle.model

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.SpannableStringBuilder
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.LoopbackGameServer
import com.privinix.spinthebottle.LoopbackGameServer.Companion.idleUntil
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.MusicPagerAdapter
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.media.SongInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.databinding.FragmentTableBinding
import com.privinix.spinthebottle.databinding.PopupComplaintsBinding
import com.privinix.spinthebottle.databinding.PopupReportPhotoBinding
import com.privinix.spinthebottle.model.content.ChatActions
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.ProfileViewModel
import com.privinix.spinthebottle.model.game.GameState
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.MusicFullModel
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.model.popup.PutOnSongModel
import com.privinix.spinthebottle.model.popup.PutOnVideoModel
import com.privinix.spinthebottle.model.popup.ReportIssueViewModel
import com.privinix.spinthebottle.model.popup.ReportUserViewModel
import com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.social.network.MoyMir
import com.privinix.spinthebottle.utils.binding.ContentAdapter
import com.privinix.spinthebottle.utils.binding.PopupAdapter
import com.privinix.spinthebottle.utils.binding.VideoAdapter
import com.privinix.spinthebottle.utils.getCurrentPage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalCdn

/**
 * What a player does at the table, as the app joins it: the app is signed in to the loopback
 * game server and seated at a table with Anna (2) and Boris (3); the assets are the local CDN's
 * plus two gestures.
 */
@RunWith(RobolectricTestRunner::class)
class TableJobsTest {

    /**
     * The app under test, taken from Robolectric in setUp; every helper and test reaches the
     * models through it.
     */
    private lateinit var bottle: Bottle
    /**
     * Connected in setUp and closed in tearDown; tests push server frames into it and take the
     * app's frames out with next.
     */
    private lateinit var server: LoopbackGameServer

    @Before
    fun setUp() {
        bottle = ApplicationProvider.getApplicationContext()
        // connect() hands back the server itself, so the field holds the connected instance before
        // any frame is pushed.
        server = LoopbackGameServer(bottle).connect()
        // Store order comes from "__store_v3": wave first and dance second, which is the order
        // playAGestureOrSeeItLocked taps the rows in. Only dance carries kisses_s of 100, and both
        // ids share the one gesture definition.
        val gestures = mapOf(
            "__store_v3" to listOf(mapOf("id" to "wave"), mapOf("id" to "dance", "kisses_s" to 100)),
            "wave" to gesture, "dance" to gesture)
        // The + on the assets map adds or replaces its "gestures" key before Gson turns the whole
        // map into a tree; aFaceGiftGoesAsAGift later saves its own assets over these.
        bottle.assets.saveRawAssets(bottle.gson.toJsonTree(LocalCdn({ "" }).assetsJson() + ("gestures" to gestures)))
        // Called after the assets are saved, here and again in aFaceGiftGoesAsAGift, and before
        // any login or table frame arrives.
        bottle.adjustLocale("en")
    }

    @After
    fun tearDown() {
        // Closing the server ends the session that setUp opened for this test.
        server.close()
    }

    /**
     * Initialized when the test instance is built, so it is already set when JUnit calls setUp,
     * even though it is declared below it. storePrice 2 is what playAGestureOrSeeItLocked sees
     * taken from the login's 10 tokens, leaving 8.
     */
    private val gesture = mapOf("storeImage" to "g", "spine" to "g", "storePrice" to 2, "shade" to listOf(0, 0, 0, 0))

    /**
     * Gives the members of a user object without braces, so callers wrap it as {${user(...)}}; the
     * four leading quotes are the raw string's opening plus the first member's quote. For example,
     * user("2", "Anna", false, 2) yields "id":"2","name":"Anna","male":false,...,"seat":2, with
     * age 25 and vip false.
     */
    private fun user(id: String, name: String, male: Boolean, seat: Int = 0) =
        """"id":"$id","name":"$name","male":$male,"photo_url":"","seat":$seat,"age":25,"city":"","vip":false"""

    /**
     * Logs in as user 1 with [gold] hearts and enters table 1 with Anna and Boris. VIP tokens are
     * not due, as their endless store-heart wobble would never let the main looper go idle.
     */
    private fun enterTable(gold: Int = 100, login: String = "") {
        // login is pasted raw after the last member, so any non-empty value must begin with a
        // comma, as kickAPlayerOutThenProtectThem passes it.
        server.push("""{"type":"login",${user("1", "Me", true)},"gold":$gold,"tokens":10,"price":10,"total_kisses":0,
            "inbox":[],"scheduled":[],"gifts":[],"block_user_ids":[],"achievements":[],"abtest":{},
            "tokens_vip_ms":$NO_VIP_TOKENS$login}""")
        // Me sits at seat 0, Anna at 2 and Boris at 5; active_id names me, and the table starts in
        // turn_offer.
        server.push("""{"type":"game_enter","game_id":1,"state":"turn_offer","active_id":"1","bottle_type":"standart",
            "participants":[{${user("1", "Me", true)}},{${user("2", "Anna", false, 2)}},{${user("3", "Boris", true, 5)}}]}""")
        // Finding Boris shows the game_enter frame was applied, and gold matching the login's
        // value shows the login was; with the default, the check is gold == 100.
        idleUntil("the table") { bottle.playerModels.findPlayer("3") != null && bottle.ownInfo.gold == gold }
    }

    /** The popup layer as PopupAdapter lays it out in the activity: every open popup inflated and prepared. */
    private fun popupLayer(): ViewGroup {
        // Views inflated through this context resolve the attributes of R.style.AppTheme.
        val context = ContextThemeWrapper(bottle, R.style.AppTheme)
        // The layer holds an inner FrameLayout with the popup_screen id before setPopups runs;
        // setPopups is given the outer layer.
        val layer = FrameLayout(context).apply { addView(FrameLayout(context).apply { id = R.id.popup_screen }) }
        // A new layer is built on each call, so every bound() inflates the popups afresh from the
        // current popups list instead of reusing views.
        PopupAdapter(bottle).setPopups(layer, bottle.popupModel.popups)
        return layer
    }

    /** The binding of the top popup's view, as the popup layer prepared it. */
    private inline fun <reified T : ViewDataBinding> bound(): T =
        DataBindingUtil.getBinding<T>(popupLayer().findViewById(top()!!.layoutId))!!

    /**
     * The last entry of popups, which the tests read as the popup on top; null when none is open.
     */
    private fun top(): BindingPopupViewModel<*>? = bottle.popupModel.popups.lastOrNull()

    /**
     * A new throwaway View on each read, for the click handlers that take a view argument.
     */
    private val view get() = View(bottle)

    /** Runs what the app hands the activity (ActivityMediator) until [done]; returns the activity. */
    private fun onActivity(done: (Activity) -> Boolean): Activity {
        // A bare activity, built and set up fresh for each call.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each item the mediator emits is run against the activity, and done is checked after it.
        // first returns at the first item after which done holds, and withTimeout throws if that
        // takes more than 5000 ms.
        runBlocking { withTimeout(5000) { bottle.activityMediator.flow.first { it(activity); done(activity) } } }
        return activity
    }

    /** Taps a name: the profile is asked for and shown with what the server answers. */
    private fun openProfile(id: String, name: String, price: Int = 10): ProfileViewModel {
        // This should send get_profile for id; the assert on the next frame fails the test if no
        // such request went out.
        bottle.profileUtils.openGameProfile(id)
        assertEquals(id, server.next("get_profile")!!.getString("user_id"))
        // price is the only field callers vary; notEnoughHeartsSendsNothing sets it to 10 against
        // a purse of 5.
        server.push("""{"type":"get_profile","user_id":"$id","name":"$name","price":$price,"harem_price":10,"achievements":[]}""")
        // Waits until the profile popup is the last one opened, so the cast below holds.
        idleUntil("the profile") { top()?.popup == Popup.PROFILE }
        return top() as ProfileViewModel
    }

    @Test
    fun answerKissUnderTheCountdown() {
        enterTable()
        val game = bottle.gameModel
        // Boris spins (an own turn would rock the roll arrow endlessly) and the bottle picks me.
        server.push("""{"type":"game_turn_offer","user":{${user("3", "Boris", true)}}}""")
        // The round starts once the turn offer is handled; the bottle's pick comes in the next
        // frame.
        idleUntil("the round") { game.gameState == GameState.ROUND_START }
        // The players' half-second way back to their seats ends before Boris taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The game_turn names me, so after the spin the kiss question is put to me, with Boris,
        // the spinner, as the other kisser.
        server.push("""{"type":"game_turn","user":{${user("1", "Me", true)}}}""")
        // The bottle spins five seconds; then the kissers come in and the ten-second countdown starts.
        idleUntil("the question") { game.gameState == GameState.QUESTION && game.kissTimeout > 0 }
        // kissStatus reads 1 while the question waits for my answer, 3 after onKiss, and 0 once
        // both game_kiss frames are in.
        assertEquals(1, game.kissStatus)

        game.onKiss(view)

        // The kiss goes to Boris, the one who spun.
        assertEquals("3", server.next("game_kiss")!!.getString("receiver_id"))
        assertEquals(3, game.kissStatus)
        // Both answers in, the countdown stops before its time.
        server.push("""{"type":"game_kiss","user":{${user("1", "Me", true)}}}""")
        server.push("""{"type":"game_kiss","user":{${user("3", "Boris", true)}}}""")
        idleUntil("the countdown stopped") { game.kissTimeout == 0 && game.kissStatus == 0 }
        // Each kiss counts for the kissed one: Boris's and my own total.
        assertEquals(listOf(1, 1), listOf(bottle.playerModels.findPlayer("3")!!.kisses, bottle.ownInfo.totalKisses))
    }

    @Test
    fun tableChatSendsAndShowsTheMessage() {
        enterTable()
        val chat = bottle.chatModel
        // With Anna as the receiver, the typed "Anna, hello" goes out as body "hello" with
        // receiver_id 2, and the receiver is cleared after sending.
        chat.receiver = bottle.playerModels.findPlayer("2")
        // The table's input, bound to the chat as TableFragment binds it; the user types there.
        val table = FragmentTableBinding.inflate(LayoutInflater.from(ContextThemeWrapper(bottle, R.style.AppTheme)))
        // The four binding variables are set as TableFragment sets them, and
        // executePendingBindings pushes them into the views before any text is typed.
        table.apply { game = bottle.gameModel; storeHeartModel = bottle.storeHeart; chatModel = chat; leagueModel = bottle.ownInfo.leagueModel }
        table.executePendingBindings()
        table.messageEditText.setText("Anna, hello")

        chat.send(view)
        table.executePendingBindings()
        // executePendingBindings after send carries the chat's cleared text back into the field
        // before it is read.
        assertEquals("", table.messageEditText.text.toString())

        val sent = server.next("game_chat_message")!!
        assertEquals("hello", sent.getString("body"))
        assertEquals("2", sent.getString("receiver_id"))
        assertNull(chat.receiver)
        server.push("""{"type":"game_chat","user":{${user("2", "Anna", false)}},"body":"hi","receiver_id":"1","timestamp":5}""")
        // The answer is addressed to user 1, and lastMessage becomes the pushed line.
        idleUntil("the chat line") { (chat.lastMessage as? ChatMessage)?.body == "hi" }
    }

    @Test
    fun emojiAreForVipOnly() {
        enterTable()
        // The escaped pair is one emoji; user() marks every player as not VIP, me included.
        bottle.chatModel.setChatMessage("hello \uD83D\uDE00")

        bottle.chatModel.send(view)

        assertEquals(Popup.EMOJI, top()?.popup)
        // The 1 is a short wait for next; null means no chat frame left the app.
        assertNull(server.next("game_chat_message", 1))
    }

    @Test
    fun chatMessageActions() {
        enterTable()
        // timestamp 5 is the key this message is handled by afterwards: the translation check and
        // the issue report both carry it.
        server.push("""{"type":"game_chat","user":{${user("2", "Anna", false)}},"body":"hi","timestamp":5}""")
        idleUntil("the chat line") { bottle.chatModel.lastMessage is ChatMessage }
        val message = bottle.chatModel.lastMessage as ChatMessage

        ChatActions(bottle, message).translate(view)
        assertEquals("hi", server.next("translate")!!.getString("text"))
        assertTrue(bottle.chatModel.isMessageTranslated(5))

        // ignore sends block_user and adds Anna both to the own blocked list and to the GDX game's
        // blocked ids.
        ChatActions(bottle, message).ignore(view)
        assertEquals("2", server.next("block_user")!!.getString("user_id"))
        assertTrue("2" in bottle.ownInfo.blockedUsers && "2" in bottle.gdxGame.blockedUids)

        // The actions are shown first; report then leaves a ReportIssueViewModel on top, whose act
        // sends the report.
        ChatActions(bottle, message).apply { show() }.report(view)
        (top() as ReportIssueViewModel).act()
        assertEquals(5L, server.next("report_issue")!!.getLong("timestamp"))
    }

    @Test
    fun giftsAndDrinksGoToTheTappedPlayer() {
        enterTable()
        // Tapping another player opens the gifts content, and both picks below go to that player.
        bottle.gameModel.getPlayerModel("2").onClick()
        assertEquals(ContentModel.Content.GIFTS, bottle.contentModel.content)
        val store = bottle.assets.giftStore.associateBy { it.id }

        store.getValue("flower").onPick(view)
        store.getValue("champagne").onPick(view)

        // multi is 1 for a single pick; the drink goes out as its own game_drink frame.
        val gift = server.next("game_gift")!!
        assertEquals(listOf("flower", "2", 1),
            listOf(gift.getString("gift_type"), gift.getString("receiver_id"), gift.getInt("multi")))
        assertEquals("champagne", server.next("game_drink")!!.getString("drink_type"))
        // The two picks cost 10 hearts together, taking the 100 from enterTable down to 90.
        assertEquals(90, bottle.ownInfo.gold)
    }

    @Test
    fun aFaceGiftGoesAsAGift() {
        // Starts from the plain local assets, without setUp's gestures, and marks flower with
        // category face before they are saved.
        val assets = bottle.gson.toJsonTree(LocalCdn({ "" }).assetsJson()).asJsonObject
        assets.getAsJsonObject("gifts").getAsJsonObject("flower").addProperty("category", "face")
        bottle.assets.saveRawAssets(assets)
        bottle.adjustLocale("en")
        enterTable()
        bottle.gameModel.getPlayerModel("2").onClick()

        // Picked from assets.gifts rather than the gift store, and still sent as game_gift.
        bottle.assets.gifts.getValue("flower").onPick(view)

        assertEquals("flower", server.next("game_gift")!!.getString("gift_type"))
    }

    @Test
    fun changeBottleSkin() {
        enterTable()
        bottle.clicker.onChangeBottle(view)
        assertEquals(ContentModel.Content.BOTTLES, bottle.contentModel.content)

        // The local assets hold one bottle, sent as "standart", the name game_enter also uses;
        // picking it closes the content drawer.
        bottle.assets.bottlesStore.single()!!.onPick(view)

        assertEquals("standart", server.next("game_bottle")!!.getString("bottle_type"))
        assertNull(bottle.contentModel.content)
        // The change costs 1 heart: 100 becomes 99.
        assertEquals(99, bottle.ownInfo.gold)
    }

    @Test
    fun playAGestureOrSeeItLocked() {
        enterTable()
        // Tapping one's own player opens the gestures content instead of gifts.
        bottle.gameModel.getPlayerModel("1").onClick()
        assertEquals(ContentModel.Content.GESTURES, bottle.contentModel.content)
        val context = ContextThemeWrapper(bottle, R.style.AppTheme)
        // The content drawer as the table lays it out: in a ConstraintLayout, the last child kept last.
        val group = FrameLayout(context).apply { addView(View(context)) }
        ConstraintLayout(context).addView(group)
        ContentAdapter(bottle).showContent(group, ContentModel.Content.GESTURES)
        // A raw 800 is a MeasureSpec in UNSPECIFIED mode; measuring and laying out make the rows
        // exist as children, so they can be clicked.
        val list = group.findViewById<RecyclerView>(R.id.gestures).apply { measure(800, 800); layout(0, 0, 800, 800) }

        list.getChildAt(0).performClick()
        assertEquals("wave", server.next("game_gesture")!!.getString("gesture"))
        // The login's 10 tokens minus wave's storePrice of 2 leaves 8.
        assertEquals(8, bottle.ownInfo.tokens)

        // "dance" needs 100 kisses: the lock is shown and nothing is sent.
        list.getChildAt(1).performClick()
        assertEquals(Popup.GESTURE_LOCKED, top()?.popup)
        assertNull(server.next("game_gesture", 1))
    }

    @Test
    fun putASongOnForHearts() {
        enterTable()
        // The id s1 and artist Singer go into the game_music frame with provider cz.
        val song = SongInfo(bottle, "s1", "Song", "Singer", 180, "http://music.example/s1", null)

        song.onPut(view)
        (top() as PutOnSongModel).onConfirm()

        val music = server.next("game_music")!!
        assertEquals(listOf("s1", "cz", "Singer"),
            listOf(music.getString("id"), music.getString("provider"), music.getString("artist")))
        // The hearts taken are the song's own heartPrice, read from the same object.
        assertEquals(100 - song.heartPrice, bottle.ownInfo.gold)
        // Confirming closes the put-on-song popup.
        assertTrue(bottle.popupModel.popupNotPresent(Popup.PUT_ON_SONG))
    }

    @Test
    fun theMusicPopupsCurrentPageIsTheShownTab() {
        // The tab is set before the popup opens, and the pager is expected to show page 3.
        bottle.musicTabsModel.tab = 3
        MusicFullModel(bottle).show(true)
        val layer = popupLayer()
        // The layer is made an activity's content, so the pager is attached and lays its pages out
        // once the looper runs.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(layer)
        shadowOf(Looper.getMainLooper()).idle()

        val pager = layer.findViewById<ViewPager>(R.id.music_pager)
        // getCurrentPage gives the pager's shown page as a RecyclerView; its adapter must be the
        // very instance at index 3, not an equal copy.
        assertSame((pager.adapter as MusicPagerAdapter).songAdapters[3], pager.getCurrentPage<RecyclerView>()?.adapter)
    }

    @Test
    fun theVideoPanelBindsItsList() {
        enterTable()
        // The popular videos, as ContentUtils.showVideoContent leaves them before the panel opens.
        bottle.gameData.setData(4, listOf(VideoInfo(bottle, "v1", 60, "file:///v1.png", "Clip", null, MediaProvider.YT)))
        val context = ContextThemeWrapper(bottle, R.style.AppTheme)
        val group = FrameLayout(context).apply { addView(View(context)) }
        // On screen, as the table shows it.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(ConstraintLayout(context).apply { addView(group) })

        ContentAdapter(bottle).showContent(group, ContentModel.Content.YOUTUBE)

        val list = group.findViewById<RecyclerView>(R.id.list)
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the video's row (after the search header) opens its put-on popup.
        val row = list.getChildAt(1)
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        // A down at time 0 and an up at 10 ms at the same point make one tap on the row's centre.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Popup.PUT_ON_VIDEO, top()?.popup)
    }

    @Test
    fun aFailedVideoSearchStopsItsProgress() {
        enterTable()
        bottle.social.initNetwork(SocialName.GOOGLE) // searches the youtube_v2 wrapper, out of reach here
        val context = ContextThemeWrapper(bottle, R.style.AppTheme)
        val group = FrameLayout(context).apply { addView(View(context)) }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(ConstraintLayout(context).apply { addView(group) })
        ContentAdapter(bottle).showContent(group, ContentModel.Content.YOUTUBE)

        // Setting the request starts the search; idle runs the posted work before the clock is
        // moved on.
        bottle.videoSearch.searchRequest = "cats"
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the search waits a second for more typing
        val progress = group.findViewById<View>(R.id.progress)
        // The wait passes once the progress key is present in gameData and the progress view is
        // gone.
        idleUntil("the search to end") { bottle.gameData.hasData("video_search_progress") && progress.visibility == View.GONE }
    }

    @Test
    fun putAVideoOn() {
        enterTable()
        // What the video search answers with (the youtube_v2 wrapper is an outside service).
        val video = VideoInfo(bottle, "v1", 60, "", "Clip", null, MediaProvider.YT)

        video.onPut(view)
        (top() as PutOnVideoModel).onConfirm()

        val music = server.next("game_music")!!
        // A video goes out with provider yt and costs VideoInfo.VIDEO_PRICE hearts.
        assertEquals(listOf("v1", "yt"), listOf(music.getString("id"), music.getString("provider")))
        assertEquals(100 - VideoInfo.VIDEO_PRICE, bottle.ownInfo.gold)
    }

    @Test
    fun aMoyMirSongIsSentUnderItsArtist() {
        enterTable()
        // owner and mid are set alongside artist and title; only artist and title are checked in
        // the frame.
        val audio = MoyMir.MoyMirAudio().apply { artist = "Singer"; title = "Song"; owner = "7"; mid = "1" }

        // onConfirm is called straight on the built song, with no popup in between.
        SongInfo.fromMoyMirAudio(bottle, audio).onConfirm()

        val music = server.next("game_music")!!
        assertEquals(listOf("Singer", "Song"), listOf(music.getString("artist"), music.getString("title")))
    }

    @Test
    fun anOkVideoGetsItsIdAsAStringAndItsVolumeAsItIs() {
        enterTable()
        bottle.social.initNetwork(SocialName.GOOGLE) // plays videos
        // The %60 parts of the url are percent-encoded backticks; song_id is v1, so the id checked
        // below comes from the url.
        server.push("""{"type":"game_music","sender":{${user("2", "Anna", false)}},"song_id":"v1","artist":"","title":"Clip",
            "duration":60,"url":"https://ok.ru/video/1%60+alert(1)+%60","provider":"ok","start_timestamp":${System.currentTimeMillis()}}""")
        val player = bottle.videoPlayerManager
        idleUntil("the video") { player.currentPlayer != null }
        val frame = FrameLayout(bottle).also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }

        // The adapter picks the embed by the video data's provider and puts a WebView into the
        // frame as its first child.
        VideoAdapter(bottle).setVideoByProvider(frame, player.videoData)
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(frame.getChildAt(0) as WebView)
        // ${'$'} puts a literal dollar into the expected text: the page must hold the id, decoded
        // from the url, as a quoted string inside a ${} placeholder right after videoembed/.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("""videoembed/${'$'}{"1`+alert(1)+`"}?"""))

        player.currentPlayer!!.setVolumeDirect(0.4f)
        shadowOf(Looper.getMainLooper()).idle()
        // The volume reaches the page unchanged: 0.4f is written as setVolume(0.4).
        assertEquals("setVolume(0.4)", web.lastEvaluatedJavascript)
    }

    @Test
    fun viewAPlayerProfile() {
        enterTable()
        val profile = openProfile("2", "Anna")
        // The profile carries the id and name from the pushed get_profile answer.
        assertEquals("2", profile.id)
        assertEquals("Anna", profile.name)
    }

    @Test
    fun buyAPlayerIntoTheHarem() {
        enterTable()
        openProfile("2", "Anna").own()

        // own() asks for Anna by target_id.
        assertEquals("2", server.next("harem_purchase")!!.getString("target_id"))
        server.push("""{"type":"harem_purchase","ts":7,"price":10,"target":{${user("2", "Anna", false)}},"new_owner":{${user("1", "Me", true)}}}""")
        // The new owner's copy is taken off the inbox, and the table's chat tells of the purchase.
        assertEquals(7L, server.next("inbox_delete")!!.getLong("ts"))
        idleUntil("the chat line") { bottle.chatModel.lastMessage is HaremPurchaseMessage }
    }

    @Test
    fun notEnoughHeartsSendsNothing() {
        // 5 hearts against the profile price of 10 set just below.
        enterTable(gold = 5)
        val profile = openProfile("3", "Boris", price = 10)

        profile.own()

        assertNull(server.next("harem_purchase", 1))
        // The bank needs Play services, which the test device lacks: their error dialog is offered instead.
        onActivity { ShadowDialog.getLatestDialog() != null }
        // The purchase is not left marked in progress: with enough hearts the next try goes out.
        bottle.ownInfo.changeGold(10, Purchasable.PurchaseType.UNDEFINED)
        profile.own()
        assertEquals("3", server.next("harem_purchase")!!.getString("target_id"))
    }

    @Test
    fun kickAPlayerOutThenProtectThem() {
        // The extra members switch on the kickout test flag, make me VIP, and set the kickout
        // price to 5.
        enterTable(login = ""","abtest":{"kickout":true},"vip":true,"kickout_info":{"price":5}""")
        openProfile("2", "Anna").openKickoutDialog(view)

        (top() as KickoutViewModel).rightButtonListener()

        val kick = server.next("user_kickout")!!
        // expected_price is the price from kickout_info; the 5 hearts come off at once, so 100
        // becomes 95.
        assertEquals(listOf("2", 5), listOf(kick.getString("user_id"), kick.getInt("expected_price")))
        assertEquals(95, bottle.ownInfo.gold)
        // Once the kick has started, the same dialog protects the player instead.
        server.push("""{"type":"user_kickout","kicker_user":{${user("3", "Boris", true)}},"kicked_user":{${user("2", "Anna", false)}},"kickout_ts":1}""")
        // Anna's kickout_ts is set once the user_kickout frame has been applied.
        idleUntil("the kick") { bottle.playerModels.findPlayer("2")?.kickout_ts != null }
        // Opened again for Anna with "profile" as its second argument; with the kick under way,
        // its right button sends user_save.
        bottle.ownInfo.kickoutModel!!.showKickoutDialog("2", "profile")
        (top() as KickoutViewModel).rightButtonListener()
        assertEquals("2", server.next("user_save")!!.getString("user_id"))
    }

    @Test
    fun reportAPhotoOrAUser() {
        enterTable()
        val profile = openProfile("2", "Anna")
        // onAlert opens the complaints popup.
        profile.onAlert()
        assertEquals(Popup.PROFILE_COMPLAINTS, top()?.popup)

        // Each bound call lays out a new layer, so the second call finds the report-photo popup
        // that the first click opened.
        bound<PopupComplaintsBinding>().report.performClick()
        bound<PopupReportPhotoBinding>().report.performClick()
        // The photo report names the profile's user.
        assertEquals("2", server.next("report_photo")!!.getString("user_id"))

        profile.onAlert()
        bound<PopupComplaintsBinding>().reportUser.performClick()
        // What the popup's text field does as the user types.
        (top() as ReportUserViewModel).apply { text = "spam"; onEdit(SpannableStringBuilder(text)) }.send()
        // The report is an email: the activity takes it from the mediator and an email app opens it.
        val mailApp = ComponentName("mail.example", "mail.example.Compose")
        // Robolectric's package manager lists no email app, so one is registered with a filter for
        // SENDTO mailto intents in the default category, which lets the mail intent resolve.
        shadowOf(bottle.packageManager).apply {
            addActivityIfNotPresent(mailApp)
            val filter = IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") }
            addIntentFilterForActivity(mailApp, filter)
        }
        // The activity runs mediator items until it has started an activity; that started intent
        // is the email.
        val email = shadowOf(onActivity { shadowOf(it).peekNextStartedActivity() != null }).nextStartedActivity
        assertEquals("mailto", email.data!!.scheme)
        // The mail body, taken from the mailto URI's query, names the reported user.
        assertTrue(email.data!!.getQueryParameter("body")!!.contains("Accused User: 2"))
    }

    private companion object {
        /** A time far ahead (ms), when the VIP tokens would next be due. */
        const val NO_VIP_TOKENS = 4_000_000_000_000L
    }
}
