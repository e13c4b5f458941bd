/*
 * Feeds a RecyclerView with a list for choosing a game. Position 0 is a random entry. Next comes
 * an optional header plus friends-and-fellows rows, then an optional header plus recent-game rows,
 * all taken from the AvailableGames passed to setGames. Kicked games get a countdown:
 * updateKickoutGamesInfo maps each kicked game_id to its unkick timestamp and to the adapter
 * positions that show it. startTimer then recomputes every countdown on each tick and calls
 * notifyItemChanged for those positions. On bind, showKickoutTimerIfNeeded reads that shared map
 * to swap the user-count block for the timer. clean cancels the ticker and forgets every kick.
 */
package com.privinix.spinthebottle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem
import com.privinix.spinthebottle.api.data.response.AvailableGames
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo
import com.privinix.spinthebottle.databinding.GameItemBinding
import com.privinix.spinthebottle.databinding.HeaderGameItemBinding
import com.privinix.spinthebottle.databinding.RandomGameItemBinding
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.animation.FloatEvaluator
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.scale
import com.privinix.spinthebottle.utils.tickerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * scope hosts the countdown ticker and supplies the coroutine context for the swap animations.
 */
class GamesAdapter(
        private val bottle: Bottle,
        private val scope: CoroutineScope) : RecyclerView.Adapter<ItemHolder>() {
    /**
     * Kick state for one game_id. unkickTs is compared against timeUtils.time on each tick, the
     * two flags let the timer's show and hide animations play at most once, and positions holds
     * every adapter position bound to that game.
     */
    data class KickoutGamesInfo(
            val unkickTs: Long,
            var animateAppearance: Boolean,
            var animateHiding: Boolean = true,
            val positions: MutableSet<Int>) {

        /**
         * Stays null until the first tick after the entry is created, and showKickoutTimerIfNeeded
         * leaves the row untouched meanwhile.
         */
        var countdownMs: Long? = null
    }

    private val random = ChangeGameHistoryItem(bottle)
    private val assets = bottle.assets
    private val timeUtils = bottle.timeUtils
    /**
     * Keyed by game_id and shared by the ticker, updateKickoutGamesInfo and binding.
     */
    private val kickoutGamesInfo = LinkedHashMap<Int, KickoutGamesInfo>()
    private var availableGames: AvailableGames? = null
    private var tickerJob: Job? = null

    init {
        random.game_id = Int.MAX_VALUE
    }

    companion object {
        const val RANDOM_TYPE = 0
        const val TABLE_TYPE = 1
        const val USER_TYPE = 2
        const val HEADER_TYPE = 3
    }

    /**
     * Swaps two views: toHide pops to 1.07 scale, shrinks and fades out, then toShow fades in
     * while overshooting to 1.08 and settles at scale 1.
     */
    private fun animateAppearance(toShow: View, toHide: View) {
        val evaluator = FloatEvaluator()
        val timeline = Timeline()
                .tween(0L, 66L, 1f, 1.07f, evaluator) { toHide.scale = it.value }
                .tween(66L, 133L, 1.07f, 0.92f, evaluator) { toHide.scale = it.value }
                .tween(66L, 133L, 1f, 0f, evaluator) { toHide.alpha = it.value }
                .tween(200L, 134L, 0.91f, 1.08f, evaluator) { toShow.scale = it.value }
                .tween(200L, 134L, 0f, 1f, evaluator) { toShow.alpha = it.value }
                .tween(334L, 101L, 1.08f, 1f, evaluator) { toShow.scale = it.value }

        timeline.startAsJob(scope.coroutineContext)
    }

    private fun GameItemBinding.showKickoutTimerIfNeeded() {
        // A game with no entry gets countdown -1, so it falls into the hidden-timer branch.
        val info = kickoutGamesInfo[game?.game_id]
        val countdown = info?.countdownMs ?: -1L
        if (info != null && info.countdownMs == null) {
            return
        }

        // Example: unkickTs 10_000 and time 7_500 give 2_500 ms, shown as the timer. At 0 or
        // below, the user count comes back.
        if (countdown > 0) {
            textviewKickedTimer.text = TimeUtils.toTimerDigital(countdown)
            if (info != null && info.animateAppearance) {
                info.animateAppearance = false
                animateAppearance(linearlayoutKickedTimer, linearlayoutUserCount)
            } else {
                linearlayoutKickedTimer.alpha = 1f
                linearlayoutUserCount.alpha = 0f
            }
        } else {
            // animateHiding defaults to true, so the first bind after expiry animates back, while
            // rows of games never kicked just set alpha.
            if (info != null && info.animateHiding) {
                info.animateHiding = false
                animateAppearance(linearlayoutUserCount, linearlayoutKickedTimer)
            } else {
                linearlayoutKickedTimer.alpha = 0f
                linearlayoutUserCount.alpha = 1f
            }
        }
    }

    private fun startTimer() {
        // flowOn moves only the upstream ticker to Dispatchers.Default. onEach runs in scope's
        // context, where notifyItemChanged is called.
        tickerJob = tickerFlow(1000)
                .flowOn(Dispatchers.Default)
                .onEach {
                    var expiredCount = 0
                    for ((_, info) in kickoutGamesInfo) {
                        val countdown = info.unkickTs - timeUtils.time
                        info.countdownMs = countdown
                        if (countdown < 0L) {
                            expiredCount++
                        }

                        for (position in info.positions) {
                            notifyItemChanged(position)
                        }
                    }

                    // Zero does not count as expired here, so the ticker keeps running until every
                    // entry is strictly negative, then cancels itself.
                    if (kickoutGamesInfo.size == expiredCount) {
                        tickerJob?.cancel()
                        tickerJob = null
                    }
                }
                .launchIn(scope)
    }

    /**
     * Walks the two sections in display order to turn each kicked game's list index into its
     * adapter position, and optionally attaches a new kick to the game whose id matches. Example:
     * 2 friends, 1 fellow and 3 history games give user positions 2 to 4 and a history offset of
     * 6.
     */
    private fun updateKickoutGamesInfo(
            newKickedUserInfo: KickoutKickedUserInfo? = null,
            newKickedUserGameId: Int? = null,
            animateAppearance: Boolean) {
        // Without data nothing is recorded, so a kick arriving before setGames is dropped.
        val games = availableGames ?: return
        val friends = games.friends
        val fellows = games.fellows
        val sections = listOf(friends + fellows, games.games_history)
        // Adapter positions start after the random item; a non-empty section is preceded by its header.
        var prevPosition = 1
        for (section in sections) {
            val offset = prevPosition + if (section.isEmpty()) 0 else 1
            section.forEachIndexed { index, game ->
                val gameId = game.game_id
                if (newKickedUserGameId != null && gameId == newKickedUserGameId) {
                    game.kicked = newKickedUserInfo
                }

                game.kicked?.let {
                    // An entry is kept while its unkickTs matches; a kick with a different
                    // unkickTs replaces it, keeping the registered positions.
                    val existing = kickoutGamesInfo[game.game_id]
                    val kickoutUserInfo = if (existing != null && existing.unkickTs == it.unkickTs) {
                        existing
                    } else {
                        KickoutGamesInfo(
                                unkickTs = it.unkickTs,
                                animateAppearance = animateAppearance,
                                positions = existing?.positions ?: LinkedHashSet()
                        ).also { info -> kickoutGamesInfo[game.game_id] = info }
                    }
                    kickoutUserInfo.positions.add(index + offset)
                    // The caller's flag overrides the kept entry's, so setGames with the default
                    // false suppresses the show animation of a pending kick.
                    kickoutUserInfo.animateAppearance = animateAppearance
                }
            }
            prevPosition = offset + section.size
        }
    }

    /**
     * After the map is emptied, binds show the user count until the next setGames or kick.
     */
    fun clean() {
        tickerJob?.cancel()
        tickerJob = null
        kickoutGamesInfo.clear()
    }

    /**
     * Example: 2 friends, 1 fellow and 3 history games give 3+1 history rows, 3+1 user-section
     * rows and the random row, 9 in all. With no data only the random row exists.
     */
    override fun getItemCount(): Int =
            availableGames?.run {
                var itemsCount = games_history.size.let { if (it > 0) it + 1 else it }
                itemsCount += fellows.size + friends.size
                itemsCount = if (fellows.size + friends.size > 0) itemsCount + 1 else itemsCount
                itemsCount + 1
            } ?: 1

    override fun getItemViewType(position: Int): Int {
        val fellowCount = availableGames?.run { fellows.size + friends.size } ?: 0
        return when {
            position == 0 -> RANDOM_TYPE
            // Position 1 is the users header when there are users and the history header
            // otherwise. The second header sits right after the last user.
            position == 1 || fellowCount > 0 && position == fellowCount + 2 -> HEADER_TYPE
            fellowCount > 0 && position <= fellowCount + 2 -> USER_TYPE
            else -> TABLE_TYPE
        }
    }

    /**
     * Marks the own kicked game and shows its timer with animation, starting the ticker if it is
     * idle.
     */
    fun onKickoutForOwnUser(message: KickoutKickCompletedMessage) {
        updateKickoutGamesInfo(
                newKickedUserInfo = KickoutKickedUserInfo(message.kickerUser, message.unkickTs),
                newKickedUserGameId = message.gameId,
                animateAppearance = true
        )

        if (kickoutGamesInfo.isNotEmpty() && tickerJob == null) {
            startTimer()
        }
    }

    fun setGames(availableGames: AvailableGames?, animateTimerAppearance: Boolean = false) {
        this.availableGames = availableGames
        updateKickoutGamesInfo(animateAppearance = animateTimerAppearance)

        if (kickoutGamesInfo.isNotEmpty() && tickerJob == null) {
            startTimer()
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (getItemViewType(position)) {
            RANDOM_TYPE -> checkNotNull(holder.getBinding(RandomGameItemBinding::class.java)) {
                "ItemHolder has no binding of type ${RandomGameItemBinding::class.java}"
            }.run {
                table = random
                invalidateAll()
            }
            TABLE_TYPE -> {
                val games = checkNotNull(availableGames)
                val usersInMyClose = games.friends.size + games.fellows.size
                // Skips the random row and one header, plus the users and their header when
                // present, matching the offsets used in updateKickoutGamesInfo.
                val offset = if (usersInMyClose > 0) usersInMyClose + 3 else 2
                checkNotNull(holder.getBinding(GameItemBinding::class.java)) {
                    "ItemHolder has no binding of type ${GameItemBinding::class.java}"
                }.run {
                    game = availableGames!!.games_history[position - offset]
                    invalidateAll()
                    showKickoutTimerIfNeeded()
                }
            }
            USER_TYPE -> checkNotNull(holder.getBinding(GameItemBinding::class.java)) {
                "ItemHolder has no binding of type ${GameItemBinding::class.java}"
            }.run {
                val games = checkNotNull(availableGames)
                // Friends occupy positions 2 to friends.size+1 and fellows follow, so with 2
                // friends position 4 maps to fellows[0].
                game = if (position >= games.friends.size + 2) {
                    games.fellows[position - games.friends.size - 2]
                } else {
                    games.friends[position - 2]
                }
                invalidateAll()
                showKickoutTimerIfNeeded()
            }
            HEADER_TYPE -> checkNotNull(holder.getBinding(HeaderGameItemBinding::class.java)) {
                "ItemHolder has no binding of type ${HeaderGameItemBinding::class.java}"
            }.apply {
                // The users header never shows a delimiter, and the history header hides its
                // delimiter when history is empty.
                if (position == 1 && checkNotNull(availableGames).run { fellows.size + friends.size } > 0) {
                    title.text = assets.getText("dlg:fellow_help:title")
                    delimiter.visibility = View.GONE
                } else {
                    title.text = assets.getText("ios:dlg:change_table:desc_recent")
                    delimiter.visibility = if (checkNotNull(availableGames).games_history.isNotEmpty())
                        View.VISIBLE
                    else
                        View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val item = when (viewType) {
            RANDOM_TYPE -> LayoutInflater.from(parent.context).inflate(R.layout.random_game_item, parent, false)
            // Both game row types share one layout, and any other type gets the header layout.
            TABLE_TYPE, USER_TYPE -> LayoutInflater.from(parent.context).inflate(R.layout.game_item, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.header_game_item, parent, false)
        }
        return ItemHolder(item)
    }
}
