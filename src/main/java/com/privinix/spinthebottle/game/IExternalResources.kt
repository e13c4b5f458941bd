/*
 * Exposes the asset descriptors an implementing class depends on.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.assets.AssetDescriptor

interface IExternalResources {
    val dependencies: List<AssetDescriptor<*>>
}
