/*
 * Picks which Spine animations a gift plays on track 0 once its skeleton data is loaded, and
 * exposes its layer order for sorting gifts.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.assets.safeSetAnimation
import com.privinix.spinthebottle.game.scene.GdxSpineActor
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonRenderer

open class GdxSpineGift(
    skeletonRenderer: SkeletonRenderer,
    private val sticked: Boolean = false,
    override val layerOrder: Int = 0,
) : GdxSpineActor(skeletonRenderer), GiftLayer {

    override val assetsScale = 0.0627451f

    /**
     * Needs an "animation"; without it nothing is set. A stuck gift loops "stick" from a random
     * phase (a 2 s loop with random 0.4 adds 0.8 to deltaAcc), or, lacking it, plays "animation"
     * once with its full duration added. Otherwise "animation" plays once, and any "stick" loop is
     * queued after it.
     */
    override fun setupSkeleton(skeletonData: SkeletonData) {
        val animation = skeletonData.findAnimation("animation")
        if (animation == null) return
        val stickAnimation = skeletonData.findAnimation("stick")
        if (sticked && stickAnimation != null) {
            state?.safeSetAnimation(0, stickAnimation, true)
            deltaAcc += stickAnimation.duration * Math.random().toFloat()
        } else if (sticked && stickAnimation == null) {
            state?.safeSetAnimation(0, animation, false)
            deltaAcc += animation.duration
        } else {
            state?.safeSetAnimation(0, animation, false)
            stickAnimation?.let { state?.addAnimation(0, it, true, 0f) }
        }
    }
}
