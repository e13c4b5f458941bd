/*
 * Holds asset configuration. String-keyed maps cover translations, images, stones, spines, frames,
 * gifts, gestures, bottles and achievements, and lists hold store contents and spam markers.
 * Platform purchase settings sit under android and appgallery, both of type Android, which groups
 * bank products, welcome offers, bottle pass, VIP lists, payment methods and media providers, each
 * split by the keys vk, fb, ok and mm, with gg in some groups. The nested classes are field
 * holders, except that Vip sets default lists and TokensProduct implements Purchasable.
 */
package com.privinix.spinthebottle.api.data.assets;

import com.privinix.spinthebottle.utils.DecorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssetsData {
    public Map<String, String> translation;
    public Map<String, ImageData> images;
    public Map<String, ImageData> ui_images;
    public Map<String, StoneData> stones;
    public Map<String, SpineData> spines;
    public Map<String, FrameData> frames;
    public Map<String, GiftStoreData> gifts;
    public Map<String, GestureStoreData> gestures;
    public List<GestureStoreData> gesturesStore;
    public Map<String, BottleStoreData> bottles;
    public List<GiftStoreData> giftStore;
    public List<DecorData> decorStore;
    public Map<String, Bottle3dData> bottles3d;
    public List<BottleStoreData> bottlesStore;
    public Map<String, AchievementData> achievements;
    public Map<String, Object> ui;
    /**
     * Three separate int positions, one each for scheduled gifts, gestures and bottles.
     */
    public int scheduledGiftsPosition;
    public int scheduledGesturesPosition;
    public int scheduledBottlesPosition;

    /**
     * Starts as an empty list, so it is never null unless it is assigned null. The other
     * collection fields stay null until they are assigned.
     */
    public ArrayList<String> spam_markers = new ArrayList<>();
    public List<LeagueData> leagues;
    public Tokens tokens;
    /**
     * android and appgallery share the Android shape, so code that reads one set of purchase
     * settings can read the other the same way.
     */
    public Android android;
    public Android appgallery;

    /**
     * The Yookassa variants mirror the plain classes but add a float price. Bank and Welcome have
     * no gg key, while BottlePass, YookassaBottlePass, MediaProviders and YookassaPayment do.
     */
    public static class YookassaBottlePassProduct {
        public String id;
        public float price;

    }

    public static class BottlePassProduct {
        public String id;
    }

    public static class YookassaBottlePass {
        public YookassaBottlePassProduct vk;
        public YookassaBottlePassProduct fb;
        public YookassaBottlePassProduct ok;
        public YookassaBottlePassProduct mm;
        public YookassaBottlePassProduct gg;
    }

    public static class BottlePass {
        public BottlePassProduct vk;
        public BottlePassProduct fb;
        public BottlePassProduct ok;
        public BottlePassProduct mm;
        public BottlePassProduct gg;
    }

    public static class StoneData {
        public String image;
        public String storeImage;
    }

    public static class YookassaProduct {
        public String id;
        public float price;
        public int gold;
        public int bonus;
    }

    public static class YookassaWelcome {
        public YookassaProduct vk;
        public YookassaProduct fb;
        public YookassaProduct ok;
        public YookassaProduct mm;
    }

    public static class Product {
        public String id;
        public int gold;
        public int bonus;
    }

    public static class Welcome {
        public Product vk;
        public Product fb;
        public Product ok;
        public Product mm;
    }

    public static class SpineData {
        public float finishSec;
    }

    public static class YookassaBank {
        public List<YookassaProduct> vk;
        public List<YookassaProduct> fb;
        public List<YookassaProduct> ok;
        public List<YookassaProduct> mm;
    }

    public static class Bank {
        public List<Product> vk;
        public List<Product> fb;
        public List<Product> ok;
        public List<Product> mm;
    }

    public static class VipProduct {
        public String id;
        public String name;
        public boolean favourite;
    }

    public static class Vip {
        /**
         * Every list starts as an immutable empty list, so a platform missing from the data
         * iterates as empty instead of throwing; adding to such a list throws
         * UnsupportedOperationException.
         */
        public Vip() {
            vk = Collections.emptyList();
            fb = Collections.emptyList();
            ok = Collections.emptyList();
            mm = Collections.emptyList();
        }

        public List<VipProduct> vk;
        public List<VipProduct> fb;
        public List<VipProduct> ok;
        public List<VipProduct> mm;
    }

    public static class VideoProvider {
        public String video_v2;
    }

    public static class MediaProviders {
        public VideoProvider vk;
        public VideoProvider fb;
        public VideoProvider ok;
        public VideoProvider mm;
        public VideoProvider gg;
    }

    public static class Android {
        public Bank bank_v2;
        public YookassaBank bank_yookassa;
        public YookassaPayment payment_methods_yookassa;
        public BottlePass bottlepass;
        public YookassaBottlePass bottlepass_yookassa;
        public Welcome welcome;
        public YookassaWelcome welcome_yookassa;
        public Vip vip;
        public MediaProviders media_providers;
    }

    public static class FrameData {
        public String image;
        public String storeImage_v2;
        public String spine;
    }

    public static class LeagueData {
        public String media;
        public String vkMedia;

        public String image;
        public String stone;
        public String frame;

        public String[] gifts;
        public int gold;
    }

    /**
     * The cost lives only in price. For example, price 50 makes getPrice and getHeartPrice return
     * 50, while getRealPrice and getTokenPrice return 0 and the type stays UNDEFINED.
     */
    public static class TokensProduct implements Purchasable {
        public int tokens;
        public int price;

        @Override
        public PurchaseType getType() {
            return PurchaseType.UNDEFINED;
        }

        @Override
        public int getPrice() {
            return price;
        }

        @Override
        public int getRealPrice() {
            return 0;
        }

        @Override
        public int getHeartPrice() {
            return price;
        }

        @Override
        public int getTokenPrice() {
            return 0;
        }
    }

    public static class Tokens {
        public List<TokensProduct> bank_v2;
    }

    public static class YookassaPayment {
        public List<String> vk;
        public List<String> ok;
        public List<String> mm;
        public List<String> fb;
        public List<String> gg;
    }
}
