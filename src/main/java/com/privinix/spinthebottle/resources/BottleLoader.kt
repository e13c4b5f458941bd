/*
 * Loads the textures for one bottle id through DefaultResourcesManager. The store data comes from
 * utils. A non-empty bottle3d name switches to the image of that 3D bottle in assets.bottles3D and
 * adds normal, luminosity and shadow textures to the base one. Each texture gets a URL and a local
 * path for PhysicalModel.size. The textures load one after another, and the first failure stops
 * the loop.
 */
package com.privinix.spinthebottle.resources

import android.util.Log
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker
import java.io.File

class BottleLoader(
    val assets: Assets,
    val utils: Utils,
    val filesDir: File,
    val defaultResourcesManager: DefaultResourcesManager
) : ResourceLoader {

    override suspend fun load(
        resourceId: String, loadPriority: Int, callback: ((resourceId: String, uri: String) -> Unit)?
    ): Boolean {
        // Unknown ids are logged and recorded to crashtracker, and false comes back before any
        // texture is requested.
        val bottleStoreData = utils.getBottleStoreData(resourceId) ?: run {
            val message = "Bottle $resourceId not found"
            Log.e(TAG, message)

            crashtracker.log("Trying load $resourceId")
            crashtracker.record(BottleNotFoundException(message))

            return false
        }

        // A null or empty bottle3d name both mean a flat bottle with only the base texture.
        val hasImage3d = (bottleStoreData.bottle3d?.isNotEmpty() == true)
        val image = if (hasImage3d) {
            // The !! throws if the bottle3d name is not a key of assets.bottles3D.
            assets.bottles3D[bottleStoreData.bottle3d]!!.image
        } else {
            bottleStoreData.image
        }

        // Names are suffixes of the image name, for example image "x" gives "x.base" and
        // "x.shadow".
        val base = "$image.base"
        val normal = "$image.normal"
        val luminosity = "$image.luminosity"
        val shadow = "$image.shadow"
        val size = PhysicalModel.size

        val resourcesList = mutableListOf(base)
        if (hasImage3d) {
            resourcesList.addAll(listOf(normal, luminosity, shadow))
        }

        if (resourcesList.isEmpty()) {
            return true
        }

        // Each loadTexture call is awaited in list order, and a false aborts the rest without
        // undoing the textures already loaded.
        for (resource in resourcesList) {
            val textureUrl = AssetUtils.getTableImageUrl(assets, size, resource)
            val texturePath = AssetUtils.getTableImagePath(assets, size, resource, filesDir)
            val loaded = defaultResourcesManager.loadTexture(
                resource, textureUrl, texturePath, loadPriority, callback
            )
            if (!loaded) {
                return false
            }
        }

        return true
    }

    companion object {
        private const val TAG = "BottleLoader"
    }
}
