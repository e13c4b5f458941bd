/*
 * Tracks which content panel is shown, if any, and drives the bindable animation values that slide
 * the panel, the headline and a done button, plus the button's elevation. Setting content is the
 * single entry point. Its setter compares the old and new values to pick which animators to start,
 * resets gift statistics when leaving GIFTS, and notifies bindings. Game data also drives it: a
 * game-enter message closes the content and a friends list opens FRIENDS. Injection runs first in
 * postInit, once every model of Bottle exists.
 */
package com.privinix.spinthebottle.model.content

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.view.animation.DecelerateInterpolator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.VkFriendsAdapter
import com.privinix.spinthebottle.api.data.response.GameEnterMessage
import com.privinix.spinthebottle.model.game.OwnUserInfo

class ContentModel(private val bottle: Bottle) : BaseObservable() {
    /**
     * Steps back one level: SINGLE_ACHIEVEMENT goes to ACHIEVEMENTS, ACHIEVEMENTS goes to PROFILE,
     * and any other value, including null, closes the content.
     */
    fun resetContent() {
        content = when (content) {
            Content.SINGLE_ACHIEVEMENT -> Content.ACHIEVEMENTS
            Content.ACHIEVEMENTS -> Content.PROFILE
            else -> null
        }
    }

    /**
     * True only when the resource flag is set and the device is currently in portrait; it is
     * recomputed on every read.
     */
    val hasHeadline: Boolean
        @Bindable get() = res.getBoolean(R.bool.portrait_use_backdrop_headline)
            && res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    val ownInfo: OwnUserInfo get() = bottle.ownInfo
    val gameData: GameData get() = bottle.gameData
    val res: Resources get() = bottle.resources
    private val statsHub get() = bottle.statisticsHub

    private val fabElevationNormal: Float
    var fabElevation: Float
        @Bindable get

    /**
     * Is 1 while no content is shown and animates to 0 when some content opens.
     */
    @get:Bindable var move: Float = 1f

    /**
     * Is 1 outside GIFTS and animates to 0 while GIFTS is shown.
     */
    @get:Bindable
    var headlineMove: Float = 1f

    /**
     * Is 0 while the button is shown and 1 once it is hidden.
     */
    @get:Bindable var fabMove: Float = 0f

    /**
     * The headline's player name. When the selected player changes, the name and the profile
     * button fade, shrink and slide out, the name is replaced, and they come back (USER_CHANGE_TIME
     * each way, MOVE_DISTANCE dp).
     */
    @get:Bindable var userChangeName: String? = null
    @get:Bindable var userChangeAlpha: Float = 1f
    @get:Bindable var userChangeScale: Float = 1f
    @get:Bindable var userChangeTranslationX: Float = 0f
    private var nextUserName: String? = null
    private val userChangeAnimator = ValueAnimator.ofFloat(0f, 2f)

    private val moveAnimator = ValueAnimator.ofFloat()
    private val headlineMoveAnimator = ValueAnimator.ofFloat()
    private val fabAnimator = ValueAnimator.ofFloat()
    private val fabElevationAnimator = ValueAnimator.ofFloat()

    @Bindable
    var content: Content? = null
            set(value) {
                // Here content still reads the old value, because field is assigned only further
                // down.
                if (content == Content.GIFTS && value != Content.GIFTS) {
                    statsHub.giftSeries = 0
                    statsHub.giftReceivers = 0
                }
                // Example: null to PROFILE animates move toward 0, while PROFILE to MUSIC starts
                // no move animation at all.
                if (content == null && value != null) {
                    moveAnimator.setFloatValues(move, 0f)
                    moveAnimator.start()
                } else if (value == null && content != null) {
                    moveAnimator.setFloatValues(move, 1f)
                    moveAnimator.start()
                }
                if (content != Content.GIFTS && value == Content.GIFTS) {
                    headlineMoveAnimator.setFloatValues(headlineMove, 0f)
                    headlineMoveAnimator.start()
                } else if (value != Content.GIFTS && content == Content.GIFTS) {
                    headlineMoveAnimator.setFloatValues(headlineMove, 1f)
                    headlineMoveAnimator.start()
                }
                prevContent = content
                field = value
                // Assigning null runs only the move and headline animators; the button and the
                // notifications below are skipped.
                if (value != null) {
                    showDoneFAB()
                    // PROFILE lowers the button's elevation to 0, and every other panel restores
                    // the normal elevation.
                    if (value == Content.PROFILE) {
                        elevateFABDown()
                    } else {
                        elevateFABUp()
                    }
                    notifyPropertyChanged(BR.fabMove)
                    notifyPropertyChanged(BR.content)
                }
    }
    private var prevContent: Content? = null

    init {
        val interpolator = DecelerateInterpolator()
        fabElevationNormal = res.getDimension(R.dimen.fab_elevation)
        fabElevation = fabElevationNormal

        moveAnimator.duration = 300
        moveAnimator.interpolator = interpolator
        moveAnimator.addUpdateListener {
            move = it.animatedValue as Float
            notifyPropertyChanged(BR.move)
            // Sends content once more, but only when a closing animation ends at exactly 1.
            if (move == 1f && it.animatedFraction == 1f) {
                notifyPropertyChanged(BR.content)
            }
        }

        headlineMoveAnimator.duration = 300
        headlineMoveAnimator.interpolator = interpolator
        headlineMoveAnimator.addUpdateListener {
            headlineMove = it.animatedValue as Float
            notifyPropertyChanged(BR.headlineMove)
        }

        fabAnimator.duration = 100
        fabAnimator.interpolator = interpolator
        fabAnimator.addUpdateListener {
            fabMove = it.animatedValue as Float
            notifyPropertyChanged(BR.fabMove)
        }

        userChangeAnimator.duration = 2 * USER_CHANGE_TIME
        userChangeAnimator.addUpdateListener {
            // 0..1 takes the old name out, 1..2 brings the new one in from the other side.
            val value = it.animatedValue as Float
            if (value >= 1f && userChangeName != nextUserName) {
                userChangeName = nextUserName
                notifyPropertyChanged(BR.userChangeName)
            }
            val away = if (value < 1f) value else 2f - value
            userChangeAlpha = 1f - away
            userChangeScale = 1f - away / 2
            userChangeTranslationX = (if (value < 1f) -away else away) * MOVE_DISTANCE * res.displayMetrics.density
            notifyPropertyChanged(BR.userChangeAlpha)
            notifyPropertyChanged(BR.userChangeScale)
            notifyPropertyChanged(BR.userChangeTranslationX)
        }

        fabElevationAnimator.duration = 100
        fabElevationAnimator.interpolator = interpolator
        fabElevationAnimator.addUpdateListener {
            fabElevation = it.animatedValue as Float
            notifyPropertyChanged(87)
        }
    }

    fun postInit() {
        // Sets the values directly and then assigns null, so the closing animator runs from 1 to
        // 1. If GIFTS was open, the headline still animates back and the statistics reset.
        // notifyChange then refreshes every binding.
        gameData.observeDataNotEmpty<GameEnterMessage>(GameData.GAME_ENTER).subscribe {
            move = 1f
            fabMove = 0f
            content = null
            notifyChange()
        }

        bottle.playerHolder.observePlayer().subscribe { player ->
            nextUserName = player?.name
            if (userChangeName == null) {
                userChangeName = nextUserName
                notifyPropertyChanged(BR.userChangeName)
            } else if (userChangeName != nextUserName) {
                userChangeAnimator.start()
            }
        }

        // Opens FRIENDS whatever panel is currently shown.
        gameData.observeDataNotEmpty<List<VkFriendsAdapter>>(GameData.VK_FRIENDS).subscribe {
            content = Content.FRIENDS
        }
    }

    fun hideDoneFAB() {
        // Starts from the current fabMove, so a call made mid-animation continues from where the
        // button is.
        fabAnimator.setFloatValues(fabMove, 1f)
        fabAnimator.start()
    }

    fun showDoneFAB() {
        fabAnimator.setFloatValues(fabMove, 0f)
        fabAnimator.start()
    }

    private fun elevateFABDown() {
        fabElevationAnimator.setFloatValues(fabElevation, 0f)
        fabElevationAnimator.start()
    }

    private fun elevateFABUp() {
        fabElevationAnimator.setFloatValues(fabElevation, fabElevationNormal)
        fabElevationAnimator.start()
    }

    /**
     * Several entries share the same layoutRes and differ only in layoutId.
     */
    enum class Content(val layoutRes: Int, val layoutId: Int) {
        GIFTS(R.layout.content_gifts_plain, R.id.gifts_content),
        YOUTUBE(R.layout.content_youtubes, R.id.video_content),
        MUSIC(R.layout.content_generic, R.id.music_content),
        PROFILE(R.layout.content_profile, R.id.profile_content),
        BOTTLES(R.layout.content_generic, R.id.bottles_content),
        FRIENDS(R.layout.content_generic, R.id.friends_content),
        ACHIEVEMENTS(R.layout.content_achievements, R.id.achievement_content),
        SINGLE_ACHIEVEMENT(R.layout.content_single_achv, R.id.single_achievement_content),
        GESTURES(R.layout.content_gestures, R.id.gestures_content)
    }
}
