/*
 * Connects the game to the Odnoklassniki SDK for login, friend lists, posting and profile lookups.
 * Login is bridged to coroutines: `authorize` starts the SDK flow and suspends on
 * `accountDeferred`, which `onActivityResult` later completes. For that to happen, the host
 * activity must pass its activity results to this object. `account`, filled by the login callback
 * or `checkLogin`, supplies the credentials read by `getUserId`, `getLoginRequest` and
 * `isLoggedIn`, and `logout` clears it. Posts are built from the nested media classes, turned into
 * JSON with Gson and opened on whatever activity `activityMediator` provides.
 */
package com.privinix.spinthebottle.social.network

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.model.content.PrivinixMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.AssetUtils.MediaSize.MEDIUM
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.OkRequestMode
import ru.ok.android.sdk.util.OkAuthType
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.coroutines.resume

class Oklassniki(
    bottle: Bottle,
    override val musicProvider: PrivinixMusicProvider
) : AbstractSocialNetwork(bottle) {
    companion object {
        private const val REDIRECT_URL: String = "okauth://okAPP_ID"
        const val TAG = "Oklassniki"
        const val SONG_PLATFORM = "bottle_ok"
    }

    private val assets = bottle.assets
    private val ownInfo = bottle.ownInfo
    private val activityMediator = bottle.activityMediator

    override val serverInfo: ServerInfo
        get() = assets.serverData.ok
    override val name: SocialManager.SocialName = SocialManager.SocialName.ODNOKLASSNIKI
    override fun getSocialLocale(): String = "ru"
    private val gson = Gson()
    val odnoklassniki = Odnoklassniki(bottle)
    /**
     * Replaced by `authorize` and `logout`, and completed, successfully or not, only from the
     * OAuth branch of `onActivityResult`.
     */
    var accountDeferred = CompletableDeferred<Account>()
    var account: Account? = null

    /**
     * Returns true only after a successful login; on failure `await` rethrows the exception that
     * completed the deferred, such as `CanceledException`.
     */
    override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean {
        // Cancelling the previous deferred makes an earlier caller still suspended in `authorize`
        // end with a cancellation. The new deferred must exist before the SDK flow starts so that
        // the callback completes this call's instance.
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        odnoklassniki.requestAuthorization(
            activity,
            REDIRECT_URL,
            if (forcedWebAuth) OkAuthType.WEBVIEW_OAUTH else OkAuthType.ANY, "VALUABLE_ACCESS",
            "LONG_ACCESS_TOKEN", "VIDEO_CONTENT"
        )
        accountDeferred.await()
        return true
    }

    override fun supportsPosting() = true

    /**
     * Checks invite, posting and OAuth request codes in that order. Returns true when the result
     * belonged to one of these flows, except in the OAuth case noted below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (odnoklassniki.isActivityRequestInvite(requestCode)) {
            // A `data` Intent that has neither a "result" nor an "error" extra shows no toast, yet
            // the result still counts as handled.
            if (data != null && data.hasExtra("result")) {
                Toast.makeText(
                    bottle.safeToastWrap,
                    "Приглашения отправлены",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (data == null || data.hasExtra("error")) {
                Toast.makeText(
                    bottle.safeToastWrap,
                    "Приглашения не отправлены",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return true
        }
        if (odnoklassniki.isActivityRequestPost(requestCode)) {
            if (data != null && data.hasExtra("result")) {
                Log.d(TAG, "Success posting.")
            } else if (data == null || data.hasExtra("error")) {
                Log.e(TAG, "Error posting.")
            }
            return true
        }
        return if (odnoklassniki.isActivityRequestOAuth(requestCode)) {
            val result = odnoklassniki.onAuthActivityResult(
                requestCode,
                resultCode,
                data,
                object : OkListener {
                    override fun onSuccess(json: JSONObject) {
                        // Token details are fetched with `checkValidTokens` after the auth
                        // listener succeeds, and the `Account` is built from that reply rather
                        // than from the auth JSON.
                        odnoklassniki.checkValidTokens(object : OkListener {
                            override fun onSuccess(json: JSONObject) {
                                val accessToken = json.optString("access_token")
                                val secretKey = json.optString("session_secret_key")
                                val loggedInUser = json.optString("logged_in_user")
                                    .replace("\"", "")
                                val account = Account(accessToken, secretKey, loggedInUser)
                                this@Oklassniki.account = account
                                accountDeferred.complete(account)
                            }

                            override fun onError(data: String?) {
                                accountDeferred.completeExceptionally(Exception(data))
                            }
                        })
                        Log.d(TAG, "Success auth result: $json")
                    }

                    override fun onError(data: String?) {
                        data?.let { crashtracker.log(it) }
                        // result codes 0 and 3 mean the user backed out of the login
                        if (resultCode == 0 || resultCode == 3) {
                            accountDeferred.completeExceptionally(LoginException.CanceledException())
                        } else {
                            // Any code other than 0 or 3 fails `authorize` with a plain exception
                            // that carries the code and the SDK message.
                            accountDeferred.completeExceptionally(Exception("code: $resultCode, message: \"$data\""))
                        }
                    }
                })
            // Codes 2 and 3 return false even when the SDK handled the result. For example,
            // resultCode 3 fails the deferred with `CanceledException` and still reports the
            // result as not handled.
            result && resultCode != 2 && resultCode != 3
        } else false
    }

    override fun getVideoProvider(): MediaProvider =
        MediaProvider.fromProvider(mediaProviders.ok.video_v2)

    override fun inviteFriends() {
        activityMediator.send { activity: Activity ->
            odnoklassniki.performAppInvite(
                activity, HashMap()
            )
        }
    }

    /**
     * Needs a prior successful `authorize` or `checkLogin`; otherwise it throws.
     */
    override suspend fun getUserId(): String =
        account?.loggedInUser ?: throw LoginException.NotLoggedInException(name.shorthand)

    /**
     * Runs a blocking SDK request on the IO dispatcher. Any Throwable, including a Gson parse
     * error, gives an empty list and leaves `ownInfo.friends` as it was.
     */
    override suspend fun getFriendsIds() = withIO {
        try {
            val result = odnoklassniki.request(
                "friends.getAppUsers",
                null,
                OkRequestMode.DEFAULT
            )
            val okFriends =
                if (result != null) gson.fromJson(result, OkFriends::class.java) else null
            // If the reply is null or has no "uids", `ownInfo.friends` is set to null while the
            // caller still receives an empty list.
            ownInfo.friends = okFriends?.uids
            okFriends?.uids ?: emptyList()
        } catch (ignored: Throwable) {
            emptyList()
        }
    }

    override fun fetchFriends() {
        // Asynchronous counterpart of `getFriendsIds`. It replaces `ownInfo.friends` only when the
        // reply has a "uids" array, and errors are ignored.
        odnoklassniki.requestAsync("friends.getAppUsers", null, OkRequestMode.DEFAULT, object : OkListener {
            override fun onSuccess(json: JSONObject) {
                val jsonArray: JSONArray? = json.optJSONArray("uids")
                if (jsonArray != null) {
                    var friends = ArrayList<String>(jsonArray.length())
                    for (i in 0 until jsonArray.length()) {
                        friends.add (jsonArray.optString(i))
                    }
                    ownInfo.friends = friends
                }
            }

            override fun onError(data: String?) {

            }
        })
    }

    /**
     * Builds two media items: the title as text, then an app item that uses `url` as its image and
     * `body` as its caption.
     */
    override fun shareBanner(title: String, body: String, url: String) {
        val strings = arrayOf(
            OkMedia.createTextMedia(title),
            OkMedia.createAppMedia(url, body)
        )
        performPost(OkAttachment(strings))
    }

    override fun shareNewAchievement(
        achvId: String,
        achvLevel: Int
    ) {
        val path = AssetUtils.getAchievementMedia(
            assets,
            MEDIUM,
            achvId,
            achvLevel,
            ownInfo.isMale
        )
        // The text item is the achievement name. The app item pairs the achievement image with its
        // share text, and all three values depend on `achvId`, `achvLevel` and gender.
        val strings = arrayOf(
            OkMedia.createTextMedia(
                AssetUtils.getAchievementName(
                    assets,
                    achvId,
                    achvLevel,
                    ownInfo.isMale
                )
            ),
            OkMedia.createAppMedia(
                path,
                AssetUtils.getAchievementShareText(
                    assets,
                    achvId,
                    achvLevel,
                    ownInfo.isMale
                )
            )
        )
        performPost(OkAttachment(strings))
    }

    override fun shareNewGift(giftId: String) {
        val data = assets.gifts[giftId]
        // The post is skipped unless the gift has a store name and a non-empty `vkMedia`, although
        // the image posted comes from `getGiftMedia`.
        if (data?.storeName != null && !data.vkMedia.isNullOrEmpty()) {
            performPost(
                OkAttachment(
                    assets.getFormatString(
                        "gift:share",
                        ownInfo.isMale,
                        assets.getText(data.storeName!!)
                    ),
                    AssetUtils.getGiftMedia(
                        bottle.assets,
                        MEDIUM,
                        giftId
                    )
                )
            )
        }
    }

    override fun shareLeagueWin(league: Int) {
        // The `!!` below throws NullPointerException when `getLeagueData` returns null for this
        // league.
        val leagueData = AssetUtils.getLeagueData(assets, league)
        val strings = arrayOf(
            OkMedia.createTextMedia(assets.getText("dlg:league:$league")),
            OkMedia.createAppMedia(AssetUtils.getAchievementMedia(
                assets,
                MEDIUM,
                leagueData!!.media,
                null,
                ownInfo.isMale
            ), assets.getFormatString("dlg:league:share:desc", ownInfo.isMale))
        )
        performPost(OkAttachment(strings))
    }

    /**
     * The credential string has the form `secretKey|accessToken`. Without an account,
     * `String.format` gives `"null|null"`.
     */
    override fun getLoginRequest(bottle: Bottle): LoginRequest {
        return LoginRequest(
            bottle,
            account?.loggedInUser,
            String.format("%s|%s", account?.secretKey, account?.accessToken),
            account?.accessToken
        )
    }

    /**
     * Cancelling the deferred makes any caller still suspended in `authorize` end with a
     * cancellation before the stored tokens are cleared.
     */
    override fun logout() {
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        account = null
        odnoklassniki.clearTokens()
    }

    /**
     * The attachment is serialized to JSON and passed to `performPosting` once `activityMediator`
     * supplies an activity. The result arrives in the posting branch of `onActivityResult`.
     */
    private fun performPost(attachment: OkAttachment) {
        val arguments: MutableMap<String, String> = HashMap()
        arguments["type"] = "USER"
        arguments["attachment"] = gson.toJson(attachment)
        activityMediator.send { activity: Activity ->
            odnoklassniki.performPosting(
                activity,
                gson.toJson(attachment),
                false,
                null
            )
        }
    }

    /**
     * Asks `users.getInfo` for the mobile profile URL of one user and reads the first element of
     * the reply array. The request runs on the IO scheduler and the value is delivered on the main
     * thread. An empty array, or any SDK or parse exception, reaches the subscriber through
     * onError.
     */
    override fun getProfileUrl(profileId: String, userName: String): Observable<String> {
        return Observable.fromCallable {
            val arguments: MutableMap<String, String> = HashMap()
            arguments["uids"] = profileId
            arguments["fields"] = "URL_PROFILE_MOBILE"
            val result = odnoklassniki.request(
                "users.getInfo",
                arguments,
                OkRequestMode.DEFAULT
            )
            val user = gson.fromJson(
                result, Array<OkUser>::class.java
            )[0]
            // The URL is an empty string when the reply has no mobile profile URL.
            user.url_profile_mobile ?: ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Accepts messages from the CZ provider or from any provider that
     * `MediaProvider.isVideoProvider` accepts.
     */
    override fun canPlayMusic(message: MusicMessage): Boolean =
        message.mediaProvider == MediaProvider.CZ || MediaProvider.isVideoProvider(
            message.mediaProvider
        )

    /**
     * Restores `account` from the SDK's stored tokens. It resumes with `isLoggedIn()`, which is
     * false if the token or user id is empty. An SDK error cancels the coroutine, so the caller
     * receives the exception.
     */
    override suspend fun checkLogin(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            odnoklassniki.checkValidTokens(object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    val accessToken = json.optString("access_token")
                    val secretKey = json.optString("session_secret_key")
                    val loggedInUser = json.optString("logged_in_user")
                        .replace("\"", "")
                    account = Account(accessToken, secretKey, loggedInUser)
                    continuation.resume(isLoggedIn())
                }

                override fun onError(data: String?) {
                    continuation.cancel(Exception(data))
                }
            })
        }
    }

    /**
     * `secretKey` is not checked, so an account with an empty secret still counts as logged in.
     */
    override fun isLoggedIn(): Boolean =
        !TextUtils.isEmpty(account?.accessToken) &&
                !TextUtils.isEmpty(account?.loggedInUser)

    /**
     * Gson target for the `friends.getAppUsers` reply; `uids` stays null when the key is absent.
     */
    class OkFriends {
            var uids: ArrayList<String>? = null
        }

    /**
     * Serialized by Gson as one item of a post's media array. `type` is "text" or "app" depending
     * on which factory created it, and with default Gson settings null fields are left out of the
     * JSON.
     */
    class OkMedia private constructor(type: String) {
        var images: Array<OkImage>? = null
        var text: String? = null
        var type: String
        var url: String? = null

        init {
            this.type = type
        }

        companion object {
            const val TYPE_APP = "app"
            const val TYPE_TEXT = "text"
            fun createTextMedia(title: String?): OkMedia {
                val okMedia = OkMedia(TYPE_TEXT)
                okMedia.text = title
                return okMedia
            }

            fun createAppMedia(imageUrl: String, text: String?): OkMedia {
                val okMedia = OkMedia(TYPE_APP)
                okMedia.text = text
                okMedia.images = arrayOf(OkImage(imageUrl))
                return okMedia
            }
        }
    }

    class OkAttachment {
        var media: Array<OkMedia>

        constructor(okMedia: Array<OkMedia>) {
            media = okMedia
        }

        /**
         * Builds a post that holds a single app item, with the image and an optional caption.
         */
        constructor(text: String?, imageUrl: String) {
            media = arrayOf(OkMedia.createAppMedia(imageUrl, text))
        }
    }

    class OkImage (var url: String)

    /**
     * Built from the `checkValidTokens` reply, using empty strings where keys are missing, because
     * `optString` falls back to an empty string.
     */
    data class Account(val accessToken: String, val secretKey: String, val loggedInUser: String)

    data class OkSongInfo (
        val id: String,
        val artist: String,
        val title: String,
        val duration: Int,
        val url: String
    )

    /**
     * The field name matches the JSON key that Gson reads from the `users.getInfo` reply.
     */
    class OkUser {
        var url_profile_mobile: String? = null
    }
}
