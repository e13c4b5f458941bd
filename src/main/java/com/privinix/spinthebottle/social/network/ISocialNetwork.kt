/*
 * Defines the contract every social network implements for the rest of the game. The contract
 * covers login (authorize, checkLogin, isLoggedIn, logout, onActivityResult), building the server
 * login request, friends, sharing and media. hasProfileUrl defaults to true and shareLeagueWin
 * defaults to doing nothing, so implementations override these two only when they differ.
 */
package com.privinix.spinthebottle.social.network

import android.content.Intent
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.content.IMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import rx.Observable

interface ISocialNetwork {

    val name: SocialManager.SocialName

    /**
     * Suspends until the network's login flow finishes and reports whether a user is then logged
     * in. The flow may end early with an exception for a cancelled or failed login.
     */
    suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean

    suspend fun checkLogin(): Boolean

    fun canPlayMusic(message: MusicMessage): Boolean

    // friends

    fun fetchFriends()

    suspend fun getFriendsIds(): List<String>

    // login request

    fun getLoginRequest(bottle: Bottle): LoginRequest

    val musicProvider: IMusicProvider

    fun getProfileUrl(profileId: String, userName: String): Observable<String>

    /**
     * Should be checked before getProfileUrl, because an implementation that returns false here
     * may throw from getProfileUrl.
     */
    fun hasProfileUrl(profileId: String): Boolean = true

    val serverInfo: ServerInfo

    fun getSocialLocale(): String

    /**
     * Throws NotLoggedInException when no user is logged in.
     */
    @Throws(AbstractSocialNetwork.LoginException.NotLoggedInException::class)
    suspend fun getUserId(): String

    fun getVideoProvider(): MediaProvider

    // sharing

    fun shareNewAchievement(achvId: String, achvLevel: Int)

    fun shareLeagueWin(league: Int) {}

    fun shareNewGift(giftId: String)

    fun shareBanner(title: String, body: String, url: String)

    fun supportsPosting(): Boolean

    // utils

    fun inviteFriends()

    fun isLoggedIn(): Boolean

    fun logout()

    /**
     * Returns true only when this network consumed the given activity result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
