/*
 * Represents a fixed store entry for video that has no unlock requirements. Its flags are all
 * false, its lists are null and its real price is 0. Its store price is a constant 9 and does not
 * scale with selected players. Picking it charges nothing and sends nothing here; it only opens
 * the video content through ContentUtils, which is injected in the constructor.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.view.View;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.utils.ContentUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoGift implements StoreGoods {
    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isBirthday_s() {
        return false;
    }

    @Override
    public boolean isBirthday_r() {
        return false;
    }

    @Override
    public boolean isBirthday() {
        return false;
    }

    @Override
    public boolean isVip_s() {
        return false;
    }

    @Override
    public boolean isVip_r() {
        return false;
    }

    @Override
    public ArrayList<String> getUser_s() {
        // Null, not an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public ArrayList<String> getUser_r() {
        return null;
    }

    @Override
    public ArrayList<String> getUser() {
        return null;
    }

    @Override
    public ArrayList<String> getSocial() {
        return null;
    }

    @Override
    public ArrayList<String> getPlatform() {
        return null;
    }



    /**
     * Filled by the injection in the constructor, and used by onPick.
     */
    @Inject ContentUtils contentUtils;

    public VideoGift() {
        Bottle.component.inject(this);
    }

    @Override
    public String getStoreImage() {
        return "g_video";
    }

    /**
     * A constant, unlike GiftData, whose price is multiplied by the number of players.
     */
    @Override
    public int getStorePrice() {
        return 9;
    }

    @Override
    public String getStoreName() {
        return "music:video";
    }

    /**
     * Unlike GiftData, this does not check availability or payment before opening the content.
     */
    @Override
    public void onPick(View v) {
        contentUtils.showVideoContent();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed, so no name toast is shown.
        return false;
    }

    @Override
    public String getChatIcon() {
        return null;
    }

    @Override
    public String getChatMessage() {
        return null;
    }

    @Override
    public int getFriends_s() {
        return 0;
    }

    /**
     * Zero real price.
     */
    @Override
    public int getRealPrice() {
        return 0;
    }

    /**
     * Every availability check returns true, so isAvailableByAll is always true for this item.
     */
    @Override
    public boolean isAvailableByKisses() {
        return true;
    }

    @Override
    public boolean isAvailableByVip() {
        return true;
    }

    @Override
    public boolean isAvailableByFriends() {
        return true;
    }
}
