/*
 * Connects the game to the Odnoklassniki SDK: it checks and stores login tokens, builds the server
 * login request from them, loads friends and profile links, fetches and searches music through the
 * game's music service, and posts gifts and achievements to the user's feed. The fields
 * accessToken, secretKey and loggedInUser are shared state: isLoggedIn fills all three,
 * onActivityResult refreshes only the first two, and getLoginRequest reads them, so a login check
 * must run before the login request is built. Blocking SDK and HTTP calls are wrapped in
 * Observables that work on the io scheduler and deliver on the Android main thread.
 */
package com.privinix.spinthebottle.social.network;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.Host;
import com.privinix.spinthebottle.api.MusicService;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.SongInfo;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.request.FavoriteSongsRequest;
import com.privinix.spinthebottle.api.data.request.GetFriendsGamesRequest;
import com.privinix.spinthebottle.api.data.request.LoginRequest;
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage;
import com.privinix.spinthebottle.api.data.response.MusicMessage;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.Assets;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.OkRequestMode;
import ru.ok.android.sdk.util.OkAuthType;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Oklassniki implements SocialNetwork {
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("\\d+([.,])?\\d{0,2}");

    @Inject
    Assets assets;
    @Inject
    MusicService musicService;
    @Inject
    Host musicHost;
    @Inject
    YoutubeHelper youtubeHelper;

    @Inject
    OwnUserInfo ownInfo;
    @Inject
    GameData gameData;
    @Inject
    ApiManager api;
    @Inject
    ActivityMediator activityMediator;
    @Inject
    BottleState bottleState;

    /**
     * Filled by isLoggedIn and onActivityResult, cleared by logout, and read by getLoginRequest.
     */
    String accessToken;
    private Gson gson = new Gson();
    String secretKey;
    /**
     * Set only in isLoggedIn, with double quotes removed; logout leaves it unchanged.
     */
    String loggedInUser;

    public Oklassniki() {
        Bottle.component.inject(this);
    }

    @Override
    public void fetchFriends() {
        // This call is asynchronous. The listener replaces the friend list only when the response
        // has a uids array, and a missing array or an error leaves the current list untouched.
        Odnoklassniki.getInstance().requestAsync("friends.getAppUsers", null, OkRequestMode.DEFAULT, new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray uids = json.optJSONArray("uids");
                if (uids != null) {
                    ArrayList<String> friends = new ArrayList<>(uids.length());
                    for (int i = 0; i < uids.length(); i++) {
                        // optString turns each element into text, so a numeric id 123 is stored as
                        // "123".
                        friends.add(uids.optString(i));
                    }
                    ownInfo.setFriends(friends);
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    @Override
    public Observable<BaseData> getGamesRequestObservable() {
        return Observable.fromCallable(() -> {
            // The SDK call blocks, so fromCallable is moved onto the io scheduler below, and the
            // raw JSON is mapped onto OkFriends.
            String friendsRequest = Odnoklassniki.getInstance().request("friends.getAppUsers", null, OkRequestMode.DEFAULT);
            OkFriends friends = gson.fromJson(friendsRequest, OkFriends.class);
            ownInfo.setFriends(friends.uids);
            // A response without uids still yields a request with an empty list, so the caller
            // always receives exactly one GetFriendsGamesRequest.
            return new GetFriendsGamesRequest(friends.uids != null ? friends.uids : Collections.emptyList());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        return Observable.<Boolean>create(emitter -> {
            // When the launch referrer is either of the two listed packages, the Observable emits
            // false and completes at once, without asking the SDK.
            if (TextUtils.equals(bottleState.getLaunchReferrer(), "com.facebook.katana") || TextUtils.equals(bottleState.getLaunchReferrer(), "com.vkontakte.android")) {
                emitter.onNext(false);
                emitter.onCompleted();
                return;
            }
            // Every branch of this listener emits exactly one value and then completes, so
            // subscribers always get a single Boolean.
            Odnoklassniki.getInstance().checkValidTokens(new OkListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    if (json == null) {
                        // A null response is routed to onError, so it also ends as false.
                        onError("Null check token response");
                        return;
                    }
                    Log.d("Oklassniki", json.toString());
                    accessToken = json.optString("access_token");
                    secretKey = json.optString("session_secret_key");
                    // Quotes are stripped, so a value such as "\"abc\"" becomes "abc".
                    loggedInUser = json.optString("logged_in_user").replaceAll("\"", "");
                    // True needs both a non-empty token and a non-empty user. The secret key is
                    // stored but not checked.
                    emitter.onNext(!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(loggedInUser));
                    emitter.onCompleted();
                }

                @Override
                public void onError(String error) {
                    Log.e("Oklassniki", error != null ? error : "Check token null error");
                    emitter.onNext(false);
                    emitter.onCompleted();
                }
            });
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void authorize(Activity activity, boolean useWebView) {
        // Starts the SDK sign-in flow. useWebView forces the web view OAuth type, otherwise
        // OkAuthType.ANY is passed, and the tokens come back later through onActivityResult.
        Odnoklassniki.getInstance().requestAuthorization(
                activity,
                "okauth://okYOUR_APP_ID",
                useWebView ? OkAuthType.WEBVIEW_OAUTH : OkAuthType.ANY,
                "VALUABLE_ACCESS",
                "LONG_ACCESS_TOKEN");
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns what the SDK reports about handling this result. On success only the token and
        // secret are replaced while loggedInUser is not, and errors are ignored.
        return Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                accessToken = json.optString("access_token");
                secretKey = json.optString("session_secret_key");
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public BaseData getLoginRequest() {
        // The second argument joins secret and token with a pipe, so secret "s" and token "t" give
        // "s|t". A null field is formatted as the text "null".
        return new LoginRequest(loggedInUser,
                String.format("%s|%s", secretKey, accessToken),
                accessToken);
    }

    @Override
    public void logout() {
        accessToken = null;
        secretKey = null;
        // Clears the SDK's stored tokens as well as the local copies; loggedInUser is kept.
        Odnoklassniki.getInstance().clearTokens();
    }

    @Override
    public SocialManager.SocialName getName() {
        return SocialManager.SocialName.ODNOKLASSNIKI;
    }

    @Override
    public Observable<String> getProfileUrl(String id) {
        return Observable.fromCallable(() -> {
            Map<String, String> args = new HashMap<>();
            args.put("uids", id);
            args.put("fields", "URL_PROFILE_MOBILE");
            // Asks only for the mobile profile URL field of the given user, as a blocking call on
            // the io scheduler.
            String request = Odnoklassniki.getInstance().request("users.getInfo", args, OkRequestMode.DEFAULT);
            OkUser[] users = gson.fromJson(request, OkUser[].class);
            // Gson fills OkUser by matching the JSON key url_profile_mobile to the field name, and
            // only the first user in the array is read.
            return users[0].url_profile_mobile;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<SongInfo>> getSongs() {
        // Messages under key 2 are observed. On subscribe a FavoriteSongsRequest is sent only when
        // getData(2) holds nothing, otherwise the stream relies on what observeData emits.
        return gameData.observeData(2)
                .doOnSubscribe(() -> {
                    if (gameData.getData(2) == null) {
                        api.send(new FavoriteSongsRequest());
                    }
                })
                .filter(message -> message != null)
                .concatMap(message -> {
                    // The music host is pointed at this network's music server before every call,
                    // as searchSongs also does.
                    musicHost.setHost(getServerInfo().music);
                    // Song ids are joined with commas, so ids 5 and 9 become "5,9"; 48 is passed
                    // through as given.
                    return musicService.getSongs(TextUtils.join(",", ((FavoriteSongsMessage) message).song_ids), 48).subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                ;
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
    public Observable<List<SongInfo>> searchSongs(String query) {
        return Observable.fromCallable(() -> {
            musicHost.setHost(getServerInfo().music);
            // execute runs synchronously, which is why this callable is moved to the io scheduler.
            // The user's IP country and age are sent with the query.
            Response<List<SongInfo>> response = musicService.search(query, 48, ownInfo.getIpCountry(), ownInfo.getUser().age, "bottle_ok").execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            // A non-successful HTTP status gives an empty list instead of an error, while an
            // exception from execute still ends the Observable with an error.
            return Collections.<SongInfo>emptyList();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean canPlayMusic(MusicMessage music) {
        // A message is playable only when its provider is "cz" or "yt"; any other provider,
        // including null, gives false.
        return TextUtils.equals(music.provider, "cz") || TextUtils.equals(music.provider, "yt");
    }

    @Override
    public ServerInfo getServerInfo() {
        // Both music methods above take the music host from this metadata entry.
        return assets.getMetaData().ok;
    }

    @Override
    public void shareNewGift(String token) {
        GiftData dataStore = assets.getGiftData(token);
        // The share text is built from the "gift:share" format, ownInfo.isMale() and the text
        // looked up for the gift's store name.
        String share = assets.getFormatString("gift:share", ownInfo.isMale(), assets.getText(dataStore.getStoreName()));
        // The token forms the image file name, so token "rose" gives a path ending in
        // gifts/492x364/rose.png.
        String imageUrl = String.format(Locale.ENGLISH, "http://images.example/gifts/492x364/%s.png", token);

        performPost(new OkAttachment(share, imageUrl));
    }

    @Override
    public void shareNewAchievement(String achievementID, int level) {
        String achievement = assets.getAchievementShareText(achievementID, level, ownInfo.isMale());
        String imageUrl = String.format(Locale.ENGLISH, "http://images.example/achievements/492x364/%s.png", achievementID);

        performPost(new OkAttachment(achievement, imageUrl));
    }

    /**
     * Posting needs an Activity, so the work is handed to activityMediator as a task that receives
     * one. The attachment is serialized to JSON when that task runs.
     */
    private void performPost(OkAttachment attachment) {
        HashMap<String, String> attachments = new HashMap<>();
        attachments.put("type", "USER");
        attachments.put("attachment", gson.toJson(attachment));
        activityMediator.setTask(activity -> {
            // Gson writes the public fields, so text "hi" with URL "u" gives
            // {"media":[{"type":"app","text":"hi","images":[{"url":"u"}]}]}.
            Odnoklassniki.getInstance().performPosting(activity, gson.toJson(attachment), false, null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void inviteFriends() {
        // As with posting, the invite dialog waits until activityMediator supplies an Activity,
        // and an empty argument map is sent.
        activityMediator.setTask(activity -> {
            Odnoklassniki.getInstance().performAppInvite(activity, new HashMap<>());
            return Unit.INSTANCE;
        });
    }

    @Override
    public String getLaunchReferrer() {
        return "ru.ok.android";
    }

    @Override
    public String getSocialLocale() {
        return "ru";
    }

    @Override
    public boolean supportsPosting() {
        return true;
    }

    /**
     * Gson target for friends.getAppUsers responses; uids stays null when the key is absent.
     */
    public static class OkFriends {
        public ArrayList<String> uids;
    }

    public static class OkUser {
        public String url_profile_mobile;
    }

    public static class OkImage {
        public String url;

        public OkImage(String url) {
            this.url = url;
        }
    }

    public static class OkMedia {
        public String type;
        public String text;
        public OkImage[] images;

        private OkMedia(String type) {
            this.type = type;
        }

        /**
         * This is the only way to build an OkMedia, so every media item has type "app" and exactly
         * one image.
         */
        public static OkMedia createAppMedia(String text, String imagesUrl) {
            OkMedia okMedia = new OkMedia("app");
            okMedia.text = text;
            okMedia.images = new OkImage[]{new OkImage(imagesUrl)};
            return okMedia;
        }
    }

    /**
     * Root of the posting JSON, always holding a single app media entry.
     */
    public static class OkAttachment {
        public OkMedia[] media;

        public OkAttachment(String text, String imagesUrl) {
            media = new OkMedia[]{OkMedia.createAppMedia(text, imagesUrl)};
        }
    }
}
