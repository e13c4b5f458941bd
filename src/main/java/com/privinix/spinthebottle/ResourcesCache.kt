/*
 * Prefetches table textures, Spine skeletons, dialog images and sounds, so later screens find them
 * already downloaded or loaded. postInit starts two paths: a coroutine that caches the tutorial's
 * resources once the asset phase is reached, and an Rx stream that runs warmUpResourcesCache with
 * the latest login message on resume. Table assets go through loadTableImage and loadTableSpine,
 * which download to the loader's resolved file and then queue a libGDX load. Dialog images are
 * fetched through Picasso. Sounds are either loaded from filesDir or downloaded, written on the
 * executor, and then loaded on the main thread.
 */
package com.privinix.spinthebottle

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.badlogic.gdx.assets.loaders.AssetLoader
import com.badlogic.gdx.assets.loaders.TextureLoader
import com.badlogic.gdx.graphics.Texture
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.game.ParticlesManager
import com.privinix.spinthebottle.game.assets.SpineLoader.SpineParameters
import com.privinix.spinthebottle.loader.withDefault
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.sound.GameSound
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.image.RotateTranformation
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.esotericsoftware.spine.SkeletonData
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.JsonParseException
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Holds no cache of its own: every skip check asks gdxAssetsManager, filesDir or Picasso's cache.
 */
class ResourcesCache(val bottle: Bottle) {

    /**
     * The lazy delegates read these Bottle properties on first use, not while the class is being
     * built.
     */
    private val assets by lazy { bottle.assets }
    private val dropbox by lazy { bottle.serverDataService }
    private val context = bottle
    private val lifecycle by lazy { bottle.lifecycle }
    private val soundManager by lazy { bottle.soundManager }
    /**
     * Bound to the main looper, so soundManager.loadSound runs on the main thread after a sound
     * file has been written on a pool thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val assetsDownloader by lazy { bottle.assetsDownloader }
    private val gdxAssetsManager by lazy { bottle.gdxAssetsManager }
    private val gameData by lazy { bottle.gameData }
    /**
     * Used only to write downloaded sound bodies to app storage, which keeps disk writes off the
     * Retrofit callback thread.
     */
    private val executorService = Executors.newCachedThreadPool()
    /**
     * UI Spine names that the tutorial loads along with the frame and stone assets.
     */
    private val uiSpines = listOf(
        "s_ui_arrow_kiss_down",
        "s_ui_arrow_kiss_up",
        "s_ui_arrow_refuse_down",
        "s_ui_arrow_refuse_up",
        "s_ui_kiss_fire",
        "s_ui_refuse_slap"
    )

    private fun cacheResourcesUsedInTutorial() {
        // The casts give the typed loaders whose resolve(url).file() names the local file that
        // each download writes to.
        val textureLoader = gdxAssetsManager.getLoader(Texture::class.java)
                as AssetLoader<Texture, TextureLoader.TextureParameter>
        val spinesLoader = gdxAssetsManager.getLoader(SkeletonData::class.java)
                as AssetLoader<SkeletonData, SpineParameters>

        for (ui in uiSpines) {
            loadTableSpine(spinesLoader, ui)
        }

        assets.frames.values.mapNotNull { it.spine }.forEach { frame ->
            loadTableSpine(spinesLoader, frame)
        }

        assets.stones.values.forEach {
            val imgName = it.image
            loadTableImage(textureLoader, imgName)
        }

        // Each frame and each stone gives two dialog image names, and these are prefetched at
        // normal priority without removing duplicates.
        val frames = assets.frames.values.flatMap { listOf(it.image, it.storeImage_v2) }
        val stones = assets.stones.values.flatMap { listOf(it.image, it.storeImage) }
        val imgUrls = frames + stones
        imgUrls.forEach {
            Picasso.get().load(AssetUtils.getDlgImageUrl(context, it))
                .priority(Picasso.Priority.NORMAL)
                .fetch()
        }
    }

    /**
     * Replaces the literal text ${name} in the server's sound URL template, so passing "x.mp3"
     * puts "x.mp3" at every place the placeholder appears.
     */
    private fun getSoundUrl(name: String): String =
        assets.serverData.assets.sfxUrlV2.replace("\${name}", name)

    private fun loadTableImage(
        textureLoader: AssetLoader<Texture, TextureLoader.TextureParameter>,
        name: String
    ) {
        val url = AssetUtils.getTableImageUrl(assets, PhysicalModel.size, name)
        // The asset manager is keyed by URL, so a texture that is already queued or loaded is not
        // downloaded again.
        if (gdxAssetsManager.contains(url)) return

        // The empty exception handler swallows any failure, so a failed download just leaves the
        // texture unloaded.
        CoroutineScope(Dispatchers.Default).launch(
            CoroutineExceptionHandler { _, _ -> }) {
            // The download finishes on the IO dispatcher before load is called, so the asset
            // manager only ever sees a file that already exists.
            withIO { assetsDownloader.downloadFile(url, textureLoader.resolve(url).file()) }
            gdxAssetsManager.load(url, Texture::class.java)
        }
    }

    private fun loadTableSpine(spineLoader: AssetLoader<SkeletonData, SpineParameters>, name: String) {
        val url = AssetUtils.getTableSpineUrl(assets, PhysicalModel.size, name)
        if (gdxAssetsManager.contains(url)) return

        // Only JSON parse errors are recorded, and every other failure is dropped.
        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, error ->
                if (error is JsonParseException) {
                    crashtracker.record(error)
                }
            }
        ) {
            assetsDownloader.downloadSpine(url, spineLoader.resolve(url).file())
            // The skeleton is downloaded on IO first, and the load is then queued from the Default
            // dispatcher.
            withDefault { gdxAssetsManager.load(url, SkeletonData::class.java) }
        }
    }

    /**
     * Merges the scheduled goods into the stores and queues their table assets, store images,
     * league and UI images, and sounds, all without waiting for the results.
     */
    private fun warmUpResourcesCache(loginMessage: LoginMessage) {
        val trace = FirebasePerformance.startTrace("warmUpResourcesCache")

        // Gifts from every scheduled entry are turned into store goods; names that getStoreGood
        // cannot match are dropped, and a null scheduled list gives an empty list.
        val scheduledStoreGoods =
            loginMessage.scheduled?.flatMap { it.gifts }
                ?.mapNotNull { AssetUtils.getStoreGood(assets, it) } ?: emptyList()
        val scheduledGifts = scheduledStoreGoods.filterIsInstance<GiftStoreData>()
        val scheduledBottles = scheduledStoreGoods.filterIsInstance<BottleStoreData>()
        val scheduledGesture = scheduledStoreGoods.filterIsInstance<GestureStoreData>()

        val giftStore = assets.giftStore + scheduledGifts
        val bottleStore = assets.bottlesStore + scheduledBottles
        val gestureStore = assets.gesturesStore + scheduledGesture

        //Loading gift model
        val textureLoader = gdxAssetsManager.getLoader(Texture::class.java)
                as AssetLoader<Texture, TextureLoader.TextureParameter>
        val spinesLoader = gdxAssetsManager.getLoader(SkeletonData::class.java)
                as AssetLoader<SkeletonData, SpineParameters>
        // Gifts without a Spine use textures instead: the fly and stick images, with duplicates
        // removed within each gift only.
        giftStore.filter { it.spine == null }
            .flatMap { (it.flyImages + it.stickImages).distinct() }
            .forEach { loadTableImage(textureLoader, it) }

        // Gifts that have Spines load every Spine name they list.
        giftStore.filter { it.spine != null }
            .flatMap { it.spine?.asList() ?: emptyList() }
            .forEach { loadTableSpine(spinesLoader, it) }

        for (bottle in bottleStore) {
            // Flat bottles use their single image. 3D bottles instead load the base, luminosity,
            // normal and shadow textures of their bottles3D entry.
            if (bottle.bottle3d == null) {
                loadTableImage(textureLoader, bottle.image)
            } else {
                val assets3D = assets.bottles3D[bottle.bottle3d]
                listOf(
                    assets3D?.base,
                    assets3D?.luminosity,
                    assets3D?.normal,
                    assets3D?.shadow
                ).forEach { loadTableImage(textureLoader, it ?: "") }
            }
        }
        for (gesture in gestureStore) {
            loadTableSpine(spinesLoader, gesture.spine)
        }

        with(Picasso.get()) {
            // Scheduled goods are included here as well; fetchStoreImage skips names whose prefix
            // it does not recognise.
            val allStoreItems =
                assets.giftStore + assets.bottlesStore + assets.gesturesStore + scheduledStoreGoods
            allStoreItems
                .map { it.storeImage }
                .forEach { fetchStoreImage(this, it) }

            assets.leagues.forEach {
                load(AssetUtils.getDlgImageUrl(context, it.image))
                    .priority(Picasso.Priority.NORMAL)
                    .fetch()
            }

            assets.ui.forEach {
                load(AssetUtils.getDlgImageUrl(context, it.key))
                    .priority(Picasso.Priority.NORMAL)
                    .fetch()
            }
        }

        // Sound ids come from game sounds, gift start and finish sounds, and particle effects.
        // distinct applies only to the gift sounds, so an id that appears in two groups is
        // processed twice.
        val particlesSoundsToLoad = ParticlesManager.GdxEffect.entries.mapNotNull { it.soundId }
        val allSounds =
            GameSound.entries.map { it.id } +
                giftStore.flatMap { it.startSounds.toList() + it.finishSounds }
                    .distinct() + particlesSoundsToLoad
        // A sound is stored under its bare id. So sound "x" is found in filesDir as "x", but it is
        // downloaded from the URL built for "x.mp3".
        val filesInDir = context.filesDir.list()
        for (sound in allSounds) {
            if (filesInDir.contains(sound)) {
                soundManager.loadSound(sound)
            } else {
                dropbox.getSound(getSoundUrl("$sound.mp3"))
                    .enqueue(object : retrofit2.Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.e("Assets", "Can't load $sound")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // A response that is not successful is ignored, without a log entry
                            // and without a retry.
                            if (response.isSuccessful) {
                                executorService.submit {
                                    try {
                                        context.openFileOutput(sound, Context.MODE_PRIVATE).use { os ->
                                            os.write(response.body()!!.bytes())
                                        }
                                        // The sound is loaded only after its file has been
                                        // written, and the load is posted to the main thread.
                                        handler.post { soundManager.loadSound(sound) }
                                    } catch (e: IOException) {
                                        Log.e("Assets", "Error saving file $sound", e)
                                    }
                                }
                            }
                        }
                    })
            }
        }
        // Stops once every request has been queued, so the trace does not include the downloads
        // themselves.
        trace.stop()
    }

    @JvmOverloads
    fun fetchStoreImage(
        picasso: Picasso,
        imgName: String,
        callback: Callback? = null,
        priority: Picasso.Priority = Picasso.Priority.LOW
    ) {
        // The image type comes from its name prefix: "b_x" is a bottle and is rotated by 45
        // degrees, while "a_", "g_" and "ges_" are fetched unchanged.
        val isBottle = imgName.startsWith("b_")
        val isGesture = imgName.startsWith("a_")
        val isGift = imgName.startsWith("g_")
        val isGameFrame = imgName.startsWith("ges_")
        if (!isGift && !isBottle && !isGesture && !isGameFrame) {
            // For an unknown prefix, no request is made and the callback gets an
            // IllegalStateException.
            callback?.onError(IllegalStateException())
            return
        }

        with(picasso.load(AssetUtils.getDlgImageUrl(context, imgName))
            .priority(priority)) {
            if (isBottle) {
                transform(RotateTranformation(45f))
            }
            fetch(callback)
        }
    }

    /**
     * Must be called once, because each call starts another tutorial caching coroutine and another
     * resume subscription.
     */
    fun postInit() {
        CoroutineScope(Dispatchers.IO).launch {
            // Waits until the phase reaches ASSETS_INITIALIZED, because the tutorial loads read
            // assets.frames, assets.stones and PhysicalModel.size.
            bottle.bottleState.phase.first { it >= BottleState.Phase.ASSETS_INITIALIZED }
            cacheResourcesUsedInTutorial()
        }

        //refresh on app resume, at most once per 10 minutes
        Observable.combineLatest(
            lifecycle
                .observeState()
                .filter { it == Lifecycle.State.RESUMED }
                .throttleFirst(10, TimeUnit.MINUTES),
            gameData.observeDataNotEmpty("login")
        ) { _: Lifecycle.State, msg: LoginMessage -> msg }
            .observeOn(Schedulers.computation())
            .subscribe {
                // combineLatest emits again whenever either source emits, so a new login message
                // also starts a warm-up, not just a throttled resume. Each warm-up runs on the
                // computation scheduler.
                warmUpResourcesCache(it)
            }
    }
}
