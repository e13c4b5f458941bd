/*
 * Binding adapters that adjust view layout: paddings, margins, sizes, constraints, flexbox order
 * and justification, tints, stroke widths, progress bars, and list or pager positions. The class
 * keeps the app Resources and the OwnUserInfo from the Bottle object, and several methods read the
 * user's gold or kisses from that object at bind time. Most margin and size setters change the
 * existing LayoutParams in place without calling setLayoutParams, so they rely on a later layout
 * pass to show the change. Only setLayoutConstraintWidthMax reapplies its params.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.view.ProgressBarView;
import com.privinix.spinthebottle.view.TopsHelpButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.button.MaterialButton;

public class LayoutPropertiesAdapter {

    /**
     * Both references are copied once at construction, so if app.ownInfo is later replaced this
     * adapter keeps reading the old object.
     */
    private Resources resources;
    private OwnUserInfo ownInfo;

    LayoutPropertiesAdapter(Bottle app) {
        resources = app.getResources();
        ownInfo = app.ownInfo;
    }

    /**
     * The end padding depends on the action name. VIP chat gets the crown padding, rewarded video
     * the rewarded-ads padding, and newbie chat the handshake padding only while the user has zero
     * gold. Anything else, including a null name, gets the default chat side padding. Start, top
     * and bottom padding are kept.
     */
    public void setActionEndPadding(View actionView, String actionName) {
        int endPadding = resources.getDimensionPixelSize(R.dimen.chat_message_side_padding);
        if (TextUtils.equals(actionName, "action_vip_chat")) {
            endPadding = resources.getDimensionPixelSize(R.dimen.crown_action_side_padding);
        } else if (TextUtils.equals(actionName, "rewarded_video")) {
            endPadding = resources.getDimensionPixelSize(R.dimen.rewardedads_action_side_padding);
        } else if (TextUtils.equals(actionName, "newbie_chat") && ownInfo.getGold() == 0) {
            endPadding = resources.getDimensionPixelSize(R.dimen.handshake_action_side_padding);
        }
        actionView.setPaddingRelative(actionView.getPaddingStart(), actionView.getPaddingTop(), endPadding, actionView.getPaddingBottom());
    }

    /**
     * Chooses the value the same way as setActionEndPadding, except rewarded_video has no special
     * case and gets the default. The value becomes the end margin, so the view's params must be
     * MarginLayoutParams for the cast to succeed.
     */
    public void setActionTextMarginEnd(View actionView, String actionName) {
        int endPadding = resources.getDimensionPixelSize(R.dimen.chat_message_side_padding);
        if (TextUtils.equals(actionName, "action_vip_chat")) {
            endPadding = resources.getDimensionPixelSize(R.dimen.crown_action_side_padding);
        } else if (TextUtils.equals(actionName, "newbie_chat") && ownInfo.getGold() == 0) {
            endPadding = resources.getDimensionPixelSize(R.dimen.handshake_action_side_padding);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) actionView.getLayoutParams();
        layoutParams.setMarginEnd(endPadding);
    }

    /**
     * The float pixel value is rounded to the nearest int, e.g. 12.5f becomes 13. This sets the
     * absolute left margin, not the start margin.
     */
    public void setAndroidMarginLeft(View view, float left) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = Math.round(left);
    }

    public void setAndroidMarginRight(View view, float right) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = Math.round(right);
    }

    /**
     * Resolves the color resource through the view's own context and applies it as a tint for
     * every state.
     */
    public void setBackgroundTint(View view, @ColorRes int tintColorRes) {
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), tintColorRes));
        view.setBackgroundTintList(tint);
    }

    /**
     * Unlike the left and right margin setters, this does nothing when the params are not margin
     * params instead of failing on a cast.
     */
    public void setBottomMarginFloat(View view, float bottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = Math.round(bottomMargin);
        }
    }

    /**
     * rewarded_video leaves the current padding unchanged. For other names, density converts dp to
     * px: at density 2.0, newbie chat with zero gold gets 4px top, VIP chat gets 6px bottom, and
     * everything else gets 4px bottom. Left and right padding are always set to zero.
     */
    public void setGiftMessageBalancePadding(ImageView view, String giftName) {
        if (TextUtils.equals(giftName, "rewarded_video")) return;

        int paddingTop;
        int paddingBottom;
        float scale = resources.getDisplayMetrics().density;
        if (TextUtils.equals(giftName, "newbie_chat") && ownInfo.getGold() == 0) {
            paddingTop = Math.round(scale * 2);
            paddingBottom = 0;
        } else if (TextUtils.equals(giftName, "action_vip_chat")) {
            paddingTop = 0;
            paddingBottom = Math.round(scale * 3);
        } else {
            paddingTop = 0;
            paddingBottom = Math.round(scale * 2);
        }
        view.setPadding(0, paddingTop, 0, paddingBottom);
    }

    /**
     * Actions are spread with SPACE_BETWEEN only when isInteractive is false and justify is true;
     * every other combination packs them at the start.
     */
    public void setJustifyActions(FlexboxLayout rewardActions, boolean isInteractive, boolean justify) {
        if (!isInteractive && justify) {
            rewardActions.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        } else {
            rewardActions.setJustifyContent(JustifyContent.FLEX_START);
        }
    }

    /**
     * count is the maximum, while the current value comes from OwnUserInfo rather than from the
     * binding, so a change in the user's kisses shows only when this method runs again. invalidate
     * makes the bar redraw with the new values.
     */
    public void setKissesProgress(ProgressBarView pbTotalKisses, int count) {
        int totalKisses = ownInfo.getTotalKisses();
        pbTotalKisses.setCurrentProgress(totalKisses);
        pbTotalKisses.setMaxProgress(count);
        pbTotalKisses.invalidate();
    }

    /**
     * Converts maxWidth from dp to px, e.g. 200dp at density 1.5 gives 300px. When the value is
     * unchanged, setLayoutParams is skipped and no relayout is requested. Views whose params are
     * not ConstraintLayout params are ignored.
     */
    public void setLayoutConstraintWidthMax(View view, int maxWidth) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                maxWidth, resources.getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            if(params.matchConstraintMaxWidth != px) {
                params.matchConstraintMaxWidth = (int) px;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Sets a raw pixel height after rounding. The negative values -1 and -2 would be read as
     * MATCH_PARENT and WRAP_CONTENT.
     */
    public void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Math.round(height);
    }

    /**
     * Only children of a FlexboxLayout carry an order; views with other params are left alone.
     */
    public void setLayoutOrder(View view, int order) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setOrder(order);
        }
    }

    public void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = Math.round(width);
    }

    /**
     * id is the view this view's left edge aligns to. The cast requires ConstraintLayout params.
     */
    public void setLeftToLeftOf(View view, int id) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftToLeft = id;
    }

    /**
     * min is used as the current progress, not as a lower bound of the range.
     */
    public void setLockedProgress(ProgressBarView pbLockedProgress, int min, int max) {
        pbLockedProgress.setCurrentProgress(min);
        pbLockedProgress.setMaxProgress(max);
        pbLockedProgress.invalidate();
    }

    /**
     * In portrait the existing top margin is kept; any other orientation is changed. Audio takes
     * precedence over video, and when neither flag is set the top margin is reset to 0.
     */
    public void setPlayerMargin(View view, boolean isAudio, boolean isVideo) {
        int orientation = resources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int topMargin = 0;
        if (isAudio) {
            topMargin = resources.getDimensionPixelSize(R.dimen.audio_player_indent);
        } else if (isVideo) {
            topMargin = resources.getDimensionPixelSize(R.dimen.video_player_indent);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = Math.round(topMargin);
        }
    }

    /**
     * Converts dp to px and truncates, e.g. 1dp at density 2.625 gives 2.625 and so a 2px stroke.
     */
    public void setStrokeWidth(MaterialButton button, int dpWidth) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpWidth, button.getContext().getResources().getDisplayMetrics());
        button.setStrokeWidth((int) px);
    }

    public void setTopMargin(View view, float topMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = Math.round(topMargin);
        }
    }

    /**
     * The category's ordinal is used directly as the scroll position, so the enum order must match
     * the order of the button's items.
     */
    public void setTopsHelpCat(TopsHelpButton categories, TopsModel.Category category) {
        int position = category.ordinal();
        categories.smoothScrollToPosition(position);
    }

    /**
     * The false argument switches the page without a scroll animation.
     */
    public void setTopsTab(ViewPager topsPager, int id) {
        topsPager.setCurrentItem(id, false);
    }

    /**
     * Computes the height of a 16:9 frame from a width in pixels, e.g. width 1080 gives 607.5,
     * which rounds to 608. The 16f divisor keeps the division in float.
     */
    public void setVideoHeight(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Math.round(9 * width / 16f);
    }
}
