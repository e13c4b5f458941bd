/*
 * Backs the achievement info popup for one player. It reads the achievement's level count from
 * assets, decides whether the achievement is completed, and folds that together with the active
 * flag into one of three display states. The text, icon and background getters all switch on that
 * state, so they stay consistent with each other. The description depends on who is selected: the
 * local user gets generic text, while another player gets their bold name prefixed to a gendered
 * string. Once the popup is bound, the star row is filled, with every star unlit when the
 * achievement is inactive.
 */
package com.privinix.spinthebottle.model.popup

import android.graphics.drawable.Drawable

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.User
import com.privinix.spinthebottle.databinding.PopupAchievmentInfoBinding
import com.privinix.spinthebottle.kotlinx.drawable
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.plus

import kotlinx.coroutines.CoroutineScope

class AchievementInfoViewModel(
    val bottle: Bottle,
    val achievement: Achievement,
    val active: Boolean,
    private val selectedPlayer: User,
) : BindingPopupViewModel<PopupAchievmentInfoBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_achievment_info
    override val layoutId = R.id.popup_achievement_info_root
    override val popup = PopupModel.Popup.ACHIEVEMENT_INFO

    private val assets = bottle.assets
    private val ownInfo = bottle.ownInfo
    private val maxLevel = AssetUtils.getAchievementLevels(assets, achievement.achievement_id)
    /**
     * Counts as completed when assets report -1 levels or the level is the last index, e.g.
     * maxLevel 3 and level 2 gives 2 + 1 == 3.
     */
    private val completed = maxLevel == -1 || achievement.level + 1 == maxLevel
    /**
     * An inactive achievement is NOT_STARTED even when its level would count as completed.
     */
    private val state: State = if (active && !completed) {
        State.IN_PROGRESS
    } else if (active && completed) {
        State.COMPLETED
    } else {
        State.NOT_STARTED
    }

    val imageUrl: String
        get() = AssetUtils.getAchievementImageUrl(bottle, achievement.achievement_id, achievement.level, false)

    fun getAchievementName(): CharSequence = AssetUtils.getAchievementName(
        assets, achievement.achievement_id, achievement.level, selectedPlayer.male
    )

    val description: CharSequence
        get() {
            // Chooses between the text for the local user and the text naming another player.
            val ownId = ownInfo.isOwnId(selectedPlayer.id)
            return when (state) {
                State.NOT_STARTED -> if (ownId) {
                    assets.getFormatString("achievement:info2")
                } else {
                    withName("achievement:term:locked", selectedPlayer.male)
                }
                // The local user sees the same info text whether the achievement is not started or
                // in progress.
                State.IN_PROGRESS -> if (ownId) {
                    assets.getFormatString("achievement:info2")
                } else {
                    withName("achievement:term:progress", selectedPlayer.male)
                }
                State.COMPLETED -> if (ownId) {
                    assets.getFormatString("achievement:term:completed:host")
                } else {
                    withName("achievement:term:completed", selectedPlayer.male)
                }
            }
        }

    /**
     * A null name falls back to empty, which leaves only the leading space before the term.
     */
    private fun withName(key: String, male: Boolean): CharSequence
        = bold(selectedPlayer.name.orEmpty()) + " " +
            assets.getFormatString(key, male)

    val termText: String
        get() {
            val level = when (state) {
                State.NOT_STARTED -> 0
                // In progress shows the term for the next level, e.g. level 1 asks for the level-2
                // term, while completed shows the current level's term.
                State.IN_PROGRESS -> achievement.level + 1
                State.COMPLETED -> achievement.level
            }
            return AssetUtils.getAchievementTerm(assets, achievement.achievement_id, level)
        }

    val termIcon: Drawable?
        get() {
            val iconId = when (state) {
                // Only COMPLETED gets the active icon; the other two states share the disabled
                // one.
                State.NOT_STARTED, State.IN_PROGRESS -> R.drawable.ic_achievements_disabled
                State.COMPLETED -> R.drawable.ic_achievements
            }
            return bottle.resources.drawable(iconId)
        }

    val termBackground: Drawable?
        get() {
            val backgroundId = when (state) {
                State.NOT_STARTED, State.IN_PROGRESS -> R.drawable.achievement_gray_background
                State.COMPLETED -> R.drawable.achievement_note_background
            }
            return bottle.resources.drawable(backgroundId)
        }

    override fun onPrepareSuccess(bind: PopupAchievmentInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // Inactive achievements are passed as locked, so every star is drawn unlit.
        AchievementUtils.bindAchievementStars(
            assets,
            bind.stars,
            achievement.achievement_id,
            achievement.level,
            !active,
        )
    }

    private enum class State {NOT_STARTED, IN_PROGRESS, COMPLETED }
}
