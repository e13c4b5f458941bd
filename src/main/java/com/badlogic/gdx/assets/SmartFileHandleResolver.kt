/*
 * Chooses how an asset path is resolved: a path starting with a slash goes to the absolute
 * resolver, any other path goes to the internal one, and null yields null.
 */
package com.badlogic.gdx.assets

import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver
import com.badlogic.gdx.files.FileHandle

class SmartFileHandleResolver : FileHandleResolver {

    private val absolute = AbsoluteFileHandleResolver()
    private val internal = InternalFileHandleResolver()

    override fun resolve(fileName: String?): FileHandle? {
        if (fileName == null) {
            return null
        }
        // For example, "/data/a.png" resolves as absolute and "textures/a.png" as internal.
        if (fileName.startsWith("/")) {
            return absolute.resolve(fileName)
        }
        return internal.resolve(fileName)
    }
}
