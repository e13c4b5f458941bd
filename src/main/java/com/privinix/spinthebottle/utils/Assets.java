package com.privinix.spinthebottle.utils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.ServerData;
import com.privinix.spinthebottle.api.data.assets.AchievementData;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.api.data.assets.Bottle3dData;
import com.privinix.spinthebottle.api.data.assets.BottleStoreData;
import com.privinix.spinthebottle.api.data.assets.GestureStoreData;
import com.privinix.spinthebottle.api.data.assets.GiftStoreData;
import com.privinix.spinthebottle.api.data.assets.ImageData;
import com.privinix.spinthebottle.api.data.assets.StoreGoods;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's asset data: server.json, the raw assets JSON as downloaded, and the assets data parsed
 * from it for the chosen language and network (texts, gifts, bottles, gestures, leagues ...).
 * Before init every collection reads as empty and every text as its own key.
 */
public class Assets {

    /**
     * Text look-up order, most specific first, as AssetsDataLoader does for fields:
     * "and:vk:key", "and:key", "vk:key", then "key".
     */
    private static final String PLATFORM = "and";
    private static final String DEFAULT_LOCALE = "en";

    private ServerData serverData;
    private JsonElement rawAssets;
    private AssetsData assetsData;
    private String socialShorthand;
    private boolean initialized = false;

    /** Thrown where asset data is needed before it has been loaded. */
    public static class AssetsNotInitializedException extends IllegalStateException {
        public AssetsNotInitializedException() {
            super("Assets are not initialized");
        }
    }

    public Assets(Bottle bottle) {
    }

    public ServerData getServerData() {
        return serverData;
    }

    public void setServerData(ServerData serverData) {
        this.serverData = serverData;
    }

    public boolean hasServerData() {
        return serverData != null;
    }

    public void saveRawAssets(JsonElement rawAssets) {
        this.rawAssets = rawAssets;
    }

    public JsonElement getRawAssets() {
        return rawAssets;
    }

    /**
     * The given language when the assets have a translation for it, else English, else the first
     * translation there is.
     */
    public String getSuitableLocale(String locale) {
        if (rawAssets == null || !rawAssets.isJsonObject()) return DEFAULT_LOCALE;
        JsonObject translation = rawAssets.getAsJsonObject().getAsJsonObject("translation");
        if (translation == null || translation.has(locale)) return locale;
        if (translation.has(DEFAULT_LOCALE) || translation.size() == 0) return DEFAULT_LOCALE;
        return translation.keySet().iterator().next();
    }

    public void setSocialShorthand(String socialShorthand) {
        this.socialShorthand = socialShorthand;
    }

    /**
     * Takes the data parsed for the current language; the assets count as initialized from then on.
     */
    public void init(AssetsData assetsData) {
        this.assetsData = assetsData;
        initialized = assetsData != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AssetsData getAssetsData() {
        return assetsData;
    }

    /**
     * The translated text of a key; a key with no text gives "", which its callers replace.
     */
    public String getText(String key) {
        Map<String, String> translation = assetsData != null ? assetsData.translation : null;
        if (translation == null || key == null) return key;
        String[] prefixes = socialShorthand != null
                ? new String[]{PLATFORM + ":" + socialShorthand + ":", PLATFORM + ":", socialShorthand + ":", ""}
                : new String[]{PLATFORM + ":", ""};
        for (String prefix : prefixes) {
            String text = translation.get(prefix + key);
            if (text != null) return text;
        }
        return "";
    }

    /**
     * The text of a key as a java.text.MessageFormat pattern filled with args: "{0}", "{1}" ...
     * A Boolean arg (the male flag) is passed as 1 or 0, so a text picks the gendered word with a
     * choice, e.g. "{0,choice,0#She|1#He} kissed you".
     */
    public String getFormatString(String key, Object... args) {
        String text = getText(key);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Boolean ? ((Boolean) args[i] ? 1 : 0) : args[i];
        }
        try {
            // An apostrophe is a plain character in the texts, not MessageFormat's quote.
            return new MessageFormat(text.replace("'", "''"), Locale.ROOT).format(values);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public String getAchievementName(String id, int level, boolean isMale) {
        return AssetUtils.INSTANCE.getAchievementName(this, id, level, isMale);
    }

    public StoreGoods getStoreGood(String id) {
        return AssetUtils.INSTANCE.getStoreGood(this, id);
    }

    /**
     * A scheduled item is shown only when its id names a gift, gesture or bottle the assets know.
     */
    public boolean verifyScheduledGift(String id) {
        return getStoreGood(id) != null;
    }

    /**
     * The gift a kiss level opens: of the store gifts that need kisses, the one needing the most
     * that the given total reaches; null when none does.
     */
    public GiftStoreData getLevelGiftData(int totalKisses) {
        GiftStoreData levelGift = null;
        for (GiftStoreData gift : getGiftStore()) {
            int kisses = gift.getKisses_s();
            if (kisses > 0 && kisses <= totalKisses && (levelGift == null || kisses > levelGift.getKisses_s())) {
                levelGift = gift;
            }
        }
        return levelGift;
    }

    public Map<String, GiftStoreData> getGifts() {
        return assetsData != null && assetsData.gifts != null ? assetsData.gifts : Collections.emptyMap();
    }

    public List<GiftStoreData> getGiftStore() {
        return assetsData != null && assetsData.giftStore != null ? assetsData.giftStore : Collections.emptyList();
    }

    public Map<String, BottleStoreData> getBottles() {
        return assetsData != null && assetsData.bottles != null ? assetsData.bottles : Collections.emptyMap();
    }

    public List<BottleStoreData> getBottlesStore() {
        return assetsData != null && assetsData.bottlesStore != null ? assetsData.bottlesStore : Collections.emptyList();
    }

    public Map<String, GestureStoreData> getGestures() {
        return assetsData != null && assetsData.gestures != null ? assetsData.gestures : Collections.emptyMap();
    }

    public List<GestureStoreData> getGesturesStore() {
        return assetsData != null && assetsData.gesturesStore != null ? assetsData.gesturesStore : Collections.emptyList();
    }

    public List<DecorData> getDecorStore() {
        return assetsData != null && assetsData.decorStore != null ? assetsData.decorStore : Collections.emptyList();
    }

    public Map<String, AssetsData.StoneData> getStones() {
        return assetsData != null && assetsData.stones != null ? assetsData.stones : Collections.emptyMap();
    }

    public Map<String, AssetsData.FrameData> getFrames() {
        return assetsData != null && assetsData.frames != null ? assetsData.frames : Collections.emptyMap();
    }

    public List<AssetsData.LeagueData> getLeagues() {
        return assetsData != null && assetsData.leagues != null ? assetsData.leagues : Collections.emptyList();
    }

    public Map<String, AchievementData> getAchievements() {
        return assetsData != null && assetsData.achievements != null ? assetsData.achievements : Collections.emptyMap();
    }

    public Map<String, Bottle3dData> getBottles3D() {
        return assetsData != null && assetsData.bottles3d != null ? assetsData.bottles3d : Collections.emptyMap();
    }

    public Map<String, ImageData> getImages() {
        return assetsData != null && assetsData.images != null ? assetsData.images : Collections.emptyMap();
    }

    public Map<String, ImageData> getUiImages() {
        return assetsData != null && assetsData.ui_images != null ? assetsData.ui_images : Collections.emptyMap();
    }

    public Map<String, AssetsData.SpineData> getSpines() {
        return assetsData != null && assetsData.spines != null ? assetsData.spines : Collections.emptyMap();
    }

    public Map<String, Object> getUi() {
        return assetsData != null && assetsData.ui != null ? assetsData.ui : Collections.emptyMap();
    }

    public List<AssetsData.TokensProduct> getTokenProducts() {
        return assetsData != null && assetsData.tokens != null && assetsData.tokens.bank_v2 != null
                ? assetsData.tokens.bank_v2 : Collections.emptyList();
    }

    public List<String> getSpamMarkers() {
        return assetsData != null ? assetsData.spam_markers : new ArrayList<>();
    }

    public int getScheduledGiftsPos() {
        return assetsData != null ? assetsData.scheduledGiftsPosition : 0;
    }

    public int getScheduledGesturesPos() {
        return assetsData != null ? assetsData.scheduledGesturesPosition : 0;
    }

    public int getScheduledBottlesPos() {
        return assetsData != null ? assetsData.scheduledBottlesPosition : 0;
    }
}
