/*
 * Gates a store purchase by checking an item's unlock requirements in a fixed order. For the first
 * requirement the player fails, it opens a locked-item popup whose action closes that popup and
 * leads toward meeting the requirement, such as the own profile, a friend invite or a tops list.
 * Only when every requirement passes, and a receiver is present where one is expected, does it ask
 * the own user info to pay, opening the bank or token store on a shortfall. A second method shows
 * an item's name as a toast placed by a long-pressed view. Every collaborator is fetched lazily
 * from the shared Bottle.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.assets.NotAvailableReason
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.api.data.request.TopsRequest
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.LockedItemViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.TokensStoreModel
import com.privinix.spinthebottle.model.popup.TopsModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedAchievementModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedDjScoreModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedFriendsModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedGestureModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedHaremPriceModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedKissModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedLeagueModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedPriceModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedVipModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.store.IStoreManager

class StorePicker(val bottle: Bottle) {
    /**
     * The Bottle itself serves as the Context for popups and toasts, so it must be a Context
     * subclass.
     */
    private val context: Context = bottle

    /**
     * Each collaborator is read from the Bottle on first access rather than at construction, so it
     * is only fetched once a check or long-press first needs it.
     */
    private val popupModel : PopupModel by lazy { bottle.popupModel }
    private val assets : Assets by lazy { bottle.assets }
    private val utils : Utils by lazy { bottle.utils }
    private val own by lazy { bottle.ownInfo }
    private val profileUtils: ProfileUtils by lazy { bottle.profileUtils }
    private val social: SocialManager by lazy { bottle.social }
    private val topsModel: TopsModel by lazy { bottle.topsModel }
    private val api: ApiManager by lazy { bottle.api }
    private val playerHolder : PlayerHolder by lazy { bottle.playerHolder }
    private val res: Resources by lazy { bottle.resources }
    private val storeManager: IStoreManager by lazy { bottle.storeManager }
    private val timeUtils: TimeUtils by lazy { bottle.timeUtils }

    /**
     * Branches are tried top to bottom and the first failing one wins, so at most one locked popup
     * is shown per call, and payment is reached only after every availability flag is true. Pass
     * receiverExpected = false for items that need no selected player; otherwise an empty player
     * holder stops the purchase with NO_RECEIVER.
     */
    fun check(storeData: StoreGoods, receiverExpected: Boolean = true): NotAvailableReason {
        when {
            !storeData.isAvailableByKisses -> {
                // The action of each locked popup first closes it via finishPopup, then navigates;
                // here it opens the player's own game profile.
                LockedItemViewModel(bottle, LockedKissModel(context, popupModel, assets, utils, storeData, own.totalKisses, { view ->
                    popupModel.finishPopup()
                    profileUtils.openGameProfile(own.id)
                })).show(false)
                return NotAvailableReason.TOTAL_KISSES
            }
            !storeData.isAvailableByVip -> {
                LockedItemViewModel(bottle, LockedVipModel(context, popupModel, assets, utils, storeData)).show(false)
                return NotAvailableReason.VIP
            }
            !storeData.isAvailableByFriends -> {
                // A null friends list counts as zero friends.
                LockedItemViewModel(bottle, LockedFriendsModel(context, popupModel, assets, utils, storeData, own.friends?.size ?: 0, { view ->
                    popupModel.finishPopup()
                    social.network.inviteFriends()
                })).show(false)
                return NotAvailableReason.FRIENDS
            }
            !storeData.isAvailableByLeague -> {
                LockedItemViewModel(bottle, LockedLeagueModel(context, popupModel, assets, utils, storeData)).show(false)
                return NotAvailableReason.LEAGUE
            }
            !storeData.isAvailableByAchievements -> {
                // An item locked by achievements must name one; without it this throws instead of
                // showing a popup.
                val achievement = storeData.achievement_s ?: throw IllegalStateException("Missing achievement_s in ${storeData.storeName}")
                val (type, level) = achievement
                val achievementName = AssetUtils.getAchievementName(assets, type, level, own.isMale)
                // Negative and zero levels both use the no-level text, and a positive level is
                // shown one higher. For example, level 2 formats "level" text with 3, while level
                // -1 clamps to 0 and uses "nolevel". The !! throws if the format string comes back
                // null.
                val nextLevel = Math.max(0, level)
                val mainText = (if (nextLevel == 0) assets.getFormatString("dlg:locked_gift_achievement:text:nolevel", achievementName)
                        else assets.getFormatString("dlg:locked_gift_achievement:text:level", achievementName, nextLevel + 1))!!
                // Only the first occurrence of the achievement name in the formatted text is made
                // bold.
                val achievementPos = mainText.indexOf(achievementName)
                val spannableText = SpannableString(mainText)
                spannableText.setSpan(StyleSpan(Typeface.BOLD), achievementPos, achievementPos + achievementName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                LockedItemViewModel(bottle, LockedAchievementModel(context, popupModel, assets, utils, storeData, spannableText, { view ->
                    popupModel.finishPopup()
                    profileUtils.openSelfAchievements(type)
                })).show(false)
                return NotAvailableReason.ACHIEVEMENTS
            }
            !storeData.isAvailableByHaremPrice -> {
                LockedItemViewModel(bottle, LockedHaremPriceModel(context, popupModel, assets, utils, storeData, own.haremPrice, { view ->
                    popupModel.finishPopup()
                    // The tops view is switched to the harem category before any data is
                    // requested, then two requests follow: one for that category alone and one
                    // batch for the other lists.
                    topsModel.switchCategory(TopsModel.Category.MOST_EXPENSIVE_HAREM)
                    api.send(TopsRequest(listOf(TopsModel.Category.MOST_EXPENSIVE_HAREM.apiName), 10))
                    // The batch covers kisses, DJs and gestures, each all-time plus month, week
                    // and day, and the all-time highest price list, all with the same 10 as the
                    // single-category request.
                    api.send(TopsRequest(listOf(TopsModel.Category.MOST_KISSED.apiName,
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.TOP_DJS.apiName,
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.HIGHEST_PRICE.apiName,
                            TopsModel.Category.TOP_GESTURES.apiName,
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.DAY.apiName}"), 10))
                })).show(false)
                return NotAvailableReason.HAREM_PRICE
            }
            !storeData.isAvailableByPrice -> {
                LockedItemViewModel(bottle, LockedPriceModel(context, popupModel, assets, utils, storeData, own.price, { view ->
                    popupModel.finishPopup()
                    profileUtils.openGameProfile(own.id)
                })).show(false)
                return NotAvailableReason.PRICE
            }
            !storeData.isAvailableByDjScore -> {
                LockedItemViewModel(bottle, LockedDjScoreModel(context, popupModel, assets, utils, storeData, own.djScore, { view ->
                    popupModel.finishPopup()
                    // This branch uses the same two-request pattern as the harem one, but switches
                    // to and first requests the DJ category.
                    topsModel.switchCategory(TopsModel.Category.TOP_DJS)
                    api.send(TopsRequest(listOf(TopsModel.Category.TOP_DJS.apiName), 10))
                    api.send(TopsRequest(listOf(TopsModel.Category.MOST_KISSED.apiName,
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.TOP_DJS.apiName,
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.HIGHEST_PRICE.apiName,
                            TopsModel.Category.TOP_GESTURES.apiName,
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.DAY.apiName}"), 10))
                })).show(false)
                return NotAvailableReason.PRICE
            }
            !storeData.isAvailableByGesture -> {
                LockedItemViewModel(bottle, LockedGestureModel(context, popupModel, assets, utils, storeData, own.gestures, { view ->
                    popupModel.finishPopup()
                    // This branch again uses the two-request pattern, with the gestures category
                    // switched to and requested first.
                    topsModel.switchCategory(TopsModel.Category.TOP_GESTURES)
                    api.send(TopsRequest(listOf(TopsModel.Category.TOP_GESTURES.apiName), 10))
                    api.send(TopsRequest(listOf(TopsModel.Category.MOST_KISSED.apiName,
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.MOST_KISSED.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.TOP_DJS.apiName,
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_DJS.apiName}:${TopsModel.Interval.DAY.apiName}",
                            TopsModel.Category.HIGHEST_PRICE.apiName,
                            TopsModel.Category.TOP_GESTURES.apiName,
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.MONTH.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.WEEK.apiName}",
                            "${TopsModel.Category.TOP_GESTURES.apiName}:${TopsModel.Interval.DAY.apiName}"), 10))
                })).show(false)
                return NotAvailableReason.GESTURES
            }
            // No popup is shown for a missing receiver; the caller gets only the reason.
            playerHolder.isEmpty() && receiverExpected -> {
                return NotAvailableReason.NO_RECEIVER
            }
            else -> {
                // Any status other than the two shortfalls counts as a successful payment and
                // yields OK. Each shortfall opens the matching top-up screen before returning its
                // reason.
                when (own.payFor(storeData)) {
                    OwnUserInfo.PaymentStatus.NOT_ENOUGH_HEARTS -> {
                        BankPopupModel(bottle).showIfAvailable(true)
                        return NotAvailableReason.NO_HEARTS
                    }
                    OwnUserInfo.PaymentStatus.NOT_ENOUGH_TOKENS -> {
                        TokensStoreModel(bottle).show(true)
                        return NotAvailableReason.NO_TOKENS
                    }
                    else -> return NotAvailableReason.OK
                }
            }
        }
    }

    /**
     * Shows the item's localized store name as a short toast near the pressed view.
     */
    fun onLongClick(v: View, storeData: StoreGoods) {
        val location = IntArray(2)
        // Fills location with the view's top-left corner in screen pixels, x then y.
        v.getLocationOnScreen(location)
        val conf: Configuration = context.getResources().getConfiguration()
        val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Gravity.CENTER measures offsets from the screen center, so half the screen size in
        // pixels (dp times density) is subtracted from the view's position. For example, 360 dp at
        // density 2 gives 720 px wide, and a view at x = 100 with width 80 gives 100 - 360 + 40 =
        // -220.
        Toast.makeText(context.safeToastWrap, assets.getText(storeData.storeName), Toast.LENGTH_SHORT).also {
            // Center the toast over the pressed view
            val toastX = (location[0] - conf.screenWidthDp * metrics.density / 2).toInt() + v.getWidth() / 2
            // The view's half height is subtracted rather than added, so the toast's center lands
            // half a view height above the view's top edge. For example, 640 dp at density 2 gives
            // 1280 px, and a view at y = 900 with height 80 gives 900 - 640 - 40 = 220.
            val toastY = (location[1] - conf.screenHeightDp * metrics.density / 2).toInt() - v.getHeight() / 2
            it.setGravity(Gravity.CENTER, toastX, toastY)
            // Zero margins leave the offsets above as the only thing positioning the toast.
            it.setMargin(0f, 0f)
        }.show()
    }
}
