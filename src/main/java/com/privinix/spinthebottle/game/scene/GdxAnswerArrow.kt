/*
 * Spine actor that drives the single animation named "animation" on track 0. It can jump to the
 * last frame, play the animation from the start while the caller suspends, or rewind and clear the
 * track. setupSkeleton finds the animation, so boost and playBoost return early until it has run.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.Gdx
import com.privinix.spinthebottle.game.assets.safeSetAnimation
import com.privinix.spinthebottle.loader.withDefault
import com.esotericsoftware.spine.Animation
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonRenderer
import kotlinx.coroutines.delay
import kotlin.math.roundToLong

class GdxAnswerArrow(skeletonRenderer: SkeletonRenderer) : GdxSpineActor(skeletonRenderer) {

    private var animation: Animation? = null

    override val assetsScale: Float
        get() = 0.1f

    /**
     * Setting trackTime to the full duration shows the end pose at once, without playing the
     * animation.
     */
    fun boost() {
        if (state == null || animation == null) return

        state?.safeSetAnimation(0, animation!!, false)
        state!!.tracks[0].trackTime = animation!!.duration
        Gdx.graphics?.requestRendering()
    }

    /**
     * Suspends for the animation length in milliseconds, rounded, so a 0.75 s animation waits 750
     * ms.
     */
    suspend fun playBoost() {
        val anim = animation
        if (state == null || anim == null) return

        state?.safeSetAnimation(0, anim, false)
        state!!.tracks[0].trackTime = 0f
        Gdx.graphics?.requestRendering()
        withDefault {
            delay((anim.duration * 1000).roundToLong())
        }
    }

    /**
     * The track is set to time 0 and act(0f) is called before clearTrack, so the start pose is
     * applied first. The render request runs even when there is no skeleton.
     */
    fun reset() {
        if (state != null && skeleton != null) {
            state?.safeSetAnimation(0, animation, false)
            state!!.tracks[0].trackTime = 0f
            act(0f)
            state!!.clearTrack(0)
        }
        Gdx.graphics?.requestRendering()
    }

    override fun setupSkeleton(skeletonData: SkeletonData) {
        super.setupSkeleton(skeletonData)

        animation = skeletonData.findAnimation("animation")
        state?.safeSetAnimation(0, animation, false)
    }

}
