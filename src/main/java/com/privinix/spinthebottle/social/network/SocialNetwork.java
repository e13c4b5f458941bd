/*
 * Contract a social network implementation fulfils for the game. It covers sign-in and token
 * checks, the login request sent to the game server, friends and profile links, music and video
 * lookup, and feed posts and invites. It also reports fixed facts: the network's name, launch
 * referrer, locale and whether it supports posting. Asynchronous results are returned as
 * Observables.
 */
package com.privinix.spinthebottle.social.network;

import android.app.Activity;
import android.content.Intent;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.SongInfo;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.api.data.response.MusicMessage;
import com.privinix.spinthebottle.social.SocialManager;

import java.util.List;

import rx.Observable;

public interface SocialNetwork {
    void fetchFriends();

    Observable<BaseData> getGamesRequestObservable();

    Observable<Boolean> isLoggedIn();

    void authorize(Activity activity, boolean show);

    void logout();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    BaseData getLoginRequest();

    SocialManager.SocialName getName();

    Observable<String> getProfileUrl(String id);

    /**
     * Oklassniki uses this argument as the gift token.
     */
    void shareNewGift(String dataStore);

    void shareNewAchievement(String storeName, int level);

    Observable<List<SongInfo>> getSongs();

    Observable<List<SongInfo>> searchSongs(String query);

    Observable<List<VideoInfo>> getYoutubes();

    Observable<List<VideoInfo>> searchYoutubes(String query);

    boolean canPlayMusic(MusicMessage music);

    ServerInfo getServerInfo();

    void inviteFriends();

    String getLaunchReferrer();

    String getSocialLocale();

    boolean supportsPosting();
}
