/*
 * Spine loading parameters whose load callback passes the loaded SkeletonData to onLoaded, then
 * requests a new frame.
 */
package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetLoaderParameters
import com.esotericsoftware.spine.SkeletonData
import com.privinix.spinthebottle.game.assets.SpineLoader.SpineParameters

class DelayedSpineParameter(val onLoaded: (SkeletonData) -> Unit) : SpineParameters() {

    init {
        loadedCallback = AssetLoaderParameters.LoadedCallback { manager, fileName, _ ->
            onLoaded(manager!!.get(fileName!!, SkeletonData::class.java))
            // The safe call skips the frame request when Gdx.graphics is null.
            Gdx.graphics?.requestRendering()
        }
    }

}
