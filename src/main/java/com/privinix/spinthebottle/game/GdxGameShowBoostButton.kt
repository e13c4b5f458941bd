package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.appear
import com.privinix.spinthebottle.loader.withDefault
import kotlinx.coroutines.delay

internal suspend fun showBoostButton(isPassion: Boolean, game: GdxGame, boostCount: Int) {
    // Passion and slap share one flow; the counter is set before the button becomes visible.
    val button = if (isPassion) game.buttonPassion else game.buttonSlap
    button.setCounterNumber(boostCount)
    button.appear(0.21f)
    withDefault { showBoostButtonWork() }
}

/**
 * Suspends for the 0.21 s that the button takes to appear, so callers resume once it is shown.
 */
private suspend fun showBoostButtonWork() = delay(210)
