/*
 * Contract for a suspend loader that fetches one resource by type and id, with a priority and an
 * optional two-string callback, and reports the outcome as a Boolean.
 */
package com.privinix.spinthebottle.loader

interface ResourcesManager {
     suspend fun load(
        resourceType: ResourceType,
        resourceId: String,
        loadPriority: Int,
        callback: ((String, String) -> Unit)?,
    ): Boolean

    /**
     * The enum sits inside the companion, so outside code names it as
     * ResourcesManager.Companion.ResourceType.
     */
    companion object {
        enum class ResourceType {
            RAW_SPINE,
            RAW_TEXTURE,

            GIFT,
            SPINE_GIFT,
            BOTTLE,
            FRAME,
            STONE,
            GESTURE,
        }
    }
}
