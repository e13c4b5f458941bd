/*
 * Forwards each Cache call to an LruCache built from the Bottle and adds eviction by tag: the
 * clear methods scan the key snapshot, keep keys matching a tag pattern, and pass the part before
 * Utils.KEY_SEPARATOR to clearKeyUri.
 */
package com.squareup.picasso

import android.graphics.Bitmap

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.game.PlayerModels

class ImageCache(bottle: Bottle) : Cache {
    /**
     * Lazy, so the Bottle's player list is read only when past players are first cleared.
     */
    private val playerModels: PlayerModels by lazy { bottle.playerModels }

    private val cache = LruCache(bottle)

    override fun set(key: String, bitmap: Bitmap) {
        cache.set(key, bitmap)
    }

    override fun get(key: String) = cache[key]

    override fun maxSize() = cache.maxSize()

    override fun size(): Int = cache.size()

    override fun clear() = cache.clear()

    override fun clearKeyUri(uri: String) = cache.clearKeyUri(uri)

    // Clears cached images whose key matches the regex, except photos of the players currently seated
    private fun clearSavingPlayers(regex: String) {
        playerModels
                .filterNot { it.isEmpty }
                .map { it.player?.photo_url }
                .filterNot { it.isNullOrEmpty() }
                .let { playerPhotos ->
                    cache.cache.snapshot().keys
                            .filter { Regex(regex).containsMatchIn(it) }
                            .map { it.split(Utils.KEY_SEPARATOR).first() }
                            .filterNot {
                                // Keys whose URI is a seated player's photo_url survive; the rest
                                // are evicted.
                                playerPhotos.contains(it)
                            }.forEach {
                        clearKeyUri(it)
                    }
                }
    }

    fun clearNotGameImages() {
        // Covers every tag, including friend and videoPreview, with no seat check.
        val regex = Regex("tag:(player|friend|dj|profile|videoPreview)")
        cache.cache.snapshot().keys
                .filter {
                    regex.containsMatchIn(it)
                }.map {
                    it.split(Utils.KEY_SEPARATOR).first()
                }.forEach {
                    clearKeyUri(it)
                }
    }

    fun clearPastPlayers() {
        // Friend and videoPreview images are left in place here.
        clearSavingPlayers("tag:(player|dj|profile)")
    }
}
