/*
 * Tracks which social network adapter is active for the game and builds adapters by name when
 * asked. `network` starts as the no-op network, is replaced by initNetwork and reset by logout,
 * and locale, socialNetworkName and socialShorthand all read through it. Profile lookups reuse the
 * active adapter when the names match and otherwise build a temporary one. For the ok network,
 * createNetwork adds a music provider that gets folder song ids through the game API and song
 * details over HTTP from the server's music path.
 */
package com.privinix.spinthebottle.social

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.media.SongInfo
import com.privinix.spinthebottle.api.data.request.FavoriteSongsRequest
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.content.PrivinixMusicProvider
import com.privinix.spinthebottle.social.network.Facebook
import com.privinix.spinthebottle.social.network.GoogleLegacy
import com.privinix.spinthebottle.social.network.ISocialNetwork
import com.privinix.spinthebottle.social.network.MoyMir
import com.privinix.spinthebottle.social.network.NoneNetwork
import com.privinix.spinthebottle.social.network.Oklassniki
import com.privinix.spinthebottle.social.network.VKontakte
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import ru.ok.android.sdk.Odnoklassniki
import rx.Observable

class SocialManager(val bottle: Bottle) {

    /**
     * Holds NoneNetwork until login, so reads never need a null check; only initNetwork and logout
     * replace it.
     */
    var network: ISocialNetwork = NoneNetwork
        private set

    fun getProfileUrl(socialName: SocialName?, userId: String?, userName: String?): Observable<String> {
        // The adapter built here is not stored, so `network` is left unchanged; a null socialName
        // gives no provider and an empty URL.
        val provider = if (network.name == socialName) network else if (socialName != null) createNetwork(socialName) else null
        // Once a provider is found, userId and userName must be non-null, because `!!` throws on
        // null.
        return provider?.getProfileUrl(userId!!, userName!!) ?: Observable.just("")
    }

    /**
     * Null until the assets hold server data, and also for NONE; each other name reads its own
     * entry.
     */
    fun getServerInfo(socialNetwork: SocialName?): ServerInfo? = if (!bottle.assets.hasServerData()) null else when (socialNetwork) {
        SocialName.VKONTAKTE -> bottle.assets.serverData.vk
        SocialName.ODNOKLASSNIKI -> bottle.assets.serverData.ok
        SocialName.FACEBOOK -> bottle.assets.serverData.fb
        SocialName.GOOGLE -> bottle.assets.serverData.gg
        SocialName.MOY_MIR -> bottle.assets.serverData.mm
        else -> null
    }

    /**
     * Uses "en" when the active network reports no locale.
     */
    val locale get() = network.getSocialLocale() ?: "en"

    val socialNetworkName get() = network.name

    fun hasProfileUrl(socialName: SocialName?, userId: String?): Boolean {
        val provider = if (network.name == socialName) network else if (socialName != null) createNetwork(socialName) else null
        // Uses the same provider choice as getProfileUrl; with no provider the answer is false.
        return provider?.hasProfileUrl(userId!!) ?: false
    }

    fun initNetwork(socialName: SocialName) {
        // The previous adapter is replaced without calling its logout.
        network = createNetwork(socialName)
    }

    fun isLoggedIn() = network.isLoggedIn()

    fun logout() {
        network.logout()
        // Resetting before the analytics calls means later reads of locale or shorthand see the
        // no-op network.
        network = NoneNetwork
        bottle.eventsLogger.trackLogout()
        bottle.eventsLogger.updateUserId("")
        bottle.eventsLogger.updateSocialName(null)
        bottle.eventsLogger.updateAB("")
    }

    val socialShorthand get() = network.name.shorthand

    private fun createNetwork(socialName: SocialName): ISocialNetwork {
        return when (socialName) {
            SocialName.VKONTAKTE -> VKontakte(bottle)
            SocialName.ODNOKLASSNIKI -> {
                val privinixMusicProvider = PrivinixMusicProvider(
                    { dataNetworkAddress ->
                        // Asks the server for the song ids of the folder and waits for its reply
                        coroutineScope {
                            // Turns the callback-based observable into a value the suspending
                            // lambda can await.
                            val deferred = CompletableDeferred<List<String>>()
                            // Subscribes before the request is sent below, so a reply that comes
                            // back quickly still finds a listener.
                            bottle.gameData.observeDataNext<FavoriteSongsMessage>(dataNetworkAddress).subscribe({ message: FavoriteSongsMessage ->
                                Log.d("CILIZPROVIDER", "Finished loading music folder $dataNetworkAddress: ${message.songIds.joinToString(",")}")
                                deferred.complete(message.songIds)
                            }, {
                                Log.e("CILIZPROVIDER", "Error loading music folder $dataNetworkAddress}", it)
                                // The error is rethrown from await, so it reaches whoever called
                                // the lambda.
                                deferred.completeExceptionally(it)
                            })
                            Log.d("CILIZPROVIDER", "Start loading music folder $dataNetworkAddress")
                            bottle.api.send(FavoriteSongsRequest(dataNetworkAddress))
                            deferred.await()
                        }
                    },
                    {
                        val path = getServerInfo(SocialName.ODNOKLASSNIKI)?.music
                        Log.d("CILIZPROVIDER", "Start loading $path${it}")
                        // Any download failure becomes an empty string, which Gson parses as null,
                        // so the mapping below yields an empty list.
                        val result = try {
                            bottle.assetsDownloader.sendRequest("$path${it}")
                        } catch (e: Exception) {
                            ""
                        }
                        Log.d("CILIZPROVIDER", "Loading $it $result")
                        (bottle.gson.fromJson<List<Oklassniki.OkSongInfo>>(result, object : TypeToken<List<Oklassniki.OkSongInfo>>() {}.type) ?: emptyList()).map {
                            // Every parsed song is wrapped with MediaProvider.CZ as its source.
                            SongInfo(bottle, it.id, it.title, it.artist, it.duration, it.url, null, MediaProvider.CZ)
                        }
                    }, "bottle_ok")
                Oklassniki(bottle, privinixMusicProvider)
            }
            SocialName.FACEBOOK -> Facebook(bottle)
            SocialName.GOOGLE -> GoogleLegacy(bottle)
            SocialName.MOY_MIR -> MoyMir(bottle)
            else -> NoneNetwork
        }
    }

    enum class SocialName(val shorthand: String, val emoji: String) {
        VKONTAKTE("vk", "vk"),
        ODNOKLASSNIKI("ok", "okru"),
        FACEBOOK("fb", "fb"),
        GOOGLE("gg", "google"),
        MOY_MIR("mm", "mm"),
        NONE("no", ""),
        ;

        companion object {
            /**
             * Returns null for a null or unknown shorthand. For example, "okru" gives null because
             * it is an emoji value, not a shorthand.
             */
            fun from(shorthand: String?) = entries.find { it.shorthand == shorthand }
        }
    }

    init {
        // Runs once per manager, before any adapter is built, so the ok adapter can rely on the
        // SDK instance.
        Odnoklassniki.createInstance(bottle, OK_APP_ID, OK_APP_KEY)
    }

    companion object {
        private const val OK_APP_ID = "YOUR_OK_APP_ID"
        private const val OK_APP_KEY = "YOUR_OK_APP_KEY"
    }
}
