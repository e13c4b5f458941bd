/*
 * Connects the game to the Moy Mir network through a Retrofit service. Login runs in a separate
 * activity, and its result completes a deferred that authorize awaits. Tokens are kept in a
 * private SharedPreferences file and refreshed by checkLogin once they expire. Every API call is
 * signed by getMd5 over its sorted parameters and the current account. On top of that the class
 * fetches friends, resolves profile links, posts gifts, achievements, leagues and banners to the
 * stream, and supplies filtered audio as the music provider.
 */
package com.privinix.spinthebottle.social.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.SongInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.model.content.IMusicProvider
import com.privinix.spinthebottle.social.MoyMirActivity
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.safeToastWrap
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class MoyMir(bottle: Bottle) : AbstractSocialNetwork(bottle), IMusicProvider {
    /**
     * Gson-backed Retrofit client; every request in this class goes through it and is signed
     * separately with getMd5.
     */
    private val moyMirService: MoyMirService = Retrofit.Builder()
        .baseUrl("http://www.appsmail.ru/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MoyMirService::class.java)

    private var md5: MessageDigest? = null
    /**
     * Holds the tokens, user id, expiry and obtaining time; logout clears the whole file.
     */
    private val preferences: SharedPreferences = bottle.getSharedPreferences(MOY_MIR_BOTTLE_SHARED_PREFS, Context.MODE_PRIVATE)
    /**
     * Set only by checkLogin and authorize, so it stays false until one of them has matched the
     * server's uid.
     */
    private var isLoggedIn = false
    private var account = Account()

    override val name = SocialManager.SocialName.MOY_MIR
    override fun getVideoProvider() = MediaProvider.fromProvider(mediaProviders.mm.video_v2)
    override val musicProvider get() = this
    override fun getSocialLocale() = "ru"

    override fun supportsPosting() = true

    /**
     * Links authorize, which awaits it, to onActivityResult, which completes it; authorize and
     * logout replace it, so a waiting caller never sees a stale result.
     */
    private var accountDeferred = CompletableDeferred<Account>()

    init {
        try {
            md5 = MessageDigest.getInstance("md5")
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "Can't create md5", e)
        }
    }

    private data class Account(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val userId: String? = null,
        val expiresIn: Int = 0,
        val tokenObtainingTime: Long = 0,
    )

    override suspend fun checkLogin(): Boolean {
        /**
         * Reloads from preferences only when any of the three key fields is empty; missing keys
         * read as empty strings, so a first run leaves them empty rather than null.
         */
        account = if (TextUtils.isEmpty(account.accessToken) || TextUtils.isEmpty(account.refreshToken) || TextUtils.isEmpty(account.userId)) {
            account.copy(
                accessToken = preferences.getString(MOY_MIR_ACCESS_TOKEN, ""),
                refreshToken = preferences.getString(MOY_MIR_REFRESH_TOKEN, ""),
                userId = preferences.getString(X_MAIL_RU_VID, ""),
                expiresIn = preferences.getInt("expires_in", 0),
                tokenObtainingTime = preferences.getLong(MOY_MIR_TOKEN_OBTAINING_TIME, 0L),
            )
        } else {
            account
        }
        /**
         * Expiry check, e.g. obtained at 1,000,000 ms with expiresIn 3600 expires at 4,600,000 ms;
         * with expiresIn 0 any later check refreshes, but only while a refresh token is stored.
         */
        if (!TextUtils.isEmpty(account.refreshToken) && account.tokenObtainingTime + account.expiresIn * 1000L < System.currentTimeMillis()) {
            refreshToken()
        }

        /**
         * The session counts as valid only when the uid the server returns for the current token
         * equals the stored user id.
         */
        val userInfo = getUserInfo()
        isLoggedIn = TextUtils.equals(account.userId, userInfo?.uid)
        return isLoggedIn
    }

    override fun isLoggedIn() = isLoggedIn

    override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean {
        // Cancelling first makes any earlier authorize still awaiting the old deferred end with a
        // cancellation instead of hanging.
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        activity.startActivityForResult(
            Intent(activity, MoyMirActivity::class.java),
            LOGIN_REQUEST_CODE
        )
        // Suspends until onActivityResult completes the deferred; an exceptional completion,
        // including cancellation, is rethrown here and skips the user check.
        accountDeferred.await()
        isLoggedIn = TextUtils.equals(account.userId, getUserInfo()?.uid)
        return isLoggedIn
    }

    /**
     * Returns true only for the login request code with RESULT_OK, non-null data and all three
     * fields present; other request codes are left to other handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            // Cancellation is reported as LoginException.CanceledException so callers can tell it
            // apart from the generic failures below.
            accountDeferred.completeExceptionally(LoginException.CanceledException())
            return false
        } else if (resultCode != Activity.RESULT_OK) {
            accountDeferred.completeExceptionally(Exception("Login error"))
            return false
        } else {
            if (data == null) {
                accountDeferred.completeExceptionally(Exception("data is null"))
                return false
            }

            // The obtaining time is taken now, on the device; checkLogin adds expiresIn seconds to
            // it.
            account = account.copy(
                accessToken = data.getStringExtra(MOY_MIR_ACCESS_TOKEN),
                refreshToken = data.getStringExtra(MOY_MIR_REFRESH_TOKEN),
                userId = data.getStringExtra(X_MAIL_RU_VID),
                expiresIn = data.getIntExtra("expires_in", 0),
                tokenObtainingTime = System.currentTimeMillis(),
            )
            // Written before the completeness check, so even incomplete extras are persisted and
            // read back by a later checkLogin.
            preferences
                .edit()
                .putString(MOY_MIR_ACCESS_TOKEN, account.accessToken)
                .putString(MOY_MIR_REFRESH_TOKEN, account.refreshToken)
                .putString(X_MAIL_RU_VID, account.userId)
                .putInt("expires_in", account.expiresIn)
                .putLong(MOY_MIR_TOKEN_OBTAINING_TIME, account.tokenObtainingTime)
                .apply()
            // Cookies from the login activity go to bottle.preferences, not to this class's
            // preferences file.
            bottle.preferences.setMoyMirCookie(data.getStringExtra("moy_mir_cookies"))
            val parsed = !TextUtils.isEmpty(account.accessToken) && !TextUtils.isEmpty(account.refreshToken)
                    && !TextUtils.isEmpty(account.userId)
            if (parsed) {
                accountDeferred.complete(account)
            } else {
                accountDeferred.completeExceptionally(Exception("data parse error"))
            }
            return parsed
        }
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // A null callback means no completion notification; this removes every WebView cookie in
        // the app, not only Moy Mir ones.
        cookieManager.removeAllCookies(null)
    }

    override fun logout() {
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        account = account.copy(accessToken = null, refreshToken = null, userId = null, expiresIn = 0, tokenObtainingTime = 0)
        preferences
            .edit()
            .clear()
            .apply()
        clearCookies()
    }

    override suspend fun getUserId(): String {
        // Throws instead of returning an empty id when no user is known; after a prefs reload the
        // id may be an empty string and is returned as is.
        return account.userId ?: throw LoginException.NotLoggedInException(name.shorthand)
    }

    /**
     * Signed over method and session_key only; a null body gives null, while an empty list makes
     * get(0) throw.
     */
    private suspend fun getUserInfo(): MoyMirUser? {
        val params = arrayOf(
            String.format(Locale.ENGLISH, METHOD_FORMAT, "users.getInfo"),
            String.format(Locale.ENGLISH, SESSION_KEY_FORMAT, account.accessToken),
        )
        val sig = getMd5(*params)
        return withIO {
            moyMirService.getSelf(
                APP_ID, sig, "users.getInfo", account.accessToken
            ).execute()
        }.body()?.get(0)
    }

    /**
     * Blocking call on the IO dispatcher; any exception or a null body yields an empty list, and
     * the result is always copied into ownInfo.friends.
     */
    override suspend fun getFriendsIds(): List<String> = withIO {
        try {
            (moyMirService.getFriends(
                APP_ID,
                getMd5(
                    String.format(METHOD_FORMAT, FRIENDS_GET_APP_USERS),
                    String.format(SESSION_KEY_FORMAT, account.accessToken),
                ), "friends.getAppUsers", account.accessToken
            ).execute().body() ?: emptyList())
        } catch (e: Throwable) {
            emptyList()
        }.also { bottle.ownInfo.friends = it }
    }

    /**
     * Asynchronous variant; failures are ignored, and a successful call with a null body sets
     * ownInfo.friends to null.
     */
    override fun fetchFriends() {
        val params = arrayOf(
            String.format(Locale.ROOT, METHOD_FORMAT, FRIENDS_GET_APP_USERS),
            String.format(Locale.ROOT, SESSION_KEY_FORMAT, account.accessToken),
        )

        moyMirService
            .getFriends(APP_ID, getMd5(*params), FRIENDS_GET_APP_USERS, account.accessToken)
            .enqueue(object : Callback<ArrayList<String>> {
                override fun onResponse(call: Call<ArrayList<String>>, response: Response<ArrayList<String>>) {
                    bottle.ownInfo.friends = response.body()
                }

                override fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {}
            })
    }

    override fun inviteFriends() {
        bottle.intentUtils.shareInvite("ru.mail.my")
    }

    override val serverInfo get() = assets.serverData.mm

    /**
     * An unsuccessful response leaves the account and preferences untouched.
     */
    private suspend fun refreshToken() {
        val refreshResponse = withIO {
            moyMirService.refreshToken(
                "refresh_token",
                APP_ID,
                account.refreshToken,
                PRIVATE_KEY
            ).execute()
        }
        if (refreshResponse.isSuccessful) {
            val info = refreshResponse.body()
            // A missing access token keeps the old one; a missing refresh token becomes empty,
            // which stops checkLogin from refreshing again; a missing expiry becomes 0.
            account = account.copy(
                accessToken = info?.access_token ?: account.accessToken,
                expiresIn = info?.expires_in ?: 0,
                refreshToken = info?.refresh_token ?: "",
                tokenObtainingTime = System.currentTimeMillis(),
            )
            preferences
                .edit()
                .putInt("expires_in", account.expiresIn)
                .putLong(MOY_MIR_TOKEN_OBTAINING_TIME, account.tokenObtainingTime)
                .putString(MOY_MIR_REFRESH_TOKEN, account.refreshToken)
                .putString(MOY_MIR_ACCESS_TOKEN, account.accessToken)
                .apply()
        }
    }

    // Request signature: md5 over user id, app id, the sorted params and the private key
    private fun getMd5(vararg params: String): String {
        // Sorts in place, so callers may list params in any order; e.g. session_key=abc and
        // method=users.getInfo with user 42 give
        // 42app_id=<APP_ID>method=users.getInfosession_key=abc followed by the key.
        params.sort()
        return bottle.utils.md5(
            String.format(Locale.ROOT,
                MD5_PARAMS,
                account.userId,
                APP_ID,
                TextUtils.join("", params),
                PRIVATE_KEY
            )
        )
    }

    /**
     * The auth field is the private key and the access token joined by a dot; both id and token
     * may be null before login.
     */
    override fun getLoginRequest(bottle: Bottle) = LoginRequest(
        bottle = bottle,
        id = account.userId,
        auth = String.format("%s.%s", PRIVATE_KEY, account.accessToken),
        access_token = account.accessToken
    )

    /**
     * The callable runs on the IO scheduler and emits on the main thread; an unsuccessful
     * response, an empty list or a missing link all emit an empty string.
     */
    override fun getProfileUrl(profileId: String, userName: String): Observable<String> {
        return Observable.fromCallable {
            // uids is signed because getProfile also sends profileId as a request parameter.
            val params = arrayOf(
                String.format(Locale.ENGLISH, METHOD_FORMAT, "users.getInfo"),
                String.format(Locale.ENGLISH, UIDS_FORMAT, profileId),
                String.format(Locale.ENGLISH, SESSION_KEY_FORMAT, account.accessToken),
            )
            moyMirService.getProfile(
                APP_ID, getMd5(*params), USERS_GET_INFO, account.accessToken, profileId
            ).execute().takeIf { it.isSuccessful }?.body()?.getOrNull(0)?.link ?: ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Gifts that are unknown or have no storeName post nothing; a missing gift:share text throws
     * through the !! assertion.
     */
    override fun shareNewGift(giftId: String) {
        (assets.gifts[giftId]?.takeIf { it.storeName != null }?.also { storeData ->
            val media = AssetUtils.getGiftMedia(assets, AssetUtils.MediaSize.SMALL, giftId)
            val name = assets.getText(storeData.storeName)
            val text = assets.getFormatString("gift:share", bottle.ownInfo.isMale, name)!!
            performPost(text, name, media)
        })
    }

    override fun shareNewAchievement(achvId: String, achvLevel: Int) {
        val male = bottle.ownInfo.isMale
        val image = AssetUtils.getAchievementMedia(assets, AssetUtils.MediaSize.SMALL, achvId, achvLevel, male)
        val title = AssetUtils.getAchievementName(assets, achvId, achvLevel, male)
        val message = AssetUtils.getAchievementShareText(assets, achvId, achvLevel, male)
        performPost(message, title, image)
    }

    override fun shareLeagueWin(league: Int) {
        val leagueData = AssetUtils.getLeagueData(assets, league)
        // An unknown league makes leagueData null and throws through the !! assertion.
        val achievementMedia = AssetUtils.getAchievementMedia(assets, AssetUtils.MediaSize.SMALL, leagueData!!.media, null, bottle.ownInfo.isMale)
        val title = assets.getText("dlg:league:$league")
        val desc =
            assets.getFormatString("dlg:league:share:desc", bottle.ownInfo.isMale)
        performPost(desc!!, title, achievementMedia)
    }

    override fun shareBanner(title: String, body: String, url: String) {
        performPost(body, title, url)
    }

    /**
     * Every sent field is part of the signature, so the signed text, title and image URL must
     * match what streamPost sends; null values format as the text null.
     */
    private fun performPost(text: String?, title: String?, imgUrl: String?) {
        val methodFormat = String.format(Locale.ENGLISH, METHOD_FORMAT, STREAM_POST)
        val params = arrayOf(
            methodFormat,
            String.format(Locale.ENGLISH, TEXT_FORMAT, text),
            String.format(Locale.ENGLISH, TITLE_FORMAT, title),
            String.format(Locale.ENGLISH, IMG_URL_FORMAT, imgUrl),
            String.format(Locale.ENGLISH, SESSION_KEY_FORMAT, account.accessToken),
        )
        moyMirService.streamPost(
            APP_ID, getMd5(*params), STREAM_POST, account.accessToken, text, title, imgUrl
        ).enqueue(postNewGiftCallback)
    }

    /**
     * Non-2xx responses are only logged; just transport failures show a toast to the user.
     */
    private val postNewGiftCallback: Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                Log.d(TAG, "Success posting: $response")
            } else {
                Log.d(TAG, "Error posting: $response")
            }
        }

        override fun onFailure(call: Call<Void>, throwable: Throwable) {
            Log.e(TAG, "Error posting", throwable)
            Toast.makeText(bottle.safeToastWrap, "Запись не создана", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only messages whose media provider is a video provider can be played by this network.
     */
    override fun canPlayMusic(message: MusicMessage) = MediaProvider.isVideoProvider(message.mediaProvider)

    /**
     * Song search is not offered for this network and always yields an empty list.
     */
    override suspend fun searchSongs(query: String, ipCountry: String, age: Int) = emptyList<SongInfo>()

    /**
     * Signed over method and session_key; an unsuccessful call or a null body gives an empty list,
     * and banned tracks are removed before conversion.
     */
    override suspend fun getSongs(folder: String?): List<SongInfo> {
        val params = arrayOf(
            String.format(Locale.ENGLISH, METHOD_FORMAT, AUDIO_GET),
            String.format(Locale.ENGLISH, SESSION_KEY_FORMAT, account.accessToken)
        )
        val sig = getMd5(*params)
        return withIO {
            moyMirService.getAudio(
                APP_ID, sig, AUDIO_GET, account.accessToken
            ).execute()
        }.takeIf { it.isSuccessful }?.body()?.filterNot { isTrackBanned(it) }
            ?.map { SongInfo.fromMoyMirAudio(bottle, it) } ?: emptyList()
    }

    /**
     * Tracks with no uploader are always dropped; otherwise a track is banned when its lowercased
     * artist or title contains any keyword.
     */
    private fun isTrackBanned(mmAudio: MoyMirAudio): Boolean {
        if (mmAudio.uploader == null) return true
        for (keyword in BAN_KEYWORDS) {
            if (mmAudio.artist?.lowercase()?.contains(keyword) == true) return true
            if (mmAudio.title?.lowercase()?.contains(keyword) == true) return true
        }
        return false
    }

    private val assets: Assets
        get() = bottle.assets

    /**
     * Field names follow the JSON keys of the token response so Gson can fill them directly.
     */
    class TokenInfo {
        var access_token: String? = null
        var refresh_token: String? = null
        var expires_in = 0
        var x_mailru_vid: String? = null
    }

    /**
     * Gson model of one audio.get entry; uploader, artist and title drive isTrackBanned.
     */
    class MoyMirAudio {
        var link: String? = null
        var artist: String? = null
        var title: String? = null
        var duration = 0
        var uploader: String? = null
        var mid: String? = null
        var owner: String? = null
    }

    /**
     * link has a private setter, so only Gson deserialization fills it; getProfileUrl reads it.
     */
    class MoyMirUser {
        var uid: String? = null
        var link: String? = null
            private set
    }

    companion object {
        const val APP_ID = 0
        private const val TAG = "MoyMir"
        private const val STREAM_POST = "stream.post"
        private const val MOY_MIR_BOTTLE_SHARED_PREFS = "moy_mir_bottle_shared_prefs"
        private const val MOY_MIR_TOKEN_OBTAINING_TIME = "moy_mir_token_obtaining_time"
        private const val MOY_MIR_ACCESS_TOKEN = "moy_mir_access_token"
        private const val MOY_MIR_REFRESH_TOKEN = "moy_mir_refresh_token"
        private const val X_MAIL_RU_VID = "x_mailru_vid"
        // Request code of the login activity
        private const val LOGIN_REQUEST_CODE = 1537
        private const val AUDIO_GET = "audio.get"
        private const val METHOD_FORMAT = "method=%s"
        private const val FRIENDS_GET_APP_USERS = "friends.getAppUsers"
        private const val SESSION_KEY_FORMAT = "session_key=%s"
        private const val UIDS_FORMAT = "uids=%s"
        private const val USERS_GET_INFO = "users.getInfo"
        private const val TITLE_FORMAT = "title=%s"
        private const val TEXT_FORMAT = "text=%s"
        private const val IMG_URL_FORMAT = "img_url=%s"
        /**
         * The user id, app_id with the numeric app id, the sorted params joined without
         * separators, then the private key.
         */
        private const val MD5_PARAMS = "%sapp_id=%d%s%s"
        private const val PRIVATE_KEY = "YOUR_PRIVATE_KEY"
        /**
         * Matched as substrings against lowercased artist and title.
         */
        private val BAN_KEYWORDS = listOf("ранетки", "ranetki", "натали", "natali", "мужчина", "muzchina")
    }
}
