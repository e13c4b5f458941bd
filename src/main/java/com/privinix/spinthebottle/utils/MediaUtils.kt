/*
 * Reads the shared "game_music" entry from the game data to report the last DJ, the time left in
 * the current song slot and whether a new song may start. The companion's showSongs fills the game
 * data with each provider folder's songs, loading them in parallel, and then opens the full music
 * popup. When the provider has no folders, it opens the music dialog instead.
 */
package com.privinix.spinthebottle.utils

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.UserShortMusic
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.popup.MusicDialogModel
import com.privinix.spinthebottle.model.popup.MusicFullModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MediaUtils(val bottle: Bottle) {

    val lastDJ: UserShortMusic? get() = (bottle.gameData.getData("game_music") as MusicGameMessage?)?.sender

    /**
     * Milliseconds left in the 60-second slot. For example, a song started 45000 ms ago gives
     * 15000, and one started 70000 ms ago gives -10000. With no music entry the result is 0.
     */
    val songChangeTime: Int get() = (bottle.gameData.getData("game_music") as MusicGameMessage?)?.run {
        60000L - (bottle.timeUtils.time - start_timestamp)
    }?.toInt() ?: 0

    /**
     * True when no music entry exists, when the current song was sent by the own user, or when
     * more than 60000 ms have passed since it started.
     */
    fun isNewMusicAllowed() = (bottle.gameData.getData("game_music") as MusicGameMessage?)
        ?.let { m ->
            bottle.ownInfo.isOwnId(m.sender.id)
                    || bottle.timeUtils.time - m.start_timestamp > 60000L
        } ?: true

    companion object {

        // Loads the songs of every provider folder, then opens the full music popup.
        fun showSongs(bottle: Bottle) = launchMain(CoroutineExceptionHandler { _, error ->
            Log.e("Music", "Error on music gift", error)
        }) {
            val network = bottle.social.network
            val musicProvider = network.musicProvider
            val gameData = bottle.gameData
            // With no folders there is nothing to preload, so the simpler dialog is shown and the
            // coroutine ends.
            if (musicProvider.folders.isEmpty()) {
                MusicDialogModel(bottle.popupModel,
                        bottle.musicSearch,
                        bottle.previewPlayer,
                        bottle.gameData,
                        bottle.assets,
                        bottle.social,
                        bottle.utils,
                        bottle.resources,
                        bottle.musicTabsModel,
                        bottle.audioPlayer,
                        bottle.videoPlayerManager).show()
                return@launchMain
            }
            withIO {
                // Each folder loads in its own async on the IO context. The index pairs each
                // folder with the entry at the same position in foldersDataIds, so the two lists
                // must line up.
                musicProvider.folders.mapIndexed { index, folder ->
                    async {
                        val dataId = musicProvider.foldersDataIds[index]

                        // Default songs are loaded only once
                        if (dataId == "default_songs") {
                            val data = gameData.getData(dataId) as Collection<*>?
                            if (data?.isNotEmpty() == true) return@async
                        }
                        val folderFiles = musicProvider.getSongs(folder)
                        // The game data is written on the main context, even though the songs are
                        // fetched on IO.
                        withMain {
                            gameData.setData(dataId, folderFiles)
                        }
                    }
                }.awaitAll()
            }

            // This runs only after awaitAll, so every folder's songs are already stored.
            MusicFullModel(bottle).show(true)
        }

    }
}
