/*
 * Lays out a data-bound grid of reward prize cards (frame, stone, gold, tokens, boosters and
 * gifts) inside a FlexboxLayout. At construction it derives visibility flags from the RewardData
 * and builds booster view models for positive item counts. The card count, rows, cards per row and
 * card scale are then recomputed from these on every access. processBind runs pending bindings,
 * lets the subclass's applyModifiers fill gift slots, wrap rows and size the container, then hides
 * visible children past the prize count.
 */
package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding
import com.privinix.spinthebottle.databinding.LeaguePrizeGiftBinding
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.bool
import com.privinix.spinthebottle.utils.inflate
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import kotlin.math.roundToInt

/**
 * Subclasses choose which layout steps run in applyModifiers; zoomed only changes cards per row
 * and scale, and isLocked is passed to every gift binding.
 */
abstract class PrizesModel(
        val assets: Assets,
        val resources: Resources,
        val prizeData: RewardData,
        unitedStoneFrame: Boolean = false,
        val zoomed: Boolean = false,
        val isLocked: Boolean = true,
        val justifyContent: Int = JustifyContent.CENTER) : BaseObservable() {

    /**
     * List of predicates for defining max items per line by total items count
     */
    private val maxItemsInfo = listOf(
            Triple(6, 3, 1.5f),
            Triple(8, 4, 1.12f),
            Triple(999, 5, 1f)
    )

    /**
     * Holds only boosters whose item count in prizeData is above zero; filled by the init block,
     * and its size adds to totalPrizeCount.
     */
    private val boosterModels = mutableMapOf<Booster, SimpleBoosterViewModel>()

    /**
     * First item key that is not a booster, or null when items is null or holds only boosters;
     * only this drives the combined frame-and-stone card.
     */
    val itemsFrame: String? = prizeData.items?.filterKeys { !Booster.isBooster(it) }?.keys?.firstOrNull()

    /**
     * In united mode the separate frame and stone cards are always GONE; otherwise the combined
     * card is.
     */
    val frameStonePrizeVisibility = if (unitedStoneFrame && itemsFrame != null) View.VISIBLE else View.GONE
    val framePrizeVisibility = if (!unitedStoneFrame && prizeData.frame.bool) View.VISIBLE else View.GONE
    val stonePrizeVisibility = if (!unitedStoneFrame && prizeData.stone.bool) View.VISIBLE else View.GONE
    open val gold: String = "${prizeData.gold}"
    val goldPrizeVisibility = if (prizeData.gold > 0) View.VISIBLE else View.GONE
    val tokensPrizeVisibility = if (prizeData.tokens > 0) View.VISIBLE else View.GONE

    /**
     * Number of fixed children ahead of the gift slots in the prizes layout, so gift i maps to
     * child i + 10.
     */
    private val thingsCount = 10

    /**
     * Total count of the items, including gifts and boosters
     */
    private val totalPrizeCount: Int
        get() {
            var count = 0
            val list = listOf(
                    frameStonePrizeVisibility,
                    framePrizeVisibility,
                    stonePrizeVisibility,
                    goldPrizeVisibility,
                    tokensPrizeVisibility
            )
            for (i in list) {
                if (i == View.VISIBLE) count++
            }
            // Each booster model and each gift name is one more card on top of the visible fixed
            // cards.
            count += boosterModels.size
            return count + prizeData.gifts.orEmpty().size
        }

    /**
     * Max number of cards per line
     */
    val maxItemsPerLine: Int
        get() = maxItems.second

    private val lines: Int
        get() {
            val itemsPerLine = maxItemsPerLine
            // Ceiling division: 7 prizes at 5 per line give 2 lines; zero prizes give 0 lines,
            // which itemsPerLine counts as one line.
            return (totalPrizeCount + itemsPerLine - 1) / itemsPerLine
        }

    private val maxItems: Triple<Int, Int, Float>
        get() {
            return if (zoomed) {
                // Takes the first threshold not below the count: 7 prizes give (8, 4, 1.12f), so 4
                // per line at 1.12x size.
                maxItemsInfo.first { totalPrizeCount <= it.first }
            } else {
                // Unzoomed models always allow up to 5 per line at scale 1.
                maxItemsInfo.last()
            }
        }

    private val scale: Float
        get() = maxItems.third

    /**
     * Height of a single prize card
     */
    private val itemHeight: Float
        get() = resources.getDimensionPixelSize(R.dimen.gift_card_height) * scale

    private val itemWidth: Float
        get() = resources.getDimensionPixelSize(R.dimen.gift_card_width) * scale

    private val itemsPerLine: Int
        get() {
            val rows = lines.coerceAtLeast(1)
            // Spreads cards evenly over the needed rows: 7 unzoomed prizes need 2 rows of up to 5,
            // so 4 per line (4 + 3) instead of 5 + 2.
            return (totalPrizeCount + rows - 1) / rows
        }

    init {
        initBoosterItem(Booster.KISS_FIRE)
        initBoosterItem(Booster.REFUSE_SLAP)
        initBoosterItem(Booster.LEAGUE5)
        initBoosterItem(Booster.LEAGUE_KISS_LIM10)
        initBoosterItem(Booster.LEAGUE_KISS2X)
    }

    private fun initBoosterItem(booster: Booster) {
        val boosterName = booster.toString()
        // A missing or zero count leaves the booster out, so getBoosterVisibility reports GONE for
        // it.
        prizeData.items?.get(boosterName)?.takeIf { it > 0 }?.let { _ ->
            boosterModels[booster] = SimpleBoosterViewModel(booster, prizeData.items?.get(boosterName) ?: 0)
        }
    }

    fun addPrizesIndents(prizes: ViewGroup) {
        // Width is 0 before the first layout pass; posting retries once the view has been
        // measured.
        if (prizes.width == 0) {
            prizes.post { addPrizesIndents(prizes) }
            return
        }
        prizes.children.filter { it.visibility == View.VISIBLE }.forEachIndexed { i, it ->
            (it.layoutParams as FlexboxLayout.LayoutParams).apply {
                val containerWidth: Float = prizes.width.toFloat()
                // s cards fit in a row and the spare width is split over the s - 1 gaps: 1000 px
                // with 180 px cards gives s = 5, 100 px spare and a 25 px left margin, while the
                // first card of each row gets none.
                val s: Int = (containerWidth / itemWidth).toInt()
                var fullWidth = containerWidth - s * itemWidth
                var interval = fullWidth / (s - 1)
                if (i % s == 0) interval = 0f
                leftMargin = interval.toInt()
                rightMargin = 0
            }
            it.requestLayout()
        }
    }

    fun addPrizesWraps(prizes: ViewGroup) {
        prizes.children.filter { it.visibility == View.VISIBLE }.forEachIndexed { i, it ->
            (it.layoutParams as FlexboxLayout.LayoutParams).apply {
                val itemsPerLine = itemsPerLine
                // Starts a new flex line at every itemsPerLine-th visible child and sizes each
                // card by the scaled dimensions.
                isWrapBefore = i % itemsPerLine == 0
                width = this@PrizesModel.itemWidth.roundToInt()
                height = this@PrizesModel.itemHeight.roundToInt()
            }
        }
    }

    protected abstract fun applyModifiers(prizes: ViewGroup)

    fun getBooster(booster: Booster) = boosterModels[booster]

    fun getBoosterVisibility(booster: Booster) = if (boosterModels.containsKey(booster)) View.VISIBLE else View.GONE

    fun initGifts(prizes: ViewGroup) {
        prizeData.gifts?.forEachIndexed { i, giftName ->
            val container: LeaguePrizeGiftBinding? = if (i < prizes.childCount - thingsCount) {
                prizes.getChildAt(i + thingsCount).apply { visibility = View.VISIBLE }.let { DataBindingUtil.bind<LeaguePrizeGiftBinding>(it) }
            } else {
                prizes.context.inflate(R.layout.league_prize_gift, prizes, false).apply {
                    prizes.addView(this)
                }.let { DataBindingUtil.bind<LeaguePrizeGiftBinding>(it) }
            }
            container?.run {
                img = assets.gifts[giftName]?.storeImage
                // The binding's unlock variable receives isLocked as is.
                unlock = isLocked
                executePendingBindings()
            }
        }
    }

    fun processBind(bind: LayoutLeaguePrizesBinding) {
        // Bindings run first so the data-bound visibilities are set before applyModifiers and the
        // filter below count visible children.
        bind.executePendingBindings()
        val prizes = bind.root as ViewGroup
        applyModifiers(prizes)
        prizes.children.filter { it.visibility == View.VISIBLE }.
                forEachIndexed { i, view -> if (i >= totalPrizeCount) { view.visibility = View.GONE } }
        bind.executePendingBindings()
    }

    /**
     * Resize container
     */
    fun resizeContainer(prizes: ViewGroup) {
        // Width fits one full row: 4 per line of 180 px cards gives 721 px plus horizontal
        // padding.
        val width = itemsPerLine * itemWidth.roundToInt() + 1 + (prizes.paddingLeft + prizes.paddingRight)
        prizes.layoutParams.width = width
    }
}
