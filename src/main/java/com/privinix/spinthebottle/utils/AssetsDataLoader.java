/*
 * Parses the server's assets JSON into one AssetsData object. It holds translations for a single
 * language, bottles, gifts, image sizes, fixed UI image bounds, achievements, spam markers and
 * Android settings. The constructor fixes the language and a platform/filter key-prefix order, and
 * load then runs each section parser in turn, all writing into the same assetsData. Per-item
 * fields go through getField, so a platform- or filter-specific key overrides the plain one.
 * Bottle and gift entries that fail to build are logged to Crashlytics and left out, and the store
 * arrays are then matched against the built entries to form ordered store lists.
 */
package com.privinix.spinthebottle.utils;

import android.graphics.RectF;
import android.text.TextUtils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.assets.AchievementCounter;
import com.privinix.spinthebottle.api.data.assets.AchievementData;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.api.data.assets.BottleData;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.assets.ImageData;
import com.privinix.spinthebottle.utils.json.AchievementCounterDeserializer;
import com.privinix.spinthebottle.utils.json.StringArrayDeserializer;
import com.privinix.spinthebottle.utils.json.VipDeserializer;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class AssetsDataLoader {
    /**
     * A store-array ID that marks where scheduled items go. Its index is recorded and it never
     * becomes a store entry.
     */
    private static final String SCHEDULED = "__SCHEDULED__";

    @Inject
    Utils utils;
    /**
     * Has custom readers for string arrays, achievement counters and Vip, and is used for every
     * whole-object parse here.
     */
    private Gson gson;
    private AssetsData assetsData;
    private String lang;
    /**
     * Key prefixes tried in order, most specific first.
     */
    private String[] prefixOrder;

    public AssetsDataLoader(String platform, String filter, String lang) {
        gson = new GsonBuilder()
                .registerTypeAdapter(String[].class, new StringArrayDeserializer())
                .registerTypeAdapter(AchievementCounter.class, new AchievementCounterDeserializer())
                .registerTypeAdapter(AssetsData.Vip.class, new VipDeserializer())
                .create();
        this.lang = lang;

        // Example: platform "p" and filter "f" give "p:f:", "p:", "f:", "". The field "image" is
        // then looked up as "p:f:image", then "p:image", "f:image" and finally "image", so the
        // empty last prefix makes the plain key the fallback.
        prefixOrder = new String[]{
                platform + ':' + filter + ':',
                platform + ':',
                filter + ':',
                ""
        };
        // Injection comes last because utils is needed only by load and the section parsers, not
        // by the constructor.
        Bottle.component.inject(this);
    }

    public AssetsData getAssetsData() {
        return assetsData;
    }

    public void load(JsonElement assetsJson) {
        // The check guards against a second load on the same instance. assetsData is set before
        // any section is parsed, so even an earlier load that threw counts as loaded.
        utils.assertEq(assetsData == null, "Assets data has already been loaded");
        assetsData = new AssetsData();

        // Every section read here must exist: a missing key makes get return null, and load throws
        // partway through with assetsData partly filled.
        JsonObject assets = assetsJson.getAsJsonObject();
        loadTranslation(assets.get("translation").getAsJsonObject());
        loadBottles(assets.get("bottles").getAsJsonObject());
        loadGifts(assets.get("gifts").getAsJsonObject());
        loadImages(assets.get("images").getAsJsonObject());
        loadUiImages();
        loadAchievements(assets.getAsJsonObject("achievement"));
        // Read into a raw ArrayList, so the element types are whatever Gson picks for plain JSON
        // values.
        assetsData.spam_markers = gson.fromJson(assets.get("spam_markers"), ArrayList.class);
        assetsData.android = gson.fromJson(assets.get("android"), AssetsData.Android.class);
    }

    private JsonElement getField(JsonObject object, String fieldName) {
        // Returns the first key found in prefixOrder. An explicit JSON null counts as found,
        // because JsonObject.get returns JsonNull for it.
        for (String prefix : prefixOrder) {
            JsonElement element = object.get(prefix + fieldName);
            if (element != null) return element;
        }
        return null;
    }

    private boolean getFieldAsBoolean(JsonObject object, String fieldName, boolean defaultValue) {
        JsonElement element = getField(object, fieldName);
        // The default applies only when neither a prefixed nor the plain key exists; a key of the
        // wrong type throws instead.
        return element != null ? element.getAsBoolean() : defaultValue;
    }

    private String getFieldAsString(JsonObject object, String fieldName, String defaultValue) {
        JsonElement element = getField(object, fieldName);
        return element != null ? element.getAsString() : defaultValue;
    }

    private int getFieldAsInt(JsonObject object, String fieldName, int defaultValue) {
        JsonElement element = getField(object, fieldName);
        return element != null ? element.getAsInt() : defaultValue;
    }

    private RectF getFieldAsRectF(JsonObject object, String fieldName, RectF defaultValue) {
        JsonElement element = getField(object, fieldName);
        if (element == null) return defaultValue;

        // Expects [x, y, width, height]. For example, [10, 20, 30, 40] becomes left 10, top 20,
        // right 40, bottom 60.
        JsonArray arr = element.getAsJsonArray();
        float x = arr.get(0).getAsFloat(), y = arr.get(1).getAsFloat();
        float w = arr.get(2).getAsFloat(), h = arr.get(3).getAsFloat();
        return new RectF(x, y, x + w, y + h);
    }

    private String[] getFieldAsStringArray(JsonObject object, String fieldName, String[] defaultValue) {
        JsonElement element = getField(object, fieldName);
        // An empty JSON array yields a zero-length array, not the default.
        if (element == null) return defaultValue;

        JsonArray arr = element.getAsJsonArray();
        String[] out = new String[arr.size()];
        for (int i = 0; i < arr.size(); i++) out[i] = arr.get(i).getAsString();
        return out;
    }

    private void loadBottles(JsonObject bottles) {
        // "__store" lists store entries in display order. Every other key starting with "__" is
        // metadata and is not a bottle.
        StoreItem[] bottlesStore = gson.fromJson(bottles.get("__store"), StoreItem[].class);
        utils.assertEq(bottlesStore != null, "No bottle store");
        Map<String, BottleData> bottlesMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : bottles.entrySet()) {
            if (entry.getKey().startsWith("__")) continue;

            // Anything thrown while building one bottle is logged and that bottle is left out,
            // while the remaining bottles still load.
            try {
                String id = entry.getKey();
                JsonObject value = (JsonObject) entry.getValue();
                BottleData bottle = new BottleData();
                bottle.id = id;
                bottle.alcohol = getFieldAsBoolean(value, "alcohol", false);
                bottle.image = getFieldAsString(value, "image", null);
                bottle.storePrice = getFieldAsInt(value, "storePrice", 0);
                bottle.storePriceReal = getFieldAsInt(value, "storePriceReal", 0);
                // Bottle "x" with no storeName or storeImage gets the store name "bottle:x" and
                // reuses its own image in the store.
                bottle.storeName = getFieldAsString(value, "storeName", "bottle:" + id);
                bottle.storeImage = getFieldAsString(value, "storeImage", bottle.image);

                utils.assertEq(bottle.image != null, "No image data for bottle " + id);
                utils.assertEq(bottle.storePrice > 0, "Negative or no store price for bottle " + id);
                bottlesMap.put(id, bottle);
            } catch (Throwable e) {
                Crashlytics.logException(e);
            }
        }

        List<BottleData> storeBottles = new ArrayList<>();
        for (int i = 0; i < bottlesStore.length; ++i) {
            StoreItem item = bottlesStore[i];
            if (TextUtils.equals(item.id, SCHEDULED)) {
                // Stores the raw array index, which counts every earlier entry, including other
                // "__" ones. Example: store ids ["a", "__SCHEDULED__", "b"] give bottlesStore [a,
                // b] and position 1.
                assetsData.scheduledBottlesPosition = i;
            } else if (!item.id.startsWith("__")) {
                BottleData data = bottlesMap.get(item.id);
                utils.assertEq(data != null, "No bottle data for store item " + item.id);
                if (data == null) continue;
                // The store list holds the same BottleData objects as the map, so store fields
                // copied here appear through both.
                data.copyStoreData(item);
                storeBottles.add(data);
            }
        }

        // Wrapped as unmodifiable, so users of AssetsData cannot change the parsed collections.
        assetsData.bottles = Collections.unmodifiableMap(bottlesMap);
        assetsData.bottlesStore = Collections.unmodifiableList(storeBottles);
    }

    private void loadGifts(JsonObject gifts) {
        // Entries may be single objects or arrays of objects. Arrays are flattened one level, and
        // elements of any other kind are ignored.
        JsonArray storeJson = gifts.getAsJsonArray("__store_v3");
        utils.assertEq(storeJson != null, "No gifts store");
        List<StoreItem> giftsStore = new ArrayList<>();
        for (int i = 0; i < storeJson.size(); i++) {
            JsonElement item = storeJson.get(i);
            if (item.isJsonObject()) {
                giftsStore.add(gson.fromJson(item, StoreItem.class));
            } else if (item.isJsonArray()) {
                JsonArray arr = item.getAsJsonArray();
                for (int j = 0; j < arr.size(); j++)
                    giftsStore.add(gson.fromJson(arr.get(j), StoreItem.class));
            }
        }

        Map<String, GiftData> giftsMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : gifts.entrySet()) {
            if (entry.getKey().startsWith("__")) continue;

            try {
                String id = entry.getKey();
                JsonObject value = (JsonObject) entry.getValue();
                String category = null;
                // Gift "random" takes its category from its id and ignores any category field.
                if (TextUtils.equals(id, "random")) {
                    category = "random";
                } else {
                    category = getFieldAsString(value, "category", null);
                }
                utils.assertEq(category != null, "No category for gift " + id);

                GiftData gift = new GiftData();
                gift.id = id;
                gift.alcohol = getFieldAsBoolean(value, "alcohol", false);
                gift.crown = getFieldAsBoolean(value, "crown", false);
                gift.kiss = getFieldAsInt(value, "kiss", 0);
                // Enum names are matched after upper-casing and trimming. An unknown name throws,
                // and the catch below drops the gift.
                gift.category = GiftData.Category.valueOf(category.toUpperCase(Locale.ENGLISH).trim());
                gift.chatIcon = getFieldAsString(value, "chatIcon", null);
                // Text keys default to names built from category and id; for example, gift "g" in
                // category "c" gets the chat key "c:g:chat".
                gift.chatMessage = getFieldAsString(value, "chatMessage", category + ':' + id + ":chat");
                gift.chatSuffix= getFieldAsString(value, "chatSuffix", category + ':' + id + ":suffix");
                gift.finishSounds = getFieldAsStringArray(value, "finishSounds", null);
                gift.flyImages = getFieldAsStringArray(value, "flyImages", null);
                gift.keepFlyImage = getFieldAsBoolean(value, "keepFlyImage", false);
                gift.premiumSeries = getFieldAsInt(value, "premiumSeries", 0);
                gift.premiumType = getFieldAsString(value, "premiumType", null);
                gift.startSounds = getFieldAsStringArray(value, "startSounds", null);
                gift.stickImages = getFieldAsStringArray(value, "stickImages", null);
                // stickPoint has no default, so a gift without it throws here and is dropped.
                gift.stickPoint = GiftData.StickPoint.valueOf(getFieldAsString(value, "stickPoint", null).toUpperCase(Locale.ENGLISH).trim());
                // A gift with no vfx key maps to VfxType NONE through the "none" default.
                gift.vfx = GiftData.VfxType.valueOf(getFieldAsString(value, "vfx", "none").toUpperCase(Locale.ENGLISH).trim());
                gift.storeImage = getFieldAsString(value, "storeImage", null);
                gift.storeName= getFieldAsString(value, "storeName", category + ':' + id);
                gift.storePrice = getFieldAsInt(value, "storePrice", 0);
                gift.storePriceReal = getFieldAsInt(value, "storePriceReal", 0);
                gift.vkMedia = getFieldAsString(value, "vkMedia", null);

                utils.assertEq(gift.chatIcon != null, "No chat icon for gift " + id);
                utils.assertEq(gift.finishSounds != null, "No finish sounds for gift " + id);
                utils.assertEq(gift.flyImages != null, "No fly images for gift " + id);
                utils.assertEq(gift.startSounds != null, "No start sounds for gift " + id);
                utils.assertEq(gift.stickImages != null, "No stick images for gift " + id);
                utils.assertEq(gift.storeImage != null, "No store image for gift " + id);
                utils.assertEq(gift.storePrice > 0, "No store price for gift " + id);
                // Premium type and series must come together: no type requires series 0, and a
                // type requires a positive series.
                if (gift.premiumType == null) {
                    utils.assertEq(gift.premiumSeries == 0, "Premium series, but no premium type for gift " + id);
                } else {
                    utils.assertEq(gift.premiumSeries > 0, "Premium type, but no premium series for gift " + id);
                }
                giftsMap.put(id, gift);
            } catch (Throwable e) {
                Crashlytics.logException(e);
            }
        }

        List<GiftData> storeGifts = new ArrayList<>();
        for (StoreItem item : giftsStore) {
            if (TextUtils.equals(item.id, SCHEDULED)) {
                // This is the index in the flattened list, found by indexOf. Example: [{a}, [{b},
                // {c}], {__SCHEDULED__}] flattens to a, b, c, __SCHEDULED__ and gives position 3.
                assetsData.scheduledGiftsPosition = giftsStore.indexOf(item);
            } else if (!item.id.startsWith("__")) {
                GiftData data = giftsMap.get(item.id);
                utils.assertEq(data != null, "No gift data for store item " + item.id);
                // A store entry with no matching gift is left out of giftStore.
                if (data == null) continue;

                data.copyStoreData(item);
                storeGifts.add(data);
            }
        }

        assetsData.gifts = Collections.unmodifiableMap(giftsMap);
        assetsData.giftStore = Collections.unmodifiableList(storeGifts);
    }

    private void loadImages(JsonObject images) {
        Map<String, ImageData> imagesMap = new HashMap<>();
        // Every key here is an image id, with no "__" keys skipped. Each entry must carry a size.
        for (Map.Entry<String, JsonElement> entry : images.entrySet()) {
            String id = entry.getKey();
            JsonObject value = (JsonObject) entry.getValue();
            ImageData image = new ImageData();
            image.size = getFieldAsRectF(value, "size", null);

            utils.assertEq(image.size != null, "No size for image " + id);
            imagesMap.put(entry.getKey(), image);
        }
        assetsData.images = Collections.unmodifiableMap(imagesMap);
    }

    // Built-in UI images with fixed bounds
    private void loadUiImages() {
        // Kept in ui_images, separate from the server images, and every rect is centred on the
        // origin. For example, "ui_arrow_kiss_up" spans 163.6 by 62.6 units.
        Map<String, ImageData> imagesMap = new HashMap<>();
        imagesMap.put("ui_arrow_kiss_up",
                new ImageData(new RectF(-81.8f, -31.3f, 81.8f, 31.3f)));
        imagesMap.put("ui_arrow_kiss_down",
                new ImageData(new RectF(-81.8f, -31.3f,  81.8f, 31.3f)));

        imagesMap.put("ui_btn_kiss_up_ru",
                new ImageData(new RectF(-72.2f, -34.2f, 72.2f, 34.2f)));
        imagesMap.put("ui_btn_refuse_up_ru",
                new ImageData(new RectF(-72.2f, -34.2f, 72.2f, 34.2f)));

        imagesMap.put("ui_willtheykiss_ru",
                new ImageData(new RectF(-170.9f, -33.2f, 170.9f, 33.2f)));
        imagesMap.put("ui_choose_title_ru",
                new ImageData(new RectF(-170.9f, -33.2f, 170.9f, 33.2f)));
        imagesMap.put("ui_willkissback_ru",
                new ImageData(new RectF(-170.9f, -33.2f, 170.9f, 33.2f)));

        imagesMap.put("ui_timer_10",
                new ImageData(new RectF(-32.3f, -33.2f, 32.3f, 33.2f)));
        imagesMap.put("ui_profile_kiss",
                new ImageData(new RectF(-15.2f, -12.5f, 15.2f, 12.5f)));

        imagesMap.put("ui_big_roll_arrow",
                new ImageData(new RectF(-54.1f, -19.9f, 54.1f, 19.9f)));
        imagesMap.put("ui_big_roll_txt_ru",
                new ImageData(new RectF(-53.2f, -29.4f, 53.2f, 29.4f)));

        imagesMap.put("ui_small_roll_arrow",
                new ImageData(new RectF(-15.2f, -12.3f, 15.2f, 12.3f)));
        imagesMap.put("ui_small_roll_txt_en",
                new ImageData(new RectF(-38.9f, -19, 38.9f, 19)));

        imagesMap.put("ui_lucky_bonus_banner",
                new ImageData(new RectF(-124, -30.0f, 124, 30.0f)));

        assetsData.ui_images = Collections.unmodifiableMap(imagesMap);
    }

    private void loadTranslation(JsonObject translation) {
        Map<String, String> translationMap = new HashMap<>();
        // Only the sub-object for the constructor's lang is read, and other languages are ignored.
        // A missing lang makes get return null and throws, and each value must be readable as a
        // string.
        JsonObject localizedTranslation = translation.get(lang).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : localizedTranslation.entrySet()) {
            translationMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        assetsData.translation = Collections.unmodifiableMap(translationMap);
    }

    private void loadAchievements(JsonObject achievements) {
        Map<String, AchievementData> achievementsMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : achievements.entrySet()) {
            String id = entry.getKey();
            // Parsed whole by gson, so AchievementCounter values go through its registered
            // deserializer. The id exists only as the map key, so it is set afterwards.
            AchievementData achievement = gson.fromJson(entry.getValue(), AchievementData.class);
            achievement.setId(id);

            achievementsMap.put(id, achievement);
        }

        assetsData.achievements = Collections.unmodifiableMap(achievementsMap);
    }
}
