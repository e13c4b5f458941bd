/*
 * Popup for a scheduled reward that sorts the reward's item identifiers into gifts, gestures and
 * bottles using asset checks and store lookups. It groups them into at most two titled sections
 * and renders each item as an image loaded with Picasso that shows a toast when tapped. On close
 * it may share the scheduled banner through the social network before the normal close, and it
 * asks to be removed when the screen being left is the game screen.
 */
package com.privinix.spinthebottle.model.popup.itemsHolderTemplate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Scheduled
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.image.RotateTranformation
import com.squareup.picasso.Picasso

class ScheduledGiftsViewModel(
    val bottle: Bottle,
    val scheduled: Scheduled
) : ItemsHolderTemplateViewModel(bottle.social, bottle.popupModel, bottle) {
    val assets = bottle.assets
    val utils = bottle.utils

    /**
     * A missing scheduled title or text falls back to an empty string, so the popup and the shared
     * text never hold null.
     */
    override val title = AssetUtils.getScheduledTitle(bottle, scheduled) ?: ""
    override val desc1 = AssetUtils.getScheduledText(bottle, scheduled) ?: ""
    override val desc2 = assets.getText("dlg:level_up:content4")

    private val itemsToShow = scheduled.gifts
    override val banner = AssetUtils.getScheduledBanner(bottle, scheduled)

    override val closeOnClickOutside = false
    override val popup = PopupModel.Popup.SCHEDULED

    /**
     * An identifier is kept only when its verify check passes and the lookup finds data for it;
     * lookup misses are dropped by mapNotNull.
     */
    val gifts: List<GiftStoreData> = itemsToShow
        .filter { AssetUtils.verifyGift(assets, it) }
        .mapNotNull { assets.gifts[it] }
    val gestures = itemsToShow
        .filter { AssetUtils.verifyGesture(assets, it) }
        .mapNotNull { assets.gestures[it] }
    val bottles = itemsToShow
        .filter { AssetUtils.verifyBottle(assets, it) }
        .mapNotNull { utils.getBottleStoreData(it) }

    override val itemsLists = listOfNotNull(
        gifts.takeIf { it.isNotEmpty() }?.let {
            ItemHolderConfig(
                assets.getText(if (it.size > 1) "dlg:scheduled:header1_1" else "dlg:scheduled:header1_2"),
                it
            )
        },
        // Header key suffix combines gesture and bottle counts, each capped at 2
        if (gestures.isNotEmpty() || bottles.isNotEmpty()) ItemHolderConfig(
            assets.getText("dlg:scheduled:header2_" + (gestures.size.coerceAtMost(2) + bottles.size.coerceAtMost(2) * 3)),
            gestures.plus(bottles)
        ) else null
    )

    override val build: ((ViewGroup, Any) -> View?) = ::createItemView

    /**
     * Picks the view type from the item's runtime class; anything else returns null, which the
     * base class skips.
     */
    private fun createItemView(group: ViewGroup, item: Any): View? {
        val showToast: (View, String) -> Unit = { view, message ->
            Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
        }
        return when (item) {
            is GiftStoreData -> ImageView(context).apply {
                setOnClickListener {
                    showToast(it, giftToastText)
                }
                loadImage(this, item.storeImage, R.drawable.ui_store_loadgift)
            }
            is GestureStoreData -> ImageView(context).apply {
                setOnClickListener {
                    showToast(it, gestureToastText)
                }
                loadImage(this, item.storeImage, R.drawable.ui_store_loadgesture)
            }
            is BottleStoreData -> ImageView(context).apply {
                setOnClickListener {
                    showToast(it, bottleToastText)
                }
                // Only bottle images are rotated, by 45 degrees; the others keep the default 0.
                loadImage(this, item.storeImage, R.drawable.ui_store_loadbottle, 45f)
            }
            else -> null
        }
    }

    private fun loadImage(image: ImageView, imageName: String, placeholder: Int, rotation: Float = 0f) {
        Picasso.get().load(AssetUtils.getDlgImageUrl(bottle, imageName))
            .noFade()
            .placeholder(placeholder)
            .error(placeholder)
            .transform(RotateTranformation(rotation))
            .into(image)
    }

    /**
     * These texts are declared after build but are read only inside click listeners, which run
     * after construction has set them.
     */
    private val giftToastText = assets.getText("dlg:level_up:content5")
    private val gestureToastText = assets.getText("dlg:level_up:content6")
    private val bottleToastText = assets.getText("dlg:level_up:content7")

    override fun close() {
        // The banner is shared only when one exists and willShare is still true, and this happens
        // before super.close().
        if (isSharable() && willShare) {
            banner?.let { bannerPath ->
                social.network.shareBanner(title.toString(), desc1.toString(), bannerPath)
            }
        }
        super.close()
    }

    /**
     * Returns true only when the screen is GAME.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME
}
