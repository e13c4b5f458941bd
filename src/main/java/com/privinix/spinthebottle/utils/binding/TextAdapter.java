/*
 * Formats the text shown by data-bound TextViews: localized strings looked up by key in Assets,
 * numbers, prices, timers and user names, often built as spannables with icons, bold runs, colours
 * or size changes. Every public method takes the target view plus the bound values, builds the
 * text, then ends with a single setText, so the view keeps only the latest result. The injected
 * models (own user, game state, in-app purchase inventory, clock) are read at call time and never
 * modified here. Injection runs in the constructor, so all fields are set before any binding
 * method can be called.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.HaremUser;
import com.privinix.spinthebottle.api.data.MediaInfo;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class TextAdapter {

    /**
     * Set by Bottle.component in the constructor; package-private so the members injector can
     * assign them directly.
     */
    @Inject Assets assets;
    @Inject OwnUserInfo ownInfo;
    @Inject Utils utils;
    @Inject Resources resources;
    @Inject PlayerHolder playerHolder;
    @Inject GameModel gameModel;
    @Inject ChatModel chatModel;
    @Inject IabHelper iabHelper;
    @Inject TimeUtils timeUtils;
    @Inject UserLinkUtils userLinkUtils;

    TextAdapter() {
        // Must run before any method below, since every method dereferences at least one injected
        // field.
        Bottle.component.inject(this);
    }

    public void setAssetsText(TextView view, String key, String text) {
        // A key with no text falls back to the key itself; with an empty key the view keeps its
        // current text and only the suffix is appended; with both empty the view is untouched.
        if (!TextUtils.isEmpty(key)) {
            final String txt = assets.getText(key);
            view.setText(!TextUtils.isEmpty(txt) ? txt : key);
        }
        if (!TextUtils.isEmpty(text)) {
            view.append(text);
        }
    }

    public void setAssetsHint(EditText view, String key) {
        view.setHint(assets.getText(key));
    }

    public void setDayStyle(TextView view, boolean isToday) {
        // Passing a null typeface keeps the default family and only switches the style.
        view.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTodayOrTomorrow(TextView view, int dayNumber) {
        // 0 means today and 1 means tomorrow; any other day number clears the text.
        switch (dayNumber) {
            case 0:
                view.setText(assets.getText("dlg:day_bonus:today"));
                break;
            case 1:
                view.setText(assets.getText("dlg:day_bonus:tomorrow"));
                break;
            default:
                view.setText("");
                break;
        }
    }

    public void youScored(TextView view, int vipLevel) {
        final String content = assets.getFormatString("dlg:level_up:content1", ownInfo.isMale());
        // The trailing space is a placeholder that the image span replaces, so the icon sits
        // between the sentence and the score.
        final SpannableStringBuilder ssb = new SpannableStringBuilder(content).append(' ');
        final ImageSpan imageSpan = utils.createLevelUpKissSpan();
        final int length = ssb.length();
        ssb.setSpan(imageSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString score = new SpannableString(String.valueOf(vipLevel));
        ForegroundColorSpan color = new ForegroundColorSpan(utils.getColor(R.color.text_accent));
        score.setSpan(color, 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The score is drawn bold at 16dp converted to pixels, e.g. 32px on a density-2 screen.
        TextAppearanceSpan ta = new TextAppearanceSpan(null, Typeface.BOLD, Math.round(16*resources.getDisplayMetrics().density), null, null);
        score.setSpan(ta, 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(score);
        ssb.append("\n").append(assets.getText("dlg:level_up:content2"));
        view.setText(ssb);
    }

    public void topName(TextView view, int index, String name) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        final TextAppearanceSpan whiteBold = new TextAppearanceSpan(null, Typeface.BOLD, 0, ColorStateList.valueOf(0xFFFFFFFF), null);

        // Ranks above zero get a "N. " prefix; zero or negative ranks show the bare name.
        if (index > 0) {
            ssb.append(String.valueOf(index)).append(". ");
            ssb.setSpan(whiteBold, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(name);
        // Calling setSpan again with the same span object moves it rather than adding a second
        // one, so ranks 3 and below (and names with no rank) have the whole line styled, while
        // higher ranks keep only the number prefix styled.
        if (index <= 3) {
            ssb.setSpan(whiteBold, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(ssb);
    }

    public void setTopRank(TextView view, int score) {
        setRank(view, score, "dlg:profile:kiss_rank");
    }

    public void setDjTopRank(TextView view, int score) {
        setRank(view, score, "dlg:profile:dj_rank");
    }

    private void setRank(TextView view, int score, String key) {
        view.setText(score + " " + assets.getText(key));
    }

    public void setGiftsTitle(TextView view, String userId, int scoreLevel) {
        // Nothing is changed when the user is the viewer, so the view keeps whatever it showed
        // before.
        if (ownInfo.isOwnName(userId)) {
            return;
        }

        if (userId != null && scoreLevel != 1) {
            String text = assets.getFormatString("dlg:gift:title", userId);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);

            // The name is moved to its own line and styled separately
            int index = text.lastIndexOf(userId);
            int start;
            if (index == -1) {
                index++;
                start = index;
            } else {
                start = index + 1;
            }

            ssb.insert(index, "\n");
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int textSize = resources.getDimensionPixelSize(R.dimen.popup_dialog_text_size);
            ssb.setSpan(new TextAppearanceSpan(null, 0, textSize, null, null),
                    start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The base size and normal style are reset here because the else branch sets them
            // differently and the same view may be rebound.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gift_dialog_title_size));
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL));
            view.setText(ssb);

        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.popup_dialog_text_size));
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
            view.setText(assets.getText("mobile:dlg:gift:multiselect"));
        }
    }

    public void setAchievementTerm(TextView view, String term) {
        final String key;
        // Switching on a String throws NullPointerException for a null term, so callers must pass
        // a non-null value.
        switch (term) {
            case "recorder":
                key = "achievement:congratulation:recorder";
                break;
            default:
                key = "achievement:congratulation";
        }
        final String text = assets.getFormatString(key, ownInfo.getUser().name);

        view.setText(text);
    }

    public void setAchievementTerm(TextView view, String term, int finish) {
        // The leading space is the placeholder that the icon span below covers.
        final SpannableStringBuilder builder = new SpannableStringBuilder(" ").append(assets.getAchievementTerm(term, finish));
        builder.setSpan(new ImageSpan(view.getContext(), R.drawable.ic_vip_level_icon, ImageSpan.ALIGN_BASELINE) {
            // Icon takes 15% more room than its natural width
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                // Widening the reported size leaves extra room after the icon, e.g. a natural
                // width of 20px takes 23px.
                return (int) (super.getSize(paint, text, start, end, fm) * 1.15);
            }
        }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    public void setScheduledTitle(TextView view, Scheduled scheduled) {
        view.setText(assets.getScheduledTitle(scheduled));
    }

    public void setScheduledText(TextView view, Scheduled scheduled) {
        view.setText(assets.getScheduledText(scheduled));
    }

    public void setAchievementName(TextView view, String achievementName, int achievementNext, boolean isMale) {
        view.setText(assets.getAchievementName(achievementName, achievementNext, isMale));
    }

    public void setAchievementPresentation(TextView view, String achievementName, boolean isInfo, boolean isMale) {
        // The info variant formats the name into a template; otherwise the gender-specific chat
        // phrase is appended after the name.
        if (isInfo) {
            final String text = assets.getFormatString("achievement:info", achievementName);
            view.setText(text);
        } else {
            final String maleOrGirl = assets.getFormatString("achievement:chat", isMale);
            view.setText(new StringBuilder(achievementName).append(' ').append(maleOrGirl).toString());
        }
    }

    public void setOkBonusText(TextView view, int bonus) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("+").append(String.valueOf(bonus));
        // This is the bonus divided by 100, not a digit count: 250 gives 2 and is shrunk to 80%,
        // while 199 gives 1 and keeps full size.
        int digitsNumber = bonus / 100;
        if (digitsNumber > 1) {
            ssb.setSpan(new RelativeSizeSpan(0.8f), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(ssb);

    }

    public void setIgnoreText(TextView view, String id) {
        // The label toggles between unblock and block depending on whether the id is already in
        // the own blocked list.
        if (ownInfo.getBlockedUsers().contains(id)) {
            view.setText(assets.getText("dlg:unblock:title"));
        } else {
            view.setText(assets.getText("dlg:block:block"));
        }
    }

    public void setReportDescription(TextView view, String report, String nick) {
        view.setText(assets.getFormatString("dlg:report_issue:desc", report, nick));
    }

    public void setActiveVipText(TextView view, String vipText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ").append(assets.getText(vipText));
        ssb.setSpan(new ImageSpan(view.getContext(), R.drawable.ic_vip_level_icon, ImageSpan.ALIGN_BASELINE) {
            // Icon takes 15% more room than its natural width
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return (int) (super.getSize(paint, text, start, end, fm) * 1.15);
            }
        }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    public void setDuration(TextView view, int duration) {
        // Seconds are split into minutes and zero-padded seconds, e.g. 125 becomes "2:05".
        String time = String.format(Locale.ENGLISH, "%d:%02d", duration / 60, duration % 60);
        view.setText(time);
    }

    public void setPutOnSongText(TextView view, MediaInfo mediaInfo) {
        // With no media the previous text stays; the " - " separator only appears when both artist
        // and title are present.
        if (mediaInfo == null) return;
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(mediaInfo.artist)) {
            stringBuilder.append(mediaInfo.artist);
        }
        if (!TextUtils.isEmpty(mediaInfo.artist) && !TextUtils.isEmpty(mediaInfo.title)) {
            stringBuilder.append(" - ");
        }
        if (!TextUtils.isEmpty(mediaInfo.title)) {
            stringBuilder.append(mediaInfo.title);
        }
        String title = stringBuilder.toString();
        String text = assets.getFormatString("ios:dlg:music_confirm:desc", title, mediaInfo.getStorePrice());
        view.setText(text);
    }

    public void setTopScore(TextView view, int score) {
        String stringScore = splitThousands(score);
        view.setText(stringScore);
    }

    private String splitThousands(int score) {
        StringBuilder result = new StringBuilder();
        final char thousandSplitter = '\u2009';
        final String format = "%d";

        // Groups are taken from the low end. Example: 1234567 gives "567", then "234" (both padded
        // to 3 because higher digits remain), then "1" unpadded, joined by thin spaces as "1 234
        // 567". The do-while makes 0 yield "0".
        do {
            int value = score > 0 ? score % 1_000 : score;
            score = score / 1_000;
            result.insert(0, String.format(Locale.ENGLISH, (score > 0) ? "%03d" : format, value));
            if (score > 0) {
                result.insert(0, thousandSplitter);
            }
        } while (score > 0);

        return result.toString();
    }

    public void setInactivePrice(TextView view, AssetsData.Product product) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The leading space is replaced by the balance icon; hair spaces hug the "=" between the
        // gold amount and the store price, which needs the inventory to hold details for this
        // product id.
        stringBuilder.append(" ").append(String.valueOf(product.gold)).append("\u200A=\u200A").append(iabHelper.getInventory().getSkuDetails(product.id).getPrice());
        stringBuilder.setSpan(utils.createIconSpan(R.drawable.ic_balance_icon, 1f, 0, 0, resources.getDimension(R.dimen.vip_icon_bottom_offset)),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    public void setWelcomePrice(TextView view, AssetsData.WelcomeProduct product) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(" ").append(String.valueOf(product.gold)).append("\u200A=\u200A").append(iabHelper.getInventory().getSkuDetails(product.id).getPrice());

        stringBuilder.setSpan(utils.createIconSpan(R.drawable.ic_coin_icon, 1f, 0, 0, resources.getDimension(R.dimen.vip_icon_bottom_offset)),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    public void setWelcomeTimer(TextView view, long timeLeft) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(" ");
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Negative remaining time is clamped to 0, so an expired offer shows "00:00"; only the
        // minute and second fields are shown, so whole hours are dropped.
        calendar.setTimeInMillis(timeLeft <= 0 ? 0 : timeLeft);
        stringBuilder.append(String.format("%02d", calendar.get(Calendar.MINUTE)));
        stringBuilder.append(":");
        stringBuilder.append(String.format("%02d", calendar.get(Calendar.SECOND)));
        stringBuilder.setSpan(utils.createIconSpan(R.drawable.ic_timer_icon, 0.4f, 0, 0, resources.getDimension(R.dimen.vip_icon_bottom_offset)),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    public void setKissQuestion(TextView view, int kissType) {
        String question = "";
        // Type 1 and 2 use fixed questions; type 3 depends on the kisser who is not the viewer;
        // any other type clears the text.
        switch (kissType) {
            case 1:
                question = assets.getText("game:choose:title");
                break;
            case 2:
                question = assets.getText("game:willtheykiss");
                break;
            case 3:
                // The first kisser seat with a player other than the viewer decides the gendered
                // wording; if none is found the question stays empty.
                for (int seat : gameModel.getKissersSeats()) {
                    PlayerModel playerModel = gameModel.getPlayerModel(seat);
                    if (playerModel != null && !ownInfo.isOwnId(playerModel.getId())) {
                        question = assets.getFormatString("game:willkissback", playerModel.isMale());
                        break;
                    }
                }
                break;
        }
        view.setText(question);
    }

    public void setFriendsCount(TextView view, int totalCount) {
        List<String> friends = ownInfo.getFriends();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null friends list counts as 0; only the own count is bold, e.g. "3/10" with "3" bold.
        stringBuilder.append(String.valueOf((friends == null) ? 0 : friends.size()));
        int counterLength = stringBuilder.length();
        stringBuilder.append("/");
        stringBuilder.append(String.valueOf(totalCount));
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, counterLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    public void setProfileMasterName(TextView view, UserShort master, String myId) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Missing owner, blank name, or the viewer owning their own profile all show the no-owner
        // text, with newlines flattened so it fits one line.
        if (master == null || TextUtils.isEmpty(master.name) || TextUtils.equals(master.id, myId)) {
            stringBuilder.append(assets.getText("dlg:profile:harem:no_owner").replace("\n", " "));
        } else {
            stringBuilder.append(assets.getFormatString("dlg:profile:harem:owner_v2", master.male)).append(":");
            stringBuilder.append(" ");
            int nameStart = stringBuilder.length();
            stringBuilder.append(master.name);
            // Bold and the name colour from UserLinkUtils cover only the name, starting after the
            // ": " separator.
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), nameStart, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int color = userLinkUtils.getNameColor(master);
            stringBuilder.setSpan(new ForegroundColorSpan(color), nameStart, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        view.setText(stringBuilder);

    }

    public void setCourtshipPrice(TextView view, int price, int rank) {

        // The coin icon is lifted by 2dp worth of pixels, e.g. 6px on a density-3 screen.
        float vertAlign = resources.getDisplayMetrics().density * 2.0f;
        ImageSpan icon = utils.createIconSpan(R.drawable.ic_green_coin_icon, 0.85f, 0, 0, vertAlign);
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ssb.append(String.valueOf(price));
        ssb.setSpan(icon, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The rank suffix is shown only for ranks 1 to 5000; 0, negative or larger ranks show just
        // the price.
        if (rank <= 5000 && rank > 0) {
            ssb.append(" (")
                    .append(String.valueOf(rank))
                    .append(" ").append(assets.getText("dlg:profile:price_rank"))
                    .append(")");
        }
        view.setText(ssb);

    }

    public void setHaremPurchaseText(TextView view, HaremPurchaseMessage purchaseMessage) {
        if (purchaseMessage == null) return;
        HaremUser target = purchaseMessage.getTarget();
        HaremUser newOwner = purchaseMessage.getNew_owner();
        HaremUser oldOwner = purchaseMessage.getOld_owner();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The four cases pick the sentence by the viewer's role: the viewer was bought while
        // unowned or from themselves, the viewer was bought from someone else, the viewer's own
        // harem member bought themselves out, or the viewer lost a member to a new owner. If none
        // applies, only the price part below is shown.
        if (ownInfo.isOwnId(target.id) && (oldOwner == null || ownInfo.isOwnId(oldOwner.id))) {
            ssb.append(assets.getFormatString("dlg:harem:new:viewer:viewer", newOwner.name, newOwner.male));
        } else if (ownInfo.isOwnId(target.id)) {
            ssb.append(assets.getFormatString("dlg:harem:new:viewer:old", newOwner.name, newOwner.male, oldOwner.name));
        } else if (oldOwner != null && ownInfo.isOwnId(oldOwner.id) && TextUtils.equals(target.id,newOwner.id)) {
            ssb.append(assets.getFormatString("dlg:harem:target:target:viewer", target.name, target.male));
        } else if (oldOwner != null && ownInfo.isOwnId(oldOwner.id)) {
            ssb.append(assets.getFormatString("dlg:harem:new:target:viewer", newOwner.name, newOwner.male, target.name));
        }
        // Non-breaking spaces keep "for", the icon and the price on one line; the icon span covers
        // the second one.
        ssb.append(" ").append(assets.getText("dlg:harem:for")).append('\u00A0');
        int priceIconIndex = ssb.length();
        final ImageSpan imageSpan = utils.createIconSpan(R.drawable.ic_green_coin_icon, 0.85f, 0, 0, resources.getDisplayMetrics().density);
        ssb.append('\u00A0');
        ssb.setSpan(imageSpan, priceIconIndex, priceIconIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int priceTextIndex = ssb.length();
        // The price is bold at 1.1 times the view's current text size, e.g. 20px becomes 22px.
        TextAppearanceSpan priceTextSpan = new TextAppearanceSpan(null, Typeface.BOLD, Math.round(1.1f * view.getTextSize()), null, null);
        String price = String.valueOf(purchaseMessage.getPrice());
        ssb.append(price);
        ssb.setSpan(priceTextSpan, priceTextIndex, priceTextIndex + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    public void setTopResultsIn(TextView view, long endTimeStamp) {
        List<String> values = new ArrayList<>();
        values.add(assets.getText("dlg:top:timer:results_in"));
        // Remaining milliseconds until the end timestamp, by the server-aware clock in TimeUtils.
        long timeToDisplay = endTimeStamp - timeUtils.getTime();

        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTimeInMillis(timeToDisplay);

        // Over a day shows days and hours; over an hour shows hours and minutes; over a second
        // shows seconds, plus minutes once past a minute; at one second or less only the "results
        // in" label remains. Values are read from Calendar fields of the remaining duration.
        if (timeToDisplay > 86_400_000L) {
            values.add(String.valueOf(instance.get(Calendar.DAY_OF_YEAR) - 1));
            values.add(assets.getText("dlg:top:timer:days"));
            values.add(String.valueOf(instance.get(Calendar.HOUR_OF_DAY)));
            values.add(assets.getText("dlg:top:timer:hours"));
        } else if (timeToDisplay > 3_600_000L) {
            values.add(String.valueOf(instance.get(Calendar.HOUR_OF_DAY)));
            values.add(assets.getText("dlg:top:timer:hours"));
            values.add(String.valueOf(instance.get(Calendar.MINUTE)));
            values.add(assets.getText("dlg:top:timer:minutes"));
        } else if (timeToDisplay > 1_000L) {
            if (timeToDisplay > 60_000) {
                values.add(String.valueOf(instance.get(Calendar.MINUTE)));
                values.add(assets.getText("dlg:top:timer:minutes"));
            }
            values.add(String.valueOf(instance.get(Calendar.SECOND)));
            values.add(assets.getText("dlg:top:timer:seconds"));
        }
        view.setText(TextUtils.join(" ", values));
    }

}
