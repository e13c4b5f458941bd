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

    /** The next login is a new account's: is_new, then the server's tutorial before any table. */
    @Volatile var newAccount = false

    @Volatile private var current: Session? = null

    /** The account's inbox outlives a connection, as the server's does: a pushed info comes again with the next login. */
    private val inbox = CopyOnWriteArrayList<JsonObject>()

    /** Sends a server message (JSON with its "type") on the current connection, as the server does on its own. */
    fun push(json: String) = current!!.push(json)

    /** Closes the current connection from the server's side. */
    fun close(reason: String = "bye") = current!!.socket.close(1000, reason)

    class Seat(val id: String, val name: String, val male: Boolean, var seat: Int, val photo: String) {
        var kisses = 0
        /** What buying this player into a harem costs; it rises with each purchase. */
        var price = 10
        var owner: Seat? = null
        val short get() = mapOf("id" to id, "name" to name, "male" to male, "photo_url" to photo)
        val full get() = short + mapOf("seat" to seat, "kisses" to kisses, "price" to price, "age" to 25, "city" to "", "region" to "",
            "country" to "", "vip" to false, "verified" to false)
    }

    private inner class Session : WebSocketListener() {
        // One thread per connection: requests and timed bot moves never run at once.
        private val executor = Executors.newSingleThreadScheduledExecutor()
        lateinit var socket: WebSocket
        private lateinit var own: Seat
        private var network = "vk"
        private var gameId = 0
        private val players = mutableListOf<Seat>()
        private var active: Seat? = null
        private var selected: Seat? = null
        private val answers = mutableMapOf<String, String>()
        private val items = mutableMapOf("kiss_fire" to 1, "refuse_slap" to 1)
        private var gold = 100
        private var tokens = 10
        private var vip = false
        private var kickPrice = 10
        /** Players being kicked out, each with the time the kick completes. */
        private val kicking = mutableMapOf<String, Long>()
        private val favorites = mutableMapOf<String, MutableList<String>>()
        private val blocked = mutableSetOf<String>()
        private val reports = mutableListOf<JsonObject>()
        /** When the account last looked at its achievements: before the CDN's gifts achievement came. */
        private var achievementsMs = ACHIEVEMENT_ADDED_MS - DAY_MS
        /** The own user's achievements as the server's achievement_bonus gave them: id to level and when. */
        private val achieved = mutableMapOf<String, Pair<Int, Long>>()
        private var league = "running"
        private var passState = "running"
        private var passScore = 15
        private val passClaimed = mutableSetOf<String>()
        private var chestClaimed = false

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            current = this
        }

        fun push(json: String) {
            val message = JsonParser.parseString(json).asJsonObject
            executor.execute {
                // What the server sends on its own changes its state as it would.
                when (message.str("type")) {
                    "update_vip" -> if (message.str("user_id") == own.id) vip = message.get("vip").asBoolean
                    "info", "info_v2" -> inbox += message
                    "gold_daily" -> gold += message.get("gold_diff")?.asInt ?: 0
                    "league_start" -> league = "running"
                    "league_finish" -> league = "finished"
                    "achievement_bonus" -> if (message.getAsJsonObject("user")?.str("id") == own.id)
                        achieved[message.str("achievement_id")!!] = message.get("level").asInt to System.currentTimeMillis()
                }
                socket.send(json)
            }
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
                    // A kisser's kiss-fire or refuse-slap boosts the kisser's answer of this turn.
                    if (item in setOf("kiss_fire", "refuse_slap") && own in listOfNotNull(active, selected)) {
                        send("game_turn_booster", mapOf("user_id" to own.id, "booster" to item))
                    }
                }
                "translate" -> send("translate", mapOf("req_id" to request.get("req_id")?.asLong, "ttext" to request.str("text")))
                "harem_purchase" -> haremPurchase(request.str("target_id"))
                "user_kickout", "user_save" -> kickout(type, request)
                "kickout_refresh" -> send("kickout_refresh", mapOf("kickout_info" to kickoutInfo()))
                // The table gets the song and the chat line that tells of it.
                "game_music" -> mapOf("sender" to own.short + ("recorder_level" to 0),
                    "receiver" to find(request.str("receiver_id"))?.short, "song_id" to request.str("id"),
                    "artist" to request.str("artist"), "title" to request.str("title"), "duration" to request.get("duration")?.asInt,
                    "url" to request.str("url"), "provider" to request.str("provider"), "start_timestamp" to System.currentTimeMillis())
                    .let { send("game_music", it); send("game_music_chat", it) }
                "mark_song_favorite", "get_favorite_songs" -> request.str("folder").orEmpty().let { folder ->
                    val songs = favorites.getOrPut(folder) { mutableListOf() }
                    val song = request.str("song_id")
                    if (song != null) { songs -= song; if (request.get("favorite")?.asBoolean == true) songs += song }
                    send("favorite_songs", mapOf("folder" to folder, "song_ids" to songs, "max_items" to MAX_FAVORITES))
                }
                "item_purchase" -> request.str("item")?.let { item ->
                    items[item] = (items[item] ?: 0) + 1
                    send("item_purchase", mapOf("item" to item, item to items[item]))
                }
                "set_decorations" -> send("update_user", mapOf("user_id" to own.id, "frame" to request.str("frame"), "stone" to request.str("stone")))
                "gold2tokens" -> request.get("gold")?.asInt?.let { price ->
                    val inc = LocalCdn.TOKEN_PRODUCTS.firstOrNull { it.second == price }?.first ?: 0
                    gold -= price; tokens += inc
                    send("gold2tokens", mapOf("tokens_inc" to inc))
                }
                "claim_vip_tokens" -> {
                    val inc = if (vip) VIP_TOKENS else 0
                    tokens += inc
                    send("claim_vip_tokens", mapOf("tokens_inc" to inc, "tokens_vip_ms" to System.currentTimeMillis() + DAY_MS))
                }
                "claim_kiss_bonus" -> { gold += KISS_BONUS; send("claim_kiss_bonus", mapOf("gold" to KISS_BONUS)) }
                "league_info" -> leagueInfo()
                "league_claim_reward" -> if (league == "finished") {
                    gold += LEAGUE_GOLD[leagueRank().coerceAtMost(LEAGUE_GOLD.size - 1)]
                    league = "idle"
                    leagueInfo()
                }
                "pass_info" -> passInfo()
                "pass_claim_level_reward" -> {
                    val level = request.get("level")?.asInt ?: 0
                    val line = request.str("line") ?: "free"
                    if (passClaimed.add("$level:$line")) send("pass_claim_level_reward",
                        mapOf("level" to level, "line" to line, "reward" to passReward(level, line) + ("claimed" to true)))
                }
                "pass_claim_chest_reward" -> if (!chestClaimed) {
                    chestClaimed = true; gold += passScore
                    send("pass_claim_chest_reward", mapOf("reward" to mapOf("gold" to passScore, "claimed" to true)))
                }
                "pass_claim_pending_reward" -> if (passState == "pending_reward") {
                    passState = "finished"; gold += passScore
                    send("pass_claim_pending_reward", mapOf("reward" to mapOf("gold" to passScore), "next_state" to passState))
                }
                // Taken into the state that the next login carries.
                "reset_achievements_ms" -> achievementsMs = System.currentTimeMillis()
                "claim_achievement_bonus" -> gold += request.get("bonus")?.asInt ?: 0
                "inbox_delete" -> inbox.removeIf { it.get("ts")?.asLong == request.get("ts")?.asLong }
                "block_user" -> request.str("user_id")?.let { blocked += it }
                "unblock_user" -> request.str("user_id")?.let { blocked -= it }
                "report_issue", "report_photo" -> reports += request
                // view, track_event, client_event, set_push_token, ... are taken without an answer
            }
        }

        /** The own user comes from the login request: its id, network and the profile the network gave. */
        private fun login(request: JsonObject) {
            val id = request.str("id")?.takeIf { it != "null" } ?: "1"
            network = request.str("network") ?: network
            val viewer = request.get("viewer")?.takeIf { it.isJsonObject }?.asJsonObject
            val name = listOfNotNull(viewer?.str("first_name"), viewer?.str("last_name")).joinToString(" ").ifEmpty { "Player $id" }
            own = Seat(id, name, viewer?.str("sex") != "1", 0, photoUrl(id))
            val isNew = newAccount
            val now = System.currentTimeMillis()
            if (isNew) achievementsMs = now // a new account has seen every achievement there is
            send("login", own.full + mapOf("gold" to gold, "tokens" to tokens, "gestures" to 0, "harem_price" to own.price,
                "total_kisses" to own.kisses, "dj_score" to 0, "is_new" to isNew, "created_at" to now,
                "inbox" to inbox, "scheduled" to listOf<Any>(), "gifts" to listOf<Any>(), "block_user_ids" to blocked,
                "achievements" to ownAchievements(), "achievements_ms" to achievementsMs, "ip_country" to "", "tokens_vip" to 0,
                "tokens_vip_ms" to now, "abtest" to mapOf("kickout" to true), "kickout_info" to kickoutInfo(),
                "league_state" to league, "max_league" to LEAGUES, "pass_state" to passState, "pass_score" to passScore,
                "pass_premium" to false, "welcome_bonus_upto" to if (isNew) now + DAY_MS else 0L, "timestamp" to now))
            if (isNew) {
                // A new account first plays the server's tutorial; its end asks for a table (goto_random).
                newAccount = false
                send("tutorial", mapOf("participants" to listOf(own.full) + BOTS.take(7).mapIndexed { i, (name, male) ->
                    Seat("t$i", name, male, i + 1, photoUrl("t$i")).full }))
            } else enterTable(1, null)
        }

        /** The own user buys [id] for one more than its price (the price the app shows), which becomes the player's price. */
        private fun haremPurchase(id: String?) {
            val target = find(id) ?: return
            val price = target.price + 1
            val error = if (gold < price) "no_gold" else ""
            val old = target.owner
            if (error.isEmpty()) { gold -= price; target.owner = own; target.price = price }
            send("harem_purchase", mapOf("ts" to System.currentTimeMillis(), "price" to price, "price_rank" to 0,
                "target" to target.short, "new_owner" to own.short, "old_owner" to old?.short, "error" to error))
            if (error.isEmpty()) send("update_user", mapOf("user_id" to target.id, "price" to target.price))
        }

        private fun kickoutInfo() = mapOf("price" to kickPrice, "refresh_ms" to KICK_MS, "gold_diff" to 0)

        /**
         * A kick at the asked price starts and completes after [KICK_MS] unless someone saves the
         * player meanwhile; each paid action raises the price. At another price the info is refreshed.
         */
        private fun kickout(type: String, request: JsonObject) {
            val target = find(request.str("user_id")) ?: return
            if (request.get("expected_price")?.asInt != kickPrice || gold < kickPrice) {
                send("kickout_refresh", mapOf("kickout_info" to kickoutInfo())); return
            }
            gold -= kickPrice; kickPrice += PRICE_STEP
            if (type == "user_save") {
                kicking -= target.id
                send("user_save", mapOf("saviour_user" to own.short, "saved_user" to target.short, "kickout_info" to kickoutInfo()))
                return
            }
            val at = System.currentTimeMillis() + KICK_MS
            kicking[target.id] = at
            send("user_kickout", mapOf("kicker_user" to own.short, "kicked_user" to target.short, "kickout_ts" to at,
                "kickout_info" to kickoutInfo()))
            later(KICK_MS) {
                if (kicking.remove(target.id) != at || target !in players) return@later
                players -= target
                send("user_kicked", mapOf("kicker_user" to own.short, "kicked_user" to target.short,
                    "unkick_ts" to System.currentTimeMillis() + DAY_MS, "game_id" to gameId))
                send("game_leave", mapOf("user" to target.short))
            }
        }

        /** The week's league of the table's players, ranked by their kisses: the first moves up, the last down. */
        private fun leagueInfo() {
            val now = System.currentTimeMillis()
            send("league_info", mapOf("league" to 1, "max_league" to LEAGUES, "users_max" to players.size,
                "league_state" to league, "start_ms" to now - DAY_MS, "finish_ms" to now + 6 * DAY_MS, "move_up" to 1,
                "move_down" to 1, "kisses" to own.kisses, "kisses_lim" to 10, "limit" to "all",
                "users" to players.sortedByDescending { it.kisses }.map { it.short + ("score" to it.kisses) },
                "gifts" to GIFTS.keys.toList(), "gold" to LEAGUE_GOLD, "tokens" to listOf(5, 3, 1)))
        }

        private fun leagueRank() = players.sortedByDescending { it.kisses }.indexOf(own)

        /** Level i (0-based, as the client indexes them) takes 10 (i + 1) points; its free line gives i + 1 hearts, its paid line twice that and a booster. */
        private fun passReward(level: Int, line: String) = if (line == "paid") mapOf("gold" to 2 * (level + 1), "items" to mapOf("kiss_fire" to 1))
            else mapOf("gold" to level + 1)

        private fun passInfo() {
            val now = System.currentTimeMillis()
            send("pass_info", mapOf("state" to passState, "start_ms" to now - DAY_MS, "finish_ms" to now + 30 * DAY_MS,
                "score" to passScore, "level" to passScore / 10 - 1, "pass_premium" to false,
                "chest" to mapOf("gold" to passScore, "claimed" to chestClaimed, "next_gold_score" to 10, "gold_max" to 100, "overscore2gold" to 1),
                "levels" to (0 until PASS_LEVELS).map { n -> mapOf("level" to n, "score" to 10 * (n + 1), "start_ms" to now - DAY_MS,
                    "free" to passReward(n, "free") + ("claimed" to ("$n:free" in passClaimed)),
                    "paid" to passReward(n, "paid") + ("claimed" to ("$n:paid" in passClaimed))) }))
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
            // The partner answers a moment later, so a booster used after the own answer still counts.
            if (seat == own) pair.firstOrNull { it.id !in answers }?.let { later(BOOST_MS) { onAnswer(it, type) }; return }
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
            if (receiver != null && receiver != own && receiver.id !in blocked) later(CHAT_REPLY_MS) {
                send("game_chat", mapOf("user" to receiver.short, "body" to "\u00ab$body\u00bb?", "receiver_id" to own.id,
                    "receiver_name" to own.name))
            }
        }

        /** The gift goes from the own user to the receiver, with the count asked for; a random one comes as a served gift, magic 1. */
        private fun gift(asked: String, request: JsonObject) {
            val receiver = find(request.str("receiver_id")) ?: return
            val picked = GIFTS.keys.random().takeIf { asked == "game_random" }
            val type = picked?.let { GIFTS.getValue(it) } ?: asked
            val kind = when (type) { "game_drink" -> "drink_type"; "game_hat" -> "hat_type"; else -> "gift_type" }
            val multi = request.get("multi")?.asInt ?: 1
            send(type, mapOf("user" to own.short, "receiver" to receiver.short, kind to (picked ?: request.str(kind)),
                "series" to (request.get("serial")?.asInt ?: 0), "count" to multi, "count_diff" to multi, "random" to 0,
                "magic" to if (picked != null) 1 else 0, "gold" to 0))
        }

        private fun profile(id: String) {
            val seat = find(id) ?: Seat(id, "Player $id", true, -1, photoUrl(id))
            send("get_profile", mapOf("user_id" to seat.id, "social" to network, "name" to seat.name, "male" to seat.male,
                "photo_url" to seat.photo, "age" to 25, "city" to "", "total_kisses" to seat.kisses, "price" to seat.price,
                "harem_price" to 10, "status" to "", "achievements" to if (id == own.id) ownAchievements() else listOf(), "league" to 0))
        }

        private fun ownAchievements() = achieved.map { (id, got) -> mapOf("achievement_id" to id, "level" to got.first, "since_ms" to got.second) }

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
        private const val BOOST_MS = 3000L
        private const val KICK_MS = 30_000L
        private const val DAY_MS = 86_400_000L
        /** When the CDN's newest achievement (gifts) came: 2025-06-15. */
        const val ACHIEVEMENT_ADDED_MS = 1_750_000_000_000L
        private const val PRICE_STEP = 10
        private const val MAX_FAVORITES = 50
        private const val VIP_TOKENS = 10
        private const val KISS_BONUS = 5
        private const val LEAGUES = 5
        private const val PASS_LEVELS = 5
        private val LEAGUE_GOLD = listOf(50, 30, 10, 0)
        /** The CDN's gifts, each with the message it comes in. */
        private val GIFTS = mapOf("flower" to "game_gift", "champagne" to "game_drink", "bosscap" to "game_hat")
    }
}
