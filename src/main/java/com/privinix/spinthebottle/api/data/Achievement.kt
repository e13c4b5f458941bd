/*
 * A data object for an achievement id and level that injects its own dependencies when
 * constructed. A long press shows the achievement's name in a toast positioned near the view. A
 * click stores this achievement in achvHolder and switches the content to the single-achievement
 * view.
 */
package com.privinix.spinthebottle.api.data

import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.content.AchvHolder
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.utils.Assets

import javax.inject.Inject

data class Achievement(var achievement_id: String = "", var level: Int = -1, var since_ms: Long = 0) {

    /**
     * The injected fields are marked transient so that serialization skips them.
     */
    @Transient @Inject
    lateinit var achvHolder: AchvHolder
    @Transient @Inject
    lateinit var playerHolder: PlayerHolder
    @Transient @Inject
    lateinit var contentModel: ContentModel
    @Transient @Inject
    lateinit var assets: Assets

    init {
        Bottle.component.inject(this)
    }

    fun onLongClick(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val config = view.resources.configuration
        val dm = view.resources.displayMetrics
        // The name's gender form defaults to male when no player is loaded.
        val toast = Toast.makeText(view.context, assets.getAchievementName(achievement_id, level, playerHolder.player?.male ?: true), Toast.LENGTH_SHORT)
        // The offsets are measured from the screen centre. x lands on the view's horizontal
        // centre: on a screen 720 px wide, a view at x=100 that is 80 px wide gives 100-360+40 =
        // -220, which is the centre at 140. y places the toast half a view height above the view's
        // top.
        toast.setGravity(Gravity.CENTER, (location[0].toFloat() - config.screenWidthDp * dm.density / 2).toInt() + view.width / 2, (location[1].toFloat() - config.screenHeightDp * dm.density / 2).toInt() - view.height / 2)
        toast.setMargin(0f, 0f)
        toast.show()

        // Returning true consumes the long press, so no click follows.
        return true
    }

    fun onClick(view: View) {
        achvHolder.achv = this
        contentModel.content = ContentModel.Content.SINGLE_ACHIEVEMENT
    }
}
