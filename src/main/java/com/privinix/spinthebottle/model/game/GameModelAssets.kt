@file:JvmName("GameModelAssets")

package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.utils.Assets

/**
 * Bottle's assets for GameModel.java, read as Kotlin reads them: the property shares its name with
 * Context.getAssets().
 */
fun gameAssets(bottle: Bottle): Assets = bottle.assets
