/*
 * Asset manager that resolves paths through SmartFileHandleResolver and re-sorts its load queue by
 * priority after every load call.
 */
package com.badlogic.gdx.assets

class AssetsManager : AssetManager(SmartFileHandleResolver()) {
    @Synchronized
    override fun <T : Any?> load(
        fileName: String?,
        type: Class<T>?,
        parameter: AssetLoaderParameters<T>?
    ) {
        super.load(fileName, type, parameter)
        // Higher priority assets are loaded first
        loadQueue.sort { first, second ->
            val firstPriority = (first.params as? AssetPriority)?.priority ?: 0
            val secondPriority = (second.params as? AssetPriority)?.priority ?: 0
            // Sorts in descending order: priorities 5 and 0 give 0 - 5 = -5, so 5 goes first.
            // Parameters without AssetPriority count as 0.
            secondPriority - firstPriority
        }
    }
}
