/*
 * Turns one JSON assets document into a single AssetsData object. load builds the object from the
 * simple sections with Gson, then calls the section loaders in a fixed order, and each loader
 * writes its result into assetsData. The bottle, gesture and gift sections each combine a store
 * array of StoreItem, which sets display order, with per-key entries; keys starting with "__" are
 * skipped as entries, and a "__SCHEDULED__" store item records its index instead. Per-item fields
 * are read through the prefix lookup, so platform- or social-specific keys override plain ones.
 */
package com.privinix.spinthebottle.utils

import android.graphics.RectF
import android.text.TextUtils
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.AchievementCounter
import com.privinix.spinthebottle.api.data.assets.AchievementData
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.Bottle3dData
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.GestureItem
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.assets.ImageData
import com.privinix.spinthebottle.utils.json.AchievementCounterDeserializer
import com.privinix.spinthebottle.utils.json.RectFDeserializer
import com.privinix.spinthebottle.utils.json.StringArrayDeserializer
import com.privinix.spinthebottle.utils.json.VipDeserializer
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Collections
import java.util.Locale

/**
 * platform and social are used only to build prefixOrder; lang picks the translation block, and
 * bottle supplies the Gson used for Vip and the owner info for gestures.
 */
class AssetsDataLoader(
    val bottle: Bottle,
    platform: String,
    social: String,
    private val lang: String
) {

    /**
     * Stays null until load runs; load refuses a second call, so the object is built at most once
     * per loader.
     */
    var assetsData: AssetsData? = null
        private set

    /**
     * With platform P and social S, field "image" is looked up as "P:S:image", then "P:image",
     * then "S:image", then "image". The empty last prefix is what makes the plain key the final
     * fallback.
     */
    private val prefixOrder =
        arrayOf("$platform:$social:", "$platform:", "$social:", "")

    /**
     * VipDeserializer takes bottle.gson when this field is initialised, so that must be usable by
     * the time the loader is constructed.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Array<String>::class.java, StringArrayDeserializer())
        .registerTypeAdapter(AchievementCounter::class.java, AchievementCounterDeserializer())
        .registerTypeAdapter(AssetsData.Vip::class.java, VipDeserializer(bottle.gson))
        .registerTypeAdapter(RectF::class.java, RectFDeserializer())
        .create()

    // Tries the most specific platform/social prefixed key first, then falls back to the plain one
    private fun getField(obj: JsonObject, field: String): JsonElement? {
        // A key that is present with a JSON null value is still returned here as a JsonNull
        // element, so the search stops at it rather than trying less specific prefixes.
        prefixOrder.forEach {
            val value = obj["$it$field"]
            if (value != null) return value
        }
        return null
    }

    /**
     * def is used only when no prefixed key exists. A value that is present but of the wrong kind
     * goes to Gson's accessor, which throws instead of falling back.
     */
    private fun getFieldAsBoolean(obj: JsonObject, field: String, def: Boolean) =
        getField(obj, field)?.asBoolean ?: def

    private fun getFieldAsInt(obj: JsonObject, field: String, def: Int) =
        getField(obj, field)?.asInt ?: def

    private fun getFieldAsString(obj: JsonObject, field: String, def: String? = null) =
        getField(obj, field)?.asString ?: def

    /**
     * A present value that is not an array makes asJsonArray throw. Otherwise every element is
     * converted with asString.
     */
    private fun getFieldAsStringArray(obj: JsonObject, field: String, def: Array<String>?) =
        getField(obj, field)?.asJsonArray?.let { array -> Array(array.size()) { array[it].asString } } ?: def

    /**
     * Each achievement's id is taken from its map key. toSortedMap orders the result by key before
     * it is wrapped as read-only.
     */
    private fun loadAchievements(achievementsJson: JsonObject) {
        val achievements = HashMap<String, AchievementData>()
        for ((key, value) in achievementsJson.entrySet()) {
            val achievement = gson.fromJson<AchievementData>(value, AchievementData::class.java)
            achievement.id = key
            achievements[key] = achievement
        }
        assetsData?.achievements = Collections.unmodifiableMap(achievements.toSortedMap())
    }

    private fun loadBottles(bottlesJson: JsonObject) {
        val bottlesStore = gson.fromJson(
            bottlesJson.get(STORE_KEY),
            Array<StoreItem>::class.java
        )
        assertEq(bottlesStore != null, "No bottle store")

        val bottlesData = HashMap<String, BottleStoreData>()

        // The store array sits under a "__" key in this same object, so the prefix check keeps it
        // from being parsed as a bottle.
        for ((key, value) in bottlesJson.entrySet()) {
            if (key.startsWith(INTERNAL_PREFIX)) continue
            try {
                // A non-object entry fails this cast. The exception is caught below and that one
                // bottle is dropped.
                val obj = value as JsonObject
                val image = getFieldAsString(obj, "image")
                    ?: throw IllegalStateException("No image data for bottle $key")
                // Zero, a negative value or a missing storePrice are all rejected. For example, -5
                // fails takeIf, becomes null and throws.
                val price = getFieldAsInt(obj, "storePrice", 0)
                    .takeIf { it > 0 }
                    ?: throw IllegalStateException("Negative or no store price for bottle $key")
                bottlesData[key] = BottleStoreData(
                    bottle,
                    key,
                    getFieldAsString(obj, "bottle3d"),
                    getFieldAsBoolean(obj, "alcohol", false),
                    image,
                    price,
                    getFieldAsInt(obj, "storePriceReal", 0),
                    getFieldAsString(obj, "storeImage", image) ?: ""
                )
            } catch (e: Throwable) {
                // The error is recorded and the loop moves on, so a broken bottle is simply absent
                // from bottlesData.
                crashtracker.record(e)
            }
        }

        val storeBottlesList = ArrayList<BottleStoreData?>()
        // The SCHEDULED check must come first, because "__SCHEDULED__" also starts with
        // INTERNAL_PREFIX. i counts every raw entry, so for [a, __SCHEDULED__, b] the position is
        // 1 while the list is [a, b].
        bottlesStore!!.forEachIndexed { i, item ->
            if (TextUtils.equals(item.id, SCHEDULED)) {
                assetsData?.scheduledBottlesPosition = i
            } else if (!item.id.startsWith(INTERNAL_PREFIX)) {
                // If this bottle was dropped above, b is null and null is still added, which is
                // why the list type allows nulls.
                val b = bottlesData[item.id]
                assertEq(b != null, "No bottle data for store item ${item.id}")
                b?.storeItem = item
                storeBottlesList.add(b)
            }
        }


        // The map also keeps bottles that no store item lists, so bottles can be larger than
        // bottlesStore.
        assetsData?.bottles = Collections.unmodifiableMap(bottlesData)
        assetsData?.bottlesStore = Collections.unmodifiableList(storeBottlesList)

    }

    /**
     * Every key becomes a Bottle3dData entry with no "__" filtering. If assetsData is null,
     * nothing is stored.
     */
    private fun loadBottles3d(bottle3dJson: JsonObject) {
        assetsData?.run {
            val keys = bottle3dJson.keySet()
            bottles3d =
                keys.associateWith {
                    gson.fromJson(
                        bottle3dJson[it],
                        Bottle3dData::class.java
                    )
                }
        }
    }

    /**
     * DECOR_STORE is the same "__store" key used for bottles, read here from the decor section.
     */
    private fun loadDecorStore(decorJson: JsonObject) {
        val decorStore = gson.fromJson(
            decorJson.get(DECOR_STORE),
            Array<DecorData>::class.java
        )

        assertEq(decorStore != null, "No decor store")

        assetsData?.apply {
            this.decorStore = decorStore!!.toList()
        }
    }

    private fun loadGestures(gesturesJson: JsonObject) {
        val gesturesStore = gson.fromJson(
            gesturesJson.get(STORE_V2_KEY),
            Array<StoreItem>::class.java
        )

        assertEq(gesturesStore != null, "No gestures store")

        val gesturesData = HashMap<String, GestureStoreData>()

        // Unlike bottles and gifts, there is no per-entry catch here, so one gesture that fails to
        // parse ends the whole load.
        for ((key, value) in gesturesJson.entrySet()) {
            if (key.startsWith(INTERNAL_PREFIX)) continue
            val ownInfo = bottle.ownInfo
            val obj = gson.fromJson(value, GestureItem::class.java)
            gesturesData[key] = GestureStoreData(ownInfo, key, obj)
        }

        val storeGesturesList = ArrayList<GestureStoreData?>()

        gesturesStore.forEach { item ->
            if (TextUtils.equals(item.id, SCHEDULED)) {
                // indexOf gives the first equal item's position in the raw store array, counting
                // internal entries.
                assetsData?.scheduledGesturesPosition = gesturesStore!!.indexOf(item)
            } else if (!item.id.startsWith(INTERNAL_PREFIX)) {
                // A store item without gesture data adds null, with no check as in the bottle
                // loader.
                val b = gesturesData[item.id]
                b?.storeItem = item
                storeGesturesList.add(b)
            }
        }

        assetsData?.gestures = Collections.unmodifiableMap(gesturesData)
        assetsData?.gesturesStore = Collections.unmodifiableList(storeGesturesList)
    }

    private fun loadGifts(giftsJson: JsonObject) {
        val trace = FirebasePerformance.startTrace("AssetsDataLoader.loadGifts")
        // Store entries may be objects or nested arrays, and arrays are flattened in order. For
        // example, [x, [y, z]] gives x, y, z, and scheduled positions count in that flattened
        // list.
        val giftsStoreJson = giftsJson.getAsJsonArray("__store_v7")
        assertEq(giftsStoreJson != null, "No gifts store")

        val giftsStore = ArrayList<StoreItem>()
        for (i in 0 until giftsStoreJson!!.size()) {
            val item = giftsStoreJson[i]
            if (item.isJsonObject) {
                giftsStore.add(gson.fromJson(item, StoreItem::class.java))
            } else if (item.isJsonArray) {
                item.asJsonArray.forEach {
                    giftsStore.add(gson.fromJson(it, StoreItem::class.java))
                }
            }

        }


        val giftsData = HashMap<String, GiftStoreData>()

        val giftsStats = giftsJson.keySet().filter { !it.startsWith(INTERNAL_PREFIX) }
            .joinToString(separator = ",")

        for ((key, value) in giftsJson.entrySet()) {
            if (key.startsWith(INTERNAL_PREFIX)) continue
            try {
                val obj = value as JsonObject

                // The "random" key gets its category from the key itself, whatever its category
                // field holds.
                val category = if (TextUtils.equals(key, "random")) "random"
                else getFieldAsString(obj, "category", null)
                assertEq(category != null, "No category for gift $key")

                val storePrice = getFieldAsInt(obj, "storePrice", 0)

                // premiumType and premiumSeries must agree: with no type the series must be 0, and
                // with a type the series must be above 0.
                getFieldAsString(obj, "premiumType", null).also {
                    if (it == null) assertEq(
                        getFieldAsInt(obj, "premiumSeries", 0) == 0,
                        "Premium series, but no premium type for gift $key"
                    ) else assertEq(
                        getFieldAsInt(obj, "premiumSeries", 0) > 0,
                        "Premium type, but no premium series for gift $key"
                    )
                }

                // Each required field throws IllegalStateException when missing, and an unknown
                // enum name makes valueOf throw. Both are caught below, so only that gift is lost.
                val gift = GiftStoreData(
                    bottle,
                    key,
                    getFieldAsBoolean(obj, "alcohol", false),
                    getFieldAsBoolean(obj, "crown", false),
                    getFieldAsInt(obj, "kiss", 0),
                    category?.uppercase(Locale.ROOT)?.trim()?.let {
                        // The category is upper-cased in the root locale and trimmed before
                        // valueOf, so the enum names must match that form.
                        GiftStoreData.Category.valueOf(
                            it
                        )
                    }
                        ?: throw IllegalStateException("No category for gift $key"),
                    getFieldAsString(obj, "chatIcon", null)
                        ?: throw IllegalStateException("No chat icon for gift $key"),
                    getFieldAsStringArray(obj, "finishSounds", null)
                        ?.filterNotNull()
                        ?.toTypedArray()
                        ?: throw IllegalStateException("No finish sounds for gift $key"),
                    getFieldAsStringArray(obj, "flyImages", null)
                        ?.filterNotNull()
                        ?.toTypedArray()
                        ?: throw IllegalStateException("No fly images for gift $key"),
                    getFieldAsBoolean(obj, "keepFlyImage", false),
                    getFieldAsInt(obj, "premiumSeries", 0),
                    getFieldAsString(obj, "premiumType", null),
                    getFieldAsStringArray(obj, "startSounds", null)
                        ?.filterNotNull()
                        ?.toTypedArray()
                        ?: throw IllegalStateException("No start sounds for gift $key"),
                    getFieldAsStringArray(obj, "stickImages", null)
                        ?.filterNotNull()
                        ?.toTypedArray()
                        ?: throw IllegalStateException("No stick images for gift $key"),
                    getFieldAsString(obj, "stickPoint", null)?.uppercase(Locale.ROOT)
                        ?.trim()
                        ?.let { GiftStoreData.StickPoint.valueOf(it) }
                        ?: throw IllegalStateException("No $key stick point"),
                    getFieldAsString(obj, "vfx", "none")!!
                        .uppercase(Locale.ROOT)
                        .trim()
                        .let { GiftStoreData.VfxType.valueOf(it) },
                    getFieldAsString(obj, "storeImage", null)
                        // The closing stop is reached after a caught error, since the loop
                        // carries on.
                        ?: throw IllegalStateException("No store image for gift $key"),
                    storePrice
                        .takeIf { it > 0 }
                        ?: throw IllegalStateException("No store price for gift $key"),
                    getFieldAsInt(obj, "storePriceReal", 0),
                    getFieldAsString(obj, "vkMedia", null),
                    getFieldAsStringArray(obj, "spine", null)
                        ?.filterNotNull()
                        ?.toTypedArray()
                )
                giftsData[key] = gift
            } catch (e: Throwable) {
                // The gift key is logged before the exception is recorded, which ties the error to
                // its entry.
                crashtracker.log("init error: $key")
                crashtracker.record(e)
            }
        }

        val storeGiftsList = ArrayList<GiftStoreData>()

        // Only gifts that parsed are added, so unlike the bottle list, giftStore never holds null.
        giftsStore.forEach { item ->
            if (TextUtils.equals(item.id, SCHEDULED)) {
                assetsData?.scheduledGiftsPosition = giftsStore.indexOf(item)
            } else if (!item.id.startsWith(INTERNAL_PREFIX)) {
                val b = giftsData[item.id]
                assertEq(b != null, "No gift data for store item ${item.id}")
                b?.also {
                    it.storeItem = item
                    storeGiftsList.add(it)
                }
            }
        }

        assetsData?.gifts = Collections.unmodifiableMap(giftsData)
        assetsData?.giftStore = Collections.unmodifiableList(storeGiftsList)

        trace.stop()
    }

    /**
     * Every key becomes an ImageData entry, including any that start with "__".
     */
    private fun loadImages(imagesJson: JsonObject) {
        val imagesData = HashMap<String, ImageData>()

        for ((key, value) in imagesJson.entrySet()) {
            imagesData[key] = gson.fromJson(value, ImageData::class.java)
        }

        assetsData?.images =
            Collections.unmodifiableMap(imagesData)
    }

    private fun loadSpines(spines: JsonObject) {
        assetsData?.run {
            val keys = spines.keySet()
            val spinesData = keys.associateWith {
                gson.fromJson(spines[it], AssetsData.SpineData::class.java)
            }
            this.spines = spinesData
        }
    }

    /**
     * Only the block for lang is read, and each value is converted with asString. A missing
     * language entry makes asJsonObject fail on null and throws.
     */
    private fun loadTranslation(translationJson: JsonObject) {
        val tags = HashMap<String, String>()


        translationJson[lang].asJsonObject.entrySet().forEach {
            tags[it.key] = it.value.asString
        }
        assetsData?.translation = Collections.unmodifiableMap(tags)
    }

    /**
     * These entries come from code, not from the JSON, and each rectangle is centred on the
     * origin. For example, ui_timer_10 spans 34.4 by 35.4.
     */
    private fun loadUiImages() {
        assetsData?.ui_images = mapOf(
            "ui_willtheykiss_ru" to ImageData(RectF(-91.1f, -17.7f, 91.0f, 17.7f)),
            "ui_timer_10" to ImageData(RectF(-17.2f, -17.7f, 17.2f, 17.7f)),
            "ui_big_roll_arrow" to ImageData(RectF(-28.8f, -10.6f, 28.8f, 10.6f)),
            "ui_big_roll_txt_ru" to ImageData(RectF(-28.3f, -15.7f, 28.3f, 15.7f)),
        )
    }

    /**
     * The sections "translation", "bottles", "bottle3d", "gifts", "spines", "images",
     * "achievement", "gestures" and "decor" must each be present objects, or the matching call
     * below throws.
     */
    fun load(data: JsonElement) {
        val trace = FirebasePerformance.startTrace("AssetsDataLoader.load")

        assertEq(assetsData == null, "Assets data has already been loaded")

        val json = data.asJsonObject

        // Gson returns null for a missing JsonElement, so absent simple sections leave their
        // AssetsData fields null.
        assetsData = AssetsData().apply {
            @Suppress("UNCHECKED_CAST")
            spam_markers = gson.fromJson(json.get("spam_markers"), ArrayList::class.java) as ArrayList<String>?
            android = gson.fromJson(json.get("android"), AssetsData.Android::class.java)
            appgallery = gson.fromJson(json.get("appgallery"), AssetsData.Android::class.java)
            leagues =
                gson.fromJson(
                    json.get("leagues"),
                    object : TypeToken<ArrayList<AssetsData.LeagueData>>(){}.type
                )
            frames =
                gson.fromJson(json["frames"],
                    object : TypeToken<Map<String,  AssetsData.FrameData>>() {}.type
                )
            stones =
                gson.fromJson(json["stones"],
                    object : TypeToken<Map<String, AssetsData.StoneData>>() {}.type
                )
            tokens = gson.fromJson(json["tokens"], AssetsData.Tokens::class.java)
            ui =
                gson.fromJson(json["ui"],
                    object : TypeToken<Map<String, Any>>() {}.type
                )
        }

        // The loaders write through assetsData?., so assetsData must be assigned before this call
        // or their results would be lost.
        loadTranslation(json["translation"].asJsonObject)
        loadBottles(json["bottles"].asJsonObject)
        loadBottles3d(json[BOTTLES_3D_ASSETS_KEY].asJsonObject)
        loadGifts(json["gifts"].asJsonObject)
        loadSpines(json["spines"].asJsonObject)
        loadImages(json["images"].asJsonObject)
        loadUiImages()
        loadAchievements(json.getAsJsonObject("achievement"))
        loadGestures(json["gestures"].asJsonObject)
        loadDecorStore(json["decor"].asJsonObject)

        // The trace is stopped only when every loader has finished without throwing.
        trace.stop()
    }

    companion object {
        const val SCHEDULED = "__SCHEDULED__"
        /**
         * SCHEDULED and every store key begin with this prefix, so they are all skipped as item
         * entries.
         */
        const val INTERNAL_PREFIX = "__"
        const val STORE_KEY = "__store"
        /**
         * This resolves to "__store_v3" and is used only for the gesture store.
         */
        const val STORE_V2_KEY = "${STORE_KEY}_v3"
        const val BOTTLES_3D_ASSETS_KEY = "bottle3d"
        const val DECOR_STORE = STORE_KEY
    }

}
