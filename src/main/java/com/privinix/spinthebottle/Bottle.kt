/*
 * Builds and wires the app's process-wide objects once, on first create in the main process:
 * models, HTTP clients, image loading, libGDX rendering and analytics. Most fields are lateinit
 * and are set in initialize, which constructs every model first and calls their postInit
 * afterwards. Startup loading then runs in the background in order: server data, version check,
 * assets data, locale, with each stage reported to bottleState. A failure in that chain shows the
 * initialization error popup. logout and setWaiting share gameReset to stop playback and clear
 * game state. A dedicated thread keeps the libGDX asset manager updating on the render thread.
 */
package com.privinix.spinthebottle

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.LocaleList
import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.multidex.MultiDexApplication

import com.adjust.sdk.AdjustAttribution
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetsManager
import com.badlogic.gdx.backends.android.DefaultAndroidFiles
import com.badlogic.gdx.backends.android.GdxApplication
import com.badlogic.gdx.backends.android.GdxNet
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.ServerDataService
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.api.data.request.FixReferrerTypeRequest
import com.privinix.spinthebottle.api.data.request.ReferrerData
import com.privinix.spinthebottle.api.data.response.TrackEventMessage
import com.privinix.spinthebottle.api.media.VideoHelperManager
import com.privinix.spinthebottle.fragment.ResizeManager
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.game.GdxTicker
import com.privinix.spinthebottle.game.assets.SpineLoader
import com.privinix.spinthebottle.loader.AssetsDownloader
import com.privinix.spinthebottle.loader.launchIO
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.Clicker
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.age_restriction.AgeRestrictionManager
import com.privinix.spinthebottle.model.chat.ChatModel
import com.privinix.spinthebottle.model.content.AchvHolder
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.MusicSearch
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.content.VideoSearch
import com.privinix.spinthebottle.model.effects.EffectsHelper
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.model.game.TutorialModel
import com.privinix.spinthebottle.model.gift.GiftsModel
import com.privinix.spinthebottle.model.music.AudioPlayer
import com.privinix.spinthebottle.model.music.MusicPreviewPlayer
import com.privinix.spinthebottle.model.music.VideoPlayerManager
import com.privinix.spinthebottle.model.popup.AppUpdateRecommendedInfoModel
import com.privinix.spinthebottle.model.popup.AppUpdateRequiredInfoModel
import com.privinix.spinthebottle.model.popup.MusicTabsModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.subscribePopupsToGameDataEvents
import com.privinix.spinthebottle.model.popup.TopsModel
import com.privinix.spinthebottle.model.popup.infomodel.InitializationErrorModel
import com.privinix.spinthebottle.model.store.BankModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.notification.PermissionManager
import com.privinix.spinthebottle.resources.DefaultResourcesManager
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.social.network.Facebook
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.store.StoreManager
import com.privinix.spinthebottle.utils.ActivityMediator
import com.privinix.spinthebottle.utils.ActivityTracker
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.AssetsDataLoader
import com.privinix.spinthebottle.utils.ContentUtils
import com.privinix.spinthebottle.utils.CountryLanguageSocialUtils
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.MediaUtils
import com.privinix.spinthebottle.utils.ProfileUtils
import com.privinix.spinthebottle.utils.StorePicker
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.UserLinkUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.isMainProcess
import com.privinix.spinthebottle.utils.binding.BottleBindingComponent
import com.privinix.spinthebottle.utils.statistics.AdjustReferrer
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.privinix.spinthebottle.utils.statistics.EventsLogger
import com.privinix.spinthebottle.utils.statistics.IEventsLogger
import com.privinix.spinthebottle.utils.statistics.IInstallReferrer
import com.privinix.spinthebottle.utils.statistics.InstallReferrer
import com.privinix.spinthebottle.utils.statistics.InstallReferrerData
import com.privinix.spinthebottle.utils.statistics.StatisticsHub
import com.esotericsoftware.spine.SkeletonData
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.squareup.picasso.ImageCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.vk.api.sdk.VK

import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Bottle : MultiDexApplication() {
    /**
     * All lateinit fields below are assigned in initialize; reading one before initialize has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var eventsLogger: IEventsLogger
    lateinit var api: ApiManager
    lateinit var bottleState: BottleState
    lateinit var audioPlayer: AudioPlayer
    lateinit var previewPlayer: MusicPreviewPlayer
    lateinit var videoSearch: VideoSearch
    lateinit var videoHelperManager: VideoHelperManager
    lateinit var videoPlayerManager: VideoPlayerManager
    lateinit var musicSearch: MusicSearch
    lateinit var imageCache: ImageCache
    /**
     * Stays null until loadAssetsData reads the raw country/language/social resource.
     */
    var countryLanguageSocialUtils: CountryLanguageSocialUtils? = null
    lateinit var soundManager: SoundManager
    lateinit var clicker: Clicker
    lateinit var installReferrer: IInstallReferrer
    lateinit var activityTracker: ActivityTracker
    lateinit var activityMediator: ActivityMediator
    lateinit var storeHeart: StoreHeartModel
    lateinit var storeManager: IStoreManager
    /// App Assets
    lateinit var assets: Assets
    lateinit var giftsModel: GiftsModel
    lateinit var ageRestrictionManager: AgeRestrictionManager
    lateinit var playerHolder: PlayerHolder
    lateinit var playerModels: PlayerModels
    lateinit var gameModel: GameModel
    lateinit var social: SocialManager
    lateinit var intentUtils: IntentUtils
    lateinit var adjustReferrer: AdjustReferrer
    lateinit var contentUtils: ContentUtils
    lateinit var navigationModel: NavigationModel
    lateinit var contentModel: ContentModel
    lateinit var topsModel: TopsModel
    lateinit var mediaUtils: MediaUtils
    lateinit var achvHolder: AchvHolder
    lateinit var ownInfo: OwnUserInfo
    lateinit var serverDataService: ServerDataService
    lateinit var preferences: BottlePreferences
    lateinit var timeUtils: TimeUtils
    lateinit var bankModel: BankModel
    lateinit var chatModel: ChatModel
    lateinit var utils: Utils
    lateinit var popupModel: PopupModel
    lateinit var statisticsHub: StatisticsHub
    lateinit var tutorialModel: TutorialModel
    lateinit var lifecycle: Lifecycle
    lateinit var executorService: ScheduledExecutorService
    /**
     * Handle of the repeating task that resets ValueAnimator's duration scale; the task cancels
     * itself through this handle.
     */
    private var durationScaleScheduled: ScheduledFuture<*>? = null
    lateinit var userLinkUtils: UserLinkUtils
    lateinit var gameData: GameData
    lateinit var physicalModel: PhysicalModel
    lateinit var assetsDownloader: AssetsDownloader
    lateinit var resizeManager: ResizeManager
    lateinit var permissionManager: PermissionManager
    lateinit var resourcesManager: DefaultResourcesManager
    lateinit var storePicker: StorePicker

    val musicTabsModel = MusicTabsModel()

    /**
     * Set at the very start of initialize rather than at its end, so onCreate never starts a
     * second run even if initialize later throws.
     */
    var isInitialized = false
        private set

    fun initialize() {
        // Performance trace covering the whole of initialize, stopped after
        // eventsLogger.trackStart at the end of the method.
        val trace = FirebasePerformance.startTrace("initialize")
        logScreenInfo()
        isInitialized = true
        // Built first: models that still take injected members ask for them as they are made.
        component = DaggerBottleComponent.builder().contextModule(ContextModule(this)).build()

        gson = Gson()
        eventsLogger = EventsLogger(this)
        AppEventsLogger.activateApp(this)

        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        adjustReferrer = AdjustReferrer(this, eventsLogger.fbAppId)
        eventsLogger.start(this, adjustReferrer)
        eventsLogger.trackLoad()
        mutableListOf(1).toIntArray()
        repeat(10) { print(1) }

        installReferrer = InstallReferrer(this)
        gameData = GameData()
        storeManager = StoreManager(this)
        preferences = BottlePreferences(this)
        clicker = Clicker(this)
        intentUtils = IntentUtils(this)
        playerHolder = PlayerHolder(this)
        profileUtils = ProfileUtils(this)
        playerModels = PlayerModels()
        achvHolder = AchvHolder()
        timeUtils = TimeUtils()
        // Single-thread scheduler; the duration-scale task further down runs on it.
        executorService = ScheduledThreadPoolExecutor(1)
        userLinkUtils = UserLinkUtils(this)
        assets = Assets(this)
        api = ApiManager(this)
        topsModel = TopsModel(this)
        gameModel = GameModel(this)
        utils = Utils(this)
        chatModel = ChatModel(this)
        social = SocialManager(this)
        ageRestrictionManager = AgeRestrictionManager(this)
        soundManager = SoundManager(this, preferences)
        videoPlayerManager = VideoPlayerManager(this)
        videoSearch = VideoSearch(this)
        videoHelperManager = VideoHelperManager(this)
        musicSearch = MusicSearch(this)
        navigationModel = NavigationModel(gameData)
        statisticsHub = StatisticsHub()
        activityTracker = ActivityTracker(this)
        activityMediator = ActivityMediator()
        giftsModel = GiftsModel(this)
        ownInfo = OwnUserInfo(this)
        storeHeart = StoreHeartModel(this, soundManager, ownInfo)
        contentUtils = ContentUtils(this)
        mediaUtils = MediaUtils(this)
        audioPlayer = AudioPlayer(this)
        previewPlayer = MusicPreviewPlayer(this)
        contentModel = ContentModel(this)
        popupModel = PopupModel(this)
        bottleState = BottleState(this)
        lifecycle = Lifecycle(this)
        resizeManager = ResizeManager(resources)
        // Client for server data: 10 second connect, write and read timeouts, and logging of full
        // request and response bodies.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
        serverDataService = Retrofit.Builder()
            // The system property "bottle.cdn" (a base URL ending in "/") overrides the CDN address;
            // the start and the tests point it at a local stand-in.
            .baseUrl(System.getProperty("bottle.cdn") ?: if (preferences.isTestServerDataEnabled) "https://test-server.example/" else "https://cdn.games-cdn.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
            .create(ServerDataService::class.java)

        // Created before the postInit phase below, which includes resourcesManager.postInit.
        resourcesManager = DefaultResourcesManager(this)

        // applicationScope is a property initializer, so it already exists here even though it is
        // declared further down the class.
        bankModel = BankModel(gameData, applicationScope, timeUtils)
        imageCache = ImageCache(this)
        physicalModel = PhysicalModel()
        // Passes the smaller of the padded width and the padded height, in pixels. With width
        // 1080, height 1920, left padding 40 and top padding 100 this gives min(1040, 1820) =
        // 1040.
        with (resources.displayMetrics) { PhysicalModel.initWithRealSize(minOf(widthPixels - resources.getDimensionPixelSize(R.dimen.table_padding_left), heightPixels - resources.getDimensionPixelSize(R.dimen.table_padding_top))) }

        assetsDownloader = AssetsDownloader(filesDir)
        tutorialModel = TutorialModel(this)
        storePicker = StorePicker(this)

        DataBindingUtil.setDefaultComponent(BottleBindingComponent(this))

        // Second phase: every model already exists here, so each postInit can reach the others
        // regardless of the order they were constructed in.
        playerHolder.postInit()
        api.postInit()
        topsModel.postInit()
        gameModel.postInit()
        chatModel.postInit()
        navigationModel.postInit()
        activityTracker.postInit()
        giftsModel.postInit()
        ownInfo.postInit()
        audioPlayer.postInit()
        videoPlayerManager.postInit()
        previewPlayer.postInit()
        contentModel.postInit()
        popupModel.postInit()
        // Runs after popupModel.postInit, so the popup model is fully set up before game-data
        // events are routed to it.
        subscribePopupsToGameDataEvents(this)
        resourcesManager.postInit()
        bankModel.postInit()
        tutorialModel.postInit()

        // Separate client used only by Picasso. It has the same timeouts plus a disk cache in
        // cacheDir capped at Int.MAX_VALUE bytes.
        val picassoOkHttp = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val url = request.url

                    // Only requests to the Graph API host are rewritten; all other requests pass
                    // through unchanged.
                    if ("graph.facebook.com" == url.host) {
                        val builder = request.newBuilder()
                        // When the active social network is Facebook, it edits the request builder
                        // for this photo URL; other networks leave the builder untouched.
                        social.network.also { if (it is Facebook) it.fixPhotoRequest(url.toString(), builder) }
                        // Requests whose path contains a "picture" segment also get an explicit
                        // User-Agent header.
                        if (url.pathSegments.contains("picture"))
                            builder.addHeader("User-Agent", "")

                        request = builder.build()
                    }

                    return chain.proceed(request)
                }
            })
            .cache(Cache(cacheDir, Integer.MAX_VALUE.toLong()))
            .build()
        // Picasso uses imageCache as its memory cache, so imageCache.clearNotGameImages in
        // gameReset and logout also drops Picasso's cached images.
        val image = Picasso.Builder(this)
            .memoryCache(imageCache)
            .loggingEnabled(true)
            .indicatorsEnabled(false)
            .downloader(OkHttp3Downloader(picassoOkHttp))
            .build()
        // Installs this instance as Picasso's global singleton; all later Picasso.get() calls
        // share it.
        Picasso.setSingletonInstance(image)

        registerActivityLifecycleCallbacks(lifecycle)
        // Only logs the attribution once it is ready. prepareReferrerAsync awaits the same value
        // separately.
        launchMain {
            adjustReferrer.attribution.await().also { Log.d("Adjust", "Adjust attribution: $it") }
        }

        // Starts the startup loading chain on the main thread; the network and file work inside it
        // moves to IO through withIO.
        launchMain { resourcesInit() }

        // Runs in parallel with resourcesInit; it does not wait for the assets to load.
        prepareReferrerAsync()

        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"

        //Track current orientation
        gameData.observeDataUpdates("login").take(1).subscribe {
            api.send(TrackEventMessage("orientation1", orientation, "initial", 0))
        }

        gameData.observeDataUpdates("login").subscribe {
            // Runs on each login update, so the store is set up again after every new login.
            storeManager.setup()
        }

        // create GDX stuff
        gdxAssetsManager = AssetsManager().apply {
            setLoader(SkeletonData::class.java, SpineLoader())
        }
        // The Gdx globals are assigned before GdxGame is constructed, which lets the game reach
        // Gdx.app, Gdx.net and Gdx.files from its first use.
        gdxApp = GdxApplication(this)
        Gdx.app = gdxApp
        Gdx.net = GdxNet()
        Gdx.files = DefaultAndroidFiles(baseContext.assets, this, false)
        // The game ticks on timeUtils.time rather than on the system clock.
        gdxTicker = GdxTicker { timeUtils.time }
        // The URL lambda runs photo URLs through the Facebook network's fixPhotoRequest when
        // Facebook is active and returns other URLs unchanged. The text lambda looks up localized
        // strings in assets.
        gdxGame = GdxGame(
            maximumTableScale,
            gdxAssetsManager,
            assetsDownloader,
            { url -> social.network.let { if (it is Facebook) it.fixPhotoRequest(url) as String else url } },
            resourcesManager,
            { assets.getText(it) },
            gdxTicker
        )

        gdxApp.setApplicationListener(gdxGame)

        // thread for updating assets
        ReentrantLock().let { lock ->
            val assetsCondition = lock.newCondition()
            // The loop holds the lock while it checks the manager. When loading is unfinished, it
            // posts one update to the render thread and awaits the condition. Awaiting releases
            // the lock, so the posted runnable can take it, run update and signal back. This means
            // at most one update is pending at a time. When loading has finished, it polls every
            // 16 ms so that newly queued assets get picked up.
            Thread({
                while (true) {
                    lock.withLock {
                        if (!gdxAssetsManager.isFinished) {
                            gdxApp.postRunnable {
                                lock.withLock {
                                    // An exception thrown by update is logged and recorded rather
                                    // than propagated. The signal below therefore always runs, so
                                    // the waiting thread never stays blocked on a failed update.
                                    try { gdxAssetsManager.update() } catch (e: Exception) {
                                        Log.e("Bottle", "Assets update failed: ${e.message}")
                                        crashtracker.record(AssetsUpdateException("Assets update failed", e))
                                    }
                                    assetsCondition.signal()
                                }
                            }

                            try {
                                assetsCondition.await()
                            } catch (ex: InterruptedException) {
                                ex.printStackTrace()
                            }
                        } else try { assetsCondition.await(16, TimeUnit.MILLISECONDS) } catch (ex: InterruptedException) {
                            ex.printStackTrace()
                        }
                    }
                }
            }, "GDXUpdThread").start()
        }

        // Entering a table clears any content currently shown.
        gdxGame.onTable = { _, _ -> contentModel.content = null }
        // Calendar.MONTH is zero-based, hence the +1. The flag is true from 21 December through 14
        // January: 14 January gives true, 15 January gives false.
        gdxGame.isNewYear = Calendar.getInstance().run {
            val month = get(Calendar.MONTH) + 1
            val day = get(Calendar.DAY_OF_MONTH)
            month == 12 && day >= 21 || month == 1 && day < 15
        }
        // Reapplies the debug-render flag each time that preference option changes.
        preferences.listenOptionChanged("bottle_render_debug_on") { gdxGame.debug = preferences.isDebugRenderEnabled }
        effectsHelper = EffectsHelper(this)

        try {
            // Uses reflection on ValueAnimator's private static duration-scale field. Every second
            // it sets the field back to 1, so animator durations ignore a scale changed through
            // system settings. If the field does not exist, nothing is scheduled; if a write is
            // refused, the task cancels itself.
            val durationScaleField = ValueAnimator::class.java.getDeclaredField("sDurationScale")
            durationScaleField.isAccessible = true
            durationScaleScheduled = executorService.scheduleWithFixedDelay({
                try {
                    durationScaleField[ValueAnimator::class.java] = 1
                } catch (e: IllegalAccessException) {
                    durationScaleScheduled!!.cancel(false)
                }
            }, 0, 1, TimeUnit.SECONDS)
        } catch (ignored: NoSuchFieldException) {}

        VK.initialize(this)

        // Reported only after all of the setup above has run.
        eventsLogger.trackStart()
        trace.stop()
    }

    /**
     * Logs the density bucket that the screen falls into: 420 dpi is at most 480, so it logs
     * "xxhdpi(480)". Anything above 640 logs "unknown".
     */
    fun logScreenInfo() {
        val metrics = resources.displayMetrics
        with(metrics) {
            Log.d("ScreenInfo", "screen densityDpi($density}) = $densityDpi → " + when {
                densityDpi <= 120 -> "ldpi(120)"
                densityDpi <= 160 -> "mdpi(160)"
                densityDpi <= 240 -> "hdpi(240)"
                densityDpi <= 320 -> "xhdpi(320)"
                densityDpi <= 480 -> "xxhdpi(480)"
                densityDpi <= 640 -> "xxxhdpi(640)"
                else -> "unknown"
            })
        }
    }

    /**
     * Shared teardown for logout and setWaiting. It stops sounds, then resets and releases the
     * audio, video and preview players, clears the game, gift, content, popup and chat state,
     * drops cached non-game images and requests garbage collection.
     */
    private fun gameReset() {
        soundManager.stopGameSounds()
        audioPlayer.reset()
        audioPlayer.release()
        videoPlayerManager.reset()
        videoPlayerManager.release()
        previewPlayer.reset()
        previewPlayer.release()
        gameModel.reset()
        giftsModel.reset()
        contentModel.content = null
        imageCache.clearNotGameImages()
        popupModel.cancelPopups()
        chatModel.reset()
        System.gc()
    }

    /**
     * Goes beyond gameReset by signing out of the social network if a session exists and
     * forgetting the saved social login. It also stops the API, clears gameData and the bank, and
     * sends navigation to the login screen.
     */
    fun logout() {
        gameReset()
        if (social.isLoggedIn())
            social.logout()
        preferences.unsetLoggedInSocial()
        api.stop()
        gameData.reset()
        preferences.loginPage2 = true
        navigationModel.screen = NavigationModel.Screen.LOGIN
        bankModel.reset()
        imageCache.clearNotGameImages()
        musicTabsModel.reset()
    }

    /**
     * The crash tracker is set up before anything else, so failures during initialize are
     * captured. Processes other than the main one skip initialize entirely.
     */
    override fun onCreate() {
        super.onCreate()
        crashtracker.init(this)

        if (!isInitialized && isMainProcess()) {
            initialize()
        }
    }

    /**
     * Downloads the gzipped assets JSON and saves it. It then reads the country/language/social
     * table, and gives up with the error popup if no server data is set or the JSON is not an
     * object. On success it initializes the social network, applies the locale, warms up essential
     * resources and, when age restrictions pass, posts the final state on the main thread. Each
     * bottleState call marks progress, so their order matters.
     */
    private suspend fun loadAssetsData(context: Context) {
        val serverAssetsDataUrl = AssetUtils.getAssetsJsonUrl(assets)
        val assetsJsonPath = AssetUtils.getAssetsJsonPath(assets, filesDir)
        val serverAssetsData = serverDataService.getAssetsData(serverAssetsDataUrl)
        val assetsJson = utils.loadGzipJsonData(context, serverAssetsData, assetsJsonPath)
        bottleState.assetsDataLoaded()
        assets.saveRawAssets(assetsJson)

        // Reads a raw resource bundled in the app, so this step does not depend on the download
        // above.
        countryLanguageSocialUtils = CountryLanguageSocialUtils(resources.openRawResource(R.raw.country_language_social))
        bottleState.CLSLoaded()

        if (!assets.hasServerData() || !assetsJson.isJsonObject) {
            Log.d("Assets", "Assets initialization failed: Preload Not Done")
            crashtracker.log("Assets initialization failed")
            InitializationErrorModel(this).show(false)
            return
        }

        // Must run before adjustLocale, which reads social.socialShorthand when it builds the
        // assets loader.
        social.initNetwork(preferences.loggedInSocial)
        bottleState.assetsLoaded()

        val loc = utils.defaultLocale.language
        adjustLocale(loc)

        resourcesManager.warmUpEssentials()

        bottleState.tutorialAssetsLoaded()

        if (ageRestrictionManager.checkAgeRestrictions())
            launchMain {
                bottleState.ageRestrictionsChecked()
            }
    }

    /**
     * Fetches server data with the request id and parses it through utils.loadJsonData into
     * ServerData. The result is stored in assets and marked loaded before the version check reads
     * it.
     */
    private suspend fun loadServerData(context: Context, reqId: String) {
        val serverDataResponse = serverDataService.getServerData(reqId)
        val serverData = utils.loadJsonData(context, serverDataResponse, "server.json", ServerData::class.java, false)
        assets.setServerData(serverData)
        bottleState.serverDataLoaded()
    }

    /**
     * Any Throwable in the chain (download, parsing, version check or asset loading) is logged and
     * shown as the initialization error popup. In that case bottleState stops at the last stage
     * reached.
     */
    suspend fun resourcesInit() {
        try {
            val rand = Random(System.currentTimeMillis())
            val context = applicationContext
            // The request id joins the current milliseconds and a random int, for example
            // "1000_42" for 1000 ms and 42.
            val reqId = String.format(Locale.ROOT, "%d_%d", System.currentTimeMillis(), rand.nextInt())

            withIO {
                loadServerData(context, reqId)

                // true when loading may go on: the version is current or the user skipped the recommended update
                val updateResult = suspendCoroutine { continuation ->
                    val serverData = assets.getServerData()
                    val currentAppVersion = getComparableVersion("3.8.9")
                    val releaseData = serverData.android.releases.getInfoByFlavor("rustore")
                    val requiredAppVersion = getComparableVersion(releaseData.required)
                    val recommendedAppVersion = getComparableVersion(releaseData.recommended)

                    if (currentAppVersion >= requiredAppVersion && currentAppVersion !in releaseData.blocked) {
                        if (currentAppVersion < recommendedAppVersion)
                            AppUpdateRecommendedInfoModel(
                                popupModel,
                                serverData,
                                resources,
                                intentUtils,
                                { resumeWithTrue(continuation) }
                            ).show()
                        else continuation.resume(true)
                    } else {
                        AppUpdateRequiredInfoModel(popupModel, serverData, resources, intentUtils).show()
                        continuation.resume(false)
                    }
                }

                // Cleanup failures are recorded but do not stop loading.
                try {
                    resourcesManager.cleanUpResources()
                } catch (t: Exception) {
                    crashtracker.record(ResourcesCleanUpException("Could not clean resources", t))
                }

                // With false, assets are not loaded, so startup stays behind the required-update
                // popup.
                if (updateResult)
                    loadAssetsData(context)
            }

        } catch (t: Throwable) {
            val msg = "Assets initialization failed: ${t.message}"
            crashtracker.log(msg)
            Log.e("Assets", msg, t)

            InitializationErrorModel(this).show(false)
            return
        }
    }

    /**
     *
     * Makes version names like "3.6.10", "3.6.2", "3.7.0" comparable
     * by padding every part to two digits
     *
     * @return Comparable version. Lexicographically comparable
     */
    private fun getComparableVersion(version: String) = version.split('.')
        .joinToString("") { str -> str.padStart(2, '0') }

    /**
     * Tears down the game and switches to the waiting screen. It also drops the game_music entry
     * so the previous table's music state is not reused.
     */
    fun setWaiting() {
        gameReset()
        navigationModel.screen = NavigationModel.Screen.WAITING
        gameData.clearData("game_music")
    }

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the others; the work
     * runs on the main thread.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var gdxAssetsManager: AssetsManager
    lateinit var gdxApp: GdxApplication
    lateinit var gdxGame: GdxGame
    /**
     * Recomputed on every read: the larger of the table scales computed for a portrait and a
     * landscape copy of the current configuration.
     */
    private val maximumTableScale: Float
        get() {
            val devConfig = Configuration(resources.configuration)
            devConfig.orientation = Configuration.ORIENTATION_PORTRAIT
            val portrait = this@Bottle.createConfigurationContext(devConfig).resources

            val landscapeConfig = Configuration(resources.configuration)
            landscapeConfig.orientation = Configuration.ORIENTATION_LANDSCAPE
            val landscape = this@Bottle.createConfigurationContext(landscapeConfig).resources

            return getTableScale(portrait)
                .coerceAtLeast(getTableScale(landscape))
        }
    /**
     * The smaller of the padded width and the padded height, divided by 375. For example,
     * 1080×1920 with paddings 40 and 100 gives 1040 / 375 ≈ 2.77.
     */
    private fun getTableScale(localResources: Resources): Float {
        localResources.displayMetrics.run {
            return (minOf(widthPixels - localResources.getDimension(R.dimen.table_padding_left),
                heightPixels - localResources.getDimension(R.dimen.table_padding_top)
            ) / 375f)
        }
    }

    lateinit var gdxTicker: GdxTicker
    @Deprecated("")
    var insets = Rect()
    lateinit var profileUtils: ProfileUtils
    lateinit var effectsHelper: EffectsHelper

    /**
     * Needs the raw assets JSON already saved by loadAssetsData, and the social network already
     * set. It picks the supported locale for the given language, switches the app resources to it,
     * and then rebuilds assets from the raw JSON for that language and social shorthand.
     */
    fun adjustLocale(locale: String) {
        crashtracker.setKey("locale", locale)
        // the newest suitable locale for our assets
        val resourcesLanguage = assets.getSuitableLocale(locale)
        val newLocale = Locale(resourcesLanguage)

        // setup system resources with the most suitable language for setting our country/language correcly
        with(resources) {
            val configuration = configuration
            val newConfig = Configuration(configuration)
            with(newConfig) {
                locales = LocaleList(newLocale)
            }
            // Changes the Resources of this application context in place, so later lookups use the
            // new locale.
            updateConfiguration(newConfig, displayMetrics)
        }

        val socialShorthand = social.socialShorthand
        val loader = AssetsDataLoader(this, "and", socialShorthand, resourcesLanguage)
        val rawAssetsJson = assets.getRawAssets()

        loader.load(rawAssetsJson)
        assets.init(loader.assetsData)
    }

    /**
     * Skips all work once a referrer is stored. Otherwise it waits for the attribution and the
     * install referrer; a failure of either is recorded and becomes null, so ReferrerData can hold
     * two nulls. The result is stored on the main thread and then sent to the server.
     */
    private fun prepareReferrerAsync(): Job = launchIO {
        //Fetch install referrer ASAP
        try {
            if (preferences.hasInstallReferrer()) {
                Log.d("InstallReferrer", "referrer: ${preferences.installReferrer}")
                return@launchIO
            }

            var attributionResult: AdjustAttribution? = runCatching { adjustReferrer.attribution.await() }
                .onFailure { crashtracker.record(it) }
                .getOrNull()

            val retroReferrer: InstallReferrerData? = runCatching { installReferrer.referrer.await() }
                .onFailure { crashtracker.record(it) }
                .getOrNull()

            with(ReferrerData(attributionResult, retroReferrer)) {
                withMain { storeInstallReferrer(this@with) }

                Log.d("InstallReferrer", "referrer: $this")
                api.send(FixReferrerTypeRequest(this))
            }
        } catch (e: Exception) {
            Log.e("InstallReferrer", "Error install referrer", e)
            // Adds the raw stored referrer string to the crash log, to give context for the
            // recorded exception.
            crashtracker.log("install referrer: ${getSharedPreferences("bottle_preferences", Context.MODE_PRIVATE).getString("install_referrer_v3", null)}")
            crashtracker.record(e)
        }
    }

    companion object {
        /**
         * The Dagger component of the in-tree generated classes; it serves the app's own models.
         */
        lateinit var component: BottleComponent
    }

    /**
     * Wrapper so crash reports can tell resource cleanup failures apart from other errors.
     */
    class ResourcesCleanUpException(message: String, cause: Throwable?) : Exception(message, cause)
    /**
     * Wrapper recorded when an update of the libGDX asset manager throws.
     */
    class AssetsUpdateException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
