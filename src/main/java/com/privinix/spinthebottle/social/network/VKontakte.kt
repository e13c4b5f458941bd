/*
 * Implements the VK social network and, through IMusicProvider, serves the user's VK audio
 * library. Login runs from authorize to VK.login to the onLogin callback in onActivityResult.
 * onLogin loads the profile into selfProfile and completes profileDeferred, which authorize
 * awaits; a non-null selfProfile is what counts as logged in. Profile and song loads call
 * executeSync off the main thread, while friends, invites and wall posts use VK.execute callbacks
 * that only log failures. Songs are fetched once in pages of 500 into the shared songs list,
 * getSongs keeps one load running at a time, and searchSongs filters that list in memory.
 */
package com.privinix.spinthebottle.social.network

import android.content.Intent
import android.util.Log

import androidx.activity.ComponentActivity

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.media.SongInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.content.IMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.gson.Gson
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.requests.VKRequest

import java.util.regex.Pattern

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.Observable

class VKontakte(bottle: Bottle) : AbstractSocialNetwork(bottle), IMusicProvider {

    override fun getSocialLocale() = "ru"

    override val name = SocialManager.SocialName.VKONTAKTE
    override fun getVideoProvider(): MediaProvider =
        MediaProvider.fromProvider(mediaProviders.vk.video_v2)
    /**
     * The same object acts as its own music provider, so the song cache belongs to this network
     * instance.
     */
    override val musicProvider: VKontakte
        get() = this

    /**
     * The song load that is running or most recently ran. It is read and replaced only inside
     * withMain in getSongs, so overlapping calls share a single load.
     */
    private var songsDeferred: Deferred<List<SongInfo>>? = null
    /**
     * Cache that fetchSongs appends to. When it is non-empty, getSongsDeferred skips the network,
     * and logout empties it.
     */
    private val songs = arrayListOf<SongInfo>()
    var accessToken: VKAccessToken? = null
    private var selfProfile: VKUserFull? = null

    /**
     * Completed by the onLogin or onLoginFailed callback in onActivityResult and awaited by
     * authorize. It is replaced on each authorize and logout.
     */
    private var profileDeferred = CompletableDeferred<VKUserFull>()

    private val assets: Assets
        get() = bottle.assets

    /**
     * Runs on the IO dispatcher and throws NotLoggedInException when the VK SDK has no session.
     * SDK errors are logged and rethrown, and only the first returned user is used; an empty list
     * throws.
     */
    suspend fun getProfile(): VKUserFull = withIO {
        if (!VK.isLoggedIn()) {
            throw LoginException.NotLoggedInException(name.shorthand)
        }
        val users = try {
            VK.executeSync(VKUsersRequest().addParam("fields", USER_FIELDS))
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            throw e
        }
        users.let { if (it.isNotEmpty()) it[0] else throw Exception("empty result") }
    }

    /**
     * Makes sure the cache is loaded, then splits the lowercased query on whitespace. A song
     * matches when any keyword is a substring of its lowercased artist or title. For example,
     * "Queen Rock" gives ["queen","rock"] and matches either word. A blank query returns every
     * cached song.
     */
    override suspend fun searchSongs(query: String, ipCountry: String, age: Int): List<SongInfo> {
        getSongs(null)

        val keywords = query.lowercase().split("\\s+".toRegex()).filter { it.isNotEmpty() }
        return if (keywords.isNotEmpty()) {
            songs.filter { song ->
                keywords.any { keyword: String ->
                    song.artist?.lowercase()
                        ?.contains(keyword) == true || song.title?.lowercase()
                        ?.contains(keyword) == true
                }
            }
        } else songs
    }

    // Loads the user's audio in pages of 500, reporting progress while more pages remain.
    private fun fetchSongs(outSongs: MutableList<SongInfo>, offset: Int): List<SongInfo> {
        // Does nothing and returns outSongs unchanged until selfProfile is set, because the
        // request needs the user's id.
        val vkMusicRequest = VKAudioRequest(bottle)
        val ownProfile = selfProfile
        if (ownProfile != null) {
            vkMusicRequest.addParam("user_ids", ownProfile.id)
                .addParam("count", 500).addParam("offset", offset)
            try {
                val songsResponse = VK.executeSync(vkMusicRequest)
                songsResponse.items.forEach { it.bottle = bottle }
                // Sets bottle on each item first, then keeps only songs with a URL.
                outSongs += songsResponse.items.filterNot { it.url.isNullOrEmpty() }
                // Another page is requested while more songs remain, with progress as a percentage
                // of count. For count 1200: offset 0 gives progress 0 and recurses; offset 500
                // gives 100*500/1200 = 41 and recurses; offset 1000 stops because 1200 is not more
                // than 1500.
                if (songsResponse.count > offset + 500) {
                    bottle.gameData.setData(
                        "music_search_progress",
                        (100 * offset) / songsResponse.count
                    )
                    fetchSongs(outSongs, offset + 500)
                }
            } catch (t: Throwable) {
                // Any failure ends paging, and the songs gathered so far are still returned.
                Log.e(TAG, "Error requesting songs", t)
            }
        }
        return outSongs
    }

    override fun getProfileUrl(profileId: String, userName: String): Observable<String> {
        // Inserts profileId into VK_PROFILE_URL_FORMAT. The Observable emits that single URL
        // immediately.
        return Observable.just(String.format(VK_PROFILE_URL_FORMAT, profileId))
    }

    override suspend fun authorize(
        activity: ComponentActivity, forcedWebAuth: Boolean
    ): Boolean {
        // Cancelling the old deferred ends any earlier authorize still waiting, and the fresh one
        // receives this attempt's result.
        profileDeferred.cancel()
        profileDeferred = CompletableDeferred()
        val socialAppId = Utils.getSocialAppId(name.shorthand)!!


        val scope: MutableList<VKScope> = arrayListOf(
            VKScope.AUDIO,
            VKScope.FRIENDS,
            VKScope.GROUPS,
            VKScope.NOTIFICATIONS,
            VKScope.NOTIFY,
            VKScope.PHOTOS,
            VKScope.WALL,
            VKScope.VIDEO
        )
        // socialAppId is the id checked to see whether the VK app is installed; OFFLINE is
        // requested only in that case.
        if (Utils.isAppInstalled(activity, socialAppId)) {
            scope.add(VKScope.OFFLINE)
        }
        VK.login(activity, scope)
        // Rethrows a cancelled or failed login. On success, selfProfile is already set by the
        // onLogin callback.
        profileDeferred.await()

        return isLoggedIn()
    }

    /**
     * Accepts VK and CZ audio as well as any video provider.
     */
    override fun canPlayMusic(message: MusicMessage): Boolean {
        return when {
            message.mediaProvider == MediaProvider.VK -> true
            message.mediaProvider == MediaProvider.CZ -> true
            MediaProvider.isVideoProvider(message.mediaProvider) -> true
            else -> false
        }
    }

    /**
     * Propagates NotLoggedInException from getProfile when the VK SDK has no session, instead of
     * returning false.
     */
    override suspend fun checkLogin(): Boolean {
        selfProfile = getProfile()
        return isLoggedIn()
    }

    /**
     * Asynchronous: on success it replaces bottle.ownInfo.friends, and a failure is only logged.
     */
    override fun fetchFriends() {
        VK.execute(
            VKFriendsListRequest().addParam("type", "request"),
            object : VKApiCallback<List<String>> {
                override fun success(result: List<String>) {
                    Log.e(TAG, "Successful friends fetch")
                    bottle.ownInfo.friends = result
                }

                override fun fail(error: Exception) {
                    Log.e(TAG, error.toString())
                }
            },
        )
    }

    /**
     * Any failure is turned into an empty list, which still overwrites bottle.ownInfo.friends.
     */
    override suspend fun getFriendsIds(): List<String> {
        return withIO {
            val ids = runCatching {
                VK.executeSync(VKFriendsListRequest())
            }.getOrDefault(emptyList())
            bottle.ownInfo.friends = ids
            ids
        }
    }

    override val serverInfo: ServerInfo
        get() = assets.serverData.vk

    override fun getLoginRequest(bottle: Bottle): LoginRequest {
        Log.d("TAG", getVideoProvider().provider)
        // Restores the token the VK SDK saved in its preferences and keeps it in accessToken.
        val tt = VKAccessToken.restore(VKPreferencesKeyValueStorage(bottle))
        accessToken = tt
        // Takes the first day.month pair from bdate and sends it as month.day. For example,
        // "15.3.1990" gives "3.15". A missing profile or birthday, or no match, sends null.
        val birthdayMatcher = BIRTHDAY_PATTERN.matcher(selfProfile?.bdate ?: "")
        return LoginRequest(
            bottle,
            tt?.userId.toString(),
            String.format(":%s", tt?.accessToken),
            if (birthdayMatcher.find()) "${birthdayMatcher.group(2)}.${birthdayMatcher.group(1)}" else null,
            selfProfile
        )
    }


    /**
     * Runs on the main dispatcher so songsDeferred is read and replaced in one place. A caller
     * arriving while a load is still running awaits that same load.
     */
    override suspend fun getSongs(folder: String?): List<SongInfo> {
        return withMain {
            val oldDeferred = songsDeferred
            if (oldDeferred != null && !oldDeferred.isCompleted) {
                return@withMain oldDeferred.await()
            }
            // Reached when there is no load yet or the last one finished. The new load returns the
            // cache at once if it already holds songs.
            val deferred = getSongsDeferred()
            songsDeferred = deferred
            deferred.await()
        }
    }

    override suspend fun getUserId(): String {
        return selfProfile?.id?.toString() ?: throw LoginException.NotLoggedInException(name.shorthand)
    }

    /**
     * Runs on the IO dispatcher in its own CoroutineScope. Both branches return the shared songs
     * list.
     */
    private fun getSongsDeferred(): Deferred<List<SongInfo>> {
        return CoroutineScope(Dispatchers.IO).async {
            if (songs.isEmpty()) {
                fetchSongs(songs, 0)
            } else {
                songs
            }
        }
    }

    override fun inviteFriends() {
        // On success the invite list is stored in gameData under key 3 and the current popup is
        // finished. A failure is only logged.
        VK.execute(VKInviteListRequest(), object : VKApiCallback<List<VKFriend>> {
            override fun success(result: List<VKFriend>) {
                Log.d(TAG, "Success getting invite friends")
                bottle.gameData.setData(3, result)
                bottle.popupModel.finishPopup()
            }

            override fun fail(error: Exception) {
                Log.d(TAG, "Error getting invite friends $error")
            }
        })
    }

    /**
     * Depends on the loaded profile, not on the VK SDK session, so a restored token alone does not
     * count as logged in.
     */
    override fun isLoggedIn(): Boolean {
        return selfProfile != null
    }

    /**
     * Clears the profile and the song cache so the next user's songs are fetched again.
     */
    override fun logout() {
        profileDeferred.cancel()
        profileDeferred = CompletableDeferred()
        VK.logout()
        selfProfile = null
        songs.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns whatever VK.onActivityResult reports about handling this result. The login
        // outcome arrives through the callbacks below.
        return VK.onActivityResult(
            requestCode,
            resultCode,
            data,
            object : VKAuthCallback {
                override fun onLogin(token: VKAccessToken) {
                    accessToken = token
                    // getProfile suspends, so it runs in a main-dispatcher coroutine. The log line
                    // below therefore runs before the profile has loaded.
                    launchMain {
                        try {
                            val full = getProfile()
                            selfProfile = full
                            profileDeferred.complete(full)
                        } catch (t: Throwable) {
                            profileDeferred.completeExceptionally(t)
                        }
                    }
                    Log.d(TAG, "Successful login")
                }

                override fun onLoginFailed(errorCode: Int) {
                    crashtracker.log("errorCode: $errorCode")
                    // A result code of 0 (Activity.RESULT_CANCELED) is reported as a user cancel;
                    // any other code fails with the VK error code.
                    if (resultCode == 0) {
                        profileDeferred.completeExceptionally(LoginException.CanceledException())
                    } else {
                        profileDeferred.completeExceptionally(Exception("error code: $errorCode"))
                    }
                }
            })
    }

    /**
     * Posts text as the message and url as the attachment.
     */
    override fun shareBanner(title: String, text: String, url: String) {
        val data: MutableMap<String, String> = HashMap()
        data["message"] = text
        data["attachments"] = url
        performPost(data)
    }

    override fun shareLeagueWin(league: Int) {
        // Returns without posting when the league has no VK media.
        val shareMedia = AssetUtils.getLeagueData(assets, league)?.vkMedia ?: return
        val shareText = assets.getFormatString("dlg:league:share:desc", bottle.ownInfo.isMale)

        val data: MutableMap<String, String> = HashMap()
        data["message"] = shareText
        data["attachments"] = shareMedia
        performPost(data)
    }

    override fun shareNewAchievement(achvId: String, achvLevel: Int) {
        val shareText =
            AssetUtils.getAchievementShareText(assets, achvId, achvLevel, bottle.ownInfo.isMale)
        val shareMedia =
            AssetUtils.getAchievementVkMedia(assets, achvId, achvLevel, bottle.ownInfo.isMale)

        val data: MutableMap<String, String> = HashMap()
        data["message"] = shareText
        data["attachments"] = shareMedia
        performPost(data)
    }

    override fun shareNewGift(giftId: String) {
        // Returns silently when the gift is unknown, has no store name, or has no VK media.
        val data = assets.gifts[giftId] ?: return
        val nameKey = data.storeName ?: return
        val shareName = assets.getText(nameKey)
        val shareMedia = data.vkMedia ?: return
        val shareText = assets.getFormatString("gift:share", bottle.ownInfo.isMale, shareName)

        performPost(
            mapOf(
                "message" to shareText,
                "attachments" to shareMedia
            )
        )
    }

    override fun supportsPosting() = false

    /**
     * Sends the fields as wall.post parameters. Success and failure are only logged.
     */
    private fun performPost(data: Map<String, String>) {
        val request = VKRequest<JSONObject>("wall.post").apply { params.putAll(data) }
        VK.execute(request, object : VKApiCallback<JSONObject> {
            override fun success(result: JSONObject) {
                Log.d(TAG, "Success posting: $result")
            }

            override fun fail(error: Exception) {
                Log.d(TAG, "Error posting: $error")
            }
        })
    }

    /**
     * Field names match the JSON keys so Gson fills them directly. They cover the fields requested
     * by USER_FIELDS plus id and photo_100.
     */
    data class VKUserFull(
        val id: Long,
        val first_name: String?,
        val last_name: String?,
        val sex: String?,
        val bdate: String?,
        val city: IdTitle?,
        val country: IdTitle?,
        val photo_big: String?,
        val has_mobile: String?,
        val status: String?,
        val avg_friends_age: String?,
        val photo_100: String?,
    )

    data class IdTitle(val id: Int, val title: String)

    data class VKFriend(
        val id: Int = 0,
        val first_name: String?,
        val last_name: String?,
        val photo_100: String?,
    ) {
        /**
         * Joins the non-null names. Only a first name gives "Ann " with a trailing space, only a
         * last name gives that name alone, and neither gives an empty string.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            if (first_name != null) {
                sb.append(first_name)
                sb.append(" ")
            }
            if (last_name != null) {
                sb.append(last_name)
            }
            return sb.toString()
        }
    }

    /**
     * Reads the url of the first element in the response array and throws JSONException if it is
     * absent.
     */
    class VKAudioByIdRequest :
        VKRequest<String>("audio.getById") {
        @Throws(JSONException::class)
        override fun parse(r: JSONObject): String {
            return getResponseBodyArray(r).getJSONObject(0).getString("url")
        }
    }

    /**
     * Every instance asks for the "request" list type. parse returns each item as a string id.
     */
    class VKFriendsListRequest :
        VKRequest<List<String>>("apps.getFriendsList") {
        init {
            addParam("type", "request")
        }

        @Throws(JSONException::class)
        override fun parse(r: JSONObject): List<String> {
            val items = getResponseItemsArray(r)
            val friends: MutableList<String> = ArrayList()
            for (i in 0 until items.length()) {
                friends.add(items.getString(i))
            }

            return friends
        }
    }

    class VKInviteListRequest :
        VKRequest<List<VKFriend>>("apps.getFriendsList") {
        /**
         * extended=1 with photo_100 makes each item an object, which Gson maps to VKFriend.
         */
        init {
            addParam("extended", 1)
            addParam("type", "invite")
            addParam("fields", "photo_100")
        }

        @Throws(JSONException::class)
        override fun parse(r: JSONObject): List<VKFriend> {
            val gson = Gson()
            val items = getResponseItemsArray(r)
            val friends: MutableList<VKFriend> = ArrayList()
            for (i in 0 until items.length()) {
                val friend = gson.fromJson(
                    items.getJSONObject(i).toString(),
                    VKFriend::class.java
                )
                friends.add(friend)
            }
            return friends
        }
    }

    class VKUsersRequest :
        VKRequest<List<VKUserFull>>("users.get") {
        /**
         * This response is an array directly under "response", not an items list. Entries that
         * Gson maps to null are skipped.
         */
        @Throws(JSONException::class)
        override fun parse(response: JSONObject): List<VKUserFull> {
            val items = getResponseBodyArray(response)
            val users: MutableList<VKUserFull> = ArrayList()

            val gson = Gson()
            for (i in 0 until items.length()) {
                gson.fromJson(
                    items.getJSONObject(i).toString(),
                    VKUserFull::class.java
                )?.let {
                    users.add(it)
                }
            }

            return users
        }
    }

    /**
     * count is the total number of songs on the server, which fetchSongs uses for paging; items
     * holds only this page.
     */
    data class SongsResponse(
        val count: Int,
        val items: List<SongInfo>
    )

    class VKAudioRequest(val bottle: Bottle) :
        VKRequest<SongsResponse>("audio.get") {
        @Throws(JSONException::class)
        override fun parse(r: JSONObject): SongsResponse {
            val items = getResponseItemsArray(r)
            val count = getResponseCount(r)
            val audioItems: MutableList<VkSongInfo> = ArrayList()

            for (j in 0 until items.length()) {
                audioItems.add(VkSongInfo(bottle, items.getJSONObject(j)))
            }
            return SongsResponse(
                count,
                audioItems.filterNot { it.content_restricted == 1 || it.url.isNullOrEmpty() }
            )
        }
    }

    /**
     * The id joins owner_id and id, so owner 5 and audio 7 give "5_7". A missing title, artist,
     * duration or url makes construction throw JSONException.
     */
    class VkSongInfo(bottle: Bottle, vkAudio: JSONObject) :
        SongInfo(
            bottle,
            String.format("%d_%d", vkAudio.getInt("owner_id"), vkAudio.getInt("id")),
            vkAudio.getString("title"),
            vkAudio.getString("artist"),
            vkAudio.getInt("duration"),
            vkAudio.getString("url"),
            null,
            MediaProvider.VK
        ) {
        // Missing or unreadable "content_restricted" counts as unrestricted.
        val content_restricted: Int = try {
            vkAudio.getInt("content_restricted")
        } catch (t: Throwable) {
            0
        }

    }

    companion object {
        /**
         * Finds a one- or two-digit day and month separated by a dot anywhere in the birthday
         * string.
         */
        private val BIRTHDAY_PATTERN = Pattern.compile("(\\d{1,2})\\.(\\d{1,2})")
        /**
         * The profile fields requested by getProfile.
         */
        private const val USER_FIELDS =
            "first_name,last_name,sex,bdate,city,country,photo_big,has_mobile,status,avg_friends_age"
        private const val VK_PROFILE_URL_FORMAT = "http://vk.ru/id%s"
        const val TAG = "VKontakte"
    }
}

/**
 * Used by requests whose "response" is a plain array.
 */
private fun getResponseBodyArray(response: JSONObject): JSONArray = response.getJSONArray("response")

/**
 * Used by list requests whose "response" object wraps an items array.
 */
private fun getResponseItemsArray(response: JSONObject): JSONArray = response.getJSONObject("response").getJSONArray("items")

/**
 * The total count reported next to items, which may exceed the items returned in one page.
 */
private fun getResponseCount(response: JSONObject) = response.getJSONObject("response").getInt("count")
