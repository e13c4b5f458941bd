/*
 * Resolves each Spine path as an absolute filesystem FileHandle, used exactly as given.
 */
package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle

class SpineResolver : FileHandleResolver {
    override fun resolve(path: String) = FileHandle(path)
}
