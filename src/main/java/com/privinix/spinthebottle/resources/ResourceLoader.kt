/*
 * Shared suspend contract for loading a resource by id, which returns success.
 */
package com.privinix.spinthebottle.resources

interface ResourceLoader {
    suspend fun load(
        resourceId: String, loadPriority: Int, callback: ((resourceId: String, uri: String) -> Unit)?
    ): Boolean
}
