/*
 * A store entry for one bottle, tied to the running Bottle so it can read the player's own info
 * and send requests. Picking it first asks the store picker, and only an OK result sends a
 * change-bottle request and clears the current content model; any other result is just logged. A
 * long press shows a short toast with the item's localized name, positioned against the pressed
 * view. The availability getters each compare one requirement with the player's live info on every
 * read.
 */
package com.privinix.spinthebottle.api.data.assets

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.request.ChangeBottleRequest
import com.privinix.spinthebottle.utils.StoreItem
import com.privinix.spinthebottle.utils.safeToastWrap

class BottleStoreData(private val bottle: Bottle,
                      override val id: String,
                      val bottle3d: String?,
                      val alcohol: Boolean,
                      val image: String,
                      override val heartPrice: Int,
                      override val realPrice: Int,
                      override val storeImage: String) : StoreGoods {

    override val chatIcon = "ui_chat_icon_bottle"
    /**
     * The id fills the pattern, so id "7" gives "bottle:7:chat".
     */
    override val chatMessage = "bottle:%s:chat".format(id)

    override val storeName = "bottle:$id"
    override var storeItem: StoreItem? = null

    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.UNDEFINED

    override fun onPick(view: View) {
        when (bottle.storePicker.check(this, false)) {
            NotAvailableReason.OK -> {
                bottle.api.send(ChangeBottleRequest(id))
                // Content is cleared right after sending, without waiting for any reply.
                bottle.contentModel.content = null
            }
            else -> Log.d(StoreGoods::class.java.simpleName, "Unknown state")
        }
    }

    override fun onLongClick(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val res = view.resources
        val config = res.configuration
        val met = res.displayMetrics

        val toast = Toast.makeText(bottle.safeToastWrap, bottle.assets.getText(storeName), Toast.LENGTH_SHORT)

        // Offsets for Gravity.CENTER are measured from the middle of the screen
        val x = (location[0] - config.screenWidthDp * met.density / 2f).toInt()
        val y = (location[1] - config.screenHeightDp * met.density / 2f).toInt()

        // Adding half the width centres the toast on the view horizontally: a 360dp-wide screen at
        // density 2 with the view at x 100 gives x -260, and a width of 80 makes the offset -220.
        toast.setGravity(Gravity.CENTER, x + view.width / 2, y - view.height / 2)
        toast.setMargin(0f, 0f)
        toast.show()

        // True marks the long press as consumed.
        return true
    }

    /**
     * A requirement of zero passes whatever the player's price is.
     */
    override val isAvailableByPrice: Boolean get() = price_s == 0 || bottle.ownInfo.price >= price_s
    /**
     * There is no zero shortcut here, so the player's total is compared directly.
     */
    override val isAvailableByKisses: Boolean get() = bottle.ownInfo.totalKisses >= kisses_s
    override val isAvailableByLeague: Boolean get() = league_s == 0 || bottle.ownInfo.leagueModel.league >= league_s
    override val isAvailableByHaremPrice: Boolean get() = haremPrice_s == 0 || bottle.ownInfo.haremPrice >= haremPrice_s
    override val isAvailableByFriends: Boolean get() {
        val friends = bottle.ownInfo.friends
        // Without a friends list, only a zero requirement passes.
        return if (friends == null) {
            friends_s == 0
        } else {
            friends_s <= friends.size
        }
    }

    override val isAvailableByDjScore: Boolean get() = dj_score_s == 0 || bottle.ownInfo.djScore >= dj_score_s

    override val isAvailableByAchievements: Boolean get() {
        val asString = achievement_s ?: return true
        // Only the first achievement with a matching id decides
        for ((id, level) in bottle.ownInfo.achievements) {
            if (TextUtils.equals(asString.id, id)) {
                // A level of -1 satisfies any required level.
                return level == -1 || level >= asString.level
            }
        }
        // If the required achievement is absent, the item is unavailable.
        return false
    }

    override val isAvailableByGesture: Boolean get() = gestures_s == 0 || bottle.ownInfo.gestures >= gestures_s
    /**
     * This reads as (!vip && !vip_s) || isVip(), so it passes when neither flag is set or when the
     * player is VIP.
     */
    override val isAvailableByVip: Boolean get() = !vip && !vip_s || bottle.ownInfo.isVip()

}
