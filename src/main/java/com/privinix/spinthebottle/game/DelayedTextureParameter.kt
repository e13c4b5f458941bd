/*
 * Texture parameters for the libGDX AssetManager that hand the loaded Texture to fieldSet and
 * expose a settable priority, initially 0.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.assets.AssetPriority
import com.badlogic.gdx.assets.loaders.TextureLoader
import com.badlogic.gdx.graphics.Texture

class DelayedTextureParameter(val fieldSet: (Texture) -> Unit)
    : TextureLoader.TextureParameter(), AssetPriority {

    override var priority: Int = 0

    init {
        // The callback reads the finished texture back from the manager by its file name.
        loadedCallback = AssetLoaderParameters.LoadedCallback { manager, fileName, _ ->
            fieldSet(manager.get(fileName, Texture::class.java))
        }
    }

}
