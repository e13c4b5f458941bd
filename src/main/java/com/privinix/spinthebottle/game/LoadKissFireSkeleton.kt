/*
 * Loads the kiss-fire Spine skeleton through the resources manager and hands it to the given
 * booster actor.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.GdxChooseBooster
import com.privinix.spinthebottle.loader.ResourcesManager
import com.esotericsoftware.spine.SkeletonData

internal suspend fun GdxGame.loadKissFireSkeleton(booster: GdxChooseBooster) {
    // The callback reads the loaded SkeletonData from the asset manager using the path it
    // receives.
    resourcesManager.load(ResourcesManager.Companion.ResourceType.RAW_SPINE, "s_ui_kiss_fire", 0) { _, path ->
        booster.setSkeletonData(assetManager.get<SkeletonData>(path))
    }
}
