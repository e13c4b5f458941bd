/*
 * Defines what a store entry exposes: unlock flags and lists, display strings, prices, a pick
 * action and a long-click action. Implementations must provide the kiss, VIP and friend checks.
 * The achievement check and share have defaults, and isAvailableByAll combines all four checks.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.view.View;

import java.util.ArrayList;

public interface StoreGoods extends View.OnLongClickListener, Purchasable {

    boolean isVip();

    boolean isBirthday_s();

    boolean isBirthday_r();

    boolean isBirthday();

    boolean isVip_s();

    boolean isVip_r();

    ArrayList<String> getUser_s();

    ArrayList<String> getUser_r();

    ArrayList<String> getUser();

    ArrayList<String> getSocial();

    ArrayList<String> getPlatform();

    String getStoreImage();

    String getStoreName();

    void onPick(View v);

    String getChatIcon();

    String getChatMessage();

    int getFriends_s();

    boolean isAvailableByKisses();

    boolean isAvailableByVip();

    boolean isAvailableByFriends();

    /**
     * Items with no achievement rules are unlocked by default; GiftData overrides this.
     */
    default boolean isAvailableByAchievements() {
        return true;
    }

    default boolean isAvailableByAll() {
        // The checks are combined with &&, so evaluation stops at the first one that fails, in the
        // same order GiftData.onPick uses.
        return isAvailableByKisses() && isAvailableByVip() &&
                isAvailableByFriends() && isAvailableByAchievements();
    }

    /**
     * The default does nothing, not even finishing a popup.
     */
    default void share(boolean withPostingPermissions) { }
}
