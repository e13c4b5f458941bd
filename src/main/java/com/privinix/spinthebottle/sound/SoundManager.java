/*
 * Plays short sound effects through one SoundPool and scales their volume to follow system audio
 * focus. loadSound registers each file under its name, and playSound later plays it by that name.
 * Focus changes reach onAudioFocusChange from the system or come from gainAudioFocus and
 * releaseAudioFocus. All of them update audioFocus and route volume changes through setVolume.
 * Both the focus code and the volume are pushed to RxJava observers, and the observe methods put
 * the current value first.
 */
package com.privinix.spinthebottle.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.utils.MetaEmitter;
import com.privinix.spinthebottle.utils.MetaEmitterKt;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;

public class SoundManager implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "SoundManager";
    /**
     * Caps how many sounds the pool plays at once, and is also the bound of the index loops in
     * setVolume and stopGameSounds.
     */
    private static final int MAX_STREAMS = 12;

    private SoundPool sounds;
    private AudioManager audioManager;
    @Inject
    Context context;
    @Inject
    BottlePreferences preferences;

    /**
     * Applied to both channels of every play, from 0 for silent to 1 for full. It starts at full
     * until focus logic changes it.
     */
    private float volume = 1;
    private int audioFocus;
    /**
     * Maps the file name given to loadSound to the sound ID that SoundPool returned for it.
     */
    private Map<String, Integer> soundIdsMap = new HashMap<>();
    private final int[] streamIds = new int[MAX_STREAMS];
    private int nextStream;

    private MetaEmitter<Integer> audioFocusEmitter = new MetaEmitter<>();
    private MetaEmitter<Float> volumeEmitter = new MetaEmitter<>();
    private Observable<Integer> audioFocusObservable = MetaEmitterKt.emittable(audioFocusEmitter);
    /**
     * LATEST backpressure keeps only the newest volume for a slow subscriber and drops the values
     * in between.
     */
    private Observable<Float> volumeObservable = MetaEmitterKt.emittable(volumeEmitter, Emitter.BackpressureMode.LATEST);

    SoundManager() {
        Bottle.component.inject(this);
        // Relies on the inject call just above, since context is null until then.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Below API 21 the pool is built on the music stream type; newer versions describe it with
        // game usage and sonification content instead. Both use the same stream cap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            sounds = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        } else {
            sounds = new SoundPool.Builder()
                    .setMaxStreams(MAX_STREAMS)
                    .setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_GAME)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build())
                    .build();
        }
    }

    public void playSound(String sound) {
        // Does nothing when sound is off in preferences or the name was never loaded. Otherwise it
        // plays at the current volume with priority 1, loop count 0 (play once) and rate 1.
        if (!preferences.isSoundOn()) return;

        if (soundIdsMap.containsKey(sound)) {
            streamIds[nextStream] = sounds.play(soundIdsMap.get(sound), volume, volume, 1, 0, 1);
            nextStream = (nextStream + 1) % MAX_STREAMS;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        int mode = audioManager.getMode();
        Log.d(TAG, String.format(Locale.ENGLISH, "Focus changed: %d; mode: %d", focusChange, mode));
        audioFocus = focusChange;
        // Focus is emitted before the volume change below, so observers see the new focus first.
        audioFocusEmitter.emit(audioFocus);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                setVolume(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // A full loss mutes only while the phone is in a call, in VoIP communication or
                // ringing. Any other full loss keeps the current volume.
                switch (mode) {
                    case AudioManager.MODE_IN_CALL:
                    case AudioManager.MODE_IN_COMMUNICATION:
                    case AudioManager.MODE_RINGTONE:
                        setVolume(0);
                        break;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers playback to 0.3 and stays there until a later AUDIOFOCUS_GAIN
                // restores 1.
                setVolume(0.3f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                setVolume(0f);
                break;
        }
    }

    public void releaseAudioFocus() {
        Log.d(TAG, "Audio focus released");
        // Leaves the same state a system AUDIOFOCUS_LOSS would, but always mutes, whatever the
        // phone mode.
        setVolume(0);
        audioManager.abandonAudioFocus(this);
        audioFocus = AudioManager.AUDIOFOCUS_LOSS;
        audioFocusEmitter.emit(audioFocus);
    }

    public void gainAudioFocus() {
        Log.d(TAG, "Audio focus gaining");
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        Log.d(TAG, "Audio focus " + result);
        // A denied request leaves the volume as it was and only records AUDIOFOCUS_LOSS.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setVolume(1);
            audioFocus = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            audioFocus = AudioManager.AUDIOFOCUS_LOSS;
        }
        audioFocusEmitter.emit(audioFocus);
    }

    public Observable<Integer> observeAudioFocus() {
        // The starting value is read when this method is called, not when the returned Observable
        // is subscribed.
        return audioFocusObservable.startWith(audioFocus);
    }

    public Observable<Float> observeVolume() {
        return volumeObservable.startWith(volume);
    }

    private void setVolume(float vol) {
        Log.d(TAG, "Volume set to " + vol);
        volume = vol;
        volumeEmitter.emit(vol);
        // Besides storing the value that later playSound calls read, passes it to
        // SoundPool.setVolume for each of the last MAX_STREAMS stream IDs that play returned.
        for (int i = 0; i < MAX_STREAMS; i++) {
            sounds.setVolume(streamIds[i], volume, volume);
        }
    }

    public void stopGameSounds() {
        for (int i = 0;  i < MAX_STREAMS; i++) {
            sounds.stop(streamIds[i]);
        }
    }

    public void loadSound(String sound) {
        // Repeat loads of the same name are ignored, so each file enters the pool once. For
        // example, "x.ogg" is read from the app's files directory as <filesDir>/x.ogg with load
        // priority 1.
        if (soundIdsMap.containsKey(sound)) return;

        int id = sounds.load(context.getFilesDir().getPath() + "/" + sound, 1);
        soundIdsMap.put(sound, id);
    }

    public float getVolume() {
        return volume;
    }
}
