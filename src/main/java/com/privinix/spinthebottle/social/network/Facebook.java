/*
 * Adapts the Facebook SDK to the app's SocialNetwork contract. It reads the current access token
 * to decide login state and to build the server login request, queries the Graph API for friends
 * and the user's locale, and opens the share dialog for gifts. Blocking Graph calls run inside
 * Observables that are subscribed on the io scheduler and deliver on the Android main thread,
 * while fetchFriends uses the SDK's own asynchronous callback. The locale field is the only state
 * shared between calls: isLoggedIn fills it and getSocialLocale reads it, so the device language
 * is used until a successful isLoggedIn. Songs and wall posting are not supported, and music is
 * limited to YouTube.
 */
package com.privinix.spinthebottle.social.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.SongInfo;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.api.data.request.GetFriendsGamesRequest;
import com.privinix.spinthebottle.api.data.request.LoginRequest;
import com.privinix.spinthebottle.api.data.response.MusicMessage;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.IntentUtils;
import com.privinix.spinthebottle.utils.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Facebook implements SocialNetwork {
    @Inject
    NavigationModel navigation;
    @Inject
    BottleState bottleState;
    @Inject
    ApiManager api;
    @Inject
    YoutubeHelper youtubeHelper;
    @Inject
    Assets assets;
    @Inject
    ActivityMediator activityMediator;
    @Inject
    OwnUserInfo ownInfo;
    @Inject
    IntentUtils intentUtils;
    @Inject
    Utils utils;

    /**
     * Two-letter language code taken from the Graph "/me" locale and set only by isLoggedIn; it
     * stays null until then, which getSocialLocale treats as empty.
     */
    private String locale;
    /**
     * One manager per instance; onActivityResult feeds it activity results so the share callback
     * registered in shareNewGift can be invoked.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Only logs the share outcome; a cancel is ignored and nothing is reported back to the caller.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("Facebook", "Share success: " + (result == null ? "null result" : result.getPostId()));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            Log.e("Facebook", "Share error", error);
        }
    };

    public Facebook() {
        // Fields are filled here rather than through constructor injection, so every @Inject field
        // is set before any other method can run.
        Bottle.component.inject(this);
    }

    @Override
    public void fetchFriends() {
        // Runs asynchronously through the SDK and delivers to this callback; the friend list is
        // stored in ownInfo rather than returned.
        GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), (array, response) -> {
            JSONObject json = response.getJSONObject();
            // A failed request gives no JSON object, so the list ends up empty and ownInfo still
            // receives it, replacing any earlier friends.
            JSONArray jsonFriends = json == null ? null : json.optJSONArray("data");
            ArrayList<String> friends = new ArrayList<>(jsonFriends == null ? 0 : jsonFriends.length());
            for (int i = 0; i < (jsonFriends == null ? 0 : jsonFriends.length()); i++) {
                JSONObject jsonFriend = jsonFriends.optJSONObject(i);
                // Entries that are not objects or lack "id" are skipped, so data
                // [{"id":"1"},{"name":"x"}] yields ["1"].
                if (jsonFriend != null && jsonFriend.has("id")) {
                    friends.add(jsonFriend.optString("id"));
                }
            }
            ownInfo.setFriends(friends);
        }).executeAsync();
    }

    @Override
    public Observable<BaseData> getGamesRequestObservable() {
        // Unlike fetchFriends, this blocks with executeAndWait, so it must stay on the io
        // scheduler; the friend ids are wrapped in a GetFriendsGamesRequest for the server.
        return Observable.<BaseData>fromCallable(() -> {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            GraphRequest friendsRequest = GraphRequest.newMyFriendsRequest(accessToken, null);
            GraphResponse response = friendsRequest.executeAndWait();
            JSONObject json = response.getJSONObject();
            JSONArray arrFriends = json == null ? null : json.optJSONArray("data");
            ArrayList<String> friends = new ArrayList<>(arrFriends == null ? 0 : arrFriends.length());
            for (int i = 0; i < (arrFriends == null ? 0 : arrFriends.length()); i++) {
                // getJSONObject and getString throw on a malformed entry, and fromCallable turns
                // that into onError for the subscriber instead of skipping the entry.
                JSONObject friendObj = arrFriends.getJSONObject(i);
                friends.add(friendObj.getString("id"));
            }
            return new GetFriendsGamesRequest(friends);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        // The token is read when the Observable is built, not when it is subscribed.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        return Observable.fromCallable(() -> {
            // Reports logged out without any network call when there is no token, the token has
            // expired, or the launch referrer is either of two other apps' package names.
            if (accessToken == null
                    || accessToken.isExpired()
                    || TextUtils.equals(bottleState.getLaunchReferrer(), "com.vkontakte.android")
                    || TextUtils.equals(bottleState.getLaunchReferrer(), "ru.ok.android")) {
                return false;
            }
            // Asks only for the locale field, so the "/me" response stays small.
            Bundle params = new Bundle();
            params.putString("fields", "locale");

            GraphRequest request = new GraphRequest(accessToken, "/me");
            request.setParameters(params);
            GraphResponse response = request.executeAndWait();
            Log.d("ME", response.toString());
            JSONObject json = response.getJSONObject();
            if (json != null && json.has("locale")) {
                // Keeps the language part, so "ru_RU" becomes "ru". If the response lacks a
                // locale, the earlier value stays and true is still returned, so a failed request
                // does not count as logged out.
                locale = json.getString("locale").substring(0, 2);
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void authorize(Activity activity, boolean withReads) {
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("public_profile", "user_gender", "user_birthday", "user_location", "user_friends"));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true when the SDK consumed the result, so the caller can stop dispatching it.
        return callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseData getLoginRequest() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String token = null;
        String userId = null;
        if (accessToken != null) {
            token = accessToken.getToken();
            userId = accessToken.getUserId();
        }
        // With no token, both the user id and the token are null; the same token string is passed
        // for both credential arguments.
        return new LoginRequest(userId, token, token);
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public SocialManager.SocialName getName() {
        return SocialManager.SocialName.FACEBOOK;
    }

    @Override
    public String getSocialLocale() {
        // Prefers the Facebook profile language and falls back to the device language, for example
        // "de" from utils when isLoggedIn has not stored a value.
        return TextUtils.isEmpty(locale) ? utils.getLocale().getLanguage() : locale;
    }

    @Override
    public Observable<String> getProfileUrl(String friendId) {
        // The friend id is inserted verbatim; Locale.ENGLISH keeps the formatting independent of
        // the device locale.
        return Observable.just(String.format(Locale.ENGLISH, "http://www.facebook.com/%s", friendId));
    }

    @Override
    public Observable<List<SongInfo>> getSongs() {
        // There is no song source here, so both song methods emit one empty list and complete.
        return Observable.just(Collections.emptyList());
    }

    @Override
    public Observable<List<SongInfo>> searchSongs(String query) {
        return Observable.just(Collections.emptyList());
    }

    @Override
    public Observable<List<VideoInfo>> getYoutubes() {
        return youtubeHelper.getYoutubes(this);
    }

    @Override
    public Observable<List<VideoInfo>> searchYoutubes(String query) {
        return youtubeHelper.searchYoutubes(this, query);
    }

    @Override
    public boolean canPlayMusic(MusicMessage message) {
        // Only messages whose provider is "yt" are playable, matching the YouTube-backed video
        // methods above.
        return TextUtils.equals(message.provider, "yt");
    }

    @Override
    public ServerInfo getServerInfo() {
        return assets.getMetaData().fb;
    }

    @Override
    public boolean supportsPosting() {
        // Posting is reported as unsupported, and shareNewAchievement below is likewise empty.
        return false;
    }

    @Override
    public void shareNewAchievement(String achievementId, int count) {
    }

    @Override
    public void shareNewGift(String giftName) {
        // The gift name is inserted unescaped into the page path of a fixed object URL.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(String.format(Locale.ENGLISH,
                        "https://s3.amazonaws.com/s3.studio.example/bottle/fbog/gifts/objects/%s.html", giftName)))
                .build();
        // The dialog needs a live Activity, so the work is handed to activityMediator to run with
        // one; the content is built beforehand and captured.
        activityMediator.setTask(activity -> {
            ShareDialog shareDialog = new ShareDialog(activity);
            // Because it is registered against callbackManager, shareCallback fires only if
            // activity results reach onActivityResult.
            shareDialog.registerCallback(callbackManager, shareCallback);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            // The task is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void inviteFriends() {
        intentUtils.shareInvite("facebook");
    }

    @Override
    public String getLaunchReferrer() {
        return "com.facebook.katana";
    }
}
