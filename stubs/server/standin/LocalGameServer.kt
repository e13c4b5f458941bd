// A plain local stand-in for the game server (not the real service): a WebSocket server on loopback
// that speaks the game's JSON messages. Each connection gets its own small table state; every
// answer is computed from the client's request and that state by the plain rules below.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LocalGameServer(private val photoUrl: (String) -> String = { "" }) : Dispatcher() {

    val server = MockWebServer().also { it.dispatcher = this }
    private val gson = Gson()

    /** Every message the clients sent, in order. */
    val received = CopyOnWriteArrayList<JsonObject>()

    fun start() = server.start(InetAddress.getLoopbackAddress(), 0)

    fun stop() = server.shutdown()

    val url: String get() = "ws://${server.hostName}:${server.port}/"

    override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().withWebSocketUpgrade(Session())

    class Seat(val id: String, val name: String, val male: Boolean, var seat: Int, val photo: String) {
        var kisses = 0
        val short get() = mapOf("id" to id, "name" to name, "male" to male, "photo_url" to photo)
        val full get() = short + mapOf("seat" to seat, "kisses" to kisses, "age" to 25, "city" to "", "region" to "",
            "country" to "", "vip" to false, "verified" to false)
    }

    private inner class Session : WebSocketListener() {
        // One thread per connection: requests and timed bot moves never run at once.
        private val executor = Executors.newSingleThreadScheduledExecutor()
        private lateinit var socket: WebSocket
        private lateinit var own: Seat
        private var network = "vk"
        private var gameId = 0
        private val players = mutableListOf<Seat>()
        private var active: Seat? = null
        private var selected: Seat? = null
        private val answers = mutableMapOf<String, String>()
        private val items = mutableMapOf("kiss_fire" to 1, "refuse_slap" to 1)

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = JsonParser.parseString(text).asJsonObject
            received += request
            executor.execute { answer(request) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            executor.shutdownNow()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            executor.shutdownNow()
        }

        private fun send(type: String, fields: Map<String, Any?>) {
            socket.send(gson.toJson(mapOf("type" to type, "timestamp" to System.currentTimeMillis()) + fields))
        }

        private fun later(ms: Long, block: () -> Unit) {
            executor.schedule(block, ms, TimeUnit.MILLISECONDS)
        }

        private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString

        private fun find(id: String?) = players.firstOrNull { it.id == id }

        private fun answer(request: JsonObject) {
            val type = request.str("type") ?: return
            if (type != "login" && !::own.isInitialized) return
            when (type) {
                "login" -> login(request)
                "goto_random", "goto_history" -> enterTable(gameId + 1, null)
                "goto_user" -> request.str("user_id").let { id -> if (find(id) != null) enterTable(gameId, null) else enterTable(gameId + 1, id) }
                "game_turn" -> if (active == own) spin(own)
                "game_kiss", "game_refuse" -> onAnswer(own, type)
                "game_chat_message" -> chat(request)
                "game_gift", "game_drink", "game_hat", "game_random" -> gift(type, request)
                "game_bottle" -> send("game_bottle", mapOf("bottle_type" to request.str("bottle_type"), "user" to own.short))
                "game_gesture" -> send("game_gesture", mapOf("gesture" to request.str("gesture"), "user" to mapOf("id" to own.id)))
                "get_profile" -> profile(request.str("user_id") ?: own.id)
                "get_tops" -> tops(request.getAsJsonArray("tops")?.map { it.asString }.orEmpty(), request.get("size")?.asInt ?: 10)
                "get_friend_games" -> send("friend_games", mapOf("friends" to listOf<Any>(), "fellows" to listOf<Any>(), "games_history" to listOf<Any>()))
                "items_get" -> send("items_get", mapOf("items" to items))
                "items_use" -> request.str("item")?.let { item ->
                    items[item]?.takeIf { it > 0 }?.let { items[item] = it - 1 }
                    send("items_get", mapOf("items" to items))
                }
                // view, track_event, client_event, league_info, ... are taken without an answer
            }
        }

        /** The own user comes from the login request: its id, network and the profile the network gave. */
        private fun login(request: JsonObject) {
            val id = request.str("id")?.takeIf { it != "null" } ?: "1"
            network = request.str("network") ?: network
            val viewer = request.get("viewer")?.takeIf { it.isJsonObject }?.asJsonObject
            val name = listOfNotNull(viewer?.str("first_name"), viewer?.str("last_name")).joinToString(" ").ifEmpty { "Player $id" }
            own = Seat(id, name, viewer?.str("sex") != "1", 0, photoUrl(id))
            send("login", own.full + mapOf("gold" to 100, "tokens" to 10, "gestures" to 0, "price" to 10,
                "total_kisses" to 0, "dj_score" to 0, "is_new" to false, "created_at" to System.currentTimeMillis(),
                "inbox" to listOf<Any>(), "scheduled" to listOf<Any>(), "gifts" to listOf<Any>(), "block_user_ids" to listOf<Any>(),
                "achievements" to listOf<Any>(), "ip_country" to "", "tokens_vip" to 0, "abtest" to mapOf<String, Any>()))
            enterTable(1, null)
        }

        /**
         * A new table seats the own user at seat 0 and three players ([withUser] the first, when
         * given), a fourth joins a moment later; then the own user gets the first turn.
         */
        private fun enterTable(id: Int, withUser: String?) {
            var joiner: Seat? = null
            if (id != gameId) {
                players.clear()
                players += own.also { it.seat = 0 }
                (0 until 4).map { BOTS[(id * 3 + it) % BOTS.size] }.forEachIndexed { i, (name, male) ->
                    val botId = if (i == 0 && withUser != null) withUser else "${id}0$i"
                    Seat(botId, name, male, 2 + 3 * i, photoUrl(botId)).let { if (i < 3) players += it else joiner = it }
                }
            }
            gameId = id
            active = null; selected = null; answers.clear()
            send("game_enter", mapOf("game_id" to gameId, "state" to "turn_offer", "active_id" to own.id,
                "participants" to players.map { it.full }, "bottle_type" to "standart", "algo" to "", "turn_ts" to 0))
            later(JOIN_MS) {
                if (gameId != id) return@later
                joiner?.let { players += it; send("game_join", mapOf("user" to it.full)) }
                offerTurn(own)
            }
        }

        private fun offerTurn(seat: Seat) {
            active = seat; selected = null; answers.clear()
            send("game_turn_offer", mapOf("user" to seat.short))
            if (seat != own) later(BOT_SPIN_MS) { spin(seat) }
        }

        /**
         * The bottle stops at the next player clockwise of the other gender (any other player when
         * there is none); bots of the pair answer when the spin has ended.
         */
        private fun spin(spinner: Seat) {
            if (active != spinner || selected != null) return
            val others = players.filter { it != spinner }.sortedBy { (it.seat - spinner.seat + 12) % 12 }
            val chosen = others.firstOrNull { it.male != spinner.male } ?: others.firstOrNull() ?: return
            selected = chosen
            send("game_turn", mapOf("user" to chosen.short))
            val round = gameId to chosen
            later(ANSWER_MS) {
                if (round == gameId to selected && own != spinner && own != chosen) {
                    onAnswer(spinner, "game_kiss"); onAnswer(chosen, "game_kiss")
                }
            }
            // Without an answer from the own user the round ends once the countdown is over.
            later(ANSWER_MS + ANSWER_TIMEOUT_MS) { if (round == gameId to selected) endRound() }
        }

        /** A bot in a pair with the own user answers as the own user did. */
        private fun onAnswer(seat: Seat, type: String) {
            val pair = listOfNotNull(active, selected)
            if (pair.size < 2 || seat !in pair || seat.id in answers) return
            answers[seat.id] = type
            send(type, mapOf("user" to seat.short))
            if (seat == own) pair.firstOrNull { it.id !in answers }?.let { onAnswer(it, type); return }
            if (pair.all { it.id in answers }) {
                if (answers.values.all { it == "game_kiss" }) pair.forEach { it.kisses++ }
                endRound()
            }
        }

        /** The selected player spins next. */
        private fun endRound() {
            val next = selected ?: return
            selected = null; active = null
            val table = gameId
            later(ROUND_PAUSE_MS) { if (table == gameId) offerTurn(next) }
        }

        /** The message goes to the table; a player it is addressed to answers back with it quoted. */
        private fun chat(request: JsonObject) {
            val body = request.str("body").orEmpty()
            val receiver = find(request.str("receiver_id"))
            send("game_chat", mapOf("user" to own.short, "body" to body, "receiver_id" to request.str("receiver_id").orEmpty(),
                "receiver_name" to request.str("receiver_name").orEmpty()))
            if (receiver != null && receiver != own) later(CHAT_REPLY_MS) {
                send("game_chat", mapOf("user" to receiver.short, "body" to "\u00ab$body\u00bb?", "receiver_id" to own.id,
                    "receiver_name" to own.name))
            }
        }

        /** The gift goes from the own user to the receiver, with the count the request asked for. */
        private fun gift(type: String, request: JsonObject) {
            val receiver = find(request.str("receiver_id")) ?: return
            val kind = when (type) { "game_drink" -> "drink_type"; "game_hat" -> "hat_type"; "game_random" -> "random_type"; else -> "gift_type" }
            val multi = request.get("multi")?.asInt ?: 1
            send(type, mapOf("user" to own.short, "receiver" to receiver.short, kind to request.str(kind),
                "series" to (request.get("serial")?.asInt ?: 0), "count" to multi, "count_diff" to multi, "random" to 0, "magic" to 0, "gold" to 0))
        }

        private fun profile(id: String) {
            val seat = find(id) ?: Seat(id, "Player $id", true, -1, photoUrl(id))
            send("get_profile", mapOf("user_id" to seat.id, "social" to network, "name" to seat.name, "male" to seat.male,
                "photo_url" to seat.photo, "age" to 25, "city" to "", "total_kisses" to seat.kisses, "price" to 10,
                "harem_price" to 10, "status" to "", "achievements" to listOf<Any>(), "league" to 0))
        }

        /** Every list asked for ranks the table's players by their kisses. */
        private fun tops(names: List<String>, size: Int) {
            val ranked = players.sortedByDescending { it.kisses }
            send("get_tops", mapOf("tops" to names.associateWith { name ->
                mapOf("self_rank" to ranked.indexOf(own) + 1, "self_score" to own.kisses, "top_reset_ms" to 0,
                    "top" to ranked.take(size).map { it.short + (name to it.kisses) })
            }))
        }
    }

    companion object {
        private val BOTS = listOf("Anna" to false, "Boris" to true, "Vera" to false, "Gleb" to true,
            "Daria" to false, "Egor" to true, "Inna" to false, "Kirill" to true)
        private const val JOIN_MS = 500L
        private const val BOT_SPIN_MS = 2000L
        /** The client spins the bottle for five seconds. */
        private const val ANSWER_MS = 6000L
        private const val ANSWER_TIMEOUT_MS = 11000L
        private const val ROUND_PAUSE_MS = 2000L
        private const val CHAT_REPLY_MS = 1000L
    }
}
