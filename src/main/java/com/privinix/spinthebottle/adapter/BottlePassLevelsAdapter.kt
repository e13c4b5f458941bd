/*
 * Lists the bottle pass. Position 0 is the bonus chest, the last position is the base plate with
 * the premium purchase button, and the rows between are the levels in reverse order, highest level
 * at the top. Each level and the chest get a view model, built once when the adapter is created
 * and attached to whichever binding shows them. firstLocked holds the index of the lowest level
 * that has not started yet. A flow started in init watches bottlePassModel for finishMs changes
 * and calls updateLocked, which moves that edge forward and refreshes the affected bindings.
 */
package com.privinix.spinthebottle.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine
import com.privinix.spinthebottle.databinding.BottlePassBaseItemBinding
import com.privinix.spinthebottle.databinding.BottlePassChestItemBinding
import com.privinix.spinthebottle.databinding.BottlePassLevelItemBinding
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassBonusChestViewModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassLevelViewModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.inflate
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View type ids returned by getItemViewType and handled in onCreateViewHolder and
 * onBindViewHolder.
 */
private const val LEVEL_TYPE = 1
private const val BOTTOM_TYPE = 0
private const val BONUS_CHEST_TYPE = 2

class BottlePassLevelsAdapter(
    private val bottlePassModel: BottlePassModel,
    private val purchasePremiumPass: () -> Unit,
    claimChest: (anchor: View, chestId: Int) -> Unit,
    claimLevel: (anchor: View, levelNum: Int, it: BottlePassRewardLine) -> Unit,
    showRewardInfoDialog: (BottlePassRewardData) -> Unit,
    val scope: CoroutineScope,
    val context: Context,
    val assets: Assets,
    val res: Resources,
    val timeUtils: TimeUtils,
    val utils: Utils,
    val own: OwnUserInfo,
) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * Index i holds level number i + 1; the view models outlive the bindings they are attached to.
     */
    private val levels = Array(bottlePassModel.levels.size) {
        BottlePassLevelViewModel(
            it + 1,
            bottlePassModel,
            claimLevel,
            showRewardInfoDialog,
            assets,
            context,
            res,
            timeUtils,
            scope,
        )
    }
    private val chest: BottlePassBonusChestViewModel = BottlePassBonusChestViewModel(
        bottlePassModel,
        purchasePremiumPass,
        claimChest,
        assets,
        utils,
        res,
        timeUtils,
        scope,
    )
    /**
     * Index of the first level whose startMs is after the current time, or -1 when every level has
     * started.
     */
    var firstLocked = levels.indexOfFirst { it.startMs > timeUtils.time }

    // Numbers passed to notifyPropertyChanged / notifyPropertiesChanged are data binding property ids
    private fun updateLocked() {
        // With -1 there is no locked edge to move, so nothing is refreshed.
        if (firstLocked < 0) return
        if (firstLocked < levels.size) {
            // The edge level has unlocked, so it stops being the edge, its state-dependent
            // bindings are refreshed, and the edge moves to the next index.
            if (!levels[firstLocked].isLocked) {
                levels[firstLocked].isEdgeItem = false
                levels[firstLocked].notifyPropertiesChanged(BR.locked, BR.edgeItem, BR.achieved, BR.premiumFrameBackground, BR.premiumFrameSize, BR.premiumLeftIndent)
                // Once the last level unlocks, firstLocked equals levels.size, so later calls fail
                // the size check and do nothing; the first level gets one notification before
                // returning.
                if (++firstLocked >= levels.size) {
                    levels[0].notifyPropertyChanged(22)
                    return
                }
            }
            // Marks the new edge once; notifications are sent only when the flag actually changes.
            if (!levels[firstLocked].isEdgeItem) {
                levels[firstLocked].isEdgeItem = true
                levels[firstLocked].notifyPropertiesChanged(BR.locked, BR.edgeItem, BR.achieved, BR.premiumFrameBackground, BR.premiumFrameSize, BR.premiumLeftIndent)
            }
            // Refreshes the edge level's start time binding on every call while a locked level
            // remains.
            levels[firstLocked].notifyPropertyChanged(BR.startMs)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemHolder {
        // Only the three type constants are ever returned by getItemViewType, so any other value
        // is treated as an error.
        return when (viewType) {
            BONUS_CHEST_TYPE -> {
                val view = parent.inflate(R.layout.bottle_pass_chest_item, parent)
                ItemHolder(view)
            }
            LEVEL_TYPE -> {
                val view = parent.inflate(R.layout.bottle_pass_level_item, parent)
                ItemHolder(view)
            }
            BOTTOM_TYPE -> {
                val view = parent.inflate(R.layout.bottle_pass_base_item, parent)
                ItemHolder(view)
            }
            else -> throw IllegalStateException()
        }
    }

    override fun getItemCount(): Int {
        // One row per level plus the chest row and the base row, e.g. 30 levels give 32 items.
        return bottlePassModel.levels.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> BONUS_CHEST_TYPE
            itemCount - 1 -> BOTTOM_TYPE
            else -> LEVEL_TYPE
        }
    }

    /**
     * levels.size - x is its own inverse, so it converts a level index to an item position and
     * back. With 30 levels, index 29 (level 30) sits at position 1 and index 0 (level 1) at
     * position 30.
     */
    fun levelToItemsPosition(position: Int): Int {
        return levels.size - position
    }

    override fun onBindViewHolder(
        holder: ItemHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            BONUS_CHEST_TYPE -> {
                val binding = holder.getBinding<BottlePassChestItemBinding>()
                // The same chest view model is attached whenever position 0 is bound.
                binding.model = chest
                chest.setBind(binding)
            }
            LEVEL_TYPE -> {
                val binding = holder.getBinding<BottlePassLevelItemBinding>()
                // Positions 1..levels.size map to indices levels.size - 1 down to 0, as in
                // levelToItemsPosition.
                val adapterPos = levels.size - position
                val level = levels[adapterPos]
                // The edge flag is also set here, so the edge row shows its edge state even if it
                // is bound before updateLocked runs.
                if (adapterPos == firstLocked) {
                    levels[firstLocked].isEdgeItem = true
                }
                // The level is set up with the binding before being assigned, and the values are
                // applied at once so a recycled row is not drawn with the old level.
                level.initLevel(binding)
                binding.level = level
                binding.executePendingBindings()
            }
            BOTTOM_TYPE -> {
                val binding = holder.getBinding<BottlePassBaseItemBinding>()
                // Set on each bind; the base row only opens the premium purchase.
                binding.premiumPlate.setOnClickListener {
                    purchasePremiumPass()
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so levels, chest and firstLocked already exist
     * when updates arrive.
     */
    init {
        // flowOn moves only the upstream emission to Dispatchers.Default; onEach, and therefore
        // updateLocked, runs in the adapter's scope. The emitted pair's second value is the
        // changed property id.
        bottlePassModel.asFlow(BR.finishMs)
            .flowOn(Dispatchers.Default)
            .onEach {
                if (it.second == BR.finishMs) updateLocked()
            }.launchIn(scope)
    }

}
