/*
 * Binding adapter that copies the receivable and marked flags onto a PlayerLayout, then
 * invalidates it so the view redraws with the new state.
 */
package com.privinix.spinthebottle.utils.binding

import androidx.databinding.BindingAdapter
import com.privinix.spinthebottle.view.PlayerLayout

class PlayerAdapter {

    @BindingAdapter("receivable", "marked")
    fun setPlayerSelection(playerView: PlayerLayout, receivable: Boolean, marked: Boolean) {
        playerView.setReceivable(receivable)
        playerView.setMarked(marked)
        playerView.invalidate()
    }
}
