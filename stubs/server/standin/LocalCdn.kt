// A plain local stand-in for the game's CDN (not the real service): an HTTP server on loopback that
// serves server.json, the assets data (assets.json.gz) and the sound, bundle and media files they
// name, each made on request in its plainest working form.
package standin

import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Serves through a MockWebServer that uses this object as its dispatcher and, on start(), listens
 * on loopback port 0, so the system picks a free port. The game server address is a lambda called
 * each time server.json is built, so that server may come up after this one. dispatch tries paths
 * in order: server.json, the gzipped assets data, and the /music/ and /video/ catalogues. After
 * those, .mp3 names get the silent frame, /bundles/ .json a one-slot skeleton, and .webp or .png a
 * disc from png() coloured by the name's hash. Other paths give 404, and a request without a URL
 * gives 400.
 */
class LocalCdn(
    /** The game server address that server.json gives every network, e.g. "ws://localhost:1234/". */
    private val gameServerUrl: () -> String,
    /** The app version server.json requires and recommends; Bottle.kt carries "3.8.9". */
    private val appVersion: String = "3.8.9",
) : Dispatcher() {

    val server = MockWebServer().also { it.dispatcher = this }
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    fun start() = server.start(InetAddress.getLoopbackAddress(), 0)

    fun stop() = server.shutdown()

    /** The base URL the app's Retrofit client takes ("bottle.cdn"). */
    val baseUrl: String get() = server.url("/").toString()

    /** Where the game server stand-in finds avatar pictures. */
    fun photoUrl(id: String) = server.url("/photo/$id.png").toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(400)
        val name = path.substringAfterLast('/')
        return when {
            path == "/mobile/server.json" -> MockResponse().setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(serverJson()))
            path == "/assets.json.gz" -> MockResponse().setBody(Buffer().write(gzip(gson.toJson(assetsJson()).toByteArray())))
            path.startsWith("/music/") && !name.endsWith(".mp3") -> MockResponse().setBody(gson.toJson(songs(request)))
            path.startsWith("/video/") && !name.endsWith(".png") -> MockResponse().setBody(gson.toJson(videos(request)))
            name.endsWith(".mp3") -> MockResponse().setBody(Buffer().write(SILENT_MP3))
            path.startsWith("/bundles/") && name.endsWith(".json") -> MockResponse().setBody(spineJson(name.removeSuffix(".json")))
            name.endsWith(".webp") || name.endsWith(".png") -> MockResponse().setBody(Buffer().write(png(name)))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** What ServerData reads: the asset storages, the android releases per store, one server list per network. */
    fun serverJson(): Map<String, Any> {
        val url = baseUrl
        val release = mapOf("required" to appVersion, "recommended" to appVersion, "blocked" to listOf<String>(), "url" to "${url}store")
        val network = mapOf("server_v2" to listOf(gameServerUrl()), "port" to java.net.URI(gameServerUrl()).port, "music" to "${url}music/",
            // A Google API key is given for the video search (VideoHelperManager.canSearchVideo); the wrapper serves it.
            "youtube" to "local-key", "youtube_v2" to listOf("${url}video/"))
        return mapOf(
            "assets" to mapOf(
                // At the root: AssetUtils keeps the gz file under the same path inside filesDir.
                "url" to "${url}assets.json",
                "sfx_url_v2" to "${url}sfx/\${name}",
                // The bundle templates carry a query: AssetsDownloader puts the extension before it.
                "bundles_v2" to mapOf(
                    "dlg" to listOf(mapOf("dpr" to 4, "url" to "${url}bundles/dlg/\${name}?v=1")),
                    "table" to listOf(mapOf("size" to 4096, "url" to "${url}bundles/table/\${name}?v=1")),
                ),
                "media_url_v2" to "${url}media/\${name}",
            ),
            "android" to mapOf("releases" to mapOf("appgallery" to release, "googleplay" to release, "rustore" to release)),
        ) + listOf("ma", "ok", "fb", "gg", "vk", "mm").associateWith { network }
    }

    /**
     * What AssetsDataLoader and Assets read, for English and Russian: the standard bottle, a gift of
     * each category and the tutorial's gifts, the products of the bank, welcome offer, VIP and bottle pass, leagues,
     * achievements, decorations, gestures and the texts the screens format.
     */
    fun assetsJson(): Map<String, Any> {
        val gifts = listOf(
            Triple("flower", "gift", "ava"), Triple("champagne", "drink", "drink"), Triple("bosscap", "hat", "hat"),
            Triple("random", "random", "ava"), Triple("crown1", "hat", "hat")) +
            // The tutorial's gifts (TutorialModel.OPPONENT_GIFT and storeGifts)
            listOf("sexonthebeach", "milk", "wine", "tequilashot").map { Triple(it, "drink", "drink") } +
            listOf("air_kiss", "gem", "strawberry", "tomato", "teddybear", "icecream", "vanilla", "weddingring1").map { Triple(it, "gift", "ava") }
        val texts = mutableMapOf(
            "bottle:standart" to "Bottle", "bottle:standart:chat" to "changed the bottle",
            "hint:turn_wait" to "Wait for your turn", "hint:turn_wait_user" to "{0} spins the bottle",
        )
        texts += TEXTS
        gifts.forEach { (id, category) ->
            texts["$category:$id"] = id.replaceFirstChar { it.uppercase() }
            texts["$category:$id:chat"] = "sent $id to {1}"
            texts["$category:$id:suffix"] = ""
        }
        texts["random:random:chat"] = "sent a random gift to {1}"
        // The chat's gift counter and drink degrees, the level-up headers of new gestures and bottles.
        (listOf("1-", "10+") + (2..9)).forEach { texts["gifts_counter:$it"] = "x{0}" }
        (1..7).forEach { texts["drink_degree:$it"] = " (round $it)" }
        (1..8).forEach { texts["dlg:scheduled:header2_$it"] = if (it < 3) "New gestures" else if (it % 3 == 0) "New bottles" else "New gestures and bottles" }
        val perNetwork = { value: Any -> listOf("vk", "fb", "ok", "mm", "gg").associateWith { value } }
        val android = mapOf(
            "bank_v2" to perNetwork(listOf(10, 50).map { mapOf("id" to "gold_$it", "gold" to it, "bonus" to it / 10) }),
            "welcome" to perNetwork(mapOf("id" to "welcome_100", "gold" to 100, "bonus" to 100)),
            "bottlepass" to perNetwork(mapOf("id" to "bottlepass_premium")),
            "vip" to perNetwork(listOf("vip_week", "vip_month").map { mapOf("id" to it, "name" to it, "favourite" to (it == "vip_month")) }),
            "media_providers" to perNetwork(mapOf("video_v2" to "yt")),
        )
        val frames = listOf("frame_gold", "frame_silver")
        val stones = listOf("stone_ruby", "stone_pearl")
        return mapOf(
            "spam_markers" to listOf<String>(),
            "android" to android,
            "appgallery" to android,
            "leagues" to (1..5).map { n -> mapOf("image" to "league_$n", "media" to "league_$n", "gifts" to gifts.map { it.first }.take(3),
                "gold" to 10 * n, "stone" to stones[n % 2], "frame" to frames[n % 2]) },
            "frames" to frames.associateWith { mapOf("image" to it, "storeImage_v2" to it) },
            "stones" to stones.associateWith { mapOf("image" to it, "storeImage" to it) },
            "tokens" to mapOf("bank_v2" to TOKEN_PRODUCTS.map { (tokens, price) -> mapOf("tokens" to tokens, "price" to price) }),
            "ui" to mapOf<String, Any>(),
            "translation" to mapOf("en" to texts, "ru" to texts),
            "bottles" to mapOf("__store" to listOf(mapOf("id" to "standart")),
                "standart" to mapOf("image" to "b_standart", "storePrice" to 1)),
            "bottle3d" to mapOf<String, Any>(),
            "gifts" to gifts.associate { (id, category, stick) ->
                id to mapOf("category" to category, "chatIcon" to "g_$id", "finishSounds" to listOf("gift_$id"),
                    "startSounds" to listOf("gift_${id}_start"), "flyImages" to listOf("g_$id"), "stickImages" to listOf("g_$id"),
                    "stickPoint" to stick, "storeImage" to "g_$id", "storePrice" to 5)
            } + ("__store_v7" to gifts.map { mapOf("id" to it.first) }),
            "spines" to mapOf<String, Any>(),
            "images" to (frames + stones).associateWith { mapOf("size" to listOf(-SIZE / 2, -SIZE / 2, SIZE, SIZE)) },
            "achievement" to listOf("kisses", "gifts").associateWith { id ->
                // gifts came after kisses (since_ms): an account that last looked before then finds it new
                mapOf("image" to (1..3).map { "ach_${id}_$it" }, "counters" to listOf(10, 50, 100),
                    "since_ms" to if (id == "gifts") LocalGameServer.ACHIEVEMENT_ADDED_MS else 0L) },
            "gestures" to mapOf("__store_v3" to listOf(mapOf("id" to "wave"), mapOf("id" to "dance", "vip" to true))) +
                listOf("wave", "dance").associateWith { mapOf("storeImage" to "ges_$it", "spine" to "gesture_$it", "storePrice" to 1,
                    "shade" to listOf(1, 1, 1, 1)) },
            "decor" to mapOf("__store" to (frames + stones).mapIndexed { i, id -> mapOf("id" to id, "storePrice" to 10 * (i + 1), "league_s" to 0,
                "season" to true, "social" to listOf("vk", "fb", "ok", "mm", "gg")) }),
        )
    }

    /**
     * The OK music catalogue: get_by_ids_and_popular gives the asked ids, then popular songs up to
     * count; search gives the songs whose artist or title holds the query.
     */
    private fun songs(request: RecordedRequest): List<Map<String, Any>> {
        val url = request.requestUrl!!
        val catalogue = SONGS.mapIndexed { i, (artist, title) ->
            mapOf("id" to "s${i + 1}", "artist" to artist, "title" to title, "duration" to 60, "url" to server.url("/music/s${i + 1}.mp3").toString()) }
        return if (url.encodedPath.endsWith("/search")) url.queryParameter("query").orEmpty().lowercase().let { q ->
            catalogue.filter { "${it["artist"]} ${it["title"]}".lowercase().contains(q) } }
        else url.queryParameter("ids").orEmpty().split(',').let { ids ->
            catalogue.filter { it["id"] in ids } + catalogue.filter { it["id"] !in ids }.take(url.queryParameter("count")?.toIntOrNull() ?: 0) }
    }

    /** The video wrapper: popular gives the first count videos, search those whose title holds q. */
    private fun videos(request: RecordedRequest): List<Map<String, Any>> {
        val url = request.requestUrl!!
        val all = SONGS.mapIndexed { i, (artist, title) ->
            mapOf("id" to "v${i + 1}", "title" to "$artist - $title", "duration" to 60, "view_count" to 100 * (SONGS.size - i),
                "icon" to server.url("/video/v${i + 1}.png").toString()) }
        val q = url.queryParameter("q")?.lowercase()
        return (if (q != null) all.filter { "${it["title"]}".lowercase().contains(q) } else all)
            .take(url.queryParameter("count")?.toIntOrNull() ?: all.size)
    }

    /** A spine skeleton with one image slot; "__atlas" holds the atlas AssetsDownloader writes beside it. */
    private fun spineJson(name: String): String {
        val atlas = "$name.png\nsize:$SIZE,$SIZE\nfilter:Linear,Linear\n$name\nbounds:0,0,$SIZE,$SIZE\n"
        return gson.toJson(mapOf(
            "skeleton" to mapOf("spine" to "4.0.64", "width" to SIZE, "height" to SIZE),
            "bones" to listOf(mapOf("name" to "root")),
            "slots" to listOf(mapOf("name" to "image", "bone" to "root", "attachment" to name)),
            "skins" to listOf(mapOf("name" to "default",
                "attachments" to mapOf("image" to mapOf(name to mapOf("width" to SIZE, "height" to SIZE))))),
            "animations" to mapOf("animation" to mapOf<String, Any>()),
            "__atlas" to atlas,
        ))
    }

    companion object {
        private const val SIZE = 64

        private val SONGS = listOf("Birds" to "Morning", "Waves" to "Evening", "Rain" to "Night")

        /** The tokens heart prices buy: (tokens, hearts). */
        val TOKEN_PRODUCTS = listOf(10 to 5, 25 to 10)

        /**
         * The screens' texts, each with the placeholders it is formatted with: MessageFormat's {0} (a Boolean
         * argument as 0/1 for a choice) and the markers the screens split on or replace (<heart/>, <star/>, %,
         * <price>, <price/>, <gold/>, <value/>).
         */
        private val TEXTS = mapOf(
            "dlg:bottle_pass:bonus_chest:desc:v2" to "Score % more <star/> and the chest gives <heart/> more",
            "dlg:bottle_pass:timer" to "%",
            "dlg:bottle_pass:level_opens_in" to "Level {0}",
            "welcome_offer:title:short" to "Welcome offer", "welcome_offer:body:short" to "Double hearts for newcomers",
            "welcome_offer:purchase" to "Buy", "welcome_offer:goto_bank" to "Bank", "welcome_offer:remaining" to "Ends in",
            "chat:room_title" to "Table ", "dlg:top:timer:days" to " d ", "dlg:top:timer:hours" to " h",
            "bank:title" to "Bank", "bank:bonus:big" to "bonus", "bank:profitable" to "Best value", "bank:hit" to "Hit",
            "bank:vip:status" to "VIP", "mobile:vip:know" to "More", "bank:sbp" to "Pay by <b>SBP</b>: more <heart/>",
            "bank:balance:vk" to "VK keeps its own balance", "bank:balance:ok" to "OK keeps its own balance", "bank:balance:mm" to "Moy Mir keeps its own balance",
            "dlg:bottle_pass:premium_pass" to "Premium pass",
            "dlg:premium_pass:desc" to "More prizes on every level",
            "dlg:premium_pass:feature:chest:v2" to "Chest up to <heart/>",
            "dlg:premium_pass:feature:daily2:v2" to "Daily bonus x2: <heart/>",
            "dlg:premium_pass:feature:decor2:v2" to "Decorations for <heart/>",
            "dlg:permissions:desc:v2" to "Turn notifications on and get <heart/> 5",
            "dlg:permissions:allow:v2" to "Allow <heart/>",
            "dlg:league:desc:prize" to "Place {0} wins a prize",
            "dlg:league:1" to "Bronze league", "dlg:league:2" to "Silver league",
            "dlg:banned:desc" to "You are banned for {0}: {1}",
            "dlg:banned:days" to "{0} days", "dlg:banned:hours" to "{0} hours", "dlg:banned:minutes" to "{0} minutes",
            "dlg:tokens_store:title" to "Tokens",
            "dlg:decor_selection:title:set" to "Put on {0}",
            "dlg:booster_info:no_available:toast" to "No {0} left",
            "dlg:harem:new:viewer:viewer" to "{0} bought you",
            "chat:harem:new:target" to "{0} bought {2}",
            "chat:start_music" to "{0,choice,0#She|1#He} put a song on",
            "achievement:info" to "{0}: level {1}",
            // The table, its chat and the kiss question
            "chat:input_hint" to "Write a message", "chat:new_messages" to "New messages", "chat:for_user" to "for",
            "chat:system:flood_error" to "Too many messages, wait a little", "chat:system:admin_chat" to "Admin: {0}",
            "chat:system:ban" to "{0} is banned", "chat:birthday" to "{0} has a birthday today", "mobile:hint:left_table" to "{0} left the table",
            "chat:newcomer:gift" to "{0} is new here: send a gift", "chat:newcomer:message" to "{0} is new here: say hello",
            "chat:harem:target:target" to "{0} bought {2}", "chat:harem:target:old" to "{0} bought {2}",
            "chat:rewardedvideo:title" to "Free hearts. ", "chat:rewardedvideo:desc" to "Watch a video and get <price>",
            "chat:vip:desc" to "VIP players get more. ", "chat:vip:more" to "More",
            "achievement:chat" to "got the achievement", "achievement:level" to "level",
            "kickout:chat:banish" to "wants {1} out", "kickout:chat:kick" to "votes to kick {1}",
            "kickout:chat:defend" to "defends {1}", "kickout:chat:save" to "saved {1}",
            "game:nextturn" to "Next turn", "hint:no_men" to "Waiting for men", "hint:no_women" to "Waiting for women",
            "game:choose:title" to "Kiss?", "game:choose:btn_kiss" to "Kiss", "game:choose:btn_kiss_cancel" to "Refuse",
            "game:willtheykiss" to "Will they kiss?",
            "game:choose:passion" to "Passion", "game:choose:slap" to "Slap", "game:choose:booster_over" to "{0} is over",
            "game:willkissback" to "{0,choice,0#She|1#He} will kiss back", "game:spins" to "Spins", "table:lucky_bonus:title" to "Lucky bonus",
            "table:menu:boosters" to "Boosters", "table:menu:decor" to "Decorations", "table:hint:top" to "Tops",
            "table:hint:change_bottle" to "Bottles", "hint:icon:achievements" to "Achievements",
            "dlg:report_issue:title" to "Report", "dlg:report_issue:desc" to "Report {0} for \"{1}\"?",
            "dlg:report_issue:ok" to "Report", "dlg:report_issue:cancel" to "Cancel", "dlg:translate:title" to "Translate",
            "dlg:block:block" to "Block", "dlg:unblock:title" to "Unblock", "dlg:report_user:title" to "Report player",
            "dlg:report_user:hint" to "What happened?", "dlg:report_photo:title" to "Report photo",
            "dlg:report_photo:desc" to "Report this photo?", "dlg:report_photo:ok" to "Report", "dlg:report_photo:cancel" to "Cancel",
            // Sign-in (the addresses the terms and policy links open), gender and the tutorial
            "android:login:legal:tou" to "http://localhost/terms", "android:login:legal:pp" to "http://localhost/privacy", "ios:loading:session" to "Connecting",
            "dlg:authorization:title" to "Sign in", "dlg:authorization:text2" to "Sign in to keep your progress",
            "dlg:authorization:btn" to "Sign in", "dlg:authorization:cancel" to "Later",
            "dlg:existing_account:title" to "Account found", "dlg:existing_account:text" to "This account already has a game",
            "dlg:existing_account:btn" to "OK", "dlg:gender:title" to "Who are you?", "dlg:gender:ctx" to "Choose who you play as",
            "dlg:gender:male" to "Man", "dlg:gender:female" to "Woman",
            "tutorial:step" to "Step {0} of {1}", "tutorial:spin:text" to "Tap the bottle to spin it",
            "tutorial:chat:pointer" to "Write to {0,choice,0#her|1#him}", "tutorial:chat:incoming" to "Hi!", "tutorial:chat:outgoing" to "Hello!",
            "tutorial:gift:pointer" to "Send a gift", "tutorial:gift:pointer:tip:v2" to "Gifts", "tutorial:gift:text" to "Send {0} a gift",
            "tutorial:finish:pointer" to "Play", "tutorial:finish:text_auth" to "Well done! Sign in to play on", "tutorial:dlg:gold2:v2" to "You got <gold/>",
            // Settings, miscellaneous and contacts
            "ios:dlg:settings:title" to "Settings", "ios:dlg:settings:music" to "Music", "ios:dlg:settings:sounds" to "Sounds",
            "android:settings:tops" to "Tops", "android:settings:logout" to "Log out", "bank:invite:btn" to "Invite friends",
            "android:dlg:feedback:title" to "Feedback", "android:dlg:feedback:hint" to "Your message", "android:dlg:feedback:send" to "Send",
            "ios:cancel" to "Cancel", "android:dlg:rate:rate" to "Rate", "android:dlg:rate:desc1" to "Do you like the game?",
            "android:dlg:rate:desc2" to "Rate it in the store", "dlg:day_bonus:title" to "Daily bonus", "dlg:level_up:title" to "New gifts",
            "dlg:achievement:new_title" to "New achievement", "scheduled:birthday:title" to "Birthday",
            "scheduled:birthday:text" to "Birthday gifts are in the store", "dlg:kiss_bonus:desc1" to "Kiss bonus",
            "welcome_offer:title" to "Welcome offer", "dlg:settings:contacts" to "Contact us", "dlg:settings:email" to "Email",
            "dlg:settings:telegram" to "Telegram", "dlg:settings:faq" to "Help", "dlg:settings:messenger" to "Messenger",
            "dlg:invite_friends:title" to "Invite friends", "mobile:invite:share" to "Come and play with me",
            // Errors, update, age, connection, ban, inactivity, queue
            "html:dlg:server_error:title" to "Connection lost", "dlg:connection_error:desc" to "The server cannot be reached",
            "html:dlg:server_error:btn" to "Retry", "dlg:no_network_available_error:title" to "No network",
            "dlg:no_network_available_error:desc" to "Check your connection", "dlg:other_client_shutdown:title" to "Signed in elsewhere",
            "dlg:other_client_shutdown:desc" to "The game was opened on another device", "dlg:server_error:title" to "Server error",
            "ios:dlg:soft_error:title" to "Error", "dlg:floodwarn:title" to "Slow down", "dlg:floodwarn:ok" to "OK",
            "android:dlg:purchases_unavailable" to "Purchases are not available", "dlg:session_expired:title" to "Session expired",
            "dlg:session_expired:text2" to "Please sign in again", "dlg:inactivity_shutdown:title" to "Are you there?",
            "html:dlg:inactivity:desc" to "You were away for a while", "dlg:inactivity:btn" to "Back to the game",
            "dlg:banned:title" to "Banned", "dlg:banned:reason:undefined" to "rules broken", "dlg:banned:reason:spam" to "spam",
            "dlg:age_restriction:title" to "Age check", "dlg:age_restriction:btn" to "OK",
            "dlg:age_restriction:desc3" to "The game is for adults only", "dlg:age_restriction:desc4" to "Confirm that you are an adult",
            "dlg:appgallery:desc" to "Get more with a subscription", "dlg:emoji:subscribe" to "Subscribe", "dlg:navigate_vip:btn" to "To VIP",
            "dlg:loading:title" to "Table is full", "dlg:loading:btn" to "Choose a table",
            "dlg:loading:no_place" to "Table {0} is full. ", "dlg:loading:place_queue" to "You are number {0} in the queue",
            "dlg:loading:place_no_queue" to "You get the next free seat", "hint:change_room:allow" to "Choose a table",
            "hint:change_room:waiting" to "Change table in {0} s", "dlg:change_table:btn_random2" to "Random table",
            "dlg:fellow_help:title" to "Friends' tables", "ios:dlg:change_table:desc_recent" to "Recent tables",
            // Bank, VIP and purchases
            "bank:rewardedvideo:desc2" to "Watch a video: <price>", "bank:rewardedvideo:btn" to "Watch", "bank:rewardedvideo:btn:na" to "No video now",
            "mobile:bank:vip" to "VIP", "mobile:vip:hint1" to "More hearts", "mobile:vip:hint2" to "VIP gifts", "mobile:vip:hint3" to "VIP gestures",
            "mobile:vip:hint4" to "VIP frame", "mobile:vip:hint6" to "Free kicks", "dlg:vip:kick" to "Free kicks",
            "dlg:vip:google:text" to "Renews on its own. <unsubscribe>Cancel</unsubscribe>, <terms>terms</terms>, <policy>policy</policy>",
            "dlg:vip:btn:collect" to "Collect", "dlg:vip:tokens:desc" to "tokens a day", "dlg:vip:token:toast" to "Tokens collected",
            "html:dlg:vip:purchased" to "You are VIP now", "dlg:kiss_bonus:title" to "Well done!", "dlg:gold:btn" to "OK",
            "html:dlg:gold:purchased2:v2" to "You got <gold/>", "html:dlg:gold:balance:vk" to "VK keeps its own balance",
            "html:dlg:gold:balance:ok" to "OK keeps its own balance", "html:dlg:gold:balance:mm" to "Moy Mir keeps its own balance",
            // Profile, harem and kickout
            "dlg:profile:rank" to "place", "dlg:profile:kiss_rank" to "place in kisses", "dlg:profile:dj_rank" to "place among DJs",
            "dlg:profile:price_rank" to "place", "dlg:profile:harem:no_owner" to "No owner", "dlg:profile:harem:owner_v2" to "Owner",
            "dlg:profile:harem:btn" to "Buy", "dlg:profile:harem:leave" to "Leave", "dlg:harem:title" to "Purchase", "dlg:harem:for" to "for",
            "dlg:harem:new:viewer:old" to "{0} bought you from {2}", "dlg:harem:target:target:viewer" to "{0} bought their freedom",
            "dlg:harem:new:target:viewer" to "{0} bought {2} from you", "dlg:harem:btn:v2" to "OK",
            "kickout:header" to "Kick out", "kickout:price" to "Price: ", "kickout:free" to "Free", "kickout:vip1" to "VIP kicks for free",
            "kickout:vip2" to "Get VIP", "kickout:desc" to "Players may vote you out", "kickout:defend" to "Defend yourself",
            "kickout:kick" to "Kick {0} out: {1} votes in {2} min", "kickout:save" to "Save {0}", "kickout:warning" to "The kick costs hearts",
            "kickout:btn_cancel" to "Cancel", "kickout:btn_know" to "Got it", "kickout:btn_ok" to "OK", "kickout:btn_defend" to "Defend",
            "kickout:btn_kick" to "Kick", "kickout:btn_save" to "Save", "kickout:toast1" to "The player left",
            "kickout:toast2" to "Already voted", "kickout:toast3" to "Not now", "kickout:toast4" to "Not yourself",
            "kickout:help:header" to "Kicking out", "kickout:help:text1" to "Players vote to kick someone out",
            "kickout:help:text2" to "{0} votes in {1} minutes", "kickout:help:text3" to "Others may save the player",
            "kickout:help:btn_ok" to "OK", "kickout:info:header" to "Kicked out", "kickout:info:desc" to "{0} kicked you from table {1}",
            "kickout:info:return" to "Back in ", "kickout:info:btn_ok" to "OK",
            "hint:zodiac:0" to "Aries", "hint:zodiac:1" to "Taurus", "hint:zodiac:2" to "Gemini", "hint:zodiac:3" to "Cancer",
            "hint:zodiac:4" to "Leo", "hint:zodiac:5" to "Virgo", "hint:zodiac:6" to "Libra", "hint:zodiac:7" to "Scorpio",
            "hint:zodiac:8" to "Sagittarius", "hint:zodiac:9" to "Capricorn", "hint:zodiac:10" to "Aquarius", "hint:zodiac:11" to "Pisces",
            // Gifts, bottles, gestures, music and decorations panels; locked and unlocked items
            "mobile:dlg:gift:multiselect" to "Gifts for all", "dlg:gift:title" to "Gift {0}", "dlg:gesture:send" to "Gestures",
            "dlg:music:title" to "Music", "dlg:change_bottle:title" to "Bottles", "gesture:wave" to "Wave", "gesture:dance" to "Dance",
            "music:audio" to "Song", "music:video" to "Video", "gift:share" to "{0,choice,0#She|1#He} got {1}",
            "decor:frame_gold" to "Gold frame", "decor:frame_silver" to "Silver frame", "decor:stone_ruby" to "Ruby", "decor:stone_pearl" to "Pearl",
            "dlg:decor_selection:title:empty" to "No decoration", "dlg:decor_selection:desc:empty" to "Take the decoration off",
            "dlg:decor_selection:title:item" to "{0} item", "dlg:decor_selection:desc:league_item" to "Given in its league",
            "dlg:decor_selection:desc:league_set" to "Given in its league", "dlg:decor_selection:desc:pass" to "Given by the bottle pass",
            "dlg:decor_selection:desc:pass_buy" to "Given by the bottle pass, or buy it", "dlg:decor_selection:btn:apply" to "Put on",
            "dlg:decor_selection:btn:buy" to "Buy", "dlg:level_up:content2" to "Find them in the gifts panel",
            "dlg:level_up:content3" to "New gifts are open", "dlg:level_up:content4" to "Send them to players",
            "dlg:level_up:content5" to "A new gift", "dlg:level_up:content6" to "A new gesture", "dlg:level_up:content7" to "A new bottle",
            "dlg:level_up:content1" to "Your kisses:", "dlg:level_up:btn_continue" to "Continue", "dlg:achiemevent:checkbox:share" to "Tell friends",
            "dlg:scheduled:header1_1" to "New gifts", "dlg:scheduled:header1_2" to "New gift",
            "dlg:locked_gift:title" to "Locked", "dlg:locked:kiss:desc" to "Get more kisses to open it",
            "dlg:locked_gesture:kiss:desc" to "Get more kisses to open this gesture", "dlg:locked:vip:title" to "VIP only",
            "dlg:locked_gift:vip:desc" to "VIP players send this gift", "dlg:locked_bottle:vip:desc" to "VIP players use this bottle",
            "dlg:locked_gesture:vip:desc" to "VIP players use this gesture", "dlg:locked_gift_friends:title" to "Invite friends",
            "dlg:locked_gift_friends:content1" to "Invite friends to open it", "dlg:locked_gift_friends:btn_invite" to "Invite",
            "dlg:locked_gift_friends:btn" to "Later", "dlg:locked:achievement:title" to "Needs an achievement",
            "dlg:locked:price:title" to "Needs a higher price", "dlg:locked:price:desc" to "Raise your price to open it",
            "dlg:locked:harem_price:title" to "Needs a dearer harem", "dlg:locked:harem_price:desc" to "Raise your harem's price to open it",
            "dlg:league_locked_gift:title" to "Needs", "dlg:league_locked_gift:desc" to "Reach this league to open it",
            "dlg:locked_gift:title:music" to "Needs DJ points", "dlg:locked:music:desc" to "Put songs on to open it",
            "dlg:locked:gesture:title" to "Locked gesture", "dlg:locked:gesture:desc" to "Open it with kisses",
            "dlg:locked_gift_achievement:text:nolevel" to "Needs the achievement {0}", "dlg:locked_gift_achievement:text:level" to "Needs {0}, level {1}",
            "toast:locked_gift_achievement:info:no_level" to "Needs the achievement {0}", "toast:locked_gift_achievement:info:level" to "Needs {0}, level {1}",
            "ios:dlg:locked_gift:info" to "{0} more kisses open it",
            "dlg:gesture:context" to "New gesture: {0}", "dlg:gesture:desc" to "Find it in the gestures panel",
            "dlg:unlocked:achievement:desc" to "{0} opened it", "dlg:unlocked:gestures:desc:v2" to "New gestures are open",
            "dlg:unlocked:price:desc:v3" to "Your price opened it", "dlg:unlocked:harem_price:desc:v2" to "Your harem opened it",
            "dlg:unlocked:total_kisses:desc:v2" to "Your kisses opened it",
            "dlg:music:title:hot" to "Popular", "dlg:music:title:favourites" to "Favourites", "dlg:music:title:history" to "History",
            "dlg:music:title:search" to "Search", "dlg:music:search_btn" to "Search", "dlg:music:legal_btn" to "Terms", "dlg:music:play" to "Play",
            "ios:dlg:music_confirm:desc" to "Put on \"{0}\" for {1} hearts?", "ios:dlg:music_confirm:cancel" to "Cancel",
            "dlg:video_preview:context2:v2" to "Put on \"{0}\" for <price/>", "dlg:music_busy:msg" to "{0} chose the song. Next in {2} s",
            "dlg:music:favourites_overflow:title" to "Favourites full", "dlg:music:favourites_overflow:desc" to "Remove a song first",
            "dlg:music:favourites_overflow:btn" to "OK", "dlg:music_revert:title" to "Song stopped", "dlg:music_revert:msg" to "The hearts are back",
            "dlg:music_revert:btn" to "OK", "dlg:music_legal:title" to "Videos", "dlg:music_legal:btn" to "OK",
            "dlg:music_youtube:body" to "Videos come from the video service", "dlg:video:issue:title" to "Video error",
            "dlg:video:issue:text" to "The video cannot be played", "dlg:video:issue:btn" to "OK",
            "dlg:emoji:title" to "Emoji", "dlg:emoji:desc:novip2" to "VIP players send these", "dlg:emoji:send2" to "Send",
            // Tops
            "dlg:top:title" to "Most kissed", "dlg:top:title:dj" to "Top DJs", "dlg:top:title:price" to "Highest price",
            "dlg:top:title:harem_price" to "Dearest harems", "dlg:top:title:gestures" to "Top gestures", "dlg:top:title:border" to "Top {0}",
            "dlg:top:absolute" to "All time", "dlg:top:monthly" to "Month", "dlg:top:weekly" to "Week", "dlg:top:daily" to "Day",
            "dlg:top:timer:minutes" to " min", "dlg:top:timer:seconds" to " s", "dlg:top:timer:results_in" to "Results in",
            "dlg:top:help:text:common" to "Places are counted again each period",
            "dlg:top:help:total_kisses:title" to "Kisses", "dlg:top:help:total_kisses:text" to "Players with the most kisses",
            "dlg:top:help:dj_score:title" to "DJs", "dlg:top:help:dj_score:text" to "Players whose songs got the most likes",
            "dlg:top:help:price:title" to "Price", "dlg:top:help:price:text" to "Players with the highest price",
            "dlg:top:help:harem_price:title" to "Harems", "dlg:top:help:harem_price:text" to "Players with the dearest harems",
            "dlg:top:help:gestures:title" to "Gestures", "dlg:top:help:gestures:text" to "Players who sent the most gestures",
            // League and boosters
            "dlg:league:0" to "No league", "dlg:league:3" to "Gold league", "dlg:league:4" to "Platinum league", "dlg:league:5" to "Diamond league",
            "dlg:league:undefined" to "No league yet", "dlg:league:idle:title" to "League", "dlg:league:welcome:desc" to "Kiss to move up",
            "dlg:league:processing" to "Counting results", "dlg:league:desc:boosters" to "Boosters help you climb",
            "dlg:league_finish:desc" to "The league has ended", "dlg:league:desc:up" to "Moving up", "dlg:league:desc:down" to "Moving down",
            "dlg:league:desc:stay" to "Staying", "dlg:league:desc:prize_finish" to "Place {0}: well done!",
            "dlg:league:desc:prize_subtitle" to "Prizes of the top places", "dlg:league:limit:title" to "League limits",
            "dlg:league:limit:gift" to "Gifts count up to the limit", "dlg:league:limit:kiss" to "Kisses count up to the limit",
            "dlg:league:ladder:title" to "Leagues", "dlg:league:ladder:desc" to "Climb from league to league",
            "dlg:league:manual:title" to "How leagues work", "league:help:page1" to "Kiss and give gifts to score",
            "league:help:page3" to "The best move up", "league:help:page4" to "The last move down",
            "league:help:page2:text1" to "A kiss", "league:help:page2:text2" to "1 point", "league:help:page2:text3" to "A gift",
            "league:help:page2:text4" to "2 points", "league:help:page2:text5" to "A booster", "league:help:page2:text6" to "more points",
            "dlg:league_result:title" to "League over", "dlg:league_result:title_win" to "You won!", "dlg:league_result:btn" to "Go on",
            "dlg:league_result:desc_up" to "You move up", "dlg:league_result:desc_down" to "You move down",
            "dlg:league_result:desc_stay" to "You stay", "dlg:league_result:desc_stay_final" to "You stay in the top league",
            "dlg:league_reward:btn_open" to "Open", "dlg:league_reward:desc" to "Your league prize",
            "dlg:league_start:desc" to "A new league has started", "dlg:league_start:btn" to "To the league",
            "dlg:league:share:desc" to "{0,choice,0#She|1#He} moved up a league",
            "dlg:boosters:desc" to "Boosters give you an edge", "dlg:boosters:section:choice" to "Kiss choice", "dlg:boosters:section:league" to "League",
            "dlg:boosters_help:header" to "Boosters", "dlg:boosters_help:desc" to "What boosters do",
            "dlg:boosters_help:choice_desc" to "Used when you answer a kiss", "dlg:boosters_help:league_desc" to "Used during a league",
            "dlg:booster_info:kiss_fire:title" to "Hot kiss", "dlg:booster_info:kiss_fire:desc" to "A kiss that counts double",
            "dlg:booster_info:refuse_slap:title" to "Slap", "dlg:booster_info:refuse_slap:desc" to "Refuse with a slap",
            "dlg:booster_info:league5:title" to "League x5", "dlg:booster_info:league5:desc" to "Five more league points",
            "dlg:booster_info:league5:info" to "Adds five points", "dlg:booster_info:league_kiss2x:title" to "Kisses x2",
            "dlg:booster_info:league_kiss2x:desc" to "League kisses count double", "dlg:booster_info:league_kiss2x:info" to "Kisses count double for a while",
            "dlg:booster_info:league_kiss_lim10:title" to "Limit +10", "dlg:booster_info:league_kiss_lim10:desc" to "Ten more kisses count",
            "dlg:booster_info:league_kiss_lim10:info" to "Raises the kiss limit", "dlg:booster_info:activate:btn" to "Use",
            "dlg:booster_info:activated:btn" to "In use", "dlg:booster_info:activated:toast" to "{0} is in use",
            "dlg:booster_info:unactivatalbe:toast" to "{0} cannot be used now", "dlg:booster_info:not_in_leagues:info" to "Only during a league",
            "dlg:booster_info:league_lim_reached:info" to "The kiss limit is reached", "dlg:booster_info:table_activation:info" to "Used at the table",
            // Bottle pass
            "dlg:bottle_pass:title" to "Bottle pass", "dlg:bottle_pass:reward:achieved" to "Prize taken",
            "dlg:bottle_pass:reward:pass_block" to "Premium only", "dlg:bottle_pass:reward:level_block" to "Reach the level first",
            "dlg:bottle_pass:reward:collected" to "Taken", "dlg:bottle_pass:bonus_chest:title" to "Bonus chest",
            "dlg:bottle_pass:bonus_chest:open:v2" to "Open: <value/>", "dlg:bottle_pass:bonus_chest:counter:v2" to "In the chest: <value/>",
            "dlg:bottle_pass:bonus_chest:collected" to "Chest taken", "dlg:bottle_pass:bonus_chest:maximum:v2" to "Up to <value/>",
            "dlg:bottle_pass:bonus_chest:finish_block" to "Opens when the pass ends", "dlg:bottle_pass:pass_offer" to "Get the premium pass",
            "dlg:bottle_pass:level" to "Level", "dlg:bottle_pass:premium_pack" to "Premium", "dlg:bottle_pass:free" to "Free",
            "dlg:bottle_pass:finished" to "Finished", "dlg:premium_pass:prize:title" to "Premium prizes",
            "dlg:premium_pass:feature:name" to "A premium name", "dlg:premium_pass:buy" to "Buy the pass",
            "dlg:premium_pass:purchased" to "The pass is yours", "dlg:bottle_pass_reward:desc" to "Your bottle pass prize",
            "dlg:bottle_pass_reward:desc:rewards" to "Prizes", "dlg:bottle_pass_reward_info:title" to "Prize",
            "dlg:bottle_pass_reward_collect:title" to "Prizes taken", "dlg:bottle_pass_reward_collect:desc" to "They are in your stock",
            "dlg:bottle_pass_info:title" to "Bottle pass", "dlg:bottle_pass_info:desc1" to "Score stars to reach levels",
            "dlg:bottle_pass_info:desc2" to "Each level gives a prize",
            // Daily bonus, achievements, permissions
            "dlg:day_bonus:desc" to "Come back each day for more", "dlg:day_bonus:btn" to "Take",
            "dlg:day_bonus:today" to "Today", "dlg:day_bonus:tomorrow" to "Tomorrow",
            "dlg:day_bonus:day:1" to "Day", "dlg:day_bonus:day:2" to "Day", "dlg:day_bonus:day:3" to "Day", "dlg:day_bonus:day:4" to "Day",
            "dlg:day_bonus:day:5" to "Day", "dlg:day_bonus:premium" to "Premium pass doubles it", "dlg:day_bonus:premium_bonus" to "Doubled by the pass",
            "achievement:info2" to "Reach the next level", "achievement:term:locked" to "has not started it",
            "achievement:term:progress" to "is on the way", "achievement:term:completed" to "has completed it",
            "achievement:term:completed:host" to "Completed", "achievement:congratulation" to "{0}, a new achievement!",
            "achievement:congratulation:recorder" to "{0}, a new record!", "achievement:share:level" to "{1}, level {2}",
            "achievement:share:nolevel" to "{1}", "achievement:kisses:name" to "Kisser", "achievement:gifts:name" to "Giver",
            "achievement:kisses:terms" to "{0} kisses", "achievement:gifts:terms" to "{0} gifts",
            "dlg:achievement:btn_continue" to "Continue", "dlg:achievement:btn_share" to "Share", "dlg:achievement:info_title" to "Achievement",
            "dlg:finished_achievements:title" to "Achievements", "dlg:finished_achievements:other:title" to "Achievements of {0}",
            "dlg:permissions:title" to "Notifications", "dlg:permissions:later" to "Later", "dlg:permissions:toast:granted" to "Notifications on",
        )

        /** One silent MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz). */
        private val SILENT_MP3 = ByteArray(417).also {
            it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64
        }

        private fun gzip(bytes: ByteArray) =
            ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

        /** A PNG of one colour taken from the name, a disc on a clear ground. */
        fun png(name: String): ByteArray {
            val rgb = name.hashCode() or 0x404040
            val raw = ByteArrayOutputStream()
            for (y in 0 until SIZE) {
                raw.write(0)
                for (x in 0 until SIZE) {
                    val dx = x - SIZE / 2 + 0.5; val dy = y - SIZE / 2 + 0.5
                    val inside = dx * dx + dy * dy <= SIZE * SIZE / 4.0
                    raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF)
                    raw.write(if (inside) 0xFF else 0)
                }
            }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val body = type.toByteArray() + data
                out.write(int(data.size)); out.write(body)
                out.write(int(CRC32().apply { update(body) }.value.toInt()))
            }
            chunk("IHDR", int(SIZE) + int(SIZE) + byteArrayOf(8, 6, 0, 0, 0))
            chunk("IDAT", ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
    }
}
