/*
 * Loads the refuse-slap Spine skeleton through the resources manager and hands it to the given
 * booster actor.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.GdxChooseBooster
import com.privinix.spinthebottle.loader.ResourcesManager
import com.esotericsoftware.spine.SkeletonData

internal suspend fun GdxGame.loadRefuseSlapSkeleton(booster: GdxChooseBooster) {
    // Same pattern as the kiss-fire loader; only the asset name differs.
    resourcesManager.load(ResourcesManager.Companion.ResourceType.RAW_SPINE, "s_ui_refuse_slap", 0) { _, path ->
        booster.setSkeletonData(assetManager.get<SkeletonData>(path))
    }
}
