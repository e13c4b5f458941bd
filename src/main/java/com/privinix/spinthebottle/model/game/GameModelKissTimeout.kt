package com.privinix.spinthebottle.model.game

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Response buttons are hidden only after startKissTimeout returns; a cancelled coroutine skips the
 * hide.
 */
internal suspend fun GameModel.runKissTimeout() {
    Log.d("GameModel", "Kiss timeout started")
    startKissTimeout()
    Log.d("GameModel", "Kiss timeout finished")
    gdxGame.setResponseButtonsVisibility(false)
}

/**
 * Starts the ten-second kiss countdown and returns once it has run out or been stopped.
 */
internal suspend fun GameModel.startKissTimeout() {
    startCountdown()
    while (kissTimeout > 0) delay(100)
}
