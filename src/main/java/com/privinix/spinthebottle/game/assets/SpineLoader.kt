/*
 * Loads Spine SkeletonData for the AssetManager from downloaded files, doing all the work in
 * loadSync. An atlas and skeleton JSON are read from the paths found for the requested file. On
 * failure the error is reported and a minimal empty skeleton is returned instead, so the load
 * still completes. safeSetAnimation lets callers play an animation that may be absent.
 */
package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.AssetPriority
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.privinix.spinthebottle.kotlinx.launchRendering
import com.privinix.spinthebottle.loader.AssetsDownloader
import com.esotericsoftware.spine.Animation
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonJson
import java.io.File

class SpineLoader : AsynchronousAssetLoader<SkeletonData, SpineLoader.SpineParameters>(SpineResolver()) {
    open class SpineParameters(override var priority: Int = 0) : AssetLoaderParameters<SkeletonData>(), AssetPriority

    override fun loadAsync(manager: AssetManager, url: String, file: FileHandle, p: SpineParameters?) {}

    override fun loadSync(manager: AssetManager?, url: String, file: FileHandle, p: SpineParameters?): SkeletonData {
        // Index 0 is read as the atlas and index 1 as the skeleton JSON; index 2 is used only in
        // the failure log.
        val spineFiles = AssetsDownloader.getSpineFiles(file.file().path)
        var loadedAtlas: TextureAtlas? = null
        try {
            val atlas = TextureAtlas(FileHandle(spineFiles[0]))
            loadedAtlas = atlas
            return SkeletonJson(atlas).readSkeletonData(FileHandle(spineFiles[1]))
        } catch (e: Exception) {
            // Frees the atlas when it was built but the JSON read that followed failed.
            loadedAtlas?.dispose()
            launchRendering {
                Gdx.app.error(
                    "report",
                    "ATLAS FAILURE! ${fileLog(spineFiles[2])}",
                    SpineLoadingException("ATLAS FAILURE! ${fileLog(spineFiles[2])}", e)
                )
            }
            // The fallback skeleton has one root bone, a default skin and an animation named
            // empty; it is written to a temp file because readSkeletonData takes a FileHandle.
            try {
                val tmpFile = File.createTempFile("empty_spine_", ".json")
                try {
                tmpFile.writeText(
                    """
                    {
                      "skeleton": { "spine": "4.2.0", "hash": "", "x": 0, "y": 0, "width": 0, "height": 0 },
                      "bones": [ { "name": "root" } ],
                      "slots": [],
                      "skins": [ { "name": "default" } ],
                      "animations": { "empty": {} }
                    }
                """.trimIndent()
                )
                return SkeletonJson(NullAttachmentLoader()).readSkeletonData(FileHandle(tmpFile))
                } finally {
                    // Runs whether parsing succeeds or throws.
                    tmpFile.delete()
                }
            } catch (e: Exception) {
                throw SpineLoadingException("FAILED TO CONSTRUCT MINIMAL FALLBACK SKELETON.", e)
            }
        }
    }

    /**
     * No dependencies are declared because the atlas is loaded directly, not through the manager.
     */
    override fun getDependencies(url: String, file: FileHandle?, p: SpineParameters?) = null
}

fun AnimationState.safeSetAnimation(trackIndex: Int, animation: Animation?, loop: Boolean) {
    // A null animation clears the track at once, with zero mix duration.
    if (animation != null)
        setAnimation(trackIndex, animation, loop)
    else
        setEmptyAnimation(trackIndex, 0f)
}
