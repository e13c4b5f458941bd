/*
 * Marks the bottle state's assets as initialized; it loads nothing itself.
 */
package com.privinix.spinthebottle

internal suspend fun Bottle.loadAssetsData() {
    bottleState.assetsInitialized()
}
