/*
 * Resolves any asset path or URL to a local file.
 */
package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle

class TextureResolver : FileHandleResolver {

    override fun resolve(f: String): FileHandle {
        // Keeps the last segment before a query, so "a/b/c.webp?x=1" gives "c.webp", which then
        // resolves to the local "c.png".
        val path = Regex("([^/?]+)(\\?|\$)").find(f)?.groupValues
                ?.getOrNull(1)

        return Gdx.files.local(path?.replace(".webp", ".png"))
    }

}
