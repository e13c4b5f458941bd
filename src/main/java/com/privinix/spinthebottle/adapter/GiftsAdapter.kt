/*
 * Builds and shows the gift list for the currently selected players, using an RxJava combineLatest
 * of the login message and the player selection, which clears and refills the shared gifts list
 * and then triggers a full redraw. Each rebuild layers the store catalogue, birthday, scheduled,
 * login, random, music and video gifts, filters them per player, removes duplicate ids and sorts
 * them. While attached to a RecyclerView, a coroutine collects the own-user flow and redraws only
 * visible rows whose availability may have changed. Binding paints unavailable gifts in grayscale
 * and records what was drawn, so the collector can compare against it.
 */
package com.privinix.spinthebottle.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.assets.MusicGift
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.api.data.assets.VideoGift
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.databinding.GiftItemBinding
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.ContentUtils
import com.privinix.spinthebottle.utils.MediaUtils
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.attachedContext
import com.privinix.spinthebottle.utils.inflate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rx.Observable
import rx.Subscription

/**
 * Every dependency after ownFlow defaults to the matching property of bottle, so callers normally
 * pass only bottle and ownFlow.
 */
class GiftsAdapter(
    bottle: Bottle,
    private val ownFlow: Flow<Pair<OwnUserInfo, Int>>,
    assets: Assets = bottle.assets,
    gameData: GameData = bottle.gameData,
    playerHolder: PlayerHolder = bottle.playerHolder,
    own: OwnUserInfo = bottle.ownInfo,
    social: SocialManager = bottle.social,
    contentUtils: ContentUtils = bottle.contentUtils,
    timeUtils: TimeUtils = bottle.timeUtils,
) : RecyclerView.Adapter<GiftsAdapter.GiftHolder>() {

    /**
     * Remembers whether the row was last drawn as available, so the own-user collector can skip
     * rows already showing the right state.
     */
    class GiftHolder(view: View) : ItemHolder(view) {
        var isAvailable = false
    }

    /**
     * Public and mutated in place by the rebuild; the adapter never copies it, so any outside
     * change must be followed by a notify call.
     */
    val gifts = ArrayList<StoreGoods>()

    /**
     * The grayscale filter is built once and shared by every unavailable row.
     */
    private val grayMatrix = ColorMatrix(Utils.GRAYSCALE)
    private val bwFilter = ColorMatrixColorFilter(grayMatrix)
    private var playerSelectedSubscription: Subscription? = null
    private var ownFlowJob: Job? = null

    /**
     * Ids come from the gift's string id, which the rebuild makes unique in the list, so rows keep
     * identity across full refreshes.
     */
    override fun getItemId(position: Int): Long {
        return gifts[position].id.hashCode().toLong()
    }

    init {
        setHasStableIds(true)

        playerSelectedSubscription = Observable.combineLatest(
            gameData.observeDataNotEmpty<LoginMessage>("login"),
            playerHolder.observePlayers()
        ) { login, players ->

                gifts.clear()

                // True only when exactly one player is selected and that player is the own user;
                // in that case the catalogue block below is skipped.
                val isNotSelf = players.singleOrNull()?.let { own.isOwnId(it.id) } == true

                if (players.isNotEmpty() && !isNotSelf) {
                    gifts.addAll(assets.giftStore)

                    val isBirthday = timeUtils.isBirthdayTime(login.user.birthday_ts)
                    if (isBirthday && !timeUtils.isToday(login.prev_login)) {
                        gifts += assets.giftStore.filter { it.birthday || it.birthday_s }
                    }

                    // Scheduled gifts go in as one run from scheduledGiftsPos, e.g. position 2
                    // with three gifts fills indices 2, 3 and 4; the position must not exceed the
                    // current list size.
                    var indexToInsert = assets.scheduledGiftsPos

                    val scheduled = login.scheduled
                        ?.flatMap { scheduledGifts ->
                            scheduledGifts.gifts
                        }
                        ?.filter { giftType ->
                            AssetUtils.verifyGift(assets, giftType)
                        }
                        ?.mapNotNull { giftType ->
                            assets.gifts[giftType]
                        }

                    // Add scheduled gifts
                    scheduled?.forEach { giftData ->
                        gifts.add(indexToInsert, giftData)
                        indexToInsert++
                    }

                    // Get if gift from schedule is always available
                    val availableSchedule = scheduled?.toSet()

                    // Add available gifts
                    val lastNotSpecialGiftInListIndex =
                        gifts.indexOfLast { it.isAvailableByAll }
                            .takeIf { it >= 0 }
                    // Login gifts start right after the last gift available to all, e.g. such
                    // gifts at indices 0 to 4 give index 5; with none, they are appended at the
                    // end.
                    indexToInsert = lastNotSpecialGiftInListIndex?.plus(1) ?: gifts.size

                    login.gifts?.filter { giftType ->
                        AssetUtils.verifyGift(assets, giftType)
                    }?.forEach { giftType ->
                        val giftData = assets.gifts[giftType]!!
                        // Each login gift is inserted directly after the previous one, and the
                        // random gift, if present, lands right after the last of them.
                        gifts.add(indexToInsert, giftData)
                        indexToInsert++
                    }

                    // Add "random" gift
                    assets.gifts["random"]?.let { random ->
                        gifts.add(indexToInsert, random)
                    }

                    // Remove unavailable gifts
                    players.forEach { player ->
                        val canRemove = fun(storeGoods: StoreGoods): Boolean {
                            // Removal runs once per selected player, so a gift survives only if no
                            // player causes it to be hidden.
                            return shouldHideGift(
                                availableSchedule,
                                assets,
                                bottle,
                                player,
                                own,
                                storeGoods,
                            )
                        }
                        gifts.removeAll(canRemove)
                    }
                }

                // Runs even when the player list is empty, so music and video entries can appear
                // with no catalogue gifts.
                if (players.size <= 1) {
                    when (social.network.name) {
                        SocialManager.SocialName.VKONTAKTE, SocialManager.SocialName.ODNOKLASSNIKI ->
                            gifts.add(0, MusicGift { onMusicGiftClick(bottle, it) })
                        else -> {} // do not add
                    }

                    if (bottle.videoHelperManager.canSearchVideo()) {
                        gifts.add(0, VideoGift(contentUtils))
                    }
                }

                // Drops later copies by id, for example the birthday gifts already added from the
                // full catalogue, before sorting.
                distinctById(gifts)
                // ArrayList sorting is stable, so gifts with equal sortingOrder keep their
                // insertion order from the steps above.
                gifts.sortWith { goods0, goods1 ->
                    //  value will be compared ascending
                    goods0.sortingOrder.compareTo(goods1.sortingOrder)
                }
            }
            .subscribe {
                // Every combined emission replaces the whole list, so only a full data-set
                // notification fits here.
                notifyDataSetChanged()
            }
    }

    override fun getItemCount() = gifts.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Captures the same list object, so the collector always reads the contents of the latest
        // rebuild.
        val gifts = gifts

        ownFlowJob = recyclerView.attachedContext.launchMain {
            // flowOn moves only the upstream emissions to Dispatchers.Default; the collect block
            // runs in the launching context.
            ownFlow.flowOn(Dispatchers.Default).collect { (user, achievementType) ->

                repeat(gifts.size) { position ->
                    val gift = gifts[position]
                    // Each achievement code selects one gift field to test, and only gifts
                    // matching that field are rechecked; any other code changes nothing.
                    val changing = when (achievementType) {
                        303 -> gift.kisses_s <= user.totalKisses
                        10 -> gift.achievement_s != null
                        317 -> gift.vip_s
                        116 -> gift.haremPrice_s > 0
                        86 -> gift.dj_score_s > 0
                        240 -> gift.price_s > 0
                        164 -> gift.league_s > 0
                        else -> false
                    }

                    if (changing) {
                        // Only rows currently on screen are checked; rows scrolled out are rebound
                        // from current data when they return.
                        val holder = recyclerView.findViewHolderForAdapterPosition(position) as GiftHolder?
                        if (holder != null && holder.isAvailable != gift.isAvailableByAll) {
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Both streams stop here, and the player subscription is created only in init, so a
        // reattached adapter no longer follows login or player changes.
        ownFlowJob?.cancel()
        playerSelectedSubscription?.unsubscribe()
    }

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        val goods = gifts[position]
        // Throws if the holder was not inflated with a GiftItemBinding layout.
        val binding: ViewDataBinding = holder.getBinding(GiftItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type ${GiftItemBinding::class.java}")
        with(binding as GiftItemBinding) {
            setGoods(goods)

            // Unavailable gifts get the shared grayscale filter; available ones have any earlier
            // filter cleared, because holders are reused.
            if (goods.isAvailableByAll) {
                itemImage.clearColorFilter()
            } else {
                itemImage.colorFilter = bwFilter
            }
        }
        // Saved after drawing so the own-user collector can detect a mismatch with the current
        // availability.
        holder.isAvailable = goods.isAvailableByAll
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val inflated = parent.inflate(R.layout.gift_item, parent, false)
        return GiftHolder(inflated)
    }

    // First occurrence of each record with unique id is saved
    private fun distinctById(list: MutableList<StoreGoods>) {
        // Set.add returns false for an id already seen, so ids a, b, a leave a and b.
        val distinctIds = mutableSetOf<String>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (!distinctIds.add(iterator.next().id)) {
                iterator.remove()
            }
        }
    }

    companion object {
        private fun shouldHideGift(
            availableSchedule: Set<StoreGoods>?,
            assets: Assets,
            bottle: Bottle,
            player: Player,
            own: OwnUserInfo,
            it: StoreGoods,
        ): Boolean {
            // With no schedule, or a gift that is in the schedule, nothing is hidden; e.g.
            // schedule {X} hides a non-scheduled Y when it fails either verification.
            val isGiftAvailable = availableSchedule?.contains(it) != false
            if (isGiftAvailable) {
                // no schedule, or the gift is one of the scheduled gifts
                return false
            }

            // Only GiftStoreData gifts can pass the verifications; any other goods outside the
            // schedule are always hidden.
            return if (it is GiftStoreData) {
                !AssetUtils.verifyGift(assets, it)
                        //check matching with player and OwnUserInfo
                        || !AssetUtils.verifyGoods(bottle, it, player, own)
            } else {
                true
            }
        }

        /**
         * The clicked view is ignored; the song list opens for the given bottle.
         */
        fun onMusicGiftClick(bottle: Bottle, it: View) {
            MediaUtils.showSongs(bottle)
        }
    }
}
