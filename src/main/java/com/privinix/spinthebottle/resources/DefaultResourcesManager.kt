/*
 * Downloads, caches and queues game assets, sending each load request by resource type to one of
 * eight per-type loaders that call back into loadSpine or loadTexture. Those two methods download
 * a file, then queue it into the libGDX asset manager on the render thread unless it is already
 * loaded. postInit subscribes to lifecycle and login streams, and each emission starts a warm-up
 * that requests frames, stones, gifts, bottles and gestures, prefetches store images through
 * Picasso and saves missing sound files to disk. cleanUpResources clears the downloader's temp
 * data and deletes cached folders whose URL template hash differs from the stored hash.
 */
package com.privinix.spinthebottle.resources

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.graphics.Texture
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.Lifecycle
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.game.ParticlesManager
import com.privinix.spinthebottle.game.assets.SpineLoader
import com.privinix.spinthebottle.game.assets.TextureParameters
import com.privinix.spinthebottle.loader.ResourcesManager
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.game.TutorialModel
import com.privinix.spinthebottle.sound.GameSound
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.image.RotateTranformation
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.esotericsoftware.spine.SkeletonData
import com.google.firebase.perf.FirebasePerformance
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import okio.ByteString.Companion.encodeUtf8
import retrofit2.Call
import retrofit2.Response
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Holds the asset, network and preference services from the bottle lazily, so they are only read
 * on first use.
 */
class DefaultResourcesManager(val bottle: Bottle) : ResourcesManager {

    private val assets by lazy { bottle.assets }
    private val serverDataService by lazy { bottle.serverDataService }
    private val lifecycle by lazy { bottle.lifecycle }
    private val soundManager by lazy { bottle.soundManager }
    /**
     * Bound to the main looper so that sounds saved on the executor are loaded back on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val assetsDownloader by lazy { bottle.assetsDownloader }
    private val gdxAssetsManager by lazy { bottle.gdxAssetsManager }
    private val gameData by lazy { bottle.gameData }
    private val preferences by lazy { bottle.preferences }
    /**
     * Cached pool for blocking writes of downloaded sound bodies, keeping disk I/O off the
     * Retrofit callback thread.
     */
    private val executorService = Executors.newCachedThreadPool()
    val bottleLoader = BottleLoader(assets, bottle.utils, bottle.filesDir, this)
    /**
     * The lambda maps a requested id to the name the loader uses; loaders given { it } use the id
     * unchanged, while the frame, stone and gesture loaders look it up in the asset tables.
     */
    val giftLoader = SimpleTextureLoader(assets, bottle.utils, bottle.filesDir, { it }, this)
    val spineGiftLoader = SimpleSpineLoader(assets, bottle.utils, bottle.filesDir, { it }, this)
    val frameLoader = SimpleSpineLoader(assets, bottle.utils, bottle.filesDir, { assets.frames[it]?.spine }, this)
    val stoneLoader = SimpleTextureLoader(assets, bottle.utils, bottle.filesDir, { assets.stones[it]?.image }, this)
    val gestureLoader = SimpleSpineLoader(assets, bottle.utils, bottle.filesDir, { assets.gestures[it]?.spine }, this)
    val rawSpineLoader = SimpleSpineLoader(assets, bottle.utils, bottle.filesDir, { it }, this)
    val rawTextureLoader = SimpleTextureLoader(assets, bottle.utils, bottle.filesDir, { it }, this)

    /**
     * Interface spines that warmUpEssentials requests at the highest priority.
     */
    private val uiSpines = listOf(
            "s_ui_arrow_kiss_down",
            "s_ui_arrow_kiss_up",
            "s_ui_arrow_refuse_down",
            "s_ui_arrow_refuse_up",
            "s_ui_kiss_fire",
            "s_ui_refuse_slap"
    )

    /**
     * Hashes the template URL and compares it with the stored hash. On a mismatch it removes the
     * template's parent folder; for a path x/y/z.json the base path is x/y. The new hash is saved
     * only if removal succeeded, so a failed removal is retried on the next call.
     */
    private suspend fun refreshResource(templateUrl: String, getHash: () -> String, setHash: (String) -> Unit) {
        val hash = templateUrl.sha256Hex()
        if (hash == getHash()) return

        // Remove JSON file name
        val basePath = Uri.parse(templateUrl).run { pathSegments.dropLast(1).joinToString("/") }

        if (assetsDownloader.removeFilesRecursively(basePath)) {
            setHash(hash)
        }
    }

    /**
     * Called from postInit after each qualifying lifecycle or login emission, so it can run many
     * times; the performance trace covers only the synchronous part, not Picasso or sound
     * downloads that finish later.
     */
    private suspend fun warmUpResourcesCache(loginMessage: LoginMessage) {
        val trace = FirebasePerformance.startTrace("warmUpResourcesCache")
        try {
        // Scheduled gift ids that do not resolve to a store good are dropped; a null schedule list
        // gives no extra goods.
        val goods = loginMessage.scheduled?.flatMap { scheduler ->
            scheduler.gifts.mapNotNull { AssetUtils.getStoreGood(assets, it) }
        }.orEmpty()
        val giftGoods = goods.filterIsInstance<GiftStoreData>()
        val bottleGoods = goods.filterIsInstance<BottleStoreData>()
        val gestureGoods = goods.filterIsInstance<GestureStoreData>()

        // Scheduled goods are added to the regular stores without removing duplicates.
        val combinedGifts = assets.giftStore + giftGoods
        val combinedBottles = assets.bottlesStore + bottleGoods
        val combinedGestures = assets.gesturesStore + gestureGoods

        // Each load is awaited in turn at priority 0 with no callback, so these requests queue
        // behind the higher priorities set in warmUpEssentials.
        assets.frames.keys.forEach { load(ResourceType.FRAME, it, 0, null) }
        assets.stones.keys.forEach { load(ResourceType.STONE, it, 0, null) }
        combinedGifts.forEach { goods ->
            goods.spine?.forEach { load(ResourceType.SPINE_GIFT, it, 0, null) }
            (goods.flyImages + goods.stickImages).distinct().forEach {
                load(ResourceType.GIFT, it, 0, null)
            }
        }
        combinedBottles.forEach { bottle ->
            load(ResourceType.BOTTLE, bottle.id, 0, null)
        }
        combinedGestures.forEach { gesture ->
            load(ResourceType.GESTURE, gesture.id, 0, null)
        }

        // fetch() with no target only fills Picasso's cache so later displays can skip the
        // network.
        val picasso = Picasso.get()

        val images = assets.frames.values.flatMap { frame -> listOf(frame.image, frame.storeImage_v2) }
        val stones = assets.stones.values.flatMap { stone -> listOf(stone.image, stone.storeImage) }
        images.plus(stones).forEach { img ->
            picasso.load(AssetUtils.getDlgImageUrl(bottle, img))
                .priority(Picasso.Priority.NORMAL)
                .fetch()
        }

        combinedGifts.plus(combinedGestures).plus(combinedBottles).forEach { goods ->
            fetchStoreImage(picasso, goods.storeImage)
        }

        assets.leagues.forEach { league ->
            picasso.load(AssetUtils.getDlgImageUrl(bottle, league.image))
                .priority(Picasso.Priority.NORMAL)
                .fetch()
        }

        assets.ui.keys.forEach { img ->
            picasso.load(AssetUtils.getDlgImageUrl(bottle, img))
                .priority(Picasso.Priority.NORMAL)
                .fetch()
        }

        // Sound ids come from three sources: every GameSound, gift start and finish sounds
        // (deduplicated), and particle effects that declare a sound.
        val gameSounds = GameSound.entries.map { it.id }
        val giftsSounds = combinedGifts.flatMap { it.startSounds.toList() + it.finishSounds }.distinct()
        val effectSounds = ParticlesManager.GdxEffect.entries.mapNotNull { it.soundId }
        val sounds = gameSounds + giftsSounds + effectSounds
        sounds.forEach { sound ->
            val url = AssetUtils.getSfxUrl(assets, "$sound.mp3")
            val destFile = AssetUtils.getSfxPath(assets, sound, bottle.filesDir)
            val folder = destFile.parentFile ?: error("destFile has no parent directory")
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // An existing file is loaded at once; a missing one is downloaded and loaded only
            // after it is written.
            if (destFile.exists()) {
                soundManager.loadSound(sound)
            } else {
                serverDataService.getSound(url).enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.e(TAG, "Can't load $sound")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Unsuccessful responses are dropped without logging, so the sound is
                        // simply retried on the next warm-up.
                        if (!response.isSuccessful) return
                        // Retrofit on Android delivers callbacks on the main thread, so reading
                        // and writing the body is moved to the executor.
                        executorService.submit {
                            try {
                                FileOutputStream(destFile).use {
                                    it.write(response.body()!!.bytes())
                                    it.fd.sync() // this guarantees it has been persisted to disk
                                }

                                handler.post { soundManager.loadSound(sound) }
                            } catch (e: IOException) {
                                Log.e(TAG, "Error saving file $sound", e)
                                // Deleting the partial file matters because the exists check above
                                // would otherwise treat it as complete next time.
                                destFile.delete()
                            }
                        }
                    }
                })
            }
        }
        } finally {
            // Stopped in finally so an exception during warm-up does not leave the trace open.
            trace.stop()
        }
    }

    /**
     * The three refreshes use separate preference keys, so each bundle is invalidated
     * independently.
     */
    suspend fun cleanUpResources() {

        assetsDownloader.cleanTmp()

        refreshResource(AssetUtils.getTableBundleUrlTemplate(assets, PhysicalModel.size), { preferences.bundleHash }) { preferences.bundleHash = it }
        refreshResource(AssetUtils.getSfxTemplate(assets), { preferences.sfxHash }) { preferences.sfxHash = it }
        refreshResource(AssetUtils.getAssetsJsonTemplate(assets), { preferences.assetsJsonHash }) { preferences.assetsJsonHash = it }
    }

    @JvmOverloads
    fun fetchStoreImage(picasso: Picasso, imgName: String, callback: Callback? = null, priority: Picasso.Priority = Picasso.Priority.LOW) {

        // The prefix picks the handling: b_, a_, g_ and ges_ names are fetched, only b_ images get
        // a 45 degree rotation, and any other name fails the callback with an
        // IllegalStateException without a request.
        val isBottle = imgName.startsWith("b_")
        val isAsset = imgName.startsWith("a_")
        val isGift = imgName.startsWith("g_")
        val isGesture = imgName.startsWith("ges_")
        when {
            isGift || isBottle || isAsset || isGesture -> {
                picasso.load(AssetUtils.getDlgImageUrl(bottle, imgName)).priority(priority).apply {
                    if (isBottle) transform(RotateTranformation(45f))
                }.fetch(callback)
            }
            else -> callback?.onError(IllegalStateException())
        }
    }

    /**
     * The when is exhaustive over ResourceType, so adding a type needs a branch here.
     */
    override suspend fun load(resourceType: ResourceType, resourceId: String, loadPriority: Int, callback: ((String, String) -> Unit)?) = when (resourceType) {
        ResourceType.RAW_SPINE -> rawSpineLoader
        ResourceType.RAW_TEXTURE -> rawTextureLoader
        ResourceType.GIFT -> giftLoader
        ResourceType.SPINE_GIFT -> spineGiftLoader
        ResourceType.BOTTLE -> bottleLoader
        ResourceType.FRAME -> frameLoader
        ResourceType.STONE -> stoneLoader
        ResourceType.GESTURE -> gestureLoader
    }.load(resourceId, loadPriority, callback)

    suspend fun loadSpine(name: String, url: String, file: File, loadPriority: Int, callback: ((String, String) -> Unit)?): Boolean {
        // A failed download is recorded but does not stop the load, so a file already on disk can
        // still be queued; the result only reports whether the download succeeded.
        var result = true
        try {
            assetsDownloader.downloadSpine(url, file)
            Log.d(TAG, "Downloaded spine ${name}")
        } catch (e: Exception) {
            Log.d(TAG, "Failed download on spine ${name}")
            crashtracker.record(e)
            result = false
        }
        // Already-loaded assets invoke the callback at once on the calling thread, with the file
        // path as the second argument.
        if(gdxAssetsManager.isLoaded(file.path)) {
            Log.d(TAG, "Skipping loading of spine ${name}")
            callback?.invoke(name, file.path);
            return result
        }
        Log.d(TAG, "Loading spine ${name}")
        // Wraps the caller's callback so the asset manager reports completion with the logical
        // name.
        val callback2 = AssetLoaderParameters.LoadedCallback { assetManager, fileName, type ->
            Log.d(TAG, "Loaded spine ${name}")
            callback?.invoke(name, fileName);
        }
        // Queued with postRunnable for the libGDX application thread; the method returns before
        // the asset is actually loaded.
        Gdx.app.postRunnable {
            SpineLoader.SpineParameters().apply {
                priority = loadPriority
                loadedCallback = callback2
            }.also {
                gdxAssetsManager.load(file.path, SkeletonData::class.java, it)
            }
        }
        return result
    }

    /**
     * Unlike loadSpine, a failed download returns false at once and no load is queued.
     */
    suspend fun loadTexture(name: String, url: String, file: File, loadPriority: Int, callback: ((String, String) -> Unit)?): Boolean {
        try {
            assetsDownloader.downloadFile(url, file)
            Log.d(TAG, "Downloaded texture ${name}")
        } catch (e: Exception) {
            Log.d(TAG, "Failed download on texture ${name}")
            crashtracker.record(e)
            return false
        }
        if(gdxAssetsManager.isLoaded(file.path)) {
            Log.d(TAG, "Skipping loading of texture ${name}")
            callback?.invoke(name, file.path);
            return true
        }
        Log.d(TAG, "Loading texture ${name}")
        val callback2 = AssetLoaderParameters.LoadedCallback { assetManager, fileName, type ->
            Log.d(TAG, "Loaded texture ${name}")
            callback?.invoke(name, fileName);
        }
        Gdx.app.postRunnable {
            TextureParameters().apply {
                priority = loadPriority
                loadedCallback = callback2
            }.also {
                gdxAssetsManager.load(file.path, Texture::class.java, it)
            }
        }
        return true
    }

    fun postInit() {
        // Resumed states pass at most once every ten minutes.
        val refreshAssetsObserver = lifecycle.observeState()
                .filter { it == Lifecycle.State.RESUMED }
                .throttleFirst(10, TimeUnit.MINUTES)

        val loginCompletedObserver = gameData.observeDataNotEmpty<LoginMessage>("login")

        // combineLatest emits only after both streams have emitted, then again whenever either one
        // changes, so a new login message also triggers a warm-up.
        val loginObserver = Observable.combineLatest(refreshAssetsObserver, loginCompletedObserver) { _, s2 -> s2 }

        loginObserver
                .observeOn(Schedulers.computation())
                .subscribe {
                    launchMain { warmUpResourcesCache(it) }
                }
    }

    /**
     * Hex of the SHA-256 of the UTF-8 bytes, always 64 lowercase characters.
     */
    fun String.sha256Hex(): String = encodeUtf8().sha256().hex()

    /**
     * Requests the minimum assets needed first: interface spines at top priority, tutorial gifts
     * at priority 2, and their store images at Picasso's low default.
     */
    suspend fun warmUpEssentials() {
        uiSpines.forEach { load(ResourceType.RAW_SPINE, it, Int.MAX_VALUE, null) }

        assets.run {
            // Tutorial gift ids missing from the gift table are skipped.
            val gifts = TutorialModel.storeGifts.mapNotNull { this.gifts[it] }
            gifts.forEach { gift ->
                (gift.flyImages + gift.stickImages).distinct().forEach {
                    load(ResourceType.GIFT, it, 2, null)
                }

                gift.spine?.forEach {
                    load(ResourceType.SPINE_GIFT, it, 2, null)
                }
            }

            Picasso.get().run {
                gifts.forEach {
                    fetchStoreImage(this, it.storeImage)
                }
            }

            // Requests the bottle loader with an empty id at top priority.
            load(ResourceType.BOTTLE, "", Int.MAX_VALUE, null)
        }
    }

    companion object {
        private const val TAG = "ResourcesManager"
    }
}
