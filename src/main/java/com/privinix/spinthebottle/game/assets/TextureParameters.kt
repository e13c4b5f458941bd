package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.assets.AssetPriority
import com.badlogic.gdx.assets.loaders.TextureLoader

/**
 * Texture load parameter that carries a queue priority through AssetPriority.
 */
class TextureParameters(override var priority: Int = 0) : TextureLoader.TextureParameter(), AssetPriority
