/*
 * Plays one chosen song as a preview, tracking its own song id and playing flag instead of state
 * from game messages, and refuses game music messages. playMusic records the song before
 * delegating, and ending, closing or resetting clears the record.
 */
package com.privinix.spinthebottle.model.music

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.media.MediaProvider

/**
 * Audio player for song previews; ignores game music messages.
 */
class MusicPreviewPlayer(bottle: Bottle) : AudioPlayer(bottle) {

    private var _isPlaying = false
    private var _songId: String? = null
    override val songId
        get() = _songId

    override val isPlaying: Boolean
        get() = _isPlaying

    /**
     * Returns false without calling super, so arriving game messages leave base state and playback
     * untouched.
     */
    override fun onGameMusic(musicMessage: MusicGameMessage): Boolean {
        return false
    }

    /**
     * Closing stops the preview entirely, whereas the base class only unmutes.
     */
    override fun onMusicClosed() {
        reset()
        release()
    }

    override fun onSongEnded() {
        reset()
    }

    /**
     * The flags are set before delegating, so they hold even when the parent returns early;
     * notifyChange then refreshes all bindings.
     */
    override fun playMusic(songId: String, mediaProvider: MediaProvider, songUrl: String?, seekTo: Long) {
        _songId = songId
        _isPlaying = true
        super.playMusic(songId, mediaProvider, songUrl, seekTo)
        notifyChange()
    }

    override fun reset() {
        super.reset()
        _songId = null
        _isPlaying = false
    }
}
