/*
 * Signs players in with a Google ID token through the AndroidX Credential Manager and offers that
 * sign-in as one of the game's social networks. Both the interactive authorize and the silent
 * checkLogin go through launchAuth, which fetches a credential, turns it into an Account and
 * stores it in googleIdCredential. isLoggedIn, getUserId and getLoginRequest all read that one
 * field, and logout clears it. The user id is the "sub" claim of the ID token payload, decoded by
 * the nested JWT helper. Friends, posting, sharing and profile links get empty, false or no-op
 * answers.
 */
package com.privinix.spinthebottle.social.network

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.api.media.mediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.content.NoMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import java.nio.charset.Charset

import org.json.JSONObject

import rx.Observable

class Google(
  bottle: Bottle
) : AbstractSocialNetwork(bottle) {
  override val name = SocialManager.SocialName.GOOGLE
  override val musicProvider = NoMusicProvider()

  private val TAG = "Google"

  private val credentialManager = CredentialManager.create(bottle)
  /**
   * Holds the signed-in account; null means logged out, and launchAuth only writes it on the main
   * thread.
   */
  private var googleIdCredential: Account? = null

  private val generalGoogleIdOption = GetGoogleIdOption.Builder()
      .setServerClientId(bottle.getString(R.string.default_web_client_id))
      .setFilterByAuthorizedAccounts(true)
  /**
   * Both options share one builder, so this one must be built before the setters below change it;
   * it auto-selects among accounts already authorized for the app.
   */
  private val silentIdOption = generalGoogleIdOption.setAutoSelectEnabled(true).build()
  /**
   * Lists every Google account on the device for the user to pick, with no auto-selection.
   */
  private val defaultIdOption = generalGoogleIdOption
      .setAutoSelectEnabled(false)
      .setFilterByAuthorizedAccounts(false)
      .build()

  /**
   * Runs the credential request on the IO dispatcher and stores the account on the main thread
   * before returning it. A user cancel becomes LoginException.CanceledException; any other
   * failure, including an unsupported credential rejected by extractAccount, reaches the caller.
   */
  private suspend fun launchAuth(
    activity: Context,
    option: GetGoogleIdOption
  ): Account = withIO {
    try {
      val request = GetCredentialRequest.Builder()
          .addCredentialOption(option)
          .build()
      val response = credentialManager.getCredential(activity, request)
      val account = extractAccount(response.credential)
      withMain { googleIdCredential = account }
      account
    } catch (_: GetCredentialCancellationException) {
      throw LoginException.CanceledException()
    }
  }

  /**
   * Success is judged by whether launchAuth stored an account.
   */
  override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean {
    launchAuth(activity, defaultIdOption)
    return isLoggedIn()
  }

  override fun canPlayMusic(message: MusicMessage): Boolean =
    MediaProvider.isVideoProvider(message.mediaProvider)

  /**
   * Uses the silent option with the app context, so it only succeeds for an account that has
   * already authorized the app.
   */
  override suspend fun checkLogin(): Boolean {
    launchAuth(bottle, silentIdOption)
    return isLoggedIn()
  }

  override suspend fun getFriendsIds(): List<String> = emptyList()

  /**
   * Precondition: a login must have succeeded first, or the !! throws.
   */
  override fun getLoginRequest(bottle: Bottle): LoginRequest =
      LoginRequest(bottle, googleIdCredential!!.id, googleIdCredential!!.idToken)

  override fun getProfileUrl(profileId: String, userName: String): Observable<String> =
    throw IllegalStateException("Should not be called, check hasProfileUrl=false")

  override val serverInfo: ServerInfo get() = assets.serverData.gg

  override fun getSocialLocale(): String = bottle.utils.currentLocale.language

  override suspend fun getUserId(): String =
    googleIdCredential?.id ?: throw LoginException.NotLoggedInException(name.shorthand)

  override fun getVideoProvider() = MediaProvider.fromProvider(mediaProviders.gg.video_v2)

  private val assets: Assets get() = bottle.assets

  override fun hasProfileUrl(profileId: String): Boolean =
    false

  override fun inviteFriends() {
    bottle.intentUtils.shareInvite("google")
  }

  override fun isLoggedIn(): Boolean =
    googleIdCredential != null

  /**
   * The local account is dropped at once, so isLoggedIn turns false immediately. The Credential
   * Manager state is cleared afterwards in a main-thread coroutine, and any failure there is
   * discarded.
   */
  override fun logout() {
    googleIdCredential = null
    val request = ClearCredentialStateRequest()
    launchMain {
      runCatching { credentialManager.clearCredentialState(request) }.getOrNull()
    }
  }

  /**
   * Sign-in does not come back through activity results, so this only logs and reports whether an
   * account is stored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    Log.w(TAG, "onActivityResult: $requestCode $resultCode")
    return googleIdCredential != null
  }

  override fun fetchFriends() {}
  override fun shareBanner(title: String, body: String, url: String) {}
  override fun shareNewAchievement(achvId: String, achvLevel: Int) {}
  override fun shareNewGift(giftId: String) {}

  override fun supportsPosting(): Boolean = false

  /**
   * Accepts only a custom credential of the Google ID token type; anything else throws
   * IllegalStateException.
   */
  private fun extractAccount(credential: Credential): Account =
    when (credential) {
      is CustomCredential -> {
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
          val googleIdTokenCredential =
            GoogleIdTokenCredential.createFrom(credential.data)
          Account(googleIdTokenCredential.idToken)
        } else {
          error("unknown credential type")
        }
      }

      else -> error("unknown credential type")
    }

  // The id defaults to the "sub" claim of the ID token
  class Account(val idToken: String, val id: String = JWT.parse(idToken).data.getString("sub"))

  /**
   * Header and payload of a dot-separated token, each decoded from URL-safe Base64 as UTF-8 JSON.
   */
  data class JWT(val header: JSONObject, val data: JSONObject) {
    companion object {
      private fun getJson(strEncoded: String): JSONObject {
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        val decodedString = String(decodedBytes, Charset.forName("UTF-8"))
        return JSONObject(decodedString)
      }

      /**
       * Trailing empty pieces are dropped after the split. For "h.p.s" the header comes from h and
       * the data from p, while s is never read. A token with fewer than two pieces throws when
       * parts[1] is indexed.
       */
      fun parse(jwtEncoded: String) = jwtEncoded.split(
        """\.""".toRegex()
      ).dropLastWhile { it.isEmpty() }.toTypedArray()
          .let { parts -> JWT(getJson(parts[0]), getJson(parts[1])) }
    }
  }
}
