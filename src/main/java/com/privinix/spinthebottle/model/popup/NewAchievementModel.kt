/*
 * Drives a popup announcing a new achievement level, building its texts from assets and the
 * message fields and paying out the bonus through collect. collect closes the popup, creates an
 * incoming heart for the bonus at the tapped view's centre, sends a claim request through the api
 * and marks the message claimed, so later calls do nothing. When the view is prepared, the level's
 * stars are bound into the stars layout. The popup ignores taps outside and asks to be removed
 * when the screen passed is GAME.
 */
package com.privinix.spinthebottle.model.popup

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage
import com.privinix.spinthebottle.api.data.response.ClaimAchievementBonus
import com.privinix.spinthebottle.databinding.PopupNewAchievmentBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.AssetUtils
import kotlinx.coroutines.CoroutineScope

class NewAchievementModel(
    val bottle: Bottle,
    val message: AchievementBonusMessage
) : BindingPopupViewModel<PopupNewAchievmentBinding>(bottle.popupModel) {

    override val closeOnClickOutside = false

    val assets = bottle.assets
    val ownInfo = bottle.ownInfo
    val social = bottle.social
    val resources = bottle.resources
    val api = bottle.api
    val utils = bottle.utils
    val storeHeart = bottle.storeHeart

    /**
     * Starts from the message's own flag, so an already claimed message never pays out again.
     */
    var claimed: Boolean = message.claimed

    fun getAchievementId(): String = message.achievement_id

    fun getAchievementName() =
        AssetUtils.getAchievementName(assets, message.achievement_id, message.level, bottle.ownInfo.isMale)

    fun getAchievementTerm() =
        AssetUtils.getAchievementTerm(assets, message.achievement_id, message.level)

    fun getCongratulations() = getCongratulations(message.achievement_id)

    fun getContinueButtonText() = getAchievementButtonText(message.bonus)

    fun getLevel() = message.level

    fun getImageUrl() = AssetUtils.getAchievementImageUrl(bottle, message.achievement_id, message.level, true)

    /**
     * Hides the share control when the network cannot post.
     */
    fun getShareVisibility() = if (social.network.supportsPosting()) View.VISIBLE else View.GONE

    fun collect(view: View, share: Boolean) {
        val achievement_id = message.achievement_id
        val level = message.level
        val bonus = message.bonus
        if (claimed.not()) {
            if (share && social.network.supportsPosting()) {
                social.network.shareNewAchievement(achievement_id!!, level)
            }
            popupModel.finishPopup()
            // The heart starts at the view's centre on screen: for example, left 100 plus half of
            // width 40 gives x 120.
            val xy = IntArray(2)
            view.getLocationOnScreen(xy)
            storeHeart.createIncomingHeart(bonus, xy[0] + view.width / 2f, xy[1] + view.height / 2f)
            ClaimAchievementBonus(achievement_id!!, bonus, true).let(api::send)
            claimed = true
        }
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    /**
     * Picks the recorder template for that id and replaces <name> with the user's name, or with an
     * empty string when the name is null. It then bolds the name starting at the placeholder's
     * index in the template: with "Well done <name>!" and "Ann", characters 10 to 13 are bolded.
     */
    private fun getCongratulations(achvId: String): CharSequence {
        val name = ownInfo.user.name ?: ""
        val text = assets.getFormatString(
            if ("recorder" == achvId) {
                "achievement:congratulation:recorder"
            } else {
                "achievement:congratulation"
            }, "<name>"
        )!!
        val index = text.indexOf("<name>")
        val congratulations = SpannableStringBuilder(text.replace("<name>", name))
        congratulations.setSpan(StyleSpan(Typeface.BOLD), index, index + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return congratulations
    }

    /**
     * A zero bonus gives the plain continue text. Otherwise the label gets " + ", a heart icon
     * span over that trailing space, and the bonus in bold. For a label of length 4, the text
     * reaches length 7, the icon covers 6 to 7, and "50" is bolded at 7 to 9.
     */
    private fun getAchievementButtonText(bonusValue: Int): CharSequence {
        val density = resources.displayMetrics.density * 2
        if (bonusValue == 0) {
            return SpannableStringBuilder(assets.getText("dlg:achievement:btn_continue"))
        } else {
            val text = SpannableStringBuilder(assets.getText("dlg:day_bonus:btn"))
            text.append(" + ")
            val textLength = text.length
            val icon = bottle.utils.createIconSpan(R.drawable.ic_bonus_heart, 0.75f, 0f, density, density)
            text.setSpan(icon, textLength - 1, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val bonusLength = text.length
            text.append(bonusValue.toString())
            text.setSpan(StyleSpan(Typeface.BOLD), bonusLength, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return text
        }
    }

    /**
     * After the base preparation, fills the binding's stars layout for this achievement and level.
     */
    override fun onPrepareSuccess(bind: PopupNewAchievmentBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        val flexboxLayout = bind.stars
        AchievementUtils.bindAchievementStars(assets, flexboxLayout, message.achievement_id, message.level, false)
    }

    override val layoutId = R.id.new_achievement_popup
    override val layoutRes = R.layout.popup_new_achievment
    override val popup = PopupModel.Popup.NEW_ACHIEVEMENT
}
