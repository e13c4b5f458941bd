/*
 * Attaches a spine gift to the player first, then loads its skeleton data by name through the
 * resource manager and hands it to the gift when the callback runs.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.loader.ResourcesManager
import com.esotericsoftware.spine.SkeletonData

internal suspend fun stickSpineGift(
    player: GdxPlayer,
    gift: GdxSpineGift,
    game: GdxGame,
    spineName: String
) {
    player.addGift(gift)

    game.resourcesManager.load(ResourcesManager.Companion.ResourceType.SPINE_GIFT, spineName, 1) { _, assetName ->
        val data: SkeletonData = game.assetManager.get(assetName)
        gift.setSkeletonData(data)
    }
}
