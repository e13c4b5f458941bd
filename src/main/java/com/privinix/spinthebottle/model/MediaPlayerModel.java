/*
 * Holds the shared state of a timed music track and exposes it to data binding, leaving the actual
 * playback to subclasses. postInit must run once after construction: it feeds incoming game music
 * into onGameMusic, sends sound-manager volume through setVolume and watches the music preference.
 * onGameMusic takes a message only for a supported provider that the social network allows. It
 * then runs a countdown that refreshes bound views until the track's end time and clears the
 * track. Progress and elapsed seconds come from bottle.timeUtils time measured against the
 * message's start_timestamp, not from the player.
 */
package com.privinix.spinthebottle.model;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.response.MusicGameMessage;
import com.privinix.spinthebottle.social.network.SocialNetwork;

import java.util.List;

import kotlin.Unit;

public abstract class MediaPlayerModel extends BaseObservable {
    /** duration in ms of half of loading progressbar (back or forward) */
    private static final long HALF_LOADING_DURATION = 500;

    protected Bottle bottle;

    /**
     * The current track. Null means nothing is playing, and each getter below then returns its
     * empty default.
     */
    private MusicGameMessage musicMessage;
    /**
     * volatile, so a write made on one thread is seen by readers on other threads.
     */
    private volatile boolean playing;
    private boolean buffering;
    private CountDownTimer songTimer;
    /**
     * Current value of the loading animation, which cycles between 0 and 1 while buffering.
     */
    private float loading;
    private ValueAnimator loadingAnimator;
    private boolean muted;

    MediaPlayerModel(Bottle bottle) {
        this.bottle = bottle;

        DecelerateInterpolator interpolator = new DecelerateInterpolator(1);
        // Each animation frame copies the animated value into loading and notifies binding
        // observers, so the bar redraws.
        ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
            loading = (Float) animation.getAnimatedValue();
            notifyPropertyChanged(125);
        };
        // Runs from 0 to 1 in 500 ms, then back to 0 in reverse, and repeats until it is cancelled
        // or ended. The loading value therefore sweeps forward and back once per second.
        loadingAnimator = ValueAnimator.ofFloat(0, 1);
        loadingAnimator.setDuration(HALF_LOADING_DURATION);
        loadingAnimator.setInterpolator(interpolator);
        loadingAnimator.addUpdateListener(updateListener);
        loadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public boolean isMuted() {
        return muted;
    }

    public abstract void release();

    protected abstract List<String> getSupportedProviders();

    public String getDjId() {
        // Returns an empty string rather than null when no track is set. getDjPhoto and getSongId
        // return null in that case instead.
        return musicMessage == null ? "" : musicMessage.sender.id;
    }

    public int getDjLevel() {
        return musicMessage == null ? 0 : musicMessage.sender.recorder_level;
    }

    public String getDjPhoto() {
        return musicMessage == null ? null : musicMessage.sender.getPhoto_url();
    }

    public float getLoading() {
        return loading;
    }

    public float getProgress() {
        // Fraction of the track that has elapsed by the shared clock. For start 10,000 ms,
        // duration 30 s and now 25,000 ms it is 15,000 / 30,000 = 0.5. It is 0 while buffering or
        // when there is no track.
        return musicMessage == null || buffering ? 0 :
                (bottle.timeUtils.getTime() - musicMessage.start_timestamp) / (musicMessage.duration * 1000f);
    }

    protected long getSeconds() {
        // Whole seconds since the start, truncated by integer division: 25,999 ms elapsed gives
        // 25.
        return musicMessage == null ? 0 : (bottle.timeUtils.getTime() - musicMessage.start_timestamp) / 1000;
    }

    public String getSongId() {
        return musicMessage == null ? null : musicMessage.song_id;
    }

    public boolean isPlaying() {
        // Also false while the music preference is off, even if a track is running.
        return playing && bottle.preferences.isMusicEnabled();
    }

    public void mute() {
        // Sets the player volume to 0 and sets the muted flag, so later setVolume calls are
        // ignored until unmute.
        setVolumeDirect(0);
        muted = true;
    }

    public void onClick(View v) {
        bottle.playerHolder.setPlayer(null);
    }

    /**
     * Returns true and starts tracking the message when its provider is in getSupportedProviders
     * and the network allows it. Otherwise it clears state, calls release and returns false.
     */
    protected boolean onGameMusic(MusicGameMessage music) {
        SocialNetwork network = bottle.social.getNetwork();
        if (getSupportedProviders().contains(music.provider) &&
                network.canPlayMusic(music)) {
            musicMessage = music;
            // Only one countdown runs at a time. The previous track's timer is stopped so its
            // onFinish cannot clear the new message.
            if (songTimer != null) {
                songTimer.cancel();
            }
            // The timer length works out to start_timestamp + duration*1000 - now, which is the
            // milliseconds left. Start 10,000, duration 30 s and now 25,000 give 15,000 ms. Ticks
            // every 17 ms refresh the bound progress.
            long duration = music.duration * 1000 - bottle.timeUtils.getTime();
            songTimer = new CountDownTimer(duration + music.start_timestamp, 17) {
                @Override
                public void onTick(long millisUntilFinished) {
                    notifyPropertyChanged(156);
                }

                @Override
                public void onFinish() {
                    // At the scheduled end the track is dropped, so the getters fall back to their
                    // defaults.
                    playing = false;
                    musicMessage = null;
                    notifyPropertyChanged(149);
                }
            };
            playing = true;
            songTimer.start();
            notifyChange();
            return true;
        } else {
            reset();
            release();
            return false;
        }
    }

    abstract public void onMusicEnabledChange(boolean b);

    public void onMusicClosed() {
        unmute();
    }

    public void postInit() {
        // When the music option flips, this unmutes on enable, lets the subclass react and
        // refreshes bound views. Unit.INSTANCE satisfies the Kotlin callback type.
        bottle.preferences.listenOptionChanged("music_on", () ->  {
            boolean enabled = bottle.preferences.isMusicEnabled();
            if (enabled) {
                unmute();
            }
            onMusicEnabledChange(enabled);
            notifyPropertyChanged(149);
            return Unit.INSTANCE;
        });

        bottle.gameData.observeDataNotEmpty("game_music", true)
                .subscribe(this::onGameMusic);
        bottle.soundManager.observeVolume()
                .subscribe(this::setVolume);
        bottle.ownInfo.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change with id 26 on ownInfo is passed on as a change with id 58 of this
                // model.
                if (propertyId == 26) {
                    notifyPropertyChanged(58);
                }
            }
        });
    }

    /**
     * Returns every playback field to its idle value, stops the loading animation, then notifies
     * all bound properties.
     */
    public void reset() {
        musicMessage = null;
        playing = false;
        buffering = false;
        loading = 0;
        loadingAnimator.cancel();
        notifyChange();
    }

    public void setIsBuffering(boolean buffering) {
        this.buffering = buffering;
        // start begins the loading sweep; end stops it.
        if (buffering) {
            loadingAnimator.start();
        } else {
            loadingAnimator.end();
        }
    }

    protected void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setVolume(float vol) {
        // Incoming volume is dropped while muted. unmute later applies the current sound-manager
        // volume.
        if (!muted) {
            setVolumeDirect(vol);
        }
    }

    protected abstract void setVolumeDirect(float vol);

    public boolean unmute() {
        // Unmuting is refused while the music preference is off, and muted stays set. The return
        // value reports which case happened.
        if (bottle.preferences.isMusicEnabled()) {
            setVolumeDirect(bottle.soundManager.getVolume());
            muted = false;
            return true;
        } else {
            return false;
        }
    }
}
