package com.privinix.spinthebottle

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.model.content.USER_CHANGE_TIME
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The joined game package as Bottle starts it: the headline follows the selected player.
 */
@RunWith(RobolectricTestRunner::class)
class BlobTest {

    private fun player(id: String, name: String) = Player().apply { this.id = id; this.name = name }

    @Test
    fun headlineFollowsTheSelectedPlayer() {
        val bottle: Bottle = ApplicationProvider.getApplicationContext()
        val content = bottle.contentModel

        bottle.playerHolder.player = player("1", "Anna")
        assertEquals("Anna", content.userChangeName)

        // The next name comes in through the change animation, which ends where it started.
        bottle.playerHolder.player = player("2", "Boris")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * USER_CHANGE_TIME))
        assertEquals("Boris", content.userChangeName)
        assertEquals(1f, content.userChangeAlpha)
        assertEquals(0f, content.userChangeTranslationX)
    }
}
