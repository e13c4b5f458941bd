/*
 * Represents a bottle as a store item. Its availability checks compare the item's requirements
 * against the owner's info read through the bottle. A long press shows the item's text in a toast
 * placed over the view, and picking it asks the store picker first, sending a bottle change
 * request only when the answer is OK.
 */
package com.privinix.spinthebottle.api.data.assets

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.request.ChangeBottleRequest
import com.privinix.spinthebottle.utils.StoreItem
import com.privinix.spinthebottle.utils.getSafeToastWrap

class BottleData internal constructor(
        /**
         * Бутылка с которой связана модель
         */
        private val bottle: Bottle,

        val id: String,

        /**
         * Имя binary файла с моделью бутылки
         */
        val bottle3d: String?,

        /**
         * Режим бутылки "Алкоголь"
         */
        val alcohol: Boolean,

        /**
         * Путь к изображению предпросмотра для бутылки из pack файла
         */
        val image: String,

        override val heartPrice: Int,

        override val realPrice: Int,

        override val storeImage: String

) : StoreGoods {
    override var storeItem: StoreItem? = null

    override val chatMessage: String = "bottle:%s:chat".format(id)

    override val chatIcon = "ui_chat_icon_bottle"

    override val storeName: String = "bottle:$id"

    /**
     * With no achievement requirement this returns true. Otherwise the owner must hold an
     * achievement with the same id whose level is -1 or at least the required level; if there is
     * no such achievement, it returns false.
     */
    override fun isAvailableByAchievements() = achievement_s?.let { achievement ->
        bottle.ownInfo.achievements.find {
            achievement.id == it.id
        }?.let {
            it.level == -1 || it.level >= achievement.level
        } ?: false
    } ?: true

    override fun isAvailableByGesture(): Boolean {
        // A requirement of zero always passes; for example, gestures_s of 5 with 3 owned gestures
        // fails.
        return gestures_s == 0 || bottle.ownInfo.gestures >= gestures_s
    }

    override fun isAvailableByHaremPrice(): Boolean {
        return haremPrice_s == 0 || bottle.ownInfo.haremPrice >= haremPrice_s
    }

    override fun isAvailableByKisses(): Boolean {
        return bottle.ownInfo.totalKisses >= kisses_s
    }

    override fun isAvailableByFriends(): Boolean {
        // A null friends list passes only when friends_s is zero.
        return bottle.ownInfo.friends?.let {
            friends_s <= it.size
        }  ?: (friends_s == 0)
    }

    override fun isAvailableByLeague(): Boolean {
        return league_s == 0 || bottle.ownInfo.leagueModel.league >= league_s
    }

    override fun isAvailableByPrice(): Boolean {
        return price_s == 0 || bottle.ownInfo.price >= price_s
    }

    override fun isAvailableByVip(): Boolean {
        // Passes when neither vip nor vip_s is set; otherwise only a VIP owner passes.
        return (!vip && !vip_s) || bottle.ownInfo.isVip
    }

    override fun onLongClick(view: View): Boolean {
        // The toast offsets are measured from the screen centre in pixels, so the screen size in
        // dp is multiplied by density. For a 400dp screen at density 2 (800px) and a view at x=100
        // with width 200, x is 100-400+100=-200, which centres the toast horizontally on the view.
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val resources = view.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        val toast = Toast.makeText(
            bottle.getSafeToastWrap(),
            bottle.assets.getText(storeName),
            Toast.LENGTH_SHORT)
        // first we center in the middle of the screen
        toast.setGravity(
            Gravity.CENTER,
            (location[0] - configuration.screenWidthDp * displayMetrics.density / 2).toInt() + view.width / 2,
            (location[1] - configuration.screenHeightDp * displayMetrics.density / 2).toInt() - view.height / 2
        )
        toast.setMargin(0.0f, 0.0f)
        toast.show()
        // Returning true consumes the long click.
        return true
    }

    override fun onPick(view: View) {
        // Only OK sends the change request and clears the content; any other result is just
        // logged.
        when (bottle.storePicker.check(this, false)) {
            NotAvailableReason.OK -> {
                bottle.api.send(ChangeBottleRequest(id))
                bottle.contentModel.setContent(null)
            }

            else -> Log.d(StoreGoods::class.simpleName, "Unknown state")
        }
    }
}
