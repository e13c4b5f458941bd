/*
 * Pooled one-shot Spine effect. It restarts its animation each time it gets a parent, removes
 * itself when the animation completes, and goes back to its pool when it is detached.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.utils.Pool
import com.privinix.spinthebottle.game.assets.safeSetAnimation
import com.esotericsoftware.spine.Animation
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonRenderer

class GdxChooseBooster(
    skeletonRenderer: SkeletonRenderer,
    val pool: Pool<GdxChooseBooster>,
    shadowFrameTimes: Array<Int>
) : GdxSpineActor(skeletonRenderer) {

    /**
     * Frame numbers become seconds at 24 frames per second, so frame 12 becomes 0.5. This is
     * computed on first access.
     */
    val shade: List<Float> by lazy { shadowFrameTimes.map { it / 24f } }

    private var animation: Animation? = null

    override val assetsScale: Float
        get() = 0.1f

    /**
     * Removing the actor sets its parent to null, and setParent then frees it to the pool.
     */
    override fun onAnimationComplete(animationName: String) {
        remove()
    }

    override fun setParent(parent: Group?) {
        super.setParent(parent)
        // Being detached means this instance is done, so it returns to the pool and no animation
        // is set.
        if (parent == null) {
            pool.free(this)
            return
        }
        if (state != null && animation != null) {
            state!!.safeSetAnimation(0, animation!!, false)
            state!!.tracks[0].trackTime = 0f
        }
    }

    override fun setupSkeleton(skeletonData: SkeletonData) {
        super.setupSkeleton(skeletonData)

        animation = skeletonData.findAnimation("animation")
        state?.safeSetAnimation(0, animation, false)
    }
}
