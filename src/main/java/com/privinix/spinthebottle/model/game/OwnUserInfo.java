/*
 * Holds the logged-in player's profile, balances and achievements: init copies them in one pass
 * from a LoginMessage, and four gameData subscriptions opened in the constructor keep them current
 * afterwards. Every gold change (payFor, addGold, revert and the harem purchase handler) ends in
 * notifyPropertyChanged(42) so bound views refresh. The VIP handler reads user and the achievement
 * handler reads achievements, and init is what supplies both. Friends and seat are set separately
 * through their setters.
 */
package com.privinix.spinthebottle.model.game;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.TopsSection;
import com.privinix.spinthebottle.api.data.User;
import com.privinix.spinthebottle.api.data.assets.Purchasable;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.api.data.response.LoginMessage;
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Contains all information related to currently logged user
 */

public class OwnUserInfo extends BaseObservable {
    private User user;
    private boolean isAdmin, isNew;
    private int gold, goldReal;
    private long createdAt, purchaseBonusUpto, prevLogin, welcomeBonusUpto;
    private String referrerId, ipCountry, referrerType;
    /**
     * After init this is never null, because init substitutes an empty list when the login message
     * has none.
     */
    private ArrayList<String> blockUserIds;
    private Map<String, String> abtest;
    private ArrayList<Scheduled> scheduled;
    private Achievement[] achievements;
    private boolean complimentsAvailable;
    private int totalKisses;

    private int seat;
    private List<String> friends;

    @Inject
    GameData gameData;
    @Inject
    StoreHeartModel storeHeart;

    OwnUserInfo() {
        // Injection has to run first because the subscriptions below call gameData.
        Bottle.component.inject(this);
        
        // Each non-empty MOST_KISSED tops section overwrites totalKisses with its self score,
        // replacing the value init took from the login message.
        gameData.<TopsSection>observeDataNotEmpty(TopsModel.Category.MOST_KISSED.getApiName())
                .subscribe(section -> totalKisses = section.getSelf_score());

        gameData.<UpdateVipMessage>observeDataNotEmpty(45).subscribe(message -> {
            // isOwnId is false while user is null, so VIP updates that arrive before init change
            // nothing.
            if (isOwnId(message.getUser_id())) {
                user.vip = message.getVip();
            }
        });

        gameData.<HaremPurchaseMessage>observeDataNotEmpty(47).subscribe(message -> {
            // A message that carries an error is dropped, so a failed purchase never lowers gold.
            if (!TextUtils.isEmpty(message.getError())) return;
            // Only the new owner is charged. The price is subtracted without a balance check, so
            // gold can go negative.
            if (isOwnId(message.getNew_owner().id)) {
                gold -= message.getPrice();
                notifyPropertyChanged(42);
            }
        });

        gameData.<AchievementBonusMessage>observeDataNotEmpty(27)
                .subscribe(message -> {
                    if (achievements == null) achievements = new Achievement[0];
                    // An achievement already in the array only gets its level changed, and the
                    // return skips the append below.
                    for (Achievement a : achievements) {
                        if (TextUtils.equals(a.getAchievement_id(), message.achievement_id)) {
                            a.setLevel(message.level);
                            return;
                        }
                    }
                    // An unknown achievement grows the array by one. For example, 3 entries are
                    // copied into a 4-slot array and the new one is written at index 3.
                    achievements = Arrays.copyOf(achievements, achievements.length + 1);
                    Achievement a = new Achievement();
                    a.setAchievement_id(message.achievement_id);
                    a.setLevel(message.level);
                    achievements[achievements.length - 1] = a;
                });
    }

    public void init(LoginMessage message) {
        this.user = message.user;
        referrerType = message.referrer_type;
        referrerId = message.referrer_id;
        totalKisses = message.total_kisses;
        gold = message.gold;
        goldReal = message.gold_real;
        isAdmin = message.is_admin;
        prevLogin = message.prev_login;
        ipCountry = message.ip_country;
        createdAt = message.created_at;
        isNew = message.is_new;
        purchaseBonusUpto = message.purchase_bonus_upto;
        complimentsAvailable = message.compliments_available;
        blockUserIds = message.block_user_ids != null
                ? message.block_user_ids : new ArrayList<>();
        scheduled = message.scheduled;
        achievements = message.achievements;
        welcomeBonusUpto = message.welcome_bonus_upto;
        abtest = message.abtest;
    }

    /**
     * This returns false when no user is set, and TextUtils.equals also accepts a null id.
     */
    public boolean isOwnId(String id) {
        return user != null && TextUtils.equals(user.id, id);
    }

    public boolean isOwnName(String name) {
        return TextUtils.equals(user.name, name);
    }

    /**
     * @return true if user is male or unassigned (in this case returns male by default)
     * */
    public boolean isMale() {
        // With no user yet, this returns true, so callers treat the player as male by default.
        return user == null || user.male;
    }

    public User getUser() {
        return user;
    }

    public String getId() {
        // Returns an empty string, not null, before init.
        return user != null ? user.id : "";
    }

    public int getAge() {
        return user != null ? user.age : 0;
    }

    public int getTotalKisses() {
        return totalKisses;
    }

    /**
     * Perform payment if possible
     *
     * @param purchasable whose price and real price to request
     * @return true if payment was successful
     * */
    public boolean payFor(Purchasable purchasable) {
        int storePrice = purchasable.getStorePrice();
        int realPrice = purchasable.getRealPrice();
        // The real-price check applies only when realPrice is nonzero. For example, with gold 100
        // and goldReal 5, a price of 30/0 passes and leaves 70/5, while a price of 30/10 fails and
        // leaves both balances untouched.
        if (storePrice > gold || (realPrice != 0 && realPrice > goldReal)) return false;
        gold -= storePrice;
        goldReal -= realPrice;
        notifyPropertyChanged(42);
        return true;
    }

    public List<Scheduled> getScheduleds() {
        return scheduled;
    }

    public int getGold() {
        return gold;
    }

    public void addGold(int amount) {
        // An amount of zero is skipped entirely, so there is no notification and no heart pulse.
        if (amount != 0) {
            gold += amount;
            notifyPropertyChanged(42);

            // Unlike revert, this also pulses the store heart to show the gain.
            storeHeart.pulse();
        }
    }

    public int getGoldReal() {
        return goldReal;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    /**
     * Adds amount of money to current balance.
     *
     * @param amount to add
     */
    public void revert(int amount) {
        // There is no zero check and no pulse. A negative amount lowers gold, and observers are
        // notified either way.
        gold += amount;
        notifyPropertyChanged(42);
    }

    public List<String> getBlockedUsers() {
        return blockUserIds;
    }

    public Achievement[] getAchievements() {
        return achievements;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isVip() {
        return user != null && user.vip;
    }

    public void setFriends(List<String> friends) {
        this.friends = friends;
    }

    public List<String> getFriends() {
        return friends;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }
}
