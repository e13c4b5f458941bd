/*
 * Holds the shared playback state behind the music UI as a data-binding observable, leaving the
 * audio engine to subclasses. postInit wires up the preference, game-data, volume and own-info
 * streams. Each game music message goes to onGameMusic, which accepts it only for a supported
 * provider, stores it, and starts a countdown that refreshes progress until the song's clamped
 * duration runs out and reset is called. The DJ, seconds and progress properties are all derived
 * from the stored message and the game clock, while buffering drives a looping loading animation
 * and mute state gates volume updates.
 */
package com.privinix.spinthebottle.model.music

import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Model for media player.
 */
abstract class MediaPlayerModel(bottle: Bottle) : BaseObservable() {

    data class VideoData(
        val videoId: String,
        val provider: MediaProvider,
    )

    /**
     * Set by mute and unmute; while true, setVolume ignores sound manager updates.
     */
    var isMuted = false
        private set

    val djPhoto: String?
        get() = musicMessage?.sender?.photo_url

    val djId: String
        get() = musicMessage?.sender?.id ?: ""

    val djLevel: Int
        get() = musicMessage?.sender?.recorder_level ?: 0

    open val songId: String?
        get() = musicMessage?.song_id

    /**
     * Whole seconds elapsed in game time, or 0 without a message; 61500 ms elapsed gives 61.
     */
    val seconds: Long
        get() = musicMessage?.run {
            (bottle.timeUtils.time - start_timestamp) / 1000L
        } ?: 0L

    val videoData
        get() = musicMessage?.let { VideoData(it.song_id, it.mediaProvider) }

    open val url: String?
        get() = musicMessage?.url

    /**
     * Share of the clamped duration played: 0 while buffering, otherwise elapsed ms over duration
     * ms, so 30000 ms into a 120 s song gives 0.25.
     */
    val progress: Float
        get() = musicMessage?.let {
            when (buffering) {
                true -> 0f
                false -> (bottle.timeUtils.time - it.start_timestamp) / (durationSecClamped * 1000f)
            }
        } ?: 0f

    /**
     * Message duration in seconds, capped at 300 (5 minutes); gives 0 without a message.
     */
    val durationSecClamped: Int
        get() = min(musicMessage?.duration ?: 0, MAX_DURATION_SECONDS)

    open val isPlaying: Boolean
        get() = playing && bottle.preferences.isMusicEnabled

    /**
     * Current animator value between 0 and 1, pushed to bindings on every animation frame.
     */
    @get:Bindable
    var loading = 0f
        private set

    abstract val supportedProviders: List<MediaProvider>

    protected var bottle: Bottle = bottle

    /**
     * Volatile, so reads on any thread see the latest write.
     */
    @Volatile
    private var playing = false

    private var buffering = false
    /**
     * Eases from 0 to 1 over 500 ms and back, repeating until setIsBuffering(false) ends it or
     * reset cancels it.
     */
    private val loadingAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = DecelerateInterpolator(1f)
        addUpdateListener {
            loading = it.animatedValue as Float
            notifyPropertyChanged(BR.loading)
        }
        duration = HALF_LOADING_DURATION
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    private var musicMessage: MusicGameMessage? = null

    private var songTimer: CountDownTimer? = null

    open fun onClick(view: View) {
        bottle.playerHolder.player = null
    }

    /**
     * Accepts a message only if its provider is in supportedProviders and the social network
     * allows it; a rejected message resets state and releases the engine.
     */
    protected open fun onGameMusic(musicMessage: MusicGameMessage): Boolean {
        val vk = bottle.social.network
        val provider = musicMessage.mediaProvider
        val supported = provider in supportedProviders && vk.canPlayMusic(musicMessage)
        return if (supported) {
            this.musicMessage = musicMessage

            // The previous timer is cancelled so that only the newest song's countdown can trigger
            // reset.
            songTimer?.cancel()
            playing = true

            // The countdown covers the rest of the song: a 180 s song started 30000 ms ago gives
            // 150000 ms, ticking every 17 ms (about 60 times a second) to redraw progress.
            val duration = durationSecClamped.seconds.inWholeMilliseconds
            val ringDuration =
                (duration - bottle.timeUtils.time + musicMessage.start_timestamp).milliseconds.inWholeMilliseconds

            notifyChange()
            songTimer = object : CountDownTimer(ringDuration, 17L) {
                override fun onTick(millisUntilFinished: Long) {
                    notifyPropertyChanged(BR.progress)
                }

                override fun onFinish() {
                    reset()
                }
            }.start()
            true
        } else {
            reset()
            release()
            false
        }
    }

    fun mute() {
        setVolumeDirect(0f)
        isMuted = true
    }

    open fun onMusicClosed() {
        unmute()
    }

    open fun postInit() {
        // When "music_on" changes, enabling unmutes first so the engine gets the current volume,
        // then the subclass starts or stops playback.
        bottle.preferences.listenOptionChanged("music_on") {
            val musicEnabled = bottle.preferences.isMusicEnabled
            if (musicEnabled) {
                unmute()
            }
            onMusicEnabledChange(musicEnabled)
            notifyPropertyChanged(BR.musicEnabled)
        }

        bottle.gameData
            .observeDataNotEmpty<MusicGameMessage>("game_music", true)
            .subscribe {
                onGameMusic(it)
            }

        bottle.soundManager
            .observeVolume()
            .subscribe {
                setVolume(it)
            }

        // A change to blockedUsers re-notifies the favorite binding.
        bottle.ownInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (propertyId == BR.blockedUsers) {
                    notifyPropertyChanged(BR.favorite)
                }
            }
        })
    }

    /**
     * Clears the message and flags and stops the animation; notifyChange refreshes every binding.
     */
    open fun reset() {
        musicMessage = null
        playing = false
        buffering = false

        loading = 0f
        loadingAnimator.cancel()
        notifyChange()
    }

    private fun setVolume(volume: Float) {
        if (!isMuted) {
            setVolumeDirect(volume)
        }
    }

    protected abstract fun setVolumeDirect(volume: Float)

    abstract fun onMusicEnabledChange(enabled: Boolean)

    abstract fun play()

    abstract fun release()

    abstract fun tryResume(): Boolean

    fun setIsBuffering(buffering: Boolean) {
        this.buffering = buffering
        if (buffering) {
            loadingAnimator.start()
        } else {
            loadingAnimator.end()
        }
    }

    /**
     * Restores the sound manager's volume only when music is enabled, and returns whether it
     * unmuted.
     */
    fun unmute(): Boolean {
        return if (bottle.preferences.isMusicEnabled) {
            setVolumeDirect(bottle.soundManager.volume)
            isMuted = false
            true
        } else {
            false
        }
    }

    companion object {
        private val MAX_DURATION_SECONDS = 5.minutes.inWholeSeconds.toInt()
        private const val HALF_LOADING_DURATION = 500L
    }

}
