/*
 * Feeds a RecyclerView with a league table: one header row at position 0, one row per league user,
 * and short text rows marking where the move-up, stay and move-down zones begin. Where each extra
 * row sits is worked out from leagueModel's standoffTop and standoffBottom and the hasWinners,
 * hasMiders and hasLosers flags, so getItemCount, getItemViewType and getPositionCompensator must
 * agree on it. Three property flows started in init, all launched in the given scope, push
 * inventory and league changes into the booster models and trigger full rebinds. The header row
 * also holds a collapsible booster panel whose open state lives in settings and whose running
 * animation is kept in tween.
 */
package com.privinix.spinthebottle.adapter

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.databinding.LeagueInfoItemBinding
import com.privinix.spinthebottle.databinding.LeagueItemBinding
import com.privinix.spinthebottle.databinding.LeagueMainItemBinding
import com.privinix.spinthebottle.model.game.Inventory
import com.privinix.spinthebottle.model.game.LeagueModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.LeagueInfoModel
import com.privinix.spinthebottle.model.popup.LeagueLimitsModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel
import com.privinix.spinthebottle.model.popup.settings.LeagueInfoSettings
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LeaguersAdapter(
    private val context: Context,
    private val timeUtils: TimeUtils,
    private val utils: Utils,
    private val ownInfo: OwnUserInfo,
    private val assets: Assets,
    private val popupModel: PopupModel,
    private val leagueInfoModel: LeagueInfoModel,
    private val scope: CoroutineScope,
    private val settings: LeagueInfoSettings
) : RecyclerView.Adapter<ItemHolder>() {
    /**
     * Current booster panel animation, kept so a new toggle can stop the running one before
     * starting its own.
     */
    var tween: Timeline? = null
    /**
     * Starts as ownInfo.leagueModel; every row rule below reads it on each call.
     */
    private var leagueModel: LeagueModel = ownInfo.leagueModel
    /**
     * Snapshot of the users, replaced only from the league flow in init, so row positions stay
     * fixed between those updates.
     */
    private var leagueUsers: Array<LeagueUser> = leagueModel.leagueUsers.clone()

    /**
     * Each flow emits the changed object with the BR id of the property that changed, limited to
     * the ids listed.
     */
    val ownInfoFlow: Flow<Pair<OwnUserInfo, Int>> = ownInfo.asFlow(BR.leagueKiss2xUpto)
    val inventoryFlow: Flow<Pair<Inventory, Int>> = ownInfo.inventory.asFlow(
        BR.leagueKiss2xBoosters, BR.league5Boosters, BR.leagueKissLim10Boosters, BR.refuseSlapBoosters, BR.kissFireBoosters
    )
    val leagueModelFlow: Flow<Pair<LeagueModel, Int>> = ownInfo.leagueModel.asFlow(
        BR.kissesScore, BR.kissesLim, BR.score, BR.limit, BR.leagueState, BR.leagueUsers
    )


    /**
     * Miders count only when there are more users than fit in the top zone; standoffTop 3 with 3
     * users gives false.
     */
    private val hasMiders: Boolean
        get() = leagueModel.hasMiders && leagueUsers.size > leagueModel.standoffTop
    private val hasWinners: Boolean
        get() = leagueModel.hasWinners
    /**
     * Losers count only when the last index, size - 1, lies past standoffBottom.
     */
    private val hasLosers: Boolean
        get() = leagueModel.hasLosers && leagueUsers.size - 1 > leagueModel.standoffBottom
    private val leagueInfo: LeagueInfoMessage
        get() = leagueModel.leagueInfo

    // Offset from an adapter position to the index in leagueUsers, skipping the header and info rows
    private fun getPositionCompensator(position: Int): Int {
        // standoffTop - -1 is standoffTop + 1, so rows above it sit right under the header. With
        // standoffTop 3, winners and miders: positions 1 to 3 map to indexes 0 to 2, positions 4
        // and 5 are the move-up and stay rows, and position 6 gets -3 and maps to index 3.
        var compensator = when {
            position < leagueModel.standoffTop - -1 -> -1
            hasWinners && hasMiders -> -3
            hasWinners || hasMiders -> -2
            else -> -1
        }
        // Past the bottom boundary, shifted by the rows already skipped, the losers' stay row and
        // move-down row are skipped too, one step each.
        if (position > leagueModel.standoffBottom - compensator) {
            if (hasMiders && hasLosers) --compensator
            if (hasLosers) --compensator
        }
        return compensator
    }

    /**
     * Order matters: initBoosters binds indexes 0, 1 and 2 to the kiss2x, kissLim10 and league5
     * slots.
     */
    private val boostersList = arrayListOf(
        initBooster(Booster.LEAGUE_KISS2X),
        initBooster(Booster.LEAGUE_KISS_LIM10),
        initBooster(Booster.LEAGUE5)
    )

    /**
     * Collector that refreshes the header binding; at most one runs at a time.
     */
    private var headerJob: Job? = null

    private fun initBooster(b: Booster): BoosterInfoItemModel =
        BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, b)

    init {
        // Stable ids let RecyclerView keep rows matched across the notifyDataSetChanged calls
        // below; they come from getItemId.
        setHasStableIds(true)

        inventoryFlow.flowOn(Dispatchers.Default).onEach { (inventory, id) ->
            boostersList.forEach {
                // Copies each booster's count from the inventory, then tells its view to refresh.
                it.available = inventory[it.booster]
                it.notifyAvailableChange()
            }
        }.launchIn(scope)

        ownInfoFlow.flowOn(Dispatchers.Default).onEach {
            // Any change of the watched ownInfo property makes every booster model re-notify its
            // upto value.
            boostersList.forEach { it.notifyUptoChange() }
        }.launchIn(scope)

        // Only an emission with id 172 re-clones the user array, but every emission from this flow
        // rebinds all rows.
        leagueModelFlow.flowOn(Dispatchers.Default).onEach { (league, id) ->
            if (id == 172) leagueUsers = league.leagueUsers.clone()
            notifyDataSetChanged()
        }.launchIn(scope)
    }

    private fun initBoosters(binding: LeagueMainItemBinding) {
        // Cancelled first because each header bind calls this again, and each call would otherwise
        // add another collector.
        headerJob?.cancel()
        headerJob = leagueModelFlow.flowOn(Dispatchers.Default).onEach {
            binding.notifyPropertyChanged(BR.league)
        }.launchIn(scope)

        binding.leagueKiss2xItem.boosterInfoItemModel = boostersList[0]
        binding.leagueKissLim10Item.boosterInfoItemModel = boostersList[1]
        binding.league5Item.boosterInfoItemModel = boostersList[2]

        val openedHeight =
            context.resources.getDimensionPixelSize(R.dimen.league_boosters_height_opened)
        val closedHeight =
            context.resources.getDimensionPixelSize(R.dimen.league_boosters_height_closed)

        val diff = openedHeight - closedHeight
        // The panel starts in its stored state without animation.
        if (settings.boostersClosed) {
            binding.boosters.layoutParams.height = closedHeight
            binding.boostersArrow.rotation = -90f
        } else {
            binding.boosters.layoutParams.height = openedHeight
            binding.boostersArrow.rotation = 0f
        }
        binding.boosters.requestLayout()

        binding.boostersClickArea.setOnClickListener {
            settings.boostersClosed = !settings.boostersClosed
            // i is the distance still to travel, so a toggle during an animation reverses from the
            // current height.
            val i = if (settings.boostersClosed) {
                binding.boosters.layoutParams.height - closedHeight
            } else {
                openedHeight - binding.boosters.layoutParams.height
            }
            tween?.stop()
            // Duration scales with that distance: with opened 300 px and closed 100 px, diff is
            // 200, a full close gives 200 and reversing from 150 px back to open gives 150. The
            // same duration drives both the height and the arrow rotation.
            tween = Timeline(1 / 30f).tween(0, (i * 200f / diff).toLong(),
                binding.boosters.layoutParams.height,
                if (settings.boostersClosed) closedHeight else openedHeight,
                IntEvaluator(),
                LinearInterpolator()
            ) {
                // Each step writes the height and asks for layout, since changing layoutParams
                // alone does not lay the view out again.
                binding.boosters.layoutParams.height = it.value as Int
                binding.boosters.requestLayout()
            }.tween(0, (i * 200f / diff).toLong(),
                binding.boostersArrow.rotation,
                if (settings.boostersClosed) -90f else 0f,
                FloatEvaluator(),
                LinearInterpolator()
            ) {
                binding.boostersArrow.rotation = it.value as Float
            }
            tween?.start()
        }
    }

    /**
     * The row after the bottom zone, counting header, move-up and stay rows above it;
     * standoffBottom 7 with winners and miders gives position 12.
     */
    private fun isMoveDownPosition(position: Int): Boolean =
        position == leagueModel.standoffBottom + 1 + (if (hasWinners) 2 else 1) + (if (hasMiders) 2 else 0)

    private fun isMoveUpPosition(position: Int): Boolean {
        // Either the row right after the top zone or, when fewer users than standoffTop exist, the
        // row after the last user; standoffTop 5 with 3 users matches position 4.
        return position == leagueModel.standoffTop + 1 ||
                leagueUsers.size < leagueModel.standoffTop &&
                position == leagueUsers.size + 1
    }

    override fun getItemCount(): Int {
        // One header plus each user, then one row per zone marker; 10 users with winners, miders
        // and losers gives 15.
        var count = leagueUsers.size + 1
        if (hasWinners) ++count
        if (hasMiders) ++count
        if (hasMiders && hasLosers) ++count
        if (hasLosers) ++count
        return count
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            // The header and marker rows take their negated position as id, so the header's is 0;
            // user rows take their id's hash.
            MAIN, MOVE_UP, MOVE_DOWN, STAY -> -position.toLong()
            else -> leagueUsers[position + getPositionCompensator(position)].id.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first match wins, so the header and move-up tests come
        // before the stay tests.
        return when {
            position == 0 -> MAIN

            hasWinners && isMoveUpPosition(position) -> MOVE_UP

            // With winners, the miders' stay row comes right after the move-up row at standoffTop
            // + 1; without winners it is position 1.
            hasMiders && position ==
                    (if (leagueModel.hasWinners) leagueModel.standoffTop + 1 else 0) + 1 ->
                STAY

            // The losers' stay row sits one row before the move-down row whenever miders exist.
            hasMiders && hasLosers &&
                    position ==
                    leagueModel.standoffBottom + 1 + if (hasWinners) 3 else 2 ->
                STAY

            hasLosers && isMoveDownPosition(position) -> MOVE_DOWN

            else -> LEAGUER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MAIN -> ItemHolder(inflater.inflate(R.layout.league_main_item, parent, false))

            MOVE_UP -> ItemHolder(inflater.inflate(R.layout.league_info_item, parent, false))

            MOVE_DOWN -> ItemHolder(inflater.inflate(R.layout.league_info_item, parent, false))

            // Stay rows share the info layout; their colour is set once at creation rather than on
            // each bind.
            STAY -> ItemHolder(inflater.inflate(R.layout.league_info_item, parent, false)).apply {
                (getBinding(LeagueInfoItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueInfoItemBinding::class.java}"))
                    .text.setTextColor(
                        utils.getColor(R.color.league_stay_info)
                    )
            }

            else -> ItemHolder(inflater.inflate(R.layout.league_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (getItemViewType(position)) {
            MAIN -> {
                (holder.getBinding(LeagueMainItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueMainItemBinding::class.java}")).apply {
                    league = leagueModel
                    model = leagueInfoModel
                    // Runs on every header bind, rebinding the booster slots and restoring the
                    // panel from settings.
                    initBoosters(this)

                    (info.parent as View).post {
                        // Posted so the hit rect is read after layout; touches inside cupPlace's
                        // rect are then passed to info by its parent.
                        val rect = Rect()
                        cupPlace.getHitRect(rect)
                        (info.parent as View).touchDelegate = TouchDelegate(rect, info)
                    }
                }
            }

            MOVE_UP -> {
                (holder.getBinding(LeagueInfoItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueInfoItemBinding::class.java}")).apply {
                    text.setText(assets.getText("dlg:league:desc:up"))
                }
            }


            MOVE_DOWN -> {
                (holder.getBinding(LeagueInfoItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueInfoItemBinding::class.java}")).apply {
                    text.setText(assets.getText("dlg:league:desc:down"))
                }
            }

            STAY -> {
                (holder.getBinding(LeagueInfoItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueInfoItemBinding::class.java}")).apply {
                    text.setText(assets.getText("dlg:league:desc:stay"))
                }
            }

            else -> {
                // Turns the adapter position into an index into leagueUsers by skipping the header
                // and marker rows above it.
                val pos = position + getPositionCompensator(position)
                (holder.getBinding(LeagueItemBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${LeagueItemBinding::class.java}")).apply {
                    // Rank is one-based, while pos is zero-based.
                    rank = pos + 1
                    leaguer = leagueUsers[pos]

                    // A missing or null gold entry counts as 0.
                    val leagueRank = (leagueInfo.gold.getOrElse(pos) { 0 } ?: 0) > 0
                    val hasPrize = leagueRank || leagueInfo.gifts.isNotEmpty()

                    // The top three get chests whenever there is gold or any gift; others get the
                    // gift icon only with gold, and 0 clears the image.
                    val prizeDrawable = when {
                        pos == 0 && hasPrize -> R.drawable.ic_chest_gold
                        pos == 1 && hasPrize -> R.drawable.ic_chest_blue
                        pos == 2 && hasPrize -> R.drawable.ic_chest_wood
                        leagueRank -> R.drawable.ic_gift_league
                        else -> 0
                    }

                    prize.setImageResource(prizeDrawable)

                    // Both listeners capture the pos of this bind.
                    prize.setOnClickListener { leagueInfoModel.prizeClickListener(pos) }

                    photo.setOnClickListener { leagueInfoModel.userClickListener(leagueUsers[pos]) }

                    val isOwnId = ownInfo.isOwnId(leagueUsers[pos].id)
                    root.setBackgroundResource(
                        if (isOwnId) R.drawable.league_item_bg else R.drawable.friend_game_bg
                    )

                    // Inside apply these assignments set the binding's leagueModel, not the
                    // adapter's field, so only the own row carries a league model.
                    if (isOwnId) {
                        leagueModel = ownInfo.leagueModel
                        star.setOnClickListener {
                            ownInfo.leagueModel.apply {
                                // Clears a pending limit notice and stops starFrame before
                                // anything else.
                                if (limitNotify) {
                                    limitNotify = false
                                    starFrame.stop()
                                }
                                // Opens the limits popup only when a limit exists and no
                                // LEAGUE_LIMITS popup is already listed; context must be a Bottle
                                // for the cast.
                                limit?.let {
                                    if (popupModel.popups.findLast {
                                            it.popup == PopupModel.Popup.LEAGUE_LIMITS
                                        } != null) return@setOnClickListener
                                    LeagueLimitsModel(context as Bottle).show()
                                }
                            }
                        }
                    } else {
                        leagueModel = null
                        // Cleared so a recycled holder does not keep the own row's star action.
                        star.setOnClickListener(null)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val MAIN = 0
        const val LEAGUER = 1
        const val MOVE_UP = 2
        const val MOVE_DOWN = 3
        const val STAY = 4
    }
}
