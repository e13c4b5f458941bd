/*
 * Connects the game's social layer to Facebook: sign-in, login state, the friend list, profile
 * links and access to Graph photo URLs. A login callback registered once in init completes
 * whichever CompletableDeferred the field holds at that moment, and authorize suspends on it.
 * Hosting activities must forward results through onActivityResult, or the deferred never
 * completes. Being logged in needs both an unexpired current AccessToken and the loggedIn flag,
 * which only authorize or checkLogin set and only logout clears. Friend, profile and photo helpers
 * all read the SDK's current token at call time.
 */
package com.privinix.spinthebottle.social.network

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.content.NoMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class Facebook(bottle: Bottle) : AbstractSocialNetwork(bottle) {

    companion object {
        private const val TAG = "Facebook"

        private const val FALLBACK_PEOPLE_SEARCH_URL_FORMAT = "https://www.facebook.com/search_results?q=%s"
        private const val FALLBACK_PROFILE_URL_FORMAT = "https://www.facebook.com/profile.php?id=%s"

        private const val PEOPLE_SEARCH_URL_FORMAT = "fb://faceweb/f?href=%%2Fsearch%%2Fpeople%%3Fq=%s"
        private const val PROFILE_URL_FORMAT = "fb://profile/%s"

        private const val GRAPHREQUEST_PROFILE_URL_FORMAT = "/%s/"

        const val FACEBOOK_APP_PACKAGENAME = "com.facebook.katana"
    }

    private val assets: Assets get() = bottle.assets

    /**
     * Matches URLs beginning with http or https followed by graph.facebook.com; the unescaped dots
     * match any character.
     */
    private val hostPattern = Pattern.compile("^https?://graph.facebook.com")

    /**
     * Replaced with a fresh instance on every authorize and logout, so each login attempt waits on
     * its own result.
     */
    private var accessTokenDeferred = CompletableDeferred<AccessToken>()

    private var loggedIn = false

    private val callbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                accessTokenDeferred.completeExceptionally(LoginException.CanceledException())
            }

            override fun onError(error: FacebookException) {
                accessTokenDeferred.completeExceptionally(error)
            }

            override fun onSuccess(result: LoginResult) {
                accessTokenDeferred.complete(result.accessToken)
            }
        })
    }

    override val name = SocialManager.SocialName.FACEBOOK

    override val serverInfo get() = assets.serverData.fb

    override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean {
        // Cancelling the previous deferred makes any coroutine still awaiting an older attempt end
        // instead of waiting forever.
        accessTokenDeferred.cancel()
        accessTokenDeferred = CompletableDeferred()

        LoginManager.getInstance().run {
            // Logging out first clears the SDK's current token, so the permission request starts
            // from a clean session.
            logOut()
            logInWithReadPermissions(activity,
                    listOf("public_profile", "user_gender", "user_birthday", "user_location", "user_friends"))
        }
        // Throws CanceledException on cancel or the FacebookException on error; in that case
        // loggedIn is left unchanged and true is never returned.
        accessTokenDeferred.await()
        loggedIn = true
        return true
    }

    @JvmOverloads
    fun fixPhotoRequest(url: String, fixed: Any = url): Any {
        val matcher = hostPattern.matcher(url)
        val currentToken = AccessToken.getCurrentAccessToken()
        return if (matcher.find() && currentToken != null) {
            if (fixed is Request.Builder) {
                fixed.url(url.toHttpUrl().newBuilder()
                        .addQueryParameter("access_token", AccessToken.getCurrentAccessToken()?.token).build())
                return fixed
            } else {
                with(StringBuilder(url)) {
                    if (!url.contains("?")) {
                        append('?')
                    } else {
                        append('&')
                    }
                    append("access_token=").append(currentToken.token)
                    return@with toString()
                }
            }
        } else {
            fixed
        }
    }

    /**
     * Asks /me for only the locale field and returns its first two characters, e.g. "en_US" gives
     * "en".
     */
    private suspend fun getLocale(accessToken: AccessToken?): String {
        val deferred = CompletableDeferred<String>()
        val request = GraphRequest.newMeRequest(accessToken) { obj, response ->
            if (response != null) {
                if (obj != null) {
                    // IS there any locale info ?
                    if (obj.has("locale")) {
                        deferred.complete(obj.optString("locale").substring(0, 2))
                        return@newMeRequest
                    }
                } else {
                    // Was there a problem getting the data?
                    response.error?.let {
                        deferred.completeExceptionally(Exception("Error code: ${it.errorCode}"))
                    }
                }
            }
            // Reached when the response is null, when the object lacks a locale, or after an
            // error; completing an already completed deferred has no effect, so the first
            // completion wins.
            deferred.completeExceptionally(Exception("response is null"))
        }

        val parameters = Bundle()
        parameters.putString("fields", "locale")
        request.parameters = parameters

        // The request is started on the main thread while await suspends this coroutine until the
        // callback completes the deferred.
        withMain { request.executeAsync() }
        return deferred.await()
    }

    /**
     * Runs the friends request synchronously on the IO dispatcher. Any failure, such as an entry
     * without "id", yields an empty list without touching ownInfo. A missing data array also
     * returns empty without storing.
     */
    override suspend fun getFriendsIds() = withIO {
        runCatching {
            val graphResponse = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), null)
                    .executeAndWait()
            val response = graphResponse.jsonObject
            (response?.optJSONArray("data"))?.let {
                val ids = ArrayList<String>(it.length())
                for (i in 0 until it.length()) {
                    val obj = it.getJSONObject(i)
                    ids.add(obj.getString("id"))
                }
                bottle.ownInfo.friends = ids
                ids
            } ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Asynchronous variant: entries lacking "id" are skipped instead of failing, and
     * ownInfo.friends is assigned even when the response has no data, leaving it empty.
     */
    override fun fetchFriends() {
        GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken()) { objects, response ->
            val data = response?.jsonObject?.optJSONArray("data")
            val friends = ArrayList<String>(data?.length() ?: 0)
            (0 until (data?.length() ?: 0)).forEach { index ->
                data?.optJSONObject(index)?.let {
                    if (it.has("id")) {
                        friends.add(it.optString("id"))
                    }
                }
            }

            bottle.ownInfo.friends = friends
        }.executeAsync()
    }

    override fun inviteFriends() {
        bottle.intentUtils.shareInvite("facebook")
    }

    /**
     * All three token fields are null when the SDK has no current token.
     */
    override fun getLoginRequest(bottle: Bottle) =
            LoginRequest(bottle, AccessToken.getCurrentAccessToken()?.userId,
                    AccessToken.getCurrentAccessToken()?.token,
                    AccessToken.getCurrentAccessToken()?.token)

    override fun getProfileUrl(profileId: String, userName: String): Observable<String> {
        val haveFacebookApp = Utils.isAppInstalled(bottle, FACEBOOK_APP_PACKAGENAME)
        val accessToken = AccessToken.getCurrentAccessToken()
        return if (isProfileId(profileId)) {
            val fmt = if (haveFacebookApp) PROFILE_URL_FORMAT else FALLBACK_PROFILE_URL_FORMAT
            return Observable.just(String.format(Locale.ENGLISH, fmt, profileId))
        } else {
            Observable.fromCallable<String> {
                val format = if (haveFacebookApp) PEOPLE_SEARCH_URL_FORMAT else FALLBACK_PEOPLE_SEARCH_URL_FORMAT
                // Without a usable token the search uses the given userName. Otherwise the id's
                // name parts are fetched by a blocking Graph call on the io scheduler, and the
                // result is delivered on the main thread.
                if (accessToken == null || accessToken.isExpired) {
                    return@fromCallable String.format(Locale.ROOT, format, Uri.encode(userName))
                } else {
                    return@fromCallable formatSearchQuery(format, requestProfile(profileId))
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Posting is not offered, and the share methods below do nothing.
     */
    override fun supportsPosting() = false

    /**
     * Taken from the app's current locale, not from the Facebook account.
     */
    override fun getSocialLocale(): String {
        return bottle.utils.currentLocale.language
    }

    override fun shareBanner(title: String, body: String, url: String) {

    }

    override fun shareNewAchievement(achvId: String, achvLevel: Int) {
    }

    override fun shareNewGift(giftId: String) {
    }

    /**
     * Throws NotLoggedInException carrying the network shorthand when the SDK holds no token.
     */
    override suspend fun getUserId(): String = AccessToken.getCurrentAccessToken()?.userId
            ?: throw LoginException.NotLoggedInException(name.shorthand)

    /**
     * No music is provided; canPlayMusic accepts only messages whose provider is a video provider.
     */
    override val musicProvider = NoMusicProvider()

    override fun getVideoProvider(): MediaProvider =
        MediaProvider.fromProvider(mediaProviders.fb.video_v2)

    override fun canPlayMusic(message: MusicMessage) = MediaProvider.isVideoProvider(message.mediaProvider)

    /**
     * A token restored by the SDK alone is not enough; authorize or checkLogin must also have run
     * since the last logout.
     */
    override fun isLoggedIn()
            = AccessToken.getCurrentAccessToken()?.isExpired == false && loggedIn

    /**
     * Refreshes the token first: a null token throws a generic Exception, an expired one throws
     * ExpiredError. A failed refresh cancels the suspended call with the SDK's exception.
     */
    override suspend fun checkLogin(): Boolean {
        val accessToken = refreshToken()
        if (accessToken == null || accessToken.isExpired) {
            throw accessToken?.let { LoginException.ExpiredError() }
                    ?: Exception("AccessToken is null")
        }
        loggedIn = true
        return true
    }

    override fun logout() {
        // Ends any login still waiting, then clears state and disables automatic app-event
        // logging.
        accessTokenDeferred.cancel()
        accessTokenDeferred = CompletableDeferred()

        loggedIn = false
        LoginManager.getInstance().logOut()
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    /**
     * Returns whether the SDK's callback manager handled the result; this is what lets pending
     * login attempts complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Numeric strings below 2200000000, or from 100000000000000 up to but excluding
     * 100099999990000, count as profile ids. Example: "123" gives true and "3000000000" gives
     * false. Non-numeric or out-of-range Long text gives false.
     */
    private fun isProfileId(fbId: String) = try {
        val asLong = java.lang.Long.parseLong(fbId)
        (asLong < 2200000000)
                || (asLong in 100000000000000 until 100099999990000)
    } catch (e: NumberFormatException) {
        false
    }

    /**
     * Turns the callback-based refresh into a suspend call: success resumes with the possibly null
     * token, failure cancels with the FacebookException.
     */
    private suspend fun refreshToken() = suspendCancellableCoroutine<AccessToken?> { continuation ->
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                continuation.cancel(exception)
            }

            override fun OnTokenRefreshed(token: AccessToken?) {
                continuation.resume(token)
            }
        })
    }

    /**
     * Blocks the caller until the Graph request returns, so it needs a background thread. Without
     * a JSON body it returns an empty object, which gives an empty search query.
     */
    private fun requestProfile(fbId: String): JSONObject {
        val parameters = Bundle()
        parameters.putString("fields", "first_name,middle_name,last_name")
        val request = GraphRequest(
                accessToken = AccessToken.getCurrentAccessToken(),
                httpMethod = HttpMethod.GET,
                graphPath = String.format(Locale.ENGLISH, GRAPHREQUEST_PROFILE_URL_FORMAT, fbId),
                parameters = parameters)
        val response = request.executeAndWait()
        return response.jsonObject ?: JSONObject()
    }

    /**
     * Each present name part is followed by a space before URI encoding, so "Ann" and "Lee" become
     * "Ann Lee " and then "Ann%20Lee%20".
     */
    private fun formatSearchQuery(format: String, obj: JSONObject): String {
        return String.format(Locale.ENGLISH,
                format,
                Uri.encode((if (obj.has("first_name")) obj.getString("first_name") + " " else "")
                        + (if (obj.has("middle_name")) obj.getString("middle_name") + " " else "")
                        + if (obj.has("last_name")) obj.getString("last_name") + " " else ""))
    }
}
