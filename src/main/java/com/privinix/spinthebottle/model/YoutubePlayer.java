/*
 * Plays the timed track in a WebView by calling JavaScript functions in its page: loadVideoById,
 * playOn, setVolume and stop. The page calls back through the @JavascriptInterface methods load
 * and onPlayerStateChanged. These run off the main thread, so each posts its work to a main-looper
 * Handler before it touches the WebView or model state. Player state and audio focus together
 * decide when playOn resumes playback. The WebView is held only weakly and may be attached after a
 * track has started, in which case attachWebView starts play.
 */
package com.privinix.spinthebottle.model;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.response.MusicGameMessage;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class YoutubePlayer extends MediaPlayerModel {
    public static final String TAG = "YoutubePlayer";

    private static final String JS_FORMAT = "javascript:%s";
    /**
     * The base class's onGameMusic accepts only messages whose provider equals this single entry.
     */
    private static final List<String> PROVIDERS = Arrays.asList("yt");

    public static final int STATE_BUFFERING = 3;
    public static final int STATE_IN_CUE = 5;
    public static final int STATE_NOT_STARTED = -1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 1;

    /**
     * Held weakly, so this model does not keep a destroyed WebView alive; every use must handle
     * null.
     */
    private WeakReference<WebView> webViewRef;
    private Handler jsInterfaceHandler;
    private int playerState;
    /**
     * Last focus value reported by the sound manager. It is compared with AUDIOFOCUS_GAIN to
     * decide whether a pause should be undone.
     */
    private int applicationAudioFocus;

    public YoutubePlayer(Bottle bottle) {
        super(bottle);
        jsInterfaceHandler = new Handler(Looper.getMainLooper());
    }

    public void attachWebView(WebView webView) {
        webViewRef = new WeakReference<>(webView);
        // A track may already be running when the view arrives, so playback starts at the current
        // position.
        if (isPlaying()) {
            playOn();
        }
    }

    public void executeJS(String script) {
        Log.d(TAG, "Execute js: " + script);
        WebView webView = webViewRef == null ? null : webViewRef.get();
        // Calls made with no live WebView are logged and dropped, not queued.
        if (webView == null) {
            Log.d(TAG, "No webview attached");
        } else {
            webView.evaluateJavascript(script, result -> {
                Log.d(TAG, String.format(Locale.ENGLISH, "JS script \"%s\" result: %s", script, result));
            });
        }
    }

    @Override
    protected List<String> getSupportedProviders() {
        return PROVIDERS;
    }

    public WebView getWebView() {
        return webViewRef == null ? null : webViewRef.get();
    }

    @JavascriptInterface
    public void load() {
        Log.d(TAG, "YoutubePlayer.load()");
        // Java bridge calls arrive on a non-main thread, and the WebView may only be called from
        // the main thread.
        jsInterfaceHandler.post(() -> {
            int volume = isMuted() ? 0 : Math.round(bottle.soundManager.getVolume() * 100);
            executeJS(String.format(Locale.ENGLISH, "setVolume(%d)", volume));
            // Starts at getSeconds() so the video joins the track at its elapsed time. The id is
            // escaped by toJsString.
            executeJS(String.format(Locale.ENGLISH, "player.loadVideoById(%s, %d, \"small\");", toJsString(getSongId()), getSeconds()));
        });
    }

    /**
     * Builds a double-quoted JavaScript string literal. ASCII letters, digits, '-' and '_' are
     * kept, and any other char is written as backslash, u and four hex digits, so quotes or
     * backslashes cannot end the literal. A space becomes backslash, u, 0020. A null value becomes
     * the word null inside quotes.
     */
    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
            }
        }
        return sb.append('"').toString();
    }

    @Override
    public void onClick(View v) {
        // Clears the shared player slot through the base class, then opens the video content.
        super.onClick(v);
        bottle.contentUtils.showVideoContent();
    }

    @Override
    public boolean onGameMusic(MusicGameMessage music) {
        boolean loaded = super.onGameMusic(music);
        if (loaded) {
            // Buffering shows until the page reports a playing or paused state through
            // onPlayerStateChanged.
            setIsBuffering(true);
        }
        return loaded;
    }

    @Override
    public void onMusicEnabledChange(boolean b) {
        if (b) {
            notifyChange();
        } else {
            // Turning music off stops the video; turning it on only refreshes bound views.
            stopVideo();
        }
    }

    @JavascriptInterface
    public void onPlayerStateChanged(int state) {
        jsInterfaceHandler.post(() -> {
            playerState = state;
            // The not-started, buffering and in-cue states keep the loading sweep running; any
            // other state stops it.
            setIsBuffering(state == STATE_BUFFERING || state == STATE_NOT_STARTED || state == STATE_IN_CUE);
            switch (playerState) {
                case STATE_PAUSED:
                    // A pause while the app holds audio focus is undone at once and resynced to
                    // the current position. A pause after focus was lost stays until the focus
                    // subscription in postInit sees a gain.
                    if (applicationAudioFocus == AudioManager.AUDIOFOCUS_GAIN) {
                        playOn();
                    }
                    break;
                case STATE_PLAYING:
                    playOn();
                    break;
            }
        });
    }

    public void playOn() {
        setVolumeDirect(isMuted() ? 0 : bottle.soundManager.getVolume());
        // Passes the elapsed seconds and whether sound should play. %s renders the boolean as true
        // or false.
        executeJS(String.format(Locale.ENGLISH, "playOn(%d, %s)",
                getSeconds(),
                bottle.preferences.isMusicEnabled() && !isMuted()));
    }

    @Override
    public void postInit() {
        super.postInit();
        // Regaining focus while paused resumes playback.
        bottle.soundManager.observeAudioFocus().subscribe(focus -> {
            applicationAudioFocus = focus;
            if (applicationAudioFocus == AudioManager.AUDIOFOCUS_GAIN && playerState == STATE_PAUSED) {
                playOn();
            }
        });
    }

    @Override
    public void release() {
        if (webViewRef != null) {
            // Later executeJS calls then find no WebView and do nothing.
            webViewRef.clear();
        }
    }

    @Override
    public void reset() {
        super.reset();
        stopVideo();
    }

    @Override
    public void setVolumeDirect(float vol) {
        Log.d(TAG, "setVolume(" + vol + ")");
        // The page takes an integer percent: 0.42 becomes 42.
        executeJS(String.format(Locale.ENGLISH, "setVolume(%d)", Math.round(vol * 100)));
    }

    public void stopVideo() {
        executeJS("stop();");
    }
}
