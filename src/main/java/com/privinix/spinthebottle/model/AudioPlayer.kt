/*
 * Plays the room's shared music through ExoPlayer, starting each song at the offset the game clock
 * says it has reached. A music game message is kept as lastMusicMassage and turned into a call to
 * playMusic. playMusic rebuilds the player, resolves a stream address off the main thread and
 * prepares an HLS or progressive source on it. The player's listener frees the player when a song
 * ends or fails, and tryResumeMusic later restarts from the kept message or cached source. release
 * only frees the player and the pending lookup, while reset also forgets the source and message so
 * nothing can resume.
 */
package com.privinix.spinthebottle.model

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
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

    private var musicSource: MediaSource? = null
    private var exoPlayer: ExoPlayer? = null
    private val mediaDataSourceFactory: DataSource.Factory
    /**
     * Last accepted game message; tryResumeMusic needs it to compute the offset and end time, and
     * it is cleared on playback error and in reset.
     */
    private var lastMusicMassage: MusicGameMessage? = null
    /**
     * Pending address lookup; it is unsubscribed before each new lookup and in release, so an
     * older result cannot set a source on a newer player.
     */
    private var musicSubscription: Subscription? = null

    init {
        val userAgent = Util.getUserAgent(bottle, bottle.applicationInfo.name)
        mediaDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
    }

    override val supportedProviders: List<String>
        get() = PROVIDERS

    private fun initializePlayer() : ExoPlayer {
        val player = ExoPlayer.Builder(bottle).build()
        val exoPlayer = player
        // Starts silent when muted, otherwise at the sound manager volume; later changes arrive
        // through setVolumeDirect.
        exoPlayer.volume = if (isMuted)
            0f
        else
            bottle.soundManager.volume
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when(playbackState) {
                    Player.STATE_IDLE -> Log.d(TAG,"Music player idle")
                    Player.STATE_BUFFERING -> {
                        Log.d(TAG,"Music player buffering")
                        setIsBuffering(true)
                        onSongBuffering()
                    }
                    Player.STATE_READY -> {
                        Log.d(TAG,"Music player ready")
                        setIsBuffering(false)
                        onSongReady()
                    }
                    // The finished player is released and dropped here, so the next song or resume
                    // builds a fresh one through initializePlayer.
                    Player.STATE_ENDED -> {
                        Log.d(TAG,"Music player ended")
                        musicSource = null
                        exoPlayer.release()
                        this@AudioPlayer.exoPlayer = null
                        onSongEnded()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                setIsBuffering(false)
                exoPlayer.release()
                this@AudioPlayer.exoPlayer = null

                // Clearing the message as well as the source means tryResumeMusic will not retry a
                // song that failed.
                musicSource = null
                lastMusicMassage = null

                Log.e(TAG, "Playback exception", error)
            }
        })
        this.exoPlayer = player
        return player
    }

    protected open fun onSongEnded() {
    }

    private fun onSongReady() {
    }

    private fun onSongBuffering() {
    }

    override fun onClick(v: View) {
        super.onClick(v)
        MediaUtils.showSongs(bottle.social.network.musicProvider, bottle.gameData, bottle.popupModel)
    }

    override fun onGameMusic(message: MusicGameMessage) : Boolean {
        if (super.onGameMusic(message)) {
            lastMusicMassage = message
            // The start position is how far the game clock has moved past the song start, e.g.
            // time 25000 with start_timestamp 10000 starts 15000 into the song.
            playMusic(message.song_id, message.provider, message.url,
                bottle.timeUtils.time - message.start_timestamp)
            return true
        }
        return false
    }

    override fun onMusicEnabledChange(isEnabled: Boolean) {
        if (isEnabled) {
            tryResumeMusic()
        } else {
            release()
        }
    }

    open fun playMusic(songId: String, provider: String, songUrl : String, position : Long) {
        if (!bottle.preferences.isMusicEnabled || TextUtils.isEmpty(songId))
            return

        // Any previous player is stopped and released before a new one is built, so only one
        // player is held at a time.
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null

        exoPlayer = initializePlayer()

        musicSubscription?.unsubscribe()
        musicSubscription = Observable.fromCallable {
            // Address order: an explicit songUrl, else a synchronous VK lookup for provider "vk";
            // any other provider without a url yields an empty string.
            var musicFileUri = ""
            if(!TextUtils.isEmpty(songUrl)){
                musicFileUri = songUrl
            }
            else if (TextUtils.equals(provider, "vk")) {
                setIsBuffering(true)
                val url = VK.executeSync(VKontakte.VKAudioByIdRequest().addParam("audios", songId))
                url?.let { musicFileUri = it }
            }

            musicFileUri
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ musicFileUri ->
                    setIsBuffering(true)
                    val fileUri = Uri.parse(musicFileUri)

                    val mediaSource =
                    // Check for HLS stream
                        if (fileUri.path?.endsWith(".m3u8") == true) {
                            HlsMediaSource.Factory(mediaDataSourceFactory)
                        } else {
                            ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        }.createMediaSource(MediaItem.fromUri(fileUri))
                    exoPlayer?.clearMediaItems()
                    // position is passed as the start position, so playback joins the song in
                    // progress rather than starting from the beginning.
                    exoPlayer?.setMediaSource(mediaSource, position)
                    musicSource = mediaSource
                    exoPlayer?.prepare()
                    Log.d(TAG, "Prepare to play song from $musicFileUri")
                }, { error ->
                    setIsBuffering(false)
                    Log.e(TAG, "Can't play music $songId from $provider", error)
                })
    }

    override fun postInit() {
        super.postInit()
        exoPlayer = initializePlayer()
    }

    /**
     * Leaves musicSource and lastMusicMassage in place so that re-enabling music can resume
     * through tryResumeMusic.
     */
    override fun release() {
        musicSubscription?.unsubscribe()
        musicSubscription = null
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun reset() {
        super.reset()
        exoPlayer?.stop()
        release()
        musicSource = null
        lastMusicMassage = null
    }

    override fun setVolumeDirect(volume: Float) {
        exoPlayer?.volume = volume
    }

    companion object {
        const val TAG = "MusicPlayer"
        private val PROVIDERS = listOf("cz", "vk")
    }

    fun tryResumeMusic() {
        if (!bottle.preferences.isMusicEnabled) return
        val message = lastMusicMassage ?: return

        // duration is multiplied by 1000 to match the timestamp scale: start 10000 and duration 30
        // end at 40000, so at time 40000 or later nothing resumes.
        val endOfSong = message.start_timestamp + message.duration * 1000
        val curTime = bottle.timeUtils.time
        if (curTime >= endOfSong)
            return

        setIsBuffering(true)

        val player = exoPlayer ?: initializePlayer()

        // A cached source is reused at the current offset; without one, the whole address lookup
        // in playMusic runs again.
        val mediaSource = musicSource
        if (mediaSource != null) {
            player.clearMediaItems()
            player.setMediaSource(mediaSource, bottle.timeUtils.time - message.start_timestamp)
            player.prepare()
        } else {
            playMusicFromGameMessage(message)
        }
    }

    private fun playMusicFromGameMessage(message: MusicGameMessage) {
        playMusic(message.song_id, message.provider, message.url,
            bottle.timeUtils.time - message.start_timestamp)
    }
}
