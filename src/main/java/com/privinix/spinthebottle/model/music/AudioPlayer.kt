/*
 * Plays shared game music through ExoPlayer, starting each accepted song at the position it has
 * already reached in game time. onGameMusic passes a message through the base class's acceptance
 * check, then playMusic rebuilds the player, finds a playable URI on an IO thread (asking the VK
 * API when no URL is given), and on the main thread builds an HLS or progressive source and
 * prepares it. The last message and source are kept so tryResume can restart the same song at the
 * right offset after music is re-enabled. exoPlayer, musicSource and lastMusicMassage are cleared
 * by the player listener on end or error, and by release and reset.
 */
package com.privinix.spinthebottle.model.music

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.social.network.VKontakte
import com.privinix.spinthebottle.utils.MediaUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.vk.api.sdk.VK
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class AudioPlayer(bottle: Bottle) : MediaPlayerModel(bottle) {

    /**
     * The single live player; it is null between a release and the next initializePlayer, so every
     * use goes through a null-safe call.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Built once with the app's user agent and shared by both HLS and progressive sources.
     */
    private val mediaDataSourceFactory: DataSource.Factory
    /**
     * Source currently set on the player; tryResume reattaches it instead of looking up the URI
     * again.
     */
    private var musicSource: MediaSource? = null
    /**
     * Last accepted game message; its start_timestamp lets tryResume compute the current seek
     * offset.
     */
    private var lastMusicMassage: MusicGameMessage? = null
    /**
     * Pending URI lookup; it is unsubscribed before a new lookup starts, so an earlier result is
     * not delivered to the new player.
     */
    private var musicSubscription: Subscription? = null

    override val supportedProviders: List<MediaProvider>
        get() = PROVIDERS

    init {
        val userAgent = Util.getUserAgent(bottle, bottle.applicationInfo.name)
        mediaDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
    }

    /**
     * Builds a fresh player, stores it in exoPlayer and returns it. It starts at volume 0 when
     * muted, so a muted state survives player rebuilds, and playWhenReady makes playback begin as
     * soon as prepare finishes buffering.
     */
    private fun initializePlayer(): ExoPlayer {
        val player = ExoPlayer.Builder(bottle).build()
        exoPlayer = player
        player.volume = if (isMuted) 0f else bottle.soundManager.volume
        player.playWhenReady = true
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> Log.d(TAG, "Music player idle")
                    // Buffering and ready states drive the base class's loading animation through
                    // setIsBuffering.
                    Player.STATE_BUFFERING -> {
                        Log.d(TAG, "Music player buffering")
                        setIsBuffering(true)
                        onSongBuffering()
                    }
                    Player.STATE_READY -> {
                        Log.d(TAG, "Music player ready")
                        setIsBuffering(false)
                        onSongReady()
                    }
                    // At the natural end the player releases itself and drops the source, so a
                    // later tryResume must look up the URI again through playMusicFromGameMessage;
                    // subclasses react through onSongEnded.
                    Player.STATE_ENDED -> {
                        Log.d(TAG, "Music player ended")
                        musicSource = null
                        player.release()
                        exoPlayer = null
                        onSongEnded()
                    }
                }
            }

            // An error also forgets the last message, so tryResume returns false until a new
            // message arrives.
            override fun onPlayerError(error: PlaybackException) {
                setIsBuffering(false)
                player.release()
                exoPlayer = null
                musicSource = null
                lastMusicMassage = null
                Log.e(TAG, "Playback exception", error)
            }
        })
        return player
    }

    private fun onSongReady() {}

    private fun onSongBuffering() {}

    /**
     * Hook for subclasses, called after the finished player has been released.
     */
    protected open fun onSongEnded() {}

    /**
     * The seek offset is elapsed game time in ms: a start_timestamp of 10000 with a current time
     * of 25000 gives 15000, so playback starts 15 s in.
     */
    private fun playMusicFromGameMessage(musicMessage: MusicGameMessage) {
        playMusic(
            musicMessage.song_id,
            musicMessage.mediaProvider,
            musicMessage.url,
            bottle.timeUtils.time - musicMessage.start_timestamp
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        MediaUtils.showSongs(bottle)
    }

    /**
     * The message is remembered and played only when the base class accepts it; on rejection the
     * base class has already reset and released.
     */
    public override fun onGameMusic(musicMessage: MusicGameMessage): Boolean {
        return if (super.onGameMusic(musicMessage)) {
            lastMusicMassage = musicMessage
            playMusic(
                musicMessage.song_id,
                musicMessage.mediaProvider,
                musicMessage.url,
                bottle.timeUtils.time - musicMessage.start_timestamp
            )
            true
        } else {
            false
        }
    }

    override fun onMusicEnabledChange(enabled: Boolean) {
        if (enabled) {
            tryResume()
        } else {
            release()
        }
    }

    override fun play() {
        exoPlayer?.play()
    }

    /**
     * Does nothing when music is disabled or songId is empty. Otherwise it tears down the current
     * player and builds a new one synchronously, then looks up the URI off the main thread, so
     * volume changes have a player to apply to while the lookup runs.
     */
    open fun playMusic(songId: String, mediaProvider: MediaProvider, songUrl: String?, seekTo: Long) {
        if (bottle.preferences.isMusicEnabled && !TextUtils.isEmpty(songId)) {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            initializePlayer()

            musicSubscription?.unsubscribe()
            musicSubscription = Observable.fromCallable {
                var fileUri = ""
                // A non-empty songUrl is used as is; with no URL and a non-VK provider the URI
                // stays empty.
                if (TextUtils.isEmpty(songUrl)) {
                    // Without a direct url, VK songs are resolved through the VK API
                    if (mediaProvider == MediaProvider.VK) {
                        setIsBuffering(true)
                        val request = VKontakte.VKAudioByIdRequest()
                            .addParam("audios", songId)
                        // Any exception from the synchronous VK request yields an empty URI
                        // instead of an error.
                        fileUri = try {
                            VK.executeSync(request) ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    }
                } else {
                    fileUri = songUrl ?: ""
                }
                fileUri
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ musicFileUri ->
                    setIsBuffering(true)
                    // Paths ending in .m3u8 get an HLS source and everything else a progressive
                    // one; "a/list.m3u8?x=1" counts as HLS because Uri.path leaves out the query.
                    val uri = Uri.parse(musicFileUri)
                    val mediaSource: MediaSource =
                        if (uri.path?.endsWith(".m3u8") == true) {
                            val hlsFactory = HlsMediaSource.Factory(mediaDataSourceFactory)
                            hlsFactory.createMediaSource(MediaItem.fromUri(uri))
                        } else {
                            val mediaSourceFactory = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                            mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
                        }
                    exoPlayer?.clearMediaItems()
                    // seekTo is the start position in ms, taken from elapsed game time.
                    exoPlayer?.setMediaSource(mediaSource, seekTo)
                    musicSource = mediaSource
                    exoPlayer?.prepare()
                    Log.d(TAG, "Prepare to play song from $musicFileUri")
                }) { throwable ->
                    setIsBuffering(false)
                    Log.e(TAG, "Can't play music $songId from $mediaProvider", throwable)
                }
        }
    }

    /**
     * Builds the first player after the base class has registered its listeners, so volume updates
     * have a target before the first song.
     */
    public override fun postInit() {
        super.postInit()
        initializePlayer()
    }

    /**
     * Cancels any pending lookup and frees the player, but keeps musicSource and lastMusicMassage
     * so tryResume can reuse them.
     */
    override fun release() {
        musicSubscription?.unsubscribe()
        musicSubscription = null
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * After the base class clears its message and flags, this tears down the player and forgets
     * the cached source and message, leaving tryResume nothing to resume.
     */
    override fun reset() {
        super.reset()
        exoPlayer?.stop()
        release()
        musicSource = null
        lastMusicMassage = null
    }

    /**
     * Applies the volume regardless of mute state; the base class's setVolume, mute and unmute
     * decide when to call it.
     */
    public override fun setVolumeDirect(volume: Float) {
        exoPlayer?.volume = volume
    }

    /**
     * Returns true only when a remembered song is still inside its clamped duration and playback
     * is restarted. For example, a 200 s song gives a 200000 ms window, so a message that started
     * 250000 ms ago is dropped and false is returned.
     */
    override fun tryResume(): Boolean {
        return if (!bottle.preferences.isMusicEnabled) {
            false
        } else {
            var lastMessage = lastMusicMassage
            if (lastMessage != null) {
                val gameTime = bottle.timeUtils.time
                val startTime = lastMessage.start_timestamp
                if (gameTime - startTime >= durationSecClamped * 1000) {
                    lastMessage = null
                }
            }
            if (lastMessage != null) {
                setIsBuffering(true)
                // Reuses the live player or builds one; the cached source is reattached at the
                // current offset, and without one the URI is looked up again.
                val player = exoPlayer ?: initializePlayer()
                val oldSource = musicSource
                if (oldSource != null) {
                    player.setMediaSource(oldSource, bottle.timeUtils.time - lastMessage.start_timestamp)
                    player.prepare()
                } else {
                    playMusicFromGameMessage(lastMessage)
                }
                true
            } else {
                false
            }
        }
    }

    companion object {
        const val TAG = "MusicPlayer"
        /**
         * Providers that the base class's onGameMusic check accepts for this player.
         */
        private val PROVIDERS = listOf(MediaProvider.CZ, MediaProvider.VK)
    }
}
