/*
 * Loads one spine resource for an id. It resolves the id to a spine name through the injected
 * getSpineName, then builds a URL and a local path from that name and PhysicalModel.size. Both go
 * to DefaultResourcesManager.loadSpine together with the priority and the callback. The result is
 * the manager's own answer. An id that cannot be resolved is logged, recorded to crashtracker as
 * SpineNotFoundException, and gives false without any load.
 */
package com.privinix.spinthebottle.resources

import android.util.Log
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker
import java.io.File

class SimpleSpineLoader(
    val assets: Assets,
    val utils: Utils,
    val filesDir: File,
    val getSpineName: (resourceId: String) -> String?,
    val defaultResourcesManager: DefaultResourcesManager
) : ResourceLoader {

    override suspend fun load(
        resourceId: String, loadPriority: Int, callback: ((resourceId: String, uri: String) -> Unit)?
    ): Boolean {
        val resource = getSpineName(resourceId) ?: run {
            val message = "Spine $resourceId not found"
            Log.e(TAG, message)

            crashtracker.log("Trying load spine $resourceId")
            crashtracker.record(SpineNotFoundException(message))

            return false
        }

        val size = PhysicalModel.size

        // The URL and the path come from the same size and name, using the spine helpers rather
        // than the image ones.
        val textureUrl = AssetUtils.getTableSpineUrl(assets, size, resource)
        val texturePath = AssetUtils.getTableSpinePath(assets, size, resource, filesDir)
        val loaded = defaultResourcesManager.loadSpine(
            resource, textureUrl, texturePath, loadPriority, callback
        )
        if (!loaded) {
            return false
        }

        return true
    }

    companion object {
        private const val TAG = "SimpleSpineLoader"
    }
}
