/*
 * MediaInfo variant for videos: it uses the PUT_ON_VIDEO confirm popup, costs VIDEO_PRICE (9)
 * hearts and no tokens, reports provider "yt", is never a favorite, and ignores star and preview
 * taps.
 */
package com.privinix.spinthebottle.api.data;

import android.view.View;

import com.privinix.spinthebottle.model.popup.PopupModel;

public class VideoInfo extends MediaInfo {

    public static final int VIDEO_PRICE = 9;

    @Override
    protected PopupModel.Popup getConfirmPopupType() {
        return PopupModel.Popup.PUT_ON_VIDEO;
    }

    @Override
    protected void onSongRequest() {
        // Clears the current content first, then closes the popup.
        bottle.contentModel.setContent(null);
        bottle.popupModel.finishPopup();
    }

    @Override
    public void onStar(View view) {
        // nothing
    }

    @Override
    public void onPreview(View view) {
        // nothing
    }

    @Override
    public int getTokenPrice() {
        return 0;
    }

    @Override
    public int getHeartPrice() {
        return VIDEO_PRICE;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public String getProvider() {
        return "yt";
    }

    @Override
    public int getPrice() {
        // The overall price equals the heart price, so it is 9 with no token part.
        return getHeartPrice();
    }
}
