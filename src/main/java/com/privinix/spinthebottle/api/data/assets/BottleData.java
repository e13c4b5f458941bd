/*
 * Describes one bottle that can appear in the store and handles taps and long presses on it. The
 * lock fields for kisses, VIP, friends and achievement are checked against OwnUserInfo by the
 * isAvailableBy methods. onPick runs those checks in a fixed order and shows a toast or queues a
 * popup for the first one that fails. Only when all pass does it ask OwnUserInfo to pay, then
 * either sends a ChangeBottleRequest and clears the content model, or sends the user to the store.
 * Collaborators are injected in the constructor through Bottle.component.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.request.ChangeBottleRequest;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.AchievementS;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.StoreItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BottleData implements StoreGoods {
    public String id;
    public boolean birthday_s;
    public boolean birthday_r;
    public boolean birthday;
    public boolean vip_s;
    public boolean vip_r;
    public boolean vip;
    public int kisses_s;
    public ArrayList<String> user_s;
    public ArrayList<String> user_r;
    public ArrayList<String> user;
    public ArrayList<String> social;
    public ArrayList<String> platform;
    public int friends_s;
    public AchievementS achievement_s;
    public String image;
    public String storeName;
    public String storeImage;
    public int storePrice;
    public int storePriceReal;
    public boolean alcohol;

    /**
     * Transient keeps the injected collaborators out of Gson and Java serialization; they are
     * filled by injection, not from data.
     */
    @Inject
    transient Context context;
    @Inject
    transient PopupModel popupModel;
    @Inject
    transient ApiManager api;
    @Inject
    transient ContentModel contentModel;
    @Inject
    transient OwnUserInfo ownInfo;
    @Inject
    transient Assets assets;

    public BottleData() {
        // Injecting here means every bottle has its collaborators before onPick or onLongClick can
        // run.
        Bottle.component.inject(this);
    }

    @Override
    public void onPick(View v) {
        // The checks run kisses, VIP, friends, then achievements, so a bottle locked several ways
        // reports only the first failing check.
        if (!isAvailableByKisses()) {
            // The toast shows the kisses still missing: with kisses_s 50 and 30 total kisses, 20
            // is formatted into the string.
            Toast.makeText(context, assets.getFormatString("ios:dlg:locked_gift:info", kisses_s - ownInfo.getTotalKisses()), Toast.LENGTH_SHORT).show();
        } else if (!isAvailableByVip()) {
            popupModel.enqueuePopup(PopupModel.Popup.VIP_GIFT, this);
        } else if (!isAvailableByFriends()) {
            popupModel.enqueuePopup(PopupModel.Popup.FRIENDS_LOCKED, this);
        } else if (!isAvailableByAchievements()) {
            // The achievement name is looked up by id, required level and the user's isMale flag.
            String name = assets.getAchievementName(achievement_s.getId(),
                    achievement_s.getLevel(), ownInfo.isMale());
            // A negative required level clamps to 0 and gets the no-level text. Otherwise the
            // shown level is one higher, so a required level of 2 is shown as 3.
            int level = Math.max(0, achievement_s.getLevel());
            Toast.makeText(context, level == 0 ? assets.getFormatString(
                    "toast:locked_gift_achievement:info:no_level", name)
                    : assets.getFormatString("toast:locked_gift_achievement:info:level",
                    name, level + 1), Toast.LENGTH_SHORT).show();
        } else {
            // payFor reports whether payment succeeded. On success the bottle change is sent and
            // the content model is cleared; otherwise the current popup closes and the store is
            // queued next.
            if (ownInfo.payFor(this)) {
                api.send(new ChangeBottleRequest(id));
                contentModel.setContent(null);
            } else {
                popupModel.finishPopup();
                popupModel.enqueuePopup(PopupModel.Popup.STORE);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Gravity.CENTER measures toast offsets from the screen centre, so the view's on-screen
        // position is converted into an offset from that centre.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Resources resources = v.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Toast bottleName = Toast.makeText(context, (assets.getText(storeName)), Toast.LENGTH_SHORT);
        // x is the view's left edge minus half the screen width in pixels, plus half the view
        // width, which gives the view's horizontal centre. For example, 360dp at density 2 is
        // 720px, so a left edge of 100 and width 80 give 100 - 360 + 40 = -220. y subtracts half
        // the view height from its top, which places the toast above the view.
        bottleName.setGravity(Gravity.CENTER,
                ((int) (location[0] - configuration.screenWidthDp * displayMetrics.density / 2) + v.getWidth() / 2),
                ((int) (location[1] - configuration.screenHeightDp * displayMetrics.density / 2) - v.getHeight() / 2));
        bottleName.setMargin(0, 0);
        bottleName.show();
        // Returning true reports the long press as handled.
        return true;
    }

    public void copyStoreData(StoreItem data) {
        // Copies only the lock fields: id, image, name and prices keep their values. The lists are
        // assigned by reference, so they are the same objects held by data.
        birthday_s = data.birthday_s;
        birthday_r = data.birthday_r;
        birthday = data.birthday;
        vip_s = data.vip_s;
        vip_r = data.vip_r;
        vip = data.vip;
        kisses_s = data.kisses_s;
        user_s = data.user_s;
        user_r = data.user_r;
        user = data.user;
        social = data.social;
        platform = data.platform;
        friends_s = data.friends_s;
        achievement_s = data.achievement_s;
    }

    @Override
    public String getChatMessage() {
        // For example, id "red" gives "bottle:red:chat".
        return String.format("bottle:%s:chat", id);
    }

    @Override
    public String getChatIcon() {
        return "ui_chat_icon_bottle";
    }

    @Override
    public int getFriends_s() {
        return friends_s;
    }

    @Override
    public boolean isBirthday_s() {
        return birthday_s;
    }

    @Override
    public boolean isBirthday_r() {
        return birthday_r;
    }

    @Override
    public boolean isBirthday() {
        return birthday;
    }

    @Override
    public boolean isVip_s() {
        return vip_s;
    }

    @Override
    public boolean isVip_r() {
        return vip_r;
    }

    @Override
    public boolean isVip() {
        return vip;
    }

    @Override
    public ArrayList<String> getUser_s() {
        return user_s;
    }

    @Override
    public ArrayList<String> getUser_r() {
        return user_r;
    }

    @Override
    public ArrayList<String> getUser() {
        return user;
    }

    @Override
    public ArrayList<String> getSocial() {
        return social;
    }

    @Override
    public ArrayList<String> getPlatform() {
        return platform;
    }

    @Override
    public String getStoreImage() {
        return storeImage;
    }

    @Override
    public int getStorePrice() {
        return storePrice;
    }

    @Override
    public int getRealPrice() {
        return storePriceReal;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public boolean isAvailableByKisses() {
        // Equal counts pass: a bottle requiring 50 kisses unlocks at exactly 50.
        return ownInfo.getTotalKisses() >= kisses_s;
    }

    @Override
    public boolean isAvailableByVip() {
        // A bottle flagged vip or vip_s is locked unless the user is VIP; a bottle with neither
        // flag passes.
        return (!vip && !vip_s) || ownInfo.isVip();
    }

    @Override
    public boolean isAvailableByFriends() {
        List<String> friendsList = ownInfo.getFriends();
        // Without a friends list, only bottles needing zero friends pass; otherwise the friend
        // count must reach friends_s.
        return friendsList == null ? friends_s == 0 : friends_s <= friendsList.size();
    }

    @Override
    public boolean isAvailableByAchievements() {
        // No achievement requirement means the bottle is unlocked.
        if(achievement_s == null)
            return true;
        for (Achievement achievement : ownInfo.getAchievements()) {
            if (TextUtils.equals(achievement_s.getId(), achievement.getAchievement_id())) {
                int level = achievement.getLevel();
                // The first achievement with a matching id decides. Level -1 passes; otherwise the
                // own level must reach the required one, so requiring 2 with own level 1 fails.
                return level == -1 || level >= achievement_s.getLevel();
            }
        }
        // If the user has no achievement with the required id, the bottle stays locked.
        return false;
    }
}
