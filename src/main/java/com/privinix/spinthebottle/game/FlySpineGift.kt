/*
 * Puts a Spine gift actor on the flying-gifts layer at a given position and scale, then loads its
 * skeleton by name.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.loader.ResourcesManager
import com.esotericsoftware.spine.SkeletonData

private suspend fun GdxGame.flySpineGift(
    gift: GdxSpineGift,
    x: Float,
    y: Float,
    scale: Float,
    spineName: String
) {
    gift.setPosition(x, y)
    gift.setScale(scale)
    layerFlyGifts.addActor(gift)

    // The skeleton data is attached in the callback, after the actor is already on the layer.
    resourcesManager.load(ResourcesManager.Companion.ResourceType.SPINE_GIFT, spineName, 1) { _, path ->
        gift.setSkeletonData(assetManager.get<SkeletonData>(path))
    }
}
