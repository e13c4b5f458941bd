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
     * each category, the products of the bank, welcome offer, VIP and bottle pass, leagues,
     * achievements, decorations, gestures and the texts the screens format.
     */
    fun assetsJson(): Map<String, Any> {
        val gifts = listOf(
            Triple("flower", "gift", "ava"), Triple("champagne", "drink", "drink"), Triple("bosscap", "hat", "hat"),
            Triple("random", "random", "ava"))
        val texts = mutableMapOf(
            "bottle:standart" to "Bottle", "bottle:standart:chat" to "changed the bottle",
            "hint:turn_wait" to "Wait for your turn", "hint:turn_wait_user" to "{0} spins the bottle",
        )
        texts += TEXTS
        gifts.forEach { (id, category) ->
            texts["$category:$id"] = id.replaceFirstChar { it.uppercase() }
            texts["$category:$id:chat"] = "sent $id"
        }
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
                mapOf("image" to (1..3).map { "ach_${id}_$it" }, "counters" to listOf(10, 50, 100)) },
            "gestures" to mapOf("__store_v3" to listOf(mapOf("id" to "wave"), mapOf("id" to "dance", "vip" to true))) +
                listOf("wave", "dance").associateWith { mapOf("storeImage" to "ges_$it", "spine" to "gesture_$it", "storePrice" to 1,
                    "shade" to listOf(1, 1, 1, 1)) },
            "decor" to mapOf("__store" to (frames + stones).mapIndexed { i, id -> mapOf("id" to id, "storePrice" to 10 * (i + 1), "league_s" to 0) }),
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

        /** Texts the screens fill in: MessageFormat's {0}, and the markers the bottle pass and permission texts split on. */
        private val TEXTS = mapOf(
            "dlg:bottle_pass:bonus_chest:desc:v2" to "Score % more <star/> and the chest gives <heart/> more",
            "dlg:bottle_pass:timer" to "%",
            "dlg:bottle_pass:level_opens_in" to "Level {0}",
            "welcome_offer:title:short" to "Welcome offer", "welcome_offer:body:short" to "Double hearts for newcomers",
            "welcome_offer:purchase" to "Buy", "welcome_offer:goto_bank" to "Bank", "welcome_offer:remaining: " to "Ends in ",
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
            "chat:harem:new:target" to "{0} bought a new owner",
            "chat:start_music" to "{0,choice,0#She|1#He} put a song on",
            "achievement:info" to "{0}: level {1}",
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
