/*
 * Builds the store list as a RecyclerView adapter whose rows are an optional bottle pass row, an
 * optional VIP row and one heart row per bank product, fixed in that order when the adapter is
 * built. The init block turns the constructor data into `itemsInfo`, and `getItemViewType` and
 * `onBindViewHolder` read that list by position. Binding fills each row's data binding, starts the
 * shared badge light animation or the VIP timeline, and wires buy buttons to the constructor
 * callbacks. A bottle pass flow, collected in `scope`, refreshes the timer text of whichever
 * bottle pass view was bound last.
 */
package com.privinix.spinthebottle.adapter

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.databinding.StoreBottlePassItemBinding
import com.privinix.spinthebottle.databinding.StorePurchaseItemBinding
import com.privinix.spinthebottle.databinding.StoreVipItemBinding
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.getInt
import com.privinix.spinthebottle.utils.inflate
import com.privinix.spinthebottle.utils.scale
import com.privinix.spinthebottle.utils.animation.Timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every callback and dependency comes in through the constructor, so the row set cannot change
 * after construction; a new adapter is needed to show different products or VIP state.
 */
class StoreAdapter(
    private val bankProducts: List<AssetsData.Product>,
    private val hasVip: Boolean,
    private val translate: (String) -> String,
    private val productClickListener: (View, AssetsData.Product) -> Unit,
    private val vipClickListener: () -> Unit,
    private val ownInfo: OwnUserInfo,
    private val scope: CoroutineScope,
    private val storeManager: IStoreManager,
    private val resources: Resources,
    private val currentBottlePassTimer: () -> CharSequence,
    private val openBottlePassPremium: () -> Unit,
) : RecyclerView.Adapter<ItemHolder>() {
    /**
     * Row kinds, each carrying the view type that `getItemViewType` returns for it.
     */
    class RewardVideoItem : StoreAdapterItem(REWARD_VIDEO_ITEM)
    /**
     * Precomputed text for one bank product; `productIndex` points back into `bankProducts` so the
     * bind step can reach the product itself for the click callback.
     */
    class HeartItem(
        val productIndex: Int,
        val costText: String?,
        val bonusText: String?,
        val buyButtonText: String?,
    ) : StoreAdapterItem(HEART_ITEM)
    class VipItem : StoreAdapterItem(VIP_ITEM)
    class BottlePassItem : StoreAdapterItem(BOTTLE_PASS_ITEM)
    sealed class StoreAdapterItem(val viewType: Int)

    companion object {
        private const val HEART_ITEM = 0
        private const val VIP_ITEM = 1
        private const val REWARD_VIDEO_ITEM = 2
        private const val BOTTLE_PASS_ITEM = 3
    }

    /**
     * Built once in init in display order, so a row's position here is its adapter position.
     */
    private val itemsInfo = mutableListOf<StoreAdapterItem>()
    private val isBottlePassPurchasable = ownInfo.bottlePassModel.isRunningOrAnnounce
    /**
     * No rows follow the heart rows at present, so this adds nothing to the item count.
     */
    private fun getAfterHeartsItemsCount(): Int {
        return 0
    }

    /**
     * Counts the rows that init puts ahead of the heart rows, one term for the VIP row and one for
     * the bottle pass row.
     */
    private fun getBeforeHeartsItemsCount(): Int {
        return getInt(hasVip) + getInt(isBottlePassPurchasable)
    }

    /**
     * On API 26 and above the text shrinks uniformly from 14 sp down to 10 sp in 1 sp steps to
     * fit; below that the size is left as set.
     */
    private fun setAutosizeCurrency(textView: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.apply {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            }
        }
    }

    /**
     * Emits when the bottle pass model's `finishMs` binding property changes and drives the timer
     * refresh set up in init.
     */
    private val bottlePassFlow: Flow<Pair<BottlePassModel, Int>> = ownInfo.bottlePassModel.asFlow(BR.finishMs)
    /**
     * Holds the timer view of the last bound bottle pass row; it stays null until that row is
     * bound, so earlier emissions update nothing.
     */
    private var bottlePassTimerView: TextView? = null
    private var vipAnimationJob: Job? = null
    /**
     * A single animation object shared by every badge light that is started in `onBindViewHolder`.
     */
    private val lightAnimation: Animation
    private fun updateBottlePassTimer(view: TextView) {
        view.text = currentBottlePassTimer()
        // The timer is hidden once the bottle pass is neither running nor announced.
        view.isVisible = ownInfo.bottlePassModel.isRunningOrAnnounce
    }

    init {
        // Order of these adds sets the display order: bottle pass, then VIP, then hearts.
        if (isBottlePassPurchasable) itemsInfo.add(BottlePassItem())
        if (hasVip) itemsInfo.add(VipItem())
        if (bankProducts.isNotEmpty()) {
            val bonusLabel = translate("bank:bonus:big")
            bankProducts.forEachIndexed { index, product ->
                itemsInfo.add(HeartItem(
                    index,
                    (product.gold + product.bonus).toString(),
                    (if (product.gold > 0 && product.bonus > 0) {
                        // Integer division, so gold 100 with bonus 25 gives "25% " plus the
                        // translated label, while gold 300 with bonus 50 gives 16; the cost text
                        // for the first case is 125.
                        val bonusPercent = product.bonus * 100 / product.gold
                        "$bonusPercent% $bonusLabel"
                    } else null),
                    product.id.let { if (storeManager.hasProduct(it)) storeManager.getProductPrice(it) else null }
                ))
            }
        }

        val widthBg = resources.getDimension(R.dimen.bank_badge_light_bg_width)
        val widthLight = resources.getDimension(R.dimen.bank_badge_light_width)
        // Slides the light from just left of the badge to six badge-plus-light widths to the right
        // in 3 seconds at constant speed, then restarts from the left without end.
        lightAnimation = TranslateAnimation(-widthLight, (widthBg + widthLight) * 6, 0f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }

        // `flowOn` moves only the upstream emission to the default dispatcher; the `onEach` that
        // touches the view runs in the context of `scope`.
        bottlePassFlow.flowOn(Dispatchers.Default).onEach { bottlePassTimerView?.let { updateBottlePassTimer(it) } }.launchIn(scope)
    }

    /**
     * Equals the size of `itemsInfo`, since init adds one row per product plus the rows counted
     * before the hearts.
     */
    override fun getItemCount() = bankProducts.size + getBeforeHeartsItemsCount() + getAfterHeartsItemsCount()

    override fun getItemViewType(position: Int): Int {
        return itemsInfo[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layout = when (viewType) {
            VIP_ITEM -> R.layout.store_vip_item
            REWARD_VIDEO_ITEM -> R.layout.store_video_item
            HEART_ITEM -> R.layout.store_purchase_item
            BOTTLE_PASS_ITEM -> R.layout.store_bottle_pass_item
            else -> R.layout.store_vip_item
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // With no rows nothing is bound at all.
        if (itemsInfo.isEmpty()) return

        when (getItemViewType(position)) {
            HEART_ITEM -> {
                val item = itemsInfo[position]
                (item as HeartItem).let { heartItem ->
                    val index = heartItem.productIndex
                    val binding = holder.getBinding<StorePurchaseItemBinding>()
                    val product = bankProducts[index]
                    binding.item = heartItem
                    val context = binding.root.context
                    // Chooses art by reversed index: product 0 uses `bank_art_6_layout`, product 5
                    // uses `bank_art_1_layout`.
                    val artId = binding.root.resources.getIdentifier(
                        "bank_art_${6 - index}_layout",
                        "layout",
                        context.packageName
                    )
                    // Recycled holders may still hold art from an earlier bind, so it is removed
                    // before the new art is added.
                    if (binding.art.childCount > 0) binding.art.removeViewAt(0)
                    binding.art.addView(context.inflate(artId, binding.art))
                    // Only products 2 and 0 get a badge with a moving light; every other index
                    // hides all badge views, which also clears badges left on a recycled holder.
                    when (index) {
                        2 -> {
                            binding.badgeShadow.isVisible = true
                            binding.badgeBg.isVisible = true
                            binding.badgeBg.setImageResource(R.drawable.bank_hit_bg)
                            binding.badge.isVisible = true
                            binding.badge.text = translate("bank:hit")
                            binding.badgeLight.isVisible = true
                            binding.badgeLight.startAnimation(lightAnimation)
                        }
                        0 -> {
                            binding.badgeShadow.isVisible = true
                            binding.badgeBg.isVisible = true
                            binding.badgeBg.setImageResource(R.drawable.bank_badge_bg)
                            binding.badge.isVisible = true
                            binding.badge.text = translate("bank:profitable")
                            binding.badgeLight.isVisible = true
                            binding.badgeLight.startAnimation(lightAnimation)
                        }
                        else -> {
                            binding.badgeLight.isVisible = false
                            binding.badgeShadow.isVisible = false
                            binding.badgeBg.isVisible = false
                            binding.badge.isVisible = false
                        }
                    }

                    setAutosizeCurrency(binding.buyBtn)
                    binding.buyBtn.setOnClickListener {
                        // Hands the clicked view and the product, not the row, to the caller.
                        productClickListener(it, product)
                    }
                }
            }
            VIP_ITEM -> {
                val binding = holder.getBinding<StoreVipItemBinding>()

                // For a tween argument running from 0 to 1, each step ends at the scale the next
                // begins with: 1 to 0.9, 0.9 to 1.15, 1.15 to 0.9, 0.9 to 1.
                val animation = Timeline()
                    .tween(0) { binding.gesturesIndicator.scale = 1f }
                    .tween(700, 140) { binding.gesturesIndicator.scale = 1 - it * 0.1f }
                    .tween(840, 70) { binding.gesturesIndicator.scale = 0.9f + it * 0.25f }
                    .tween(910, 210) { binding.gesturesIndicator.scale = 1.15f - it * 0.25f }
                    .tween(1120, 140) { binding.gesturesIndicator.scale = 0.9f + it * 0.1f }
                    .tween(1225)
                    .repeat(-1)

                binding.own = ownInfo

                // A new timeline job is started on every bind and runs in the adapter's scope, not
                // the holder's. The job from the previous bind is cancelled first.
                vipAnimationJob?.cancel()
                vipAnimationJob = animation.startAsJob(scope.coroutineContext)

                setAutosizeCurrency(binding.buyBtn)
                binding.buyBtn.setOnClickListener {
                    vipClickListener()
                }
            }
            BOTTLE_PASS_ITEM -> {
                val binding = holder.getBinding<StoreBottlePassItemBinding>()
                binding.passItemTitle.text = translate("dlg:bottle_pass:premium_pass").uppercase()
                binding.own = ownInfo
                // The flow collector in init writes to this view from now on.
                bottlePassTimerView = binding.bottlePassTimer
                // Sets the text right away instead of waiting for the next flow emission.
                updateBottlePassTimer(binding.bottlePassTimer)
                setAutosizeCurrency(binding.buyBtn)
                binding.buyBtn.setOnClickListener { openBottlePassPremium() }
            }
            else -> {}
        }
    }
}
