/*
 * Shows the leagues as a ladder in a RecyclerView, with the highest shown league at the top and
 * league 0 at the bottom. The item count stops one league above the user's highest reached league,
 * so the next locked league is shown too. Holders are recycled, so each bind first resets alpha,
 * icon, visibility and colors, then applies the locked, own and selected styles in that order.
 * Prize taps report the league index, not the adapter position.
 */
package com.privinix.spinthebottle.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.synthetic.UserLadder
import com.privinix.spinthebottle.databinding.LeaguesLadderItemBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo

class LeaguesAdapter(
    private val leagues: List<AssetsData.LeagueData>,
    private val ownInfo: OwnUserInfo,
    private val prizeClickListener: (Int) -> Unit,
    private val selectedProfile: UserLadder?,
) : RecyclerView.Adapter<ItemHolder>() {
    /**
     * Example: maxLeague 3 with 10 leagues gives 5 rows (leagues 0 to 4, where 4 is locked); with
     * only 4 leagues the list size caps it at 4.
     */
    override fun getItemCount(): Int = minOf(
        ownInfo.maxLeague + 2,
        leagues.size
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.leagues_ladder_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Flips the order so the top row is the highest league: with 5 items, position 0 binds
        // league 4 and position 4 binds league 0.
        val reversedPosition = itemCount - 1 - position
        val ownPosition = reversedPosition == ownInfo.leagueModel.league
        // A selected profile that is the user's own is not marked separately, since the own-league
        // styling already covers it.
        val selectedPosition = selectedProfile != null && reversedPosition == selectedProfile.league
                && selectedProfile.id != ownInfo.user.id
        holder.getBinding<LeaguesLadderItemBinding>().run {
            league = reversedPosition

            cup.alpha = 1f
            title.alpha = 1f

            // reset default values
            selectedProfileImage.visibility = View.GONE
            selfProfileImage.visibility = View.GONE
            // League 0 never shows a prize button.
            prize.visibility = if (reversedPosition > 0) View.VISIBLE else View.GONE
            prize.setImageResource(R.drawable.ic_league_info_default)
            prize.isEnabled = true

            // set items color/transparency depending on a state
            title.setTextColor(Color.BLACK)
            title.setTypeface(null, Typeface.NORMAL)
            // When the own user and the selected profile share a league, the own background wins
            // because it is checked first.
            root.setBackgroundResource(when {
                ownPosition -> R.drawable.single_league_own_bg
                selectedPosition -> R.drawable.single_league_selected_bg
                else -> R.drawable.single_league_bg
            })

            // Given the item count, at most the top row can be above maxLeague. It is dimmed and
            // its prize button is disabled.
            if (reversedPosition > ownInfo.maxLeague) {
                cup.alpha = 0.5f
                title.alpha = 0.4f
                prize.setImageResource(R.drawable.ic_league_info_locked)
                prize.isEnabled = false
            }
            // make own league item 'selected'
            if (ownPosition) {
                title.setTextColor(Color.WHITE)
                title.setTypeface(null, Typeface.BOLD)
                // Runs after the locked block, so for the own league this icon replaces any icon
                // set earlier.
                prize.setImageResource(R.drawable.ic_league_info_selected)
                profile = ownInfo.user
                selfProfileImage.visibility = View.VISIBLE
            }

            // show the selected profile on its league item
            if (selectedPosition) {
                this.selectedProfile = this@LeaguesAdapter.selectedProfile
                selectedProfileImage.visibility = View.VISIBLE
            }

            prize.setOnClickListener {
                prizeClickListener(reversedPosition)
            }

            // Applies the new binding variables now, so a recycled row is not drawn with the
            // previous league's data.
            executePendingBindings()
        }
    }
}
