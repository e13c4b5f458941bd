/*
 * A spine gift that removes itself from its parent as soon as any animation completes.
 */
package com.privinix.spinthebottle.game

import com.esotericsoftware.spine.SkeletonRenderer

class GdxGesture(skeletonRenderer: SkeletonRenderer) : GdxSpineGift(skeletonRenderer) {
    override fun onAnimationComplete(animationName: String) {
        remove()
    }
}
