package com.privinix.spinthebottle.model.game

import android.util.Log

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
