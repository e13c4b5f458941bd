/*
 * Sizes a gift and attaches it to the player at once, then loads its texture through the resource
 * manager and assigns it in the callback; until then the gift draws nothing.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.Texture
import com.privinix.spinthebottle.loader.ResourcesManager

internal suspend fun stickGift(
    gift: GdxGift,
    width: Float,
    height: Float,
    player: GdxPlayer,
    game: GdxGame,
    giftName: String
) {
    gift.setSize(width, height)
    player.addGift(gift)

    game.resourcesManager.load(ResourcesManager.Companion.ResourceType.GIFT, giftName, 1) { _, assetName ->
        gift.texture = game.assetManager.get<Texture>(assetName)
    }
}
