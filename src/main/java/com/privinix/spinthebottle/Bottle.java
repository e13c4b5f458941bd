/*
 * Sets up the app process: it builds the dependency component, injects the shared models and
 * services into its fields, configures image loading, analytics, crash reporting and activity
 * lifecycle tracking, and sizes the physical model to the usable screen area. asyncResourcesInit
 * then starts billing setup and loads remote metadata, then the assets it points to. It queries
 * the billing inventory from those assets and initializes preferences in parallel. Only when both
 * finish and the installed major version is current does it initialize the social network and
 * report assets as loaded. reset returns a running session to the login screen, and onTrimMemory
 * clears the image cache in stages.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.MetaDataService;
import com.privinix.spinthebottle.api.data.MetaData;
import com.privinix.spinthebottle.api.data.response.TrackEventMessage;
import com.privinix.spinthebottle.iab.IabException;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.iab.IabResult;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.binding.DaggerBottleBindingComponent;
import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.ImageCache;
import com.squareup.picasso.Picasso;
import com.vk.sdk.VKSdk;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Bottle extends MultiDexApplication {

    /**
     * Assigned in initialize and stays null until then, so code reading it earlier gets null.
     */
    public static BottleComponent component;

    @Inject
    BottlePreferences preferences;
    @Inject
    AudioPlayer audioPlayer;
    @Inject
    YoutubePlayer youtubePlayer;
    @Inject
    MusicPreviewPlayer previewPlayer;
    @Inject PhysicalModel physicalModel;
    @Inject
    GameData gameData;

    @Inject GameModel gameModel;

    @Inject ContentModel contentModel;

    @Inject NavigationModel navigationModel;

    @Inject
    BankModel bankModel;

    @Inject
    BottleState bottleState;

    @Inject IabHelper iabHelper;

    @Inject ProfileModel profileModel;
    @Inject GiftsModel giftsModel;
    @Inject ChatModel chatModel;


    @Inject Gson gson;

    @Inject ApiManager api;
    @Inject MetaDataService dataService;

    @Inject SocialManager socialManager;
    @Inject PopupModel popupModel;
    @Inject Utils utils;
    @Inject Assets assets;

    @Inject SocialManager social;
    @Inject SoundManager soundManager;

    @Inject ResourcesCache resourcesCache;

    @Inject ImageCache imageCache;
    @Inject Lifecycle lifecycle;

    /**
     * Set first thing in initialize, so a direct call to initialize before onCreate keeps onCreate
     * from building a second component and configuring everything twice.
     */
    private boolean initialized;

    @Override public void onCreate() {
        super.onCreate();
        if (!initialized) initialize();
        // Runs on every onCreate, outside the initialized guard, unlike the rest of the setup.
        VKSdk.initialize(this);
    }

    public void initialize() {
        initialized = true;
        component = DaggerBottleComponent.builder().contextModule(new ContextModule(this)).build();
        // Injection must come before any other step, because every later line in initialize and
        // asyncResourcesInit reads injected fields such as utils, iabHelper and dataService.
        component.inject(this);
        DataBindingUtil.setDefaultComponent(DaggerBottleBindingComponent.builder().build());
        // Only billing setup and building the observables happen on this thread. The network
        // loading is subscribed on the io scheduler, so initialize continues without waiting for
        // assets.
        asyncResourcesInit();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    HttpUrl httpUrl = chain.request().url();
                    // Only requests to that host whose path has a "picture" segment are rebuilt.
                    // Every other request passes through unchanged.
                    if (httpUrl.host().equals("graph.facebook.com") && httpUrl.pathSegments().contains("picture")) {
                        // Facebook profile pictures are requested with an empty User-Agent
                        return chain.proceed(chain.request().newBuilder().addHeader("User-Agent", "").build());
                    }
                    return chain.proceed(chain.request());
                })
                .build();
        // Picasso accepts a singleton only once and throws if one is already set, which is another
        // reason initialize must not run twice.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .memoryCache(imageCache)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build());

        AppEventsLogger.activateApp(this);
        Fabric.with(this, new Crashlytics());
        registerActivityLifecycleCallbacks(lifecycle);
        AppsFlyerLib.getInstance().startTracking(this, "YOUR_APPSFLYER_DEV_KEY");

        DisplayMetrics metrics = new DisplayMetrics();
        utils.getRealMetrics(metrics);
        Resources resources = getResources();
        // Uses the smaller of the two usable dimensions. For example, a 1920x1080 screen with a
        // 100px navbar and a 150px appbar gives min(1820, 930) = 930.
        physicalModel.initWithRealSize(Math.min(
                metrics.widthPixels - resources.getDimensionPixelSize(R.dimen.navbar_width),
                metrics.heightPixels - resources.getDimensionPixelSize(R.dimen.appbar_height)));

        // take(1) sends the orientation event once, for the first update only, and then
        // unsubscribes.
        gameData.observeDataUpdates(20).take(1).subscribe(packet ->
                api.send(new TrackEventMessage("orientation1", getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        ? "portrait" : "landscape", "initial", 0)));
        bottleState.setDeviceDefaultLocale(utils.getLocale());
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The checks are cumulative because the trim constants rise from RUNNING_MODERATE through
        // RUNNING_LOW to RUNNING_CRITICAL. A RUNNING_LOW call clears both past players and friends
        // and non-game images, while background levels such as UI_HIDDEN or COMPLETE exceed all
        // three and empty the whole cache.
        if (level >= TRIM_MEMORY_RUNNING_MODERATE) {
            imageCache.clearPastPlayersAndFriends();
        }

        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            imageCache.clearNotGameImages();
        }

        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            imageCache.clear();
        }
    }

    public void asyncResourcesInit() {
        iabHelper.startSetup();

        // The current time plus a random int form the "time_hash" key passed to getMetaData, so
        // each request carries a different value.
        int hash = new Random(System.currentTimeMillis()).nextInt();
        final Context applicationContext = getApplicationContext();
        Call<ResponseBody> load = dataService.getMetaData(String.format("%d_%d",
                System.currentTimeMillis(), hash));

        Observable<JsonElement> assetsObservable = utils.loadGzipJsonData(applicationContext, load,
                "server.json", MetaData.class, false).concatMap(metaData -> {
            assets.setMetaData(metaData);
            // The negative lookahead appends ".gz" only where it is missing. For example,
            // ".../assets.json" becomes ".../assets.json.gz", while ".../assets.json.gz" is left
            // as is.
            final String url = metaData.assets.url.replaceAll("assets.json(?!\\.gz)", "assets.json.gz");

            Call<ResponseBody> load1 = dataService.getAssetsData(url);
            return utils.loadGzipJsonData(applicationContext, load1, "assets.json", JsonElement.class, true);
        }).doOnNext(rawAssets -> {
            assets.saveRawAssets(rawAssets);
            initInventory(assets);
        });

        // fromCallable defers preferences.initialize until subscription, so it also runs on the io
        // scheduler rather than on the calling thread.
        Observable<Boolean> initPrefs = Observable.fromCallable(() -> {
            preferences.initialize();
            Log.d("Assets", "Preferences initialized");
            return preferences.isInitialized();
        });

        // zip waits for one item from each source. The result is true only when assets are
        // non-empty, the raw assets are a JSON object and preferences report initialized. An error
        // from either source, including one thrown by initInventory inside doOnNext, goes to the
        // error handler.
        Observable.zip(assetsObservable, initPrefs, (res, init) ->
                !assets.isEmpty() && res != null && res.isJsonObject() && init)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ready -> {
                    // A false result only logs and stops. The initialization-error popup is shown
                    // only on the throwable path.
                    if (!ready) {
                        Log.d("Assets", "Assets initialization failed");
                        return;
                    }
                    try {
                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                        // When the installed major version is lower than store_version, the update
                        // popup is queued and the method returns before initNetwork and
                        // assetsLoaded, so loading never completes. A package-name lookup failure
                        // is logged and treated as no update needed.
                        if (utils.getMajorVersion(info.versionName) <
                                utils.getMajorVersion(assets.getMetaData().android.store_version)) {
                            Log.d("Assets", "Update needed");
                            popupModel.enqueuePopup(PopupModel.Popup.UPDATE);
                            return;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("Assets", "", e);
                    }

                    socialManager.initNetwork(preferences.getLoggedInSocial());
                    bottleState.assetsLoaded();
                    Log.d("Assets", "Assets successfully loaded");
                }, throwable -> {
                    Log.e("Assets", "Assets initialization failed", throwable);
                    popupModel.enqueuePopup(PopupModel.Popup.INITIALIZATION_ERROR);
        });
    }

    private void initInventory(Assets assets) {
        // Gson returns null for a missing member, so a missing "android", "bank", "vip" or
        // "welcome" key throws here. That exception ends up in asyncResourcesInit's error handler.
        JsonObject androidAssets = assets.getRawAssets().getAsJsonObject().get("android").getAsJsonObject();
        JsonObject bank = androidAssets.get("bank").getAsJsonObject();
        JsonObject vip = androidAssets.get("vip").getAsJsonObject();
        JsonObject welcome = androidAssets.get("welcome").getAsJsonObject();

        List<String> consumables = new ArrayList<>();
        // Bank and welcome products are collected as consumable SKUs, while vip products go into
        // the non-consumable list.
        utils.productsToSkus(consumables, bank);
        utils.productsToSkus(consumables, welcome);

        List<String> noConsumables = new ArrayList<>();
        utils.productsToSkus(noConsumables, vip);

        // Three cases are handled. If setup is completed, the inventory is queried at once. If
        // setup is neither completed nor passed, the query waits for the first setup result. If
        // setup passed without completing, no query is made.
        if (iabHelper.isSetupCompleted()) {
            try {
                iabHelper.queryInventory(true, consumables, noConsumables);
            } catch (IabException e) {
                Log.e("IabHelper", "Can't get inventory", e);
            }
        } else if (!iabHelper.isSetupPassed()) {
            // Setup still running: query the inventory once it reports its result
            iabHelper.observeIabResult().first().subscribe(new Action1<IabResult>() {
                @Override
                public void call(IabResult iabResult) {
                    // Only response code 0 triggers the query. Any other result just logs its
                    // message.
                    if (iabResult.getResponse() == 0) {
                        try {
                            iabHelper.queryInventory(true, consumables, noConsumables);
                        } catch (IabException e) {
                            Log.e("IabHelper", "Can't get inventory", e);
                        }
                    } else {
                        Log.e("IabHelper", iabResult.getMessage());
                    }
                }
            }, throwable -> {
                Log.e("IabHelper", "Can't get inventory", throwable);
            });
        }
    }

    /**
     * Tears down session state but keeps the component and the initialized flag, so the injected
     * singletons are reused afterwards. Popups are cancelled first, before logout and the API
     * stop.
     */
    public void reset() {
        popupModel.cancelPopups();

        // Logout runs only when a social session exists.
        if (social.isLoggedIn()) {
            social.logout();
        }

        api.stop();

        gameData.reset();

        soundManager.stopGameSounds();

        // Each player is reset before being released, and the same order applies to the YouTube
        // and preview players below.
        audioPlayer.reset();
        audioPlayer.release();

        youtubePlayer.reset();
        youtubePlayer.release();

        previewPlayer.reset();
        previewPlayer.release();

        contentModel.setContent(null);

        navigationModel.setScreen(NavigationModel.Screen.LOGIN);

        bottleState.setLaunchReferrer("");

        bankModel.reset();

        // Only non-game images are evicted, the same partial clear that onTrimMemory performs at
        // RUNNING_LOW.
        imageCache.clearNotGameImages();
    }
}
