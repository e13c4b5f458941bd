/*
 * Contract that each social network integration implements: login state and authorization,
 * including activity results, friends, sharing, profile links, video search and music support,
 * plus the locale and server info used with it. Asynchronous results come as RxJava Observables,
 * except getFriendsIds, which suspends.
 */
package com.privinix.spinthebottle.social.network

import android.content.Intent
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.data.request.LoginRequest
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.model.content.IMusicProvider
import com.privinix.spinthebottle.social.SocialManager
import rx.Observable

interface SocialNetwork {

    val name: SocialManager.SocialName

    val musicProvider: IMusicProvider?

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun isLoggedIn(): Boolean
    fun checkLogin(): Observable<Boolean>
    fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean)
    fun logout()
    fun inviteFriends()
    fun getLoginRequest(bottle: Bottle): LoginRequest
    fun supportsPosting(): Boolean
    suspend fun getFriendsIds(): List<String>
    fun fetchFriends()
    fun shareNewAchievement(achvId: String, achvLevel: Int)
    /**
     * The default does nothing, so implementers need not support sharing league wins.
     */
    fun shareLeagueWin(league: Int) {}
    fun shareNewGift(giftId: String)
    fun getProfileUrl(profileId: String, userName: String): Observable<String>
    /**
     * Defaults to true for any profile id.
     */
    fun hasProfileUrl(profileId: String) = true
    fun searchYoutubes(query: String): Observable<List<VideoInfo>>
    fun getYoutubes(): Observable<List<VideoInfo>>
    fun canPlayMusic(message: MusicMessage): Boolean
    fun getSocialLocale(): String
    fun getServerInfo(): ServerInfo

    companion object {
        /**
         * A format pattern with one string placeholder after a colon.
         */
        const val ACCESS_TOKEN_FORMAT = ":%s"
        const val RU = "ru"
    }
}
