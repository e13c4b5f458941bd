/*
 * Plays the shared game song through ExoPlayer, seeking so that the local playback matches how far
 * the song has run since its start timestamp. onGameMusic remembers each accepted message and
 * calls playMusic. playMusic rebuilds the player and resolves a stream URL on an IO thread, asking
 * the VK audio API when the message carries no URL. It then prepares an ExtractorMediaSource on
 * the main thread. The player listener updates the buffering state and tears the player down when
 * the track ends or fails. release drops only exoPlayer, so tryResumeMusic can rebuild it and
 * reuse musicSource, while reset clears exoPlayer, musicSource and lastMusicMassage.
 */
package com.privinix.spinthebottle.model;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.response.MusicGameMessage;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.methods.VKApiAudio;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioPlayer extends MediaPlayerModel {
    Context context;
    Handler handler;
    /**
     * MediaPlayerModel.onGameMusic rejects any message whose provider is not in this list.
     */
    private static final List<String> PROVIDERS = Arrays.asList("cz", "vk");

    private SimpleExoPlayer exoPlayer;
    /**
     * This initializer runs after the MediaPlayerModel constructor has already called inject(), so
     * context is set by then; giving context an explicit initializer would reset it to null before
     * this line runs.
     */
    private DataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSourceFactory(
            Util.getUserAgent(context, context.getApplicationInfo().name), new DefaultBandwidthMeter());
    private MediaSource musicSource;
    /**
     * Kept so tryResumeMusic can work out where the song should be now; it is cleared by reset and
     * on a playback error.
     */
    private MusicGameMessage lastMusicMassage;

    /**
     * By the time this body runs, the superclass constructor has injected soundManager and
     * context, which initializePlayer reads.
     */
    AudioPlayer() {
        initializePlayer();
    }

    /**
     * Creates a new player with the current sound volume and autoplay on. It overwrites exoPlayer
     * without releasing it, so callers release any old player first.
     */
    private void initializePlayer() {
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(new DefaultBandwidthMeter()));
        exoPlayer.setVolume(soundManager.getVolume());
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        Log.d("MusicPlayer", "Music player buffering");
                        // Buffering starts the loading animation in MediaPlayerModel, and the
                        // READY case below ends it.
                        setIsBuffering(true);
                        onSongBuffering();
                        break;
                    case Player.STATE_ENDED:
                        Log.d("MusicPlayer", "Music player ended");
                        // When the track ends, both the source and the player are released and
                        // nulled, so a later resume has to go back through playMusic.
                        musicSource.releaseSource();
                        musicSource = null;
                        exoPlayer.release();
                        exoPlayer = null;
                        onSongEnded();
                        break;
                    case Player.STATE_IDLE:
                        Log.d("MusicPlayer", "Music player idle");
                        break;
                    case Player.STATE_READY:
                        Log.d("MusicPlayer", "Music player ready");
                        setIsBuffering(false);
                        onSongReady();
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Unlike the ended case, an error also forgets lastMusicMassage, so tryResumeMusic
                // will not retry this song.
                setIsBuffering(false);
                exoPlayer.release();
                exoPlayer = null;
                musicSource.releaseSource();
                musicSource = null;
                lastMusicMassage = null;
                Log.e("MusicPlayer", "Playback exception", error);
            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }

    @Override
    public boolean onGameMusic(MusicGameMessage musicMessage) {
        // The superclass accepts the message only for a supported provider that the network can
        // play. Otherwise it has already reset and released, and this method returns false.
        if (super.onGameMusic(musicMessage)) {
            lastMusicMassage = musicMessage;
            // The offset is the time elapsed since the song started: a start_timestamp of 10,000
            // with a current time of 25,000 gives a 15,000 seek.
            playMusic(musicMessage.song_id, musicMessage.provider, musicMessage.url,
                    timeUtils.getTime() - musicMessage.start_timestamp);
            return true;
        }
        return false;
    }

    /**
     * These three hooks are called from the player listener after the buffering flag is updated or
     * the player is torn down; here they do nothing.
     */
    protected void onSongReady() {
    }

    protected void onSongBuffering() {
    }

    protected void onSongEnded() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // After the superclass clears the selected player, this also opens the songs content.
        contentUtils.showSongsContent();
    }

    @Override
    protected List<String> getSupportedProviders() {
        return PROVIDERS;
    }

    @Override
    public void onMusicEnabledChange(boolean enabled) {
        // Turning music on resumes the current song at its live position. Turning it off only
        // releases the player and keeps musicSource and lastMusicMassage for that resume.
        if (enabled) {
            tryResumeMusic();
        } else {
            release();
        }
    }

    @Override
    public void inject() {
        Bottle.component.inject(this);
    }

    @Override
    public void reset() {
        super.reset();
        // Playback is stopped before release() frees the player and nulls exoPlayer.
        if (exoPlayer != null) {
            exoPlayer.stop();
            release();
        }
        if (musicSource != null) {
            musicSource.releaseSource();
            musicSource = null;
        }
        // With the message gone, tryResumeMusic has nothing to resume until a new song arrives.
        lastMusicMassage = null;
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void setVolumeDirect(float value) {
        // Volume changes made while no player exists are dropped; initializePlayer reads
        // soundManager's volume itself.
        if (exoPlayer != null) {
            exoPlayer.setVolume(value);
        }
    }

    public void playMusic(String songId, String provider, String songUrl, long startOffset) {
        // When music is disabled or the song id is empty, nothing happens and the current player
        // is left as it is.
        if (!preferences.isMusicEnabled() || TextUtils.isEmpty(songId)) {
            return;
        }
        // The previous player is stopped and released before initializePlayer replaces it.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        initializePlayer();
        AudioPlayer player = this;
        final SimpleExoPlayer requestPlayer = exoPlayer;
        // The URL is resolved on an IO thread because the VK request below runs synchronously. The
        // result is handled on the main thread, where the player is used.
        Observable.fromCallable(() -> {
            // A one-element array lets the listener's inner class write its result out to this
            // lambda.
            final String[] musicUrl = {""};
            // A URL in the message is used as given; only VK messages without a URL are looked up
            // by song id.
            if (!TextUtils.isEmpty(songUrl)) {
                musicUrl[0] = songUrl;
            } else if (TextUtils.equals(provider, "vk")) {
                player.setIsBuffering(true);
                VKParameters parameters = VKParameters.from("audios", songId);
                VKRequest request = new VKApiAudio().getById(parameters);
                request.executeSyncWithListener(new VKRequest.VKRequestListener() {
                    @Override
                    public void onComplete(VKResponse response) {
                        // Takes the url field of the first item in the response array.
                        musicUrl[0] = response.json.optJSONArray("response").optJSONObject(0).optString("url");
                    }
                });
            }
            return musicUrl[0];
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(url -> {
            if (player.exoPlayer != requestPlayer) {
                return;
            }
            player.setIsBuffering(true);
            player.musicSource = new ExtractorMediaSource(Uri.parse(url),
                    player.mediaDataSourceFactory,
                    new DefaultExtractorsFactory(),
                    player.handler,
                    null);
            player.exoPlayer.seekTo(startOffset);
            player.exoPlayer.prepare(player.musicSource, true, true);
            Log.d("MusicPlayer", "Prepare to play song from " + url);
        }, e -> {
            // Errors from the lookup chain switch buffering off and are only logged.
            player.setIsBuffering(false);
            Log.e("MusicPlayer", "Can't play music " + songId + " from " + provider, e);
        });
    }

    public void tryResumeMusic() {
        // Resuming requires initialized preferences with music switched on.
        if (!preferences.isInitialized() || !preferences.isMusicEnabled()) {
            return;
        }
        // Returns early when no song is known or the song is already over; a duration of 30 means
        // 30,000 or more after start_timestamp.
        if (lastMusicMassage == null
                || timeUtils.getTime() - lastMusicMassage.start_timestamp >= lastMusicMassage.duration * 1000) {
            return;
        }
        // Buffering is shown straight away, and the player's READY state clears it.
        setIsBuffering(true);
        if (exoPlayer == null) {
            initializePlayer();
        }
        // If a source is still held (after release()), the new player reuses it, seeked to the
        // live position. Otherwise playMusic runs the whole URL resolution again.
        if (musicSource != null) {
            exoPlayer.seekTo(timeUtils.getTime() - lastMusicMassage.start_timestamp);
            exoPlayer.prepare(musicSource, false, false);
        } else {
            playMusic(lastMusicMassage.song_id, lastMusicMassage.provider, lastMusicMassage.url,
                    timeUtils.getTime() - lastMusicMassage.start_timestamp);
        }
    }
}
