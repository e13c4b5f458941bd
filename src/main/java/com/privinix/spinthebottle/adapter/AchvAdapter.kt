/*
 * Shows achievements in a list: collected ones first, in color with stars, and then the rest in
 * grayscale without stars. update() rebuilds the two backing arrays and redraws the whole list.
 * onBindViewHolder splits each position at achvs.size to pick an array and a click callback. A row
 * is flagged new when its since_ms is later than newAchievementsMs.
 */
package com.privinix.spinthebottle.adapter

import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.databinding.AchievementItemBinding
import com.privinix.spinthebottle.model.popup.AchievementUtils
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Utils

class AchvAdapter(
    val bottle: Bottle,
    private var newAchievementsMs: Long,
    private val onActive: (Achievement) -> Unit,
    private val onLocked: (Achievement) -> Unit,
    private val onItemLongClick: (View, Achievement) -> Boolean
) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * Collected achievements, one per achievement_id, shown first.
     */
    private var achvs: Array<Achievement> = emptyArray()
    /**
     * Entries from the full list whose id is not in achvs, shown after them, so no id appears in
     * both arrays.
     */
    private var allAchvs: Array<Achievement> = emptyArray()

    /**
     * Concatenated in display order, so index i here is the item at adapter position i.
     */
    val achievements: Array<Achievement>
        get() = achvs + allAchvs

    /**
     * Built once and shared by every locked row.
     */
    private val grayFilter = ColorMatrixColorFilter(Utils.GRAYSCALE)

    override fun getItemCount(): Int = achvs.size + allAchvs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.achievement_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding: AchievementItemBinding = holder.getBinding()

        // With 3 collected items, position 5 is not active and maps to allAchvs[5 - 3] =
        // allAchvs[2].
        val isActive = position < achvs.size
        val achievement = if (isActive) achvs[position] else allAchvs[position - achvs.size]

        binding.achievmnt = achievement

        if (isActive) {
            binding.stars.visibility = View.VISIBLE
            // Replaces any grayscale filter left on a recycled holder with a transparent tint.
            binding.achvImage.setColorFilter(0)
            binding.root.setOnClickListener { onActive(achievement) }
        } else {
            binding.stars.visibility = View.GONE
            binding.achvImage.colorFilter = grayFilter
            binding.root.setOnClickListener { onLocked(achievement) }
        }

        // Set for both kinds of row; the callback's Boolean tells the view whether the long press
        // was consumed.
        binding.root.setOnLongClickListener { v: View -> onItemLongClick(v, achievement) }

        val imageUrl = AssetUtils.getAchievementImageUrl(bottle, achievement.achievement_id, achievement.level, false)
        binding.imageUrl = imageUrl

        // Strict comparison: an achievement whose since_ms equals the threshold is not flagged
        // new.
        binding.isNew = newAchievementsMs < achievement.since_ms
        AchievementUtils.bindAchievementStars(bottle.assets, binding.stars, achievement.achievement_id, achievement.level, false)
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the old item.
        binding.executePendingBindings()
    }

    fun update(
        collected: Array<Achievement>,
        all: Array<Achievement>,
        newAchievementsMs: Long
    ) {
        // Reversing, keeping the first of each id and reversing back keeps the last occurrence of
        // each id in its original order, e.g. [a1, b, a2] becomes [b, a2]; "recorder" entries are
        // dropped.
        achvs = collected
            .reversed()
            .filter { it.achievement_id != "recorder" }
            .distinctBy { it.achievement_id }
            .reversed()
            .toTypedArray()

        allAchvs = all.filter { achievement -> achvs.none { it.achievement_id == achievement.achievement_id } }.toTypedArray()
        this.newAchievementsMs = newAchievementsMs
        // Both arrays are replaced, so every row is rebound.
        notifyDataSetChanged()
    }

}
