package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.assets.AssetPriority
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader

/**
 * Shader load parameter that carries a queue priority through AssetPriority.
 */
class ShaderProgramParameterPrioritized(override var priority: Int = 0) :
    ShaderProgramLoader.ShaderProgramParameter(), AssetPriority
