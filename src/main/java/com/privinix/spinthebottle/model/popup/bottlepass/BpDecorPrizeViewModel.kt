/*
 * Decor prize slot that loads a frame image and a stone image into the bound layout and reports
 * the DECOR prize type. Both images go through the image adapter of the app's default data binding
 * component, each with its own placeholder drawable.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.binding.BottleBindingComponent

class BpDecorPrizeViewModel(
    val stone: String,
    val frame: String,
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    bind: LayoutBottlePassPrizeBinding,
    val assets: Assets,
    val context: Context,
    val res: Resources
) : BottlePassPrizeViewModel(
    isCollected = isCollected,
    isLocked = isLocked,
    prizeType = BottlePassPrizeViewModel.BottlePassPrizesTypes.DECOR,
    bind = bind,
) {

    init {
        // The default binding component must be a BottleBindingComponent, because any other type
        // makes this cast throw ClassCastException during construction.
        val imageAdapter = (DataBindingUtil.getDefaultComponent() as BottleBindingComponent).imageAdapter
        // Frame and stone each get their own view and placeholder. getDrawable is called with a
        // null theme, so the placeholders load without a theme applied.
        imageAdapter.setFrameStoreImage(
            bind.frameImage,
             frame,
            ResourcesCompat.getDrawable(res, R.drawable.decor_frame_placeholder, null)
        )
        imageAdapter.setStoneStoreImage(
            bind.decorImage,
            stone,
            ResourcesCompat.getDrawable(res, R.drawable.decor_stone_placeholder, null)
        )
    }


    /**
     * The copy loads both images again into the same shared views, since its init runs again with
     * this binding.
     */
    override fun clone(): BpDecorPrizeViewModel {
        return BpDecorPrizeViewModel(
            stone = stone,
            frame = frame,
            isCollected = isCollected,
            isLocked = isLocked,
            bind = bind,
            assets = assets,
            context = context,
            res = res
        )
    }
}
