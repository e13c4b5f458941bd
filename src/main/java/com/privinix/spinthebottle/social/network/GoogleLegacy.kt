/*
 * Signs the user in with a Google account and exposes that account as a social network for the
 * game server. authorize starts the Google sign-in screen and then suspends on accountDeferred.
 * onActivityResult completes accountDeferred from the screen's result. checkLogin instead restores
 * the last account silently. The resulting account is the only login state: getLoginRequest,
 * getUserId and isLoggedIn all read it, and logout clears it and replaces the deferred. Friends,
 * profile URLs and posting are not supported, and music is limited to video providers.
 */
package com.privinix.spinthebottle.social.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.content.NoMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import rx.Observable

class GoogleLegacy(bottle: Bottle) : AbstractSocialNetwork(bottle) {
    override val name = SocialManager.SocialName.GOOGLE
    override val musicProvider = NoMusicProvider()

    private val TAG = "Google"

    /**
     * Null means logged out. Only authorize and checkLogin set it, and logout clears it.
     */
    private var account: GoogleSignInAccount? = null
    /**
     * Connects the sign-in activity result to the suspended authorize call. Cancelling the
     * previous instance before replacing it makes any earlier authorize still waiting end with a
     * CancellationException instead of waiting forever.
     */
    private var accountDeferred = CompletableDeferred<GoogleSignInAccount>()

    override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean {
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        val signInIntent = getClient(activity).signInIntent
        // The result comes back through onActivityResult, which completes accountDeferred. await
        // rethrows a cancel or an error as an exception, so authorize only returns normally after
        // a successful sign-in.
        activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        account = accountDeferred.await()
        return isLoggedIn()
    }

    /**
     * This network has no music source of its own, so only messages whose provider is a video
     * provider can be played.
     */
    override fun canPlayMusic(message: MusicMessage): Boolean =
            MediaProvider.isVideoProvider(message.mediaProvider)

    override suspend fun checkLogin(): Boolean {
        // Shows no UI and uses the account Google Sign-In remembers for this app. When there is
        // none, account keeps whatever value it already had.
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(bottle)
        if (lastSignedInAccount != null) {
            account = lastSignedInAccount
            return true
        }
        return false
    }

    override suspend fun getFriendsIds(): List<String> = emptyList()

    /**
     * Must only be called after a successful login, because both fields are read through !!. The
     * id token is present because getClient requests it with the web client id.
     */
    override fun getLoginRequest(bottle: Bottle): LoginRequest =
            LoginRequest(bottle, account!!.id, account!!.idToken)

    /**
     * Callers are expected to check hasProfileUrl first, which is always false here; error()
     * throws IllegalStateException.
     */
    override fun getProfileUrl(profileId: String, userName: String): Observable<String> =
            error("Should not be called, check hasProfileUrl=false")

    override val serverInfo: ServerInfo
        get() = assets.serverData.gg

    override fun getSocialLocale(): String = bottle.utils.currentLocale.language

    /**
     * Both the suspended call and the exception depend only on the in-memory account, not on a
     * fresh check with Google.
     */
    override suspend fun getUserId(): String = account?.id ?: throw LoginException.NotLoggedInException(name.shorthand)

    override fun getVideoProvider() = MediaProvider.fromProvider(mediaProviders.gg.video_v2)

    override fun inviteFriends() {
        bottle.intentUtils.shareInvite("google")
    }

    override fun isLoggedIn() = account != null

    /**
     * Local state is reset at once, so isLoggedIn is false right away, while the Google sign-out
     * runs later on the main dispatcher. The client is built from bottle because no activity is
     * available here.
     */
    override fun logout() {
        accountDeferred.cancel()
        accountDeferred = CompletableDeferred()
        account = null
        launchMain {
            getClient(bottle).signOut()
        }
    }

    /**
     * Result codes are checked before the request code, so a cancelled or failed result with any
     * request code fails the pending sign-in. It returns true only for an OK result carrying
     * RC_GOOGLE_SIGN_IN.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Log.w(TAG, "onActivityResult: $requestCode $resultCode")

        if (resultCode == Activity.RESULT_CANCELED) {
            accountDeferred.completeExceptionally(LoginException.CanceledException())
            return false
        }

        if (resultCode != Activity.RESULT_OK) {
            accountDeferred.completeExceptionally(Exception("Google result code: $resultCode"))
            return false
        }

        return when (requestCode) {
            RC_GOOGLE_SIGN_IN -> {
                try {
                    // accountFromTask throws when the task failed, and the catch sends that error
                    // to the waiting authorize call instead of letting it escape the activity
                    // callback.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    accountDeferred.complete(task.accountFromTask())
                } catch (e: Throwable) {
                    accountDeferred.completeExceptionally(e)
                }
                true
            }
            else -> false
        }
    }

    override fun hasProfileUrl(profileId: String) = false

    override fun supportsPosting() = false

    override fun fetchFriends() {}

    override fun shareNewAchievement(achvId: String, achvLevel: Int) {}

    override fun shareNewGift(giftId: String) {}

    override fun shareBanner(title: String, body: String, url: String) {}

    /**
     * getResult with an exception class rethrows that ApiException directly when the task failed.
     */
    private fun Task<GoogleSignInAccount>.accountFromTask(): GoogleSignInAccount {
        return getResult(ApiException::class.java)
    }

    private val assets: Assets
        get() = bottle.assets

    companion object {
        /**
         * The request code that authorize passes to startActivityForResult and that
         * onActivityResult matches.
         */
        const val RC_GOOGLE_SIGN_IN = 951

        /**
         * Uses the games sign-in defaults when the Play Games app is installed, otherwise the
         * plain defaults. Both variants also request the account id, the profile and an id token
         * for the web client id string resource.
         */
        fun getClient(context: Context): GoogleSignInClient {
            // Games sign-in options are used when Play Games is installed
            val isGamesSupported = Utils.isAppInstalled(context,"com.google.android.play.games")
            val defaultGoogleSignIn = when (isGamesSupported) {
                true -> GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN
                false -> GoogleSignInOptions.DEFAULT_SIGN_IN
            }

            val gso = GoogleSignInOptions.Builder(defaultGoogleSignIn)
                    .requestId()
                    .requestProfile()
                    .requestIdToken(context.getString(R.string.default_web_client_id))
                    .build()

            return when (context) {
                is Activity -> GoogleSignIn.getClient(context, gso)
                else -> GoogleSignIn.getClient(context, gso)
            }
        }
    }
}
