/*
 * Previews a single song outside the game: it ignores game music messages, records which song is
 * playing, and returns to an idle state when the song ends or the preview closes.
 */
package com.privinix.spinthebottle.model

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage

class MusicPreviewPlayer(bottle: Bottle) : AudioPlayer(bottle) {
    override var songId: String? = null
        private set

    override fun onMusicClosed()
    {
        reset()
        release()
    }

    override fun onSongEnded() {
        reset()
    }

    /**
     * Returning false keeps room music from replacing the preview.
     */
    override fun onGameMusic(message: MusicGameMessage) : Boolean {
        return false
    }

    override fun playMusic(songId: String, provider: String, songUrl: String, position: Long) {
        this.songId = songId
        isPlaying = true
        super.playMusic(songId, provider, songUrl, position)
        notifyChange()
    }

    override fun reset() {
        super.reset();
        songId = null
        isPlaying = false
    }
}
