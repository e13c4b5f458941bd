/*
 * Lets asset loading parameters carry a priority that orders the load queue.
 */
package com.badlogic.gdx.assets

interface AssetPriority {
    val priority: Int
}
