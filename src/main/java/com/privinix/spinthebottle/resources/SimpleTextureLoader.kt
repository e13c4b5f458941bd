/*
 * Loads one plain texture for an id. It resolves the id to a texture name through the injected
 * getTextureName, then builds an image URL and a local path from that name and PhysicalModel.size.
 * These are the same helpers BottleLoader uses. Both go to DefaultResourcesManager.loadTexture,
 * and its result is returned. An id that cannot be resolved is logged, recorded to crashtracker as
 * TextureNotFoundException, and gives false.
 */
package com.privinix.spinthebottle.resources

import android.util.Log
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker
import java.io.File

class SimpleTextureLoader(
    val assets: Assets,
    val utils: Utils,
    val filesDir: File,
    val getTextureName: (resourceId: String) -> String?,
    val defaultResourcesManager: DefaultResourcesManager
) : ResourceLoader {

    override suspend fun load(
        resourceId: String, loadPriority: Int, callback: ((resourceId: String, uri: String) -> Unit)?
    ): Boolean {
        val resource = getTextureName(resourceId) ?: run {
            val message = "Texture $resourceId not found"
            Log.e(TAG, message)

            crashtracker.log("Trying load texture $resourceId")
            crashtracker.record(TextureNotFoundException(message))

            return false
        }

        val size = PhysicalModel.size

        val textureUrl = AssetUtils.getTableImageUrl(assets, size, resource)
        val texturePath = AssetUtils.getTableImagePath(assets, size, resource, filesDir)
        val loaded = defaultResourcesManager.loadTexture(
            resource, textureUrl, texturePath, loadPriority, callback
        )
        if (!loaded) {
            return false
        }

        return true
    }

    companion object {
        private const val TAG = "SimpleTextureLoader"
    }
}
