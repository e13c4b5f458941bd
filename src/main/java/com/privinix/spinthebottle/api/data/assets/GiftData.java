/*
 * Models one giftable store item that the player can send to every currently selected player.
 * Store data fills the public fields. The constructor injects shared services. onPick runs the
 * unlock checks in a fixed order (kisses, VIP, friends, achievements), and the first check that
 * fails shows a toast or queues a popup and stops. When all checks pass it charges through
 * OwnUserInfo, updates the gift counters in StatisticsHub, and sends one GiftSendRequest per
 * selected player. Both prices scale with the number of players held in PlayerHolder.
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
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.request.GiftSendRequest;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.social.network.SocialNetwork;
import com.privinix.spinthebottle.utils.AchievementS;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.StoreItem;
import com.privinix.spinthebottle.utils.statistics.StatisticsHub;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unused")

public class GiftData implements StoreGoods {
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

    /**
     * Injection runs in the constructor, so every instance has its services before any other
     * method can use them.
     */
    public GiftData() {
        Bottle.component.inject(this);
    }

    @Override
    public String getStoreImage() {
        return storeImage;
    }

    /**
     * With no players selected this returns 0, unlike getRealPrice, which falls back to the unit
     * price. For example, a unit price of 10 with 3 players gives 30.
     */
    @Override
    public int getStorePrice() {
        return storePrice * playerHolder.getPlayers().size();
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public void onPick(View v) {
        // With no one selected there is nobody to send to, so the method exits before any check,
        // charge or popup.
        if (playerHolder.isEmpty()) {
            return;
        }

        if (!isAvailableByKisses()) {
            // The toast shows how many more kisses are needed. For example, kisses_s 50 and a
            // total of 30 gives 20.
            Toast.makeText(context, assets.getFormatString("ios:dlg:locked_gift:info", (kisses_s -
                    ownInfo.getTotalKisses())), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isAvailableByVip()) {
            popupModel.enqueuePopup(PopupModel.Popup.VIP_GIFT, this);
            return;
        }

        if (!isAvailableByFriends()) {
            popupModel.enqueuePopup(PopupModel.Popup.FRIENDS_LOCKED, this);
            return;
        }

        if (!isAvailableByAchievements()) {
            String name = assets.getAchievementName(achievement_s.getId(), achievement_s.getLevel(), ownInfo.isMale());
            int lvl = achievement_s.getLevel();
            // A negative required level is treated as 0, which selects the message without a
            // level. Otherwise the shown level is one higher than the stored value, so a stored 2
            // appears as 3.
            lvl = Math.max(0, lvl);
            String message;
            if (lvl == 0) {
                message = assets.getFormatString("toast:locked_gift_achievement:info:no_level", name);
            } else {
                message = assets.getFormatString("toast:locked_gift_achievement:info:level", name, lvl + 1);
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }

        // GIFT and FACE have no case of their own, so they keep the default type.
        String type = "game_gift";
        switch (category) {
            case DRINK:
                type = "game_drink";
                break;
            case HAT:
                type = "game_hat";
                break;
            case RANDOM:
                type = "game_random";
                break;
        }

        // The counters change only after payment succeeds. If payFor returns false, the store
        // popup is queued and nothing is sent.
        if (ownInfo.payFor(this)) {
            List<Player> players = playerHolder.getPlayers();
            int gift_series = statisticsHub.getGiftSeries();
            // The series number is raised once per pick, not once per receiver. Every request in
            // this loop therefore carries the same series number and the same receiver count.
            gift_series++;
            statisticsHub.setGiftSeries(gift_series);
            statisticsHub.setGiftReceivers(players.size());
            for (Player player : players) {
                api.send(new GiftSendRequest(type, this, player, statisticsHub.getGiftReceivers(), statisticsHub.getGiftSeries()));
            }
        } else {
            popupModel.enqueuePopup(PopupModel.Popup.STORE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Screen position is in pixels, so the screen size in dp is multiplied by density to get
        // pixels. For example, 360 dp at density 2 gives 720 px, whose half is 360. A view at x
        // 100 with width 80 then gets x offset 100 - 360 + 40 = -220.
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        Configuration c = res.getConfiguration();
        DisplayMetrics m = res.getDisplayMetrics();
        Toast toast = Toast.makeText(context, assets.getText(storeName), Toast.LENGTH_SHORT);
        // Offsets from the screen center so the toast appears above the pressed view
        toast.setGravity(Gravity.CENTER, (int) (pos[0] - c.screenWidthDp * m.density / 2) + v.getWidth() / 2,
                (int) (pos[1] - c.screenHeightDp * m.density / 2) - v.getHeight() / 2);
        toast.setMargin(0, 0);
        toast.show();
        // Returning true consumes the long click.
        return true;
    }

    /**
     * Only the requirement fields are copied. Prices, names, images and sounds keep their current
     * values.
     */
    public void copyStoreData(StoreItem item) {
        birthday_s = item.birthday_s;
        birthday_r = item.birthday_r;
        birthday = item.birthday;
        vip_s = item.vip_s;
        vip_r = item.vip_r;
        vip = item.vip;
        kisses_s = item.kisses_s;
        user_s = item.user_s;
        user_r = item.user_r;
        user = item.user;
        social = item.social;
        platform = item.platform;
        friends_s = item.friends_s;
        achievement_s = item.achievement_s;
    }

    @Override
    public String getChatIcon() {
        return chatIcon;
    }

    @Override
    public String getChatMessage() {
        return chatMessage;
    }

    @Override
    public int getFriends_s() {
        return friends_s;
    }

    @Override
    public int getRealPrice() {
        int dbs = storePriceReal;

        int players = playerHolder.getPlayers().size();
        // A count of 0 leaves the unit price unchanged instead of making it 0.
        dbs = players > 0 ? dbs * players : dbs;
        return dbs;
    }

    @Override
    public boolean isAvailableByKisses() {
        return ownInfo.getTotalKisses() >= kisses_s;
    }

    @Override
    public boolean isAvailableByVip() {
        // The item is locked only when one of the VIP flags is set and the user is not a VIP.
        return (!vip && !vip_s) || ownInfo.isVip();
    }

    @Override
    public boolean isAvailableByFriends() {
        List<String> myFriends = ownInfo.getFriends();
        if (myFriends == null) {
            // Without a friends list, only items needing zero friends are available.
            return friends_s == 0;
        } else {
            return friends_s <= myFriends.size();
        }
    }

    @Override
    public boolean isAvailableByAchievements() {
        if (achievement_s == null) {
            return true;
        }

        // Only the first entry with a matching id decides the result. A level of -1 counts as
        // meeting any requirement. If no entry matches, the item stays locked.
        for (Achievement achievement : ownInfo.getAchievements()) {
            if (TextUtils.equals(achievement_s.getId(), achievement.getAchievement_id())) {
                int lvl = achievement.getLevel();
                return lvl == -1 || lvl >= achievement_s.getLevel();
            }
        }

        return false;
    }

    @Override
    public void share(boolean withPostingPermission) {
        SocialNetwork network = socialManager.getNetwork();
        // The post is made only with permission and only on networks that support posting, but the
        // popup is finished in every case.
        if (withPostingPermission && network.supportsPosting()) {
            network.shareNewGift(id);
        }

        popupModel.finishPopup();
    }

    public enum Category {
        GIFT, DRINK, HAT, FACE, RANDOM
    }

    public enum VfxType {
        NONE, MAGIC, FIRE
    }

    public enum StickPoint {
        BOW, DOUBLE_BOW, DRINK, EARS, AVA, GLASSES, HAT, MASK, MUSTACHE, SLUG
    }

    public Category category;
    public String id;
    public String[] stickImages;
    public StickPoint stickPoint;
    public boolean keepFlyImage;
    public String[] flyImages;
    public VfxType vfx;

    /**
     * These services are marked transient so that serializers which honour the keyword skip them;
     * the constructor's injection fills them in.
     */
    @Inject transient PopupModel popupModel;

    public ArrayList<String> user_s;
    public boolean birthday_s;
    public boolean vip_s;
    /**
     * Minimum total kisses needed to unlock the item; 0 means no kiss requirement.
     */
    public int kisses_s;
    /**
     * Minimum number of friends needed to unlock the item.
     */
    public int friends_s;
    /**
     * When null, there is no achievement requirement.
     */
    public AchievementS achievement_s;

    @Inject transient ApiManager api;
    @Inject transient PlayerHolder playerHolder;
    @Inject transient OwnUserInfo ownInfo;
    @Inject transient Context context;
    @Inject transient Assets assets;
    @Inject transient Resources res;
    @Inject transient StatisticsHub statisticsHub;
    @Inject transient SocialManager socialManager;

    public int storePrice;
    public int premiumSeries;
    public boolean crown;
    public String[] finishSounds;
    public String vkMedia;
    public String storeName;
    public String premiumType;
    public boolean alcohol;
    public String[] startSounds;
    public boolean birthday_r;
    public int kiss;
    public ArrayList<String> user_r;
    public ArrayList<String> user;
    public ArrayList<String> social;
    public String storeImage;
    public int storePriceReal;
    public boolean vip;
    public String chatIcon;
    public String chatMessage;
    public String chatSuffix;
    public boolean vip_r;
    public ArrayList<String> platform;
    public boolean birthday;
}
