package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.appear
import com.privinix.spinthebottle.loader.withDefault

internal suspend fun showBoostButton(isPassion: Boolean, game: GdxGame, boostCount: Int) {
    // Passion and slap share one flow; the counter is set before the button becomes visible.
    val button = if (isPassion) game.buttonPassion else game.buttonSlap
    button.setCounterNumber(boostCount)
    button.appear(0.21f)
    withDefault { showBoostButtonWork() }
}
