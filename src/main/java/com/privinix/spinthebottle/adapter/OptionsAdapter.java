/*
 * Settings menu list built from the `Options` enum. Each constant carries a title key or text, a
 * switchable flag and its own click behaviour. `isAvailable` decides which constants appear:
 * `getItemCount` counts the available ones, and `onBindViewHolder` maps a row position to the
 * position-th available constant in declaration order. Each constant gets its own collaborators
 * injected when the enum is first initialised. Clicks act through those collaborators: they flip
 * preferences, send an API request, push messages into `GameData` under numeric keys, queue or
 * close popups, or open a web page.
 */
package com.privinix.spinthebottle.adapter;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.assets.GiftStoreData;
import com.privinix.spinthebottle.api.data.request.TopsRequest;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage;
import com.privinix.spinthebottle.api.data.response.GoldKissBonus;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.api.data.response.LoginMessage;
import com.privinix.spinthebottle.api.data.response.WelcomeBonusMessage;
import com.privinix.spinthebottle.api.data.synthetic.ChatVipMessage;
import com.privinix.spinthebottle.databinding.OptionItemBinding;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.popup.RateViewModel;
import com.privinix.spinthebottle.model.popup.FeedbackModel;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.Random;

import javax.inject.Inject;

public class OptionsAdapter extends RecyclerView.Adapter<ItemHolder> {

    public OptionsAdapter(Bottle bottle){
        Bottle.component.inject(this);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same option layout; there is one view type.
        return new ItemHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        OptionItemBinding binding = holder.getBinding(OptionItemBinding.class);
        // The loop stops at the first constant where the running count of available constants
        // exceeds position. Example: values A (available), B (not), C (available) and position 1
        // gives A: skip 1, B: skip 1, C: skip 2 > 1, so index 2 binds C.
        int index = -1;
        int skip = 0;
        for(Options option : Options.values()) {
            if(option.isAvailable()){
                skip++;
            }
            index++;
            if(skip > position){
                break;
            }
        }
        binding.setOption(Options.values()[index]);
        // Gravity is set here instead of in the layout, because it varies per constant (LOGOUT is
        // centred).
        binding.title.setGravity(Options.values()[index].getTitleGravity());
    }

    @Override
    public int getItemCount() {
        // Must count with the same isAvailable test as onBindViewHolder, or positions would map
        // past the last available constant.
        int count = 0;
        for(Options option : Options.values()) {
            if(option.isAvailable()){
                count++;
            }
        }
        return count;
    }

    /**
     * Enum constants are created when the enum class is first initialised. At that moment the
     * constructor calls Bottle.component.inject, so the component must already exist before any
     * code touches Options.
     */
    public enum Options {
        MUSIC(true, "ios:dlg:settings:music") {
            @Override
            public void onClick(View v) {
                // Flips the stored flag. invalidateAll then re-runs the row's binding expressions
                // so isChecked's new value is drawn.
                preference.setIsMusicEnable(!preference.isMusicEnabled());
                DataBindingUtil.findBinding(v).invalidateAll();
            }

            @Override
            public boolean isChecked() {
                return preference.isMusicEnabled();
            }

            @Override
            public boolean isAvailable() {
                // Hidden only for the MOY_MIR network and shown for every other network.
                return social.getNetwork().getName() != SocialManager.SocialName.MOY_MIR;
            }
        },
        SOUND(true, "ios:dlg:settings:sounds") {
            @Override
            public void onClick(View v) {
                preference.setSoundOn(!preference.isSoundOn());
                DataBindingUtil.findBinding(v).invalidateAll();
            }

            @Override
            public boolean isChecked() {
                return preference.isSoundOn();
            }
        },
        TOP(false, "android:settings:tops") {
            @Override
            public void onClick(View v) {
                // One request asks for all leaderboards at once: each category alone, plus
                // MOST_KISSED and TOP_DJS joined with month, week and day intervals by ':'. The
                // current popup is then closed.
                api.send(new TopsRequest(Arrays.asList(
                        TopsModel.Category.MOST_KISSED.getApiName(),
                        TopsModel.Category.MOST_KISSED.getApiName() + ":" + TopsModel.Interval.MONTH.getApiName(),
                        TopsModel.Category.MOST_KISSED.getApiName() + ":" + TopsModel.Interval.WEEK.getApiName(),
                        TopsModel.Category.MOST_KISSED.getApiName() + ":" + TopsModel.Interval.DAY.getApiName(),
                        TopsModel.Category.TOP_DJS.getApiName(),
                        TopsModel.Category.TOP_DJS.getApiName() + ":" +TopsModel.Interval.MONTH.getApiName(),
                        TopsModel.Category.TOP_DJS.getApiName() + ":" +TopsModel.Interval.WEEK.getApiName(),
                        TopsModel.Category.TOP_DJS.getApiName() + ":" +TopsModel.Interval.DAY.getApiName(),
                        TopsModel.Category.HIGHEST_PRICE.getApiName(),
                        TopsModel.Category.MOST_EXPENSIVE_HAREM.getApiName()
                ), 50));
                popupModel.finishPopup();
            }
        },
        SPIN_THE_BOTTLE_ON_VK(false, "Целуй и Знакомься на ВК") {
            @Override
            public void onClick(View v) {
                // Opens the page in whatever app handles ACTION_VIEW, started from the row view's
                // context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/vk"));
                v.getContext().startActivity(intent);
            }

            @Override
            public boolean isAvailable() {
                // Listed only when the active social network is VKONTAKTE; the next entry uses the
                // same test.
                return social.getNetwork().getName() == SocialManager.SocialName.VKONTAKTE;
            }
        },
        VKONTAKTE_GAMES(false, "Игры ВКонтакте") {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/vkgames"));
                v.getContext().startActivity(intent);
            }

            @Override
            public boolean isAvailable() {
                return social.getNetwork().getName() == SocialManager.SocialName.VKONTAKTE;
            }
        },
        SPIN_THE_BOTTLE_ON_OK(false, "Целуй и Знакомься в ОК") {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/ok"));
                v.getContext().startActivity(intent);
            }

            @Override
            public boolean isAvailable() {
                // Listed only on ODNOKLASSNIKI.
                return social.getNetwork().getName() == SocialManager.SocialName.ODNOKLASSNIKI;
            }
        },
        SOCIAL_INVITE_FRIENDS(false, "bank:invite:btn") {
            @Override
            public void onClick(View v) {
                // Delegates entirely to the active network's invite flow and leaves the popup
                // open.
                social.getNetwork().inviteFriends();
            }
        },
        FEEDBACK(false, "android:dlg:feedback:title") {
            @Override
            public void onClick(View v) {
                // Queues the feedback popup first, then closes the current one.
                popupModel.enqueuePopup(new FeedbackModel(popupModel, bottle.getIntentUtils(),
                        social.getNetwork().getName(), assets, ownInfo.getId()));
                popupModel.finishPopup();
            }
        },
        DAILY_BONUS(false, "dlg:day_bonus:title") {
            @Override
            public void onClick(View v) {
                // nextInt(5) + 1 gives 1 to 5, and the same value goes to both day and gold_diff.
                // Example: nextInt returning 2 gives day 3, gold 3.
                int value = new Random(System.currentTimeMillis()).nextInt(5) + 1;
                GoldDailyMessage goldDailyMessage = new GoldDailyMessage(value, value, false);
                popupModel.finishPopup();
                gameData.setData(16, goldDailyMessage);
            }

            @Override
            public boolean isAvailable() {
                // Returning false keeps this entry, and every later one with the same override,
                // out of the list, so the adapter never binds them.
                return false;
            }
        },
        LEVEL_UP(false, "dlg:level_up:title") {
            @Override
            public void onClick(View v) {
                LevelUpMessage levelUpMessage = new LevelUpMessage();
                levelUpMessage.total_kisses = 80;
                LevelUpMessage levelUpMessage2 = new LevelUpMessage();
                levelUpMessage2.total_kisses = 150;
                popupModel.finishPopup();
                // Two messages go under key 17 in order, 80 total kisses then 150.
                gameData.setData(17, levelUpMessage);
                gameData.setData(17, levelUpMessage2);
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        ACHIEVEMENT(false, "dlg:achievement:new_title") {
            @Override
            public void onClick(View v) {
                AchievementBonusMessage a1 = new AchievementBonusMessage();
                a1.achievement_id = "sommelier";
                a1.level = 1;
                a1.setBonus(3);
                // Both achievement messages carry the current user from ownInfo and go under key
                // 27, a1 first.
                a1.user = ownInfo.getUser();
                AchievementBonusMessage a2 = new AchievementBonusMessage();
                a2.achievement_id = "general";
                a2.level = 3;
                a2.setBonus(3);
                a2.user = ownInfo.getUser();
                popupModel.finishPopup();
                gameData.setData(27, a1);
                gameData.setData(27, a2);
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        SCHEDULED(false, "Scheduled") {
            @Override
            public void onClick(View v) {
                // Reads the login message under key 20 and creates its scheduled list when
                // missing. It appends two entries and stores the same object back under key 20.
                LoginMessage loginMessage = (LoginMessage) gameData.getData(20);
                if (loginMessage.scheduled == null) {
                    loginMessage.scheduled = new ArrayList<>();
                }
                Scheduled scheduled = new Scheduled();
                scheduled.id = "chessday";
                scheduled.gifts = new ArrayList<>();
                scheduled.gifts.add("chess");
                scheduled.gifts.add("crown1");
                scheduled.gifts.add("crown3");
                scheduled.gifts.add("lol");
                scheduled.gifts.add("lumberjack");
                scheduled.gifts.add("kek");
                scheduled.announce = true;
                scheduled.langs = new HashMap<>();
                // Lang is an inner class, so it is created through the scheduled instance. Only
                // this first entry gets a RU text; scheduled2 leaves langs unset.
                Scheduled.Lang lang = scheduled.new Lang();
                lang.title = "Шах и мат!";
                lang.body = "Пешка стала ферзём!";
                scheduled.langs.put("RU", lang);

                Scheduled scheduled2 = new Scheduled();
                scheduled2.id = "vmf";
                scheduled2.gifts = new ArrayList<>();
                scheduled2.gifts.add("pirate");
                scheduled2.gifts.add("yacht");
                scheduled2.gifts.add("ship");
                scheduled2.announce = true;
                loginMessage.scheduled.add(scheduled);
                loginMessage.scheduled.add(scheduled2);
                gameData.setData(20, loginMessage);
                popupModel.finishPopup();
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        BIRTHDAY(false, "scheduled:birthday:title") {
            @Override
            public void onClick(View v) {
                Scheduled scheduled = new Scheduled();
                scheduled.id = "birthday";
                scheduled.announce = true;
                scheduled.gifts = new ArrayList<>();
                // Collects every gift from the asset store flagged birthday or birthday_s, in
                // store order.
                for(GiftStoreData gift : assets.getGiftStore()) {
                    if(gift.getBirthday() || gift.getBirthday_s()){
                        scheduled.gifts.add(gift.getId());
                    }
                }
                // Same read-modify-store of key 20 as SCHEDULED, appending one entry.
                LoginMessage loginMessage = (LoginMessage) gameData.getData(20);
                if (loginMessage.scheduled == null) {
                    loginMessage.scheduled = new ArrayList<>();
                }
                loginMessage.scheduled.add(scheduled);

                gameData.setData(20, loginMessage);
                popupModel.finishPopup();
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        GOLD_KISS_BONUS(false, "dlg:kiss_bonus:desc1") {
            @Override
            public void onClick(View v) {
                GoldKissBonus goldKissBonus = new GoldKissBonus(1, false);
                KissBonusMessage kissBonus = new KissBonusMessage(null);
                kissBonus.total_kisses = 100;
                // Key 43 is written before key 44.
                gameData.setData(43, kissBonus);
                gameData.setData(44, goldKissBonus);
                popupModel.finishPopup();
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        VIP_ACTION(false, "VIP") {
            @Override
            public void onClick(View v) {
                // Adds a chat message directly and leaves the popup open.
                chatModel.addMessage(new ChatVipMessage(bottle));
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        WELCOME_BONUS(false, "welcome_offer:title") {
            @Override
            public void onClick(View v) {
                // The deadline is 30000 added to timeUtils.getTime(); the message goes under key
                // 46.
                WelcomeBonusMessage welcomeBonusMessage = new WelcomeBonusMessage(timeUtils.getTime() + 30000L);
                gameData.setData(46, welcomeBonusMessage);
                popupModel.finishPopup();
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        RATE_APP(false, "android:dlg:rate:rate") {
            @Override
            public void onClick(View v) {
                // Queues the rate popup, then closes the current one.
                popupModel.enqueuePopup(new RateViewModel(popupModel, bottle.getStoreManager(),
                        bottle.getIntentUtils(), social, ownInfo, assets));
                popupModel.finishPopup();
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        },
        LOGOUT(false, "android:settings:logout") {
            @Override
            public void onClick(View v) {
                // Only calls bottle.logout; nothing else in this entry closes the popup.
                bottle.logout();
            }

            @Override
            public int getTitleGravity() {
                return Gravity.CENTER;
            }
        };

        /**
         * Each constant gets its own copy of these fields, filled by the inject call in the
         * constructor.
         */
        @Inject BottlePreferences preference;
        @Inject Assets assets;
        @Inject SocialManager social;
        @Inject ApiManager api;
        @Inject Bottle bottle;
        @Inject PopupModel popupModel;
        @Inject GameData gameData;
        @Inject ChatModel chatModel;
        @Inject OwnUserInfo ownInfo;
        @Inject TimeUtils timeUtils;

        /**
         * True only for MUSIC and SOUND, the two constants that override isChecked.
         */
        public final boolean switchable;
        /**
         * Either an asset key (such as "ios:dlg:settings:music") or literal title text, as passed
         * by each constant.
         */
        public String assetsName;

        Options(boolean switchable, String assetsName) {
            Bottle.component.inject(this);
            this.switchable = switchable;
            this.assetsName = assetsName;
        }

        public abstract void onClick(View v);

        public boolean getSwitchable() {
            return switchable;
        }

        public String getAssetsName() {
            return assetsName;
        }

        /**
         * The row's text input, its text, its icon and the icon's paddings, which option_item
         * binds: no constant here has an input or an icon.
         */
        public boolean isTextable() {
            return false;
        }

        public String getText() {
            return null;
        }

        public void onTextChanged(CharSequence text) {
        }

        public Drawable getIconDrawable() {
            return null;
        }

        public int getIconPaddingStart() {
            return 0;
        }

        public int getIconPaddingEnd() {
            return 0;
        }

        public boolean isChecked() {
            // Default unchecked; only toggle entries override it.
            return false;
        }

        public boolean isAvailable() {
            // Default listed; constants override it to hide themselves.
            return true;
        }

        public int getTitleGravity(){
            // Default title alignment; LOGOUT overrides it with CENTER.
            return Gravity.CENTER_VERTICAL;
        }
    }
}
