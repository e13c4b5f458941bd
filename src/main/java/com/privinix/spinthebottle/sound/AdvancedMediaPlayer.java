/*
 * Adds a mute flag that sets both channel volumes to zero or restores them, and makes pause and
 * stop do nothing unless playback is active.
 */
package com.privinix.spinthebottle.sound;

import android.media.MediaPlayer;

public class AdvancedMediaPlayer extends MediaPlayer {

    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void mute() {
        muted = true;
        setVolume(0, 0);
    }

    public void unmute() {
        // Restores full volume 1, not any level that was set before muting.
        muted = false;
        setVolume(1, 1);
    }

    @Override
    public void pause() throws IllegalStateException {
        if (isPlaying())
            super.pause();
    }

    @Override
    public void stop() throws IllegalStateException {
        if (isPlaying()) {
            super.stop();
        }
    }
}
