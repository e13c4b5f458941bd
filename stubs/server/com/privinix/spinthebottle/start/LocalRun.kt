// The host's part of a local run (no stand-in of outside code): it starts the CDN and game-server
// stand-ins on loopback, points the app's CDN address at them, launches NavigationActivity under
// Robolectric, runs the main looper, answers a social network's sign-in as that network's app and
// API would, and writes what the screen shows.
package com.privinix.spinthebottle.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.game.HostGL
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKDefaultValidationHandler
import java.io.File
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.opengles.GL10
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import standin.LocalCdn
import standin.LocalGameServer

class LocalRun : AutoCloseable {

    val gameServer: LocalGameServer
    val cdn: LocalCdn
    /** Answers the network's API calls that follow its sign-in, as VK's API does (users.get, friends, audio). */
    private val socialApi = MockWebServer()

    init {
        var game: LocalGameServer? = null
        cdn = LocalCdn({ game!!.url })
        gameServer = LocalGameServer(cdn::photoUrl)
        game = gameServer
        cdn.start()
        gameServer.start()
        socialApi.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(gson.toJson(
                if (request.getHeader("Host") == "www.appsmail.ru") moyMirAnswer(request.requestLine.split(' ')[1].toHttpUrl()) else mapOf("response" to vkAnswer(request))))
        }
        socialApi.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty("bottle.cdn", cdn.baseUrl)
    }

    private val gson = com.google.gson.Gson()

    /** The songs of the user's audio. */
    private val songs = listOf("Morning" to "Birds", "Evening" to "Waves")

    private fun vkUser(id: Long, name: String) = mapOf("id" to id, "first_name" to name.substringBefore(' '),
        "last_name" to name.substringAfter(' '), "sex" to 2, "photo_100" to cdn.photoUrl("$id"))

    /** VK's answer to one API method, from its parameters (sent in the query or as a form). */
    private fun vkAnswer(request: RecordedRequest): Any {
        val params = (request.requestUrl?.query.orEmpty() + "&" + request.body.readUtf8()).split('&')
            .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val songItems = songs.mapIndexed { i, (title, artist) -> mapOf("owner_id" to USER_ID, "id" to i + 1, "title" to title,
            "artist" to artist, "duration" to 60, "url" to "${cdn.baseUrl}music/${i + 1}.mp3") }
        return when (request.path.orEmpty().substringAfterLast('/').substringBefore('?')) {
            "users.get" -> params["user_ids"]?.takeIf { it.isNotEmpty() }?.split(',')?.map { id ->
                vkUser(id.toLong(), friends.firstOrNull { "${it.first}" == id }?.second ?: USER_NAME) }
                ?: listOf(vkUser(USER_ID, USER_NAME))
            "apps.getFriendsList" -> mapOf("count" to friends.size, "items" to
                if (params["extended"] == "1") friends.map { (id, name) -> vkUser(id, name) } else friends.map { it.first })
            "audio.get" -> mapOf("count" to songItems.size, "items" to songItems)
            "audio.getById" -> songItems.filter { "${it["owner_id"]}_${it["id"]}" in params["audios"].orEmpty().split(',') }
            else -> 1 // apps.sendRequest, wall.post, ...: done
        }
    }

    /** Moy Mir's API answer to one platform/api method. */
    private fun moyMirAnswer(url: HttpUrl): Any = when (url.queryParameter("method")) {
        "users.getInfo" -> (url.queryParameter("uids") ?: "$USER_ID").split(',').map {
            mapOf("uid" to it, "link" to "https://my.mail.example/$it", "first_name" to "Ivan", "last_name" to "Petrov", "sex" to 0) }
        "friends.getAppUsers" -> friends.map { "${it.first}" }
        "audio.get" -> listOf<Any>()
        else -> true
    }

    /** Sends a server message (JSON with its "type") on the app's connection, as the game server does on its own. */
    fun push(json: String) = gameServer.push(json)

    lateinit var controller: ActivityController<NavigationActivity>
    val activity: NavigationActivity get() = controller.get()
    val bottle: Bottle get() = activity.application as Bottle

    /** Creates the application from the manifest (Bottle) and starts NavigationActivity. */
    fun launch(): NavigationActivity {
        installApps()
        controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        return activity
    }

    /**
     * The device's browser (web links) and mail app (mailto, and text to share), so the app's
     * intents to them find an activity.
     */
    private fun installApps() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        val mail = ComponentName("org.example.mail", "org.example.mail.ComposeActivity")
        packages.addActivityIfNotPresent(browser)
        packages.addActivityIfNotPresent(mail)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") })
        packages.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        packages.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Runs the main looper and its clock until [done] holds or [seconds] of real time pass. */
    fun idleUntil(seconds: Long = 30, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (System.nanoTime() < end) {
            step()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Moves the clock 50 ms on and runs the tasks due, for at most 200 ms of real time, so an
     * animation that posts itself again and again cannot hold the loop.
     */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50))
        val until = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(200)
        while (!looper.isIdle && System.nanoTime() < until) looper.runOneTask()
        drawFrame()
    }

    /** Start-up went through: assets initialized and the login screen's buttons are shown. */
    fun loginShown(): Boolean {
        val shown = idleUntil {
            bottle.bottleState.phase.replayCache.lastOrNull() == BottleState.Phase.ASSETS_INITIALIZED &&
                findText(LOGIN_LABEL)?.isShown == true
        }
        idleUntil(2) { false } // the buttons' appear animation
        return shown
    }

    /**
     * Signs in with [social] (vk, gg, ok, fb or mm) as a user would: "I have a login", then the network's
     * button; the network's app answers the started activity, VK's API answers users.get.
     */
    fun signIn(social: String) {
        val answer = when (social) {
            "vk" -> {
                VK.setConfig(VKApiConfig(context = bottle, appId = VK.getAppId(bottle),
                    validationHandler = VKDefaultValidationHandler(bottle),
                    customApiEndpoint = lazy { socialApi.url("/method").toString().removeSuffix("/") }))
                Intent().putExtra("extra-token-data", "access_token=token$USER_ID&user_id=$USER_ID&expires_in=0")
            }
            "gg" -> Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
                """{"id":"$USER_ID","tokenId":"google-id-token","displayName":"$USER_NAME","expirationTime":"4102444800","grantedScopes":[],"obfuscatedIdentifier":"$USER_ID"}"""))
            // The OK app's answer; OK's API then names the user (ShadowOkRequestUtil).
            "ok" -> Intent().putExtra("access_token", "token$USER_ID").putExtra("session_secret_key", "secret$USER_ID")
                .putExtra("expires_in", 0L)
            // Moy Mir's sign-in page hands back its tokens; its API (www.appsmail.ru, the app's own
            // http address) is then reached through this run's proxy on loopback.
            "mm" -> {
                System.setProperty("http.proxyHost", socialApi.hostName)
                System.setProperty("http.proxyPort", "${socialApi.port}")
                Intent().putExtra("moy_mir_access_token", "token$USER_ID").putExtra("moy_mir_refresh_token", "refresh$USER_ID")
                    .putExtra("x_mailru_vid", "$USER_ID").putExtra("expires_in", 86400)
            }
            // Facebook's login grants what FacebookActivity's request asks (facebookAnswer); the Graph API is ShadowGraphResponse.
            "fb" -> null
            else -> error("sign-in answers are given for vk, gg, ok, fb and mm, not $social")
        }
        click(LOGIN_LABEL)
        // The other networks sit behind "More", as on the login screen a user sees.
        idleUntil(5) { findText(NETWORK_LABELS.getValue(social)) != null || findText("More") != null }
        if (findText(NETWORK_LABELS.getValue(social)) == null) click("More")
        click(NETWORK_LABELS.getValue(social))
        idleUntil(5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: error("the $social sign-in started no activity")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer ?: facebookAnswer(started.intent))
    }

    /** FacebookActivity's result when the user signs in: the SDK's login result with the user's token for the asked permissions. */
    private fun facebookAnswer(started: Intent): Intent {
        val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("token$USER_ID", request.applicationId, "$USER_ID", request.permissions, null, null,
            AccessTokenSource.WEB_VIEW, Date(4102444800000), Date(), Date(4102444800000))
        return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
    }

    fun tableShown() = idleUntil(60) {
        bottle.navigationModel.screen.name == "GAME" && bottle.gameModel.players.count { !it.isEmpty } > 1
    }

    /**
     * Taps the shown view showing [label] (its text or content description), or with `id:name` the shown view of that id, as a user would;
     * `label#n` / `id:name#n` taps the n-th of them (from 1, in the views' order). Only views a finger reaches count ([reachable]). `player:Name`
     * taps that player's photo on the libGDX table, `long:label` presses it long, `type:text` types into a text field, `gdx:name` the table's actor of that name (bottle, buttonYes, buttonNo,
     * buttonPassion, buttonSlap).
     */
    fun click(label: String) {
        if (label.startsWith("player:")) return tapPlayer(label.substring(7))
        if (label.startsWith("gdx:")) return tapActor(label.substring(4))
        if (label.startsWith("type:")) return typeText(label.substring(5))
        val long = label.startsWith("long:")
        val n = label.substringAfterLast('#', "").toIntOrNull()?.takeIf { label.substringBeforeLast('#').isNotEmpty() }
        val name = (if (n == null) label else label.substringBeforeLast('#')).removePrefix("long:")
        // scroll:name#n scrolls the list of that id to its n-th row (the last when past its end), as a user swipes.
        if (name.startsWith("scroll:")) return (findIds(name.substring(7)).first() as androidx.recyclerview.widget.RecyclerView).let { list ->
            list.scrollToPosition(((n ?: 1) - 1).coerceAtMost(list.adapter!!.itemCount - 1)) }
        val shown = { (if (name.startsWith("id:")) findIds(name.substring(3)) else findTexts(name)).elementAtOrNull((n ?: 1) - 1) }
        // A view still to come (a popup that waits for the server's answer) is waited for, as a user waits.
        idleUntil(20) { shown() != null }
        var view: View? = shown() ?: error("no view shows \"$label\"")
        // A list (id:name of a RecyclerView) is tapped on its first shown row.
        if (view is androidx.recyclerview.widget.RecyclerView) view = view.getChildAt(0)
        // The tap goes to what takes it under the finger: a clickable view beneath it (a row's tap area), else a clickable parent.
        while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.let { v -> (v.parent as? ViewGroup)?.children?.firstOrNull {
            it.isClickable && it.isShown && it.left <= v.left && it.top <= v.top && it.right >= v.right && it.bottom >= v.bottom } ?: v.parent as? View }
        if (long) view?.performLongClick() else view?.performClick()
    }

    /** Types [text] into the focused text field a finger reaches, else the last one shown (a popup's lies over the table's). */
    private fun typeText(text: String) {
        val fields = reachable().filter { it.isShown }.filterIsInstance<android.widget.EditText>().toList()
        (fields.firstOrNull { it.isFocused } ?: fields.lastOrNull() ?: error("no text field shown")).apply {
            // The finger touches the field first, as a user's does before typing.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)); dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }.setText(text)
    }

    /** Every view under [root], in the views' order. */
    private fun views(root: View = activity.window.decorView): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * The views a finger reaches, in the views' order: while the popups' dim layer is shown, only the popup
     * above it (PopupAdapter lifts the topmost one there), not the table or the popups under it; else every view.
     */
    private fun reachable(): Sequence<View> {
        val dim = activity.findViewById<View>(R.id.popup_screen)?.takeIf { it.isShown } ?: return views()
        val layer = dim.parent as ViewGroup
        return (layer.indexOfChild(dim) + 1 until layer.childCount).asSequence().flatMap { views(layer.getChildAt(it)) }
    }

    /** The graphics of the table's libGDX view once a tap drew it on the host's GL; each step then draws a frame. */
    private var graphics: AndroidGraphics? = null
    private val gl = HostGL.create()

    private fun drawFrame() = graphics?.takeIf { it === Gdx.graphics }?.onDrawFrame(gl as GL10)

    /**
     * Touches the photo of the player named [name] on the table's libGDX view: the frames, drawn on
     * the host's GL from the first such tap on, hand the touch to the table's actors.
     */
    private fun tapPlayer(name: String) {
        // The tutorial seats its own players.
        val player = (bottle.gameModel.players + bottle.tutorialModel.players).firstOrNull { it.player?.name == name }?.gdxPlayer ?: error("no player $name at the table")
        touchTable(player.x, player.y)
    }

    /** Touches the middle of the table's actor [name] (a field of GdxGame), where its hit area lies, once it takes touches. */
    private fun tapActor(name: String) {
        val find = { gdxField(name) as com.badlogic.gdx.scenes.scene2d.Actor? }
        drawFrames()
        idleUntil(15) { (find() as? com.privinix.spinthebottle.game.IGdxClickable)?.isEnabled == true }
        val actor = find() ?: error("no $name on the table")
        touchTable(actor.x + actor.width / 2, actor.y + actor.height / 2)
    }

    private fun drawFrames() {
        if (graphics !== Gdx.graphics) {
            // The surface takes the view's size, once the view is laid out (a tap right after the table opens comes before that).
            idleUntil(10) { (Gdx.graphics as AndroidGraphics).view.width > 0 }
            graphics = Gdx.graphics as AndroidGraphics
            graphics!!.setGL20(gl)
            graphics!!.onSurfaceChanged(gl as GL10, graphics!!.view.width, graphics!!.view.height)
            idleUntil(1) { false }
        }
    }

    private fun touchTable(tableX: Float, tableY: Float) {
        val view = (Gdx.graphics as AndroidGraphics).view
        drawFrames()
        // The table's own mapping of its 375 units (from the centre) to the view's pixels.
        val scale = gdxField("tableScale") as Float
        val paddings = gdxField("paddingsPx") as android.graphics.Rect
        val x = tableX * scale + (view.width + paddings.left) / 2f
        val y = tableY * scale + (view.height + paddings.top) / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** GdxGame's private field [name] (the table's actors and its mapping to the view's pixels). */
    private fun gdxField(name: String) = GdxGame::class.java.getDeclaredField(name).apply { isAccessible = true }.get(bottle.gdxGame)

    /** The shown views a finger reaches of id [name], or of a data binding's field [name] (a view its layout gives no id), in the views' order. */
    fun findIds(name: String): Sequence<View> = reachable().flatMap { v -> sequenceOf(
        v.takeIf { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name },
        DataBindingUtil.getBinding<ViewDataBinding>(v)?.let { b -> runCatching { b.javaClass.getField(name).get(b) }.getOrNull() as? View })
        .filterNotNull().filter { it.isShown } }.distinct()

    fun findText(label: String) = findTexts(label).firstOrNull()

    /** The shown views a finger reaches showing [label] or described by it (an image button's content description), in the views' order. */
    fun findTexts(label: String): Sequence<View> = reachable().filter { v ->
        v.isShown && listOf((v as? TextView)?.text, v.contentDescription).any { it?.toString().equals(label, ignoreCase = true) } }

    /** Writes [name].png (drawn in Robolectric's NATIVE graphics mode) and [name].txt under target/. */
    fun writeScreen(name: String = "screen") {
        val root = activity.window.decorView
        File("target").mkdirs()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val text = StringBuilder("screen ${bottle.navigationModel.screen}, phase ${bottle.bottleState.phase.replayCache.lastOrNull()}\n")
        dump(root, 0, text)
        // The libGDX table's players, which the views do not show: name and kisses.
        text.append("players: ").append(bottle.gameModel.players.filter { !it.isEmpty }.joinToString { "${it.player?.name} ${it.player?.kisses}" })
            .append("; own total kisses ").append(bottle.ownInfo.totalKisses).append('\n')
        File("target/$name.txt").writeText(text.toString())
    }

    /** The shown views, one a line: class, id name, text. */
    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (id != null || text != null || view is ViewGroup && depth < 2)
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
                .append(id?.let { " #$it" } ?: "").append(text?.let { " \"$it\"" } ?: "")
                .append(if (!view.isEnabled) " (disabled)" else "").append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    override fun close() {
        System.clearProperty("bottle.cdn")
        System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort")
        runCatching { controller.pause().stop().destroy() }
        runCatching { bottle.api.stop() }
        gameServer.stop()
        cdn.stop()
        socialApi.shutdown()
    }

    companion object {
        const val USER_ID = 4242L
        const val USER_NAME = "Ivan Petrov"
        /** The user's friends on each network. */
        val friends = listOf(USER_ID + 1 to "Olga Ivanova", USER_ID + 2 to "Pavel Sidorov")
        const val LOGIN_LABEL = "I have a login"
        val NETWORK_LABELS = mapOf("vk" to "VK", "gg" to "Google", "ok" to "OK", "fb" to "Facebook", "mm" to "Moy Mir")
    }
}
