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
            path.startsWith("/sfx/") && name.endsWith(".mp3") -> MockResponse().setBody(Buffer().write(SILENT_MP3))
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
            "youtube" to "", "youtube_v2" to listOf("${url}video/"))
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

    /** What AssetsDataLoader and Assets read, for English and Russian: the standard bottle, three gifts, texts. */
    fun assetsJson(): Map<String, Any> {
        val gifts = listOf(
            Triple("flower", "gift", "ava"), Triple("champagne", "drink", "drink"), Triple("bosscap", "hat", "hat"))
        val texts = mutableMapOf(
            "bottle:standart" to "Bottle", "bottle:standart:chat" to "changed the bottle",
            "hint:turn_wait" to "Wait for your turn", "hint:turn_wait_user" to "{0} spins the bottle",
        )
        gifts.forEach { (id, category) ->
            texts["$category:$id"] = id.replaceFirstChar { it.uppercase() }
            texts["$category:$id:chat"] = "sent $id"
        }
        val perNetwork = { value: Any -> listOf("vk", "fb", "ok", "mm", "gg").associateWith { value } }
        val android = mapOf(
            "bank_v2" to perNetwork(listOf(mapOf("id" to "gold_10", "gold" to 10, "bonus" to 0))),
            "vip" to perNetwork(listOf<Any>()),
            "media_providers" to perNetwork(mapOf("video_v2" to "youtube")),
        )
        return mapOf(
            "spam_markers" to listOf<String>(),
            "android" to android,
            "appgallery" to android,
            "leagues" to listOf<Any>(),
            "frames" to mapOf<String, Any>(),
            "stones" to mapOf<String, Any>(),
            "tokens" to mapOf("bank_v2" to listOf(mapOf("tokens" to 10, "price" to 5))),
            "ui" to mapOf<String, Any>(),
            "translation" to mapOf("en" to texts, "ru" to texts),
            "bottles" to mapOf("__store" to listOf(mapOf("id" to "standart")),
                "standart" to mapOf("image" to "b_standart", "storePrice" to 1)),
            "bottle3d" to mapOf<String, Any>(),
            "gifts" to gifts.associate { (id, category, stick) ->
                id to mapOf("category" to category, "chatIcon" to "g_$id", "finishSounds" to listOf("gift_$id"),
                    "startSounds" to listOf<String>(), "flyImages" to listOf("g_$id"), "stickImages" to listOf("g_$id"),
                    "stickPoint" to stick, "storeImage" to "g_$id", "storePrice" to 5)
            } + ("__store_v7" to gifts.map { mapOf("id" to it.first) }),
            "spines" to mapOf<String, Any>(),
            "images" to mapOf<String, Any>(),
            "achievement" to mapOf<String, Any>(),
            "gestures" to mapOf("__store_v3" to listOf<Any>()),
            "decor" to mapOf("__store" to listOf<Any>()),
        )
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
