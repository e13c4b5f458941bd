/*
 * Plays short game sound effects through one SoundPool and tracks audio focus so their volume
 * follows other audio on the device. Samples are registered by name with loadSound and played by
 * name with playSound, optionally after a delay. Each started stream id is remembered, so later
 * volume changes and stopGameSounds reach it. gainAudioFocus, releaseAudioFocus and the
 * focus-change callback all set the focus code and the volume, and both values are pushed to
 * observers that first receive the current value. loadSound must run for a name before playSound,
 * which otherwise plays nothing.
 */
package com.privinix.spinthebottle.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottlePreferences
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.emittable
import com.google.firebase.perf.FirebasePerformance
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.delay
import rx.Emitter
import rx.Observable

class SoundManager(
    private val bottle: Bottle,
    private val preferences: BottlePreferences
) : AudioManager.OnAudioFocusChangeListener {

    companion object {
        private const val TAG = "SoundManager"
        /**
         * Upper bound on sounds the pool plays at once, passed to SoundPool.Builder as its stream
         * limit.
         */
        private const val MAX_STREAMS = 12
    }

    private val audioManager = bottle.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Last focus state: 0 before any request, AUDIOFOCUS_GAIN or a code from onAudioFocusChange,
     * or -1 after a refused request or a release.
     */
    private var audioFocus: Int = 0
    /**
     * Stream ids returned by SoundPool.play; only stopGameSounds empties it, so the volume setter
     * walks every stream started since then.
     */
    private val activeStreams = LinkedList<Int>()

    /**
     * Shared by the SoundPool and the focus request, so both describe the audio as game
     * sonification.
     */
    private val audioAttributes by lazy {
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }
    private var sounds: SoundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(audioAttributes)
        .build()
    /**
     * The initial 1f is stored directly without running the setter; later assignments log, publish
     * to volumeEmitter and apply the level to each recorded stream, even when the value is
     * unchanged.
     */
    var volume = 1f
        private set(volume) {
            Log.d(TAG, "Volume set to $volume")
            field = volume
            volumeEmitter.emit(volume)
            for (i in activeStreams) {
                sounds.setVolume(i, volume, volume)
            }
        }

    /**
     * Maps a sound name to the sample id that SoundPool.load returned.
     */
    private val soundNamesMap = LinkedHashMap<String, Int>()

    private val audioFocusEmitter = MetaEmitter<Int>()
    private val volumeEmitter = MetaEmitter<Float>()

    private val audioFocusObservable = audioFocusEmitter.emittable()
    /**
     * Passes LATEST backpressure mode, under which RxJava 1 keeps only the newest pending volume
     * for a slow subscriber.
     */
    private val volumeObservable = volumeEmitter.emittable(Emitter.BackpressureMode.LATEST)

    /**
     * Built on first use; only the API 26+ branches read it, and reading it on an older device
     * throws IllegalStateException from error().
     */
    private val audioFocusRequest by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .setAudioAttributes(audioAttributes)
                .build()
        } else {
            error("Api 26 required")
        }
    }

    /**
     * Plays at the current volume on both channels, priority 1, no loop, normal rate; a 0 result
     * means playback failed and is not recorded.
     */
    private fun playSoundById(id: Int) {
        sounds.play(id, volume, volume, 1, 0, 1f).let {
            if (it != 0) activeStreams.add(it)
        }
    }

    fun gainAudioFocus() {
        Log.d(TAG, "Audio focus gaining")
        // A delayed grant, allowed by setAcceptsDelayedFocusGain, is not
        // AUDIOFOCUS_REQUEST_GRANTED, so it stores -1 here and the later GAIN arrives through
        // onAudioFocusChange.
        val res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        Log.d(TAG, "Audio focus $res")
        // On a grant the volume returns to full, undoing a mute from an earlier loss or release.
        audioFocus = if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            volume = 1f
            AudioManager.AUDIOFOCUS_GAIN
        } else {
            -1
        }
        audioFocusEmitter.emit(audioFocus)
    }


    fun loadSound(sound: String) {
        // Loading happens once per name; repeated calls keep the first sample id.
        if (soundNamesMap.containsKey(sound)) return
        val path = AssetUtils.getSfxPath(bottle.assets, sound, bottle.filesDir)
        // The id is stored at once, while SoundPool loads the sample in the background.
        sounds.load(path.path, 1).let {
            soundNamesMap[sound] = it
        }
    }

    fun observeAudioFocus(): Observable<Int> {
        // New subscribers first get the current focus code, then every later change.
        return audioFocusObservable.startWith(audioFocus)
    }

    fun observeVolume(): Observable<Float> {
        return volumeObservable.startWith(volume)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        val mode = audioManager.mode
        Log.d(TAG, "Focus changed: %d; mode: %d".format(Locale.ENGLISH, focusChange, mode))

        audioFocus = focusChange
        audioFocusEmitter.emit(audioFocus)

        // Example: LOSS_TRANSIENT_CAN_DUCK lowers every recorded stream to 0.3, and a later GAIN
        // restores 1.
        when (audioFocus) {
            AudioManager.AUDIOFOCUS_GAIN -> volume = 1f
            // A permanent loss mutes only while the phone is in a call, ringing or in
            // communication mode; otherwise the volume is left unchanged.
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (mode == AudioManager.MODE_IN_CALL
                    || mode == AudioManager.MODE_RINGTONE
                    || mode == AudioManager.MODE_IN_COMMUNICATION
                ) {
                    volume = 0f
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> volume = 0.3f
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> volume = 0f
        }
    }

    fun playSound(soundName: String, delay: Long = 0L) {
        // The trace is stopped on every path; with a delay it ends before the sound actually
        // plays.
        val trace = FirebasePerformance.startTrace("playSound")
        if (!preferences.isSoundOn) {
            trace.stop()
            return
        }
        // An unknown or unloaded name plays nothing.
        soundNamesMap[soundName]?.let {
            if (delay > 0) {
                // The delay suspends inside the coroutine started by launchMain, not in playSound
                // itself.
                launchMain {
                    delay(delay)
                    playSoundById(it)
                }
            } else {
                playSoundById(it)
            }
        }
        trace.stop()
    }

    fun releaseAudioFocus() {
        Log.d(TAG, "Audio focus released")
        // Muting first also silences streams already playing before focus is given up.
        volume = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(this)
        }
        // -1 marks no focus, the same value a refused request stores.
        audioFocus = -1
        audioFocusEmitter.emit(audioFocus)
    }

    fun stopGameSounds() {
        // Stops every recorded stream and forgets them, so later volume changes skip them.
        for (stream in activeStreams) {
            sounds.stop(stream)
        }
        activeStreams.clear()
    }
}
