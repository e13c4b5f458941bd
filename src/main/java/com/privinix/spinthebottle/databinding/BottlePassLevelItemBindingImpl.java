/*
 * Binds one level row of a bottle-pass list to a BottlePassLevelViewModel and sends clicks on the
 * row's two claim buttons back to that model. It turns the model's flags (achieved, locked,
 * claimed, premium, edge item, max level) into colors, drawables, visibility, enabled state and
 * text. Change notifications from the model, its nested BottlePassModel and four included prize
 * layouts each set a bit in mDirtyFlags. executeBindings later takes a snapshot of those bits and
 * updates only the views whose inputs changed. setLevel must be called before the row shows
 * anything but defaults, and construction needs a DataBindingComponent that supplies a text
 * adapter and an image adapter.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.BottlePassModel;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassLevelViewModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

/**
 * Implements the shared click-callback interface so both claim buttons go through one dispatcher,
 * _internalCallbackOnClick, which tells them apart by the integer id each listener is created
 * with.
 */
public class BottlePassLevelItemBindingImpl extends BottlePassLevelItemBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares 25 binding slots; four copies of the prize layout are included under the root
        // in slot 0 and are placed in slots 17 through 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottle_pass_prize", "layout_bottle_pass_prize", "layout_bottle_pass_prize", "layout_bottle_pass_prize"},
            new int[] {17, 18, 19, 20},
            new int[] {com.privinix.spinthebottle.R.layout.layout_bottle_pass_prize, com.privinix.spinthebottle.R.layout.layout_bottle_pass_prize,
                com.privinix.spinthebottle.R.layout.layout_bottle_pass_prize, com.privinix.spinthebottle.R.layout.layout_bottle_pass_prize});
        // Slots 21 to 24 are found by view id rather than by layout tag; they are passed to the
        // superclass, but nothing in executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.tie_left, 21);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.tie_right, 22);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.paid_check, 23);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.free_check, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View levelBackground;
    @NonNull
    private final android.widget.Button freeClaimButton;
    @NonNull
    private final android.view.View lockedOverlay;
    @NonNull
    private final android.widget.FrameLayout edgeOverlay;
    @NonNull
    private final android.widget.TextView levelText;
    @NonNull
    private final android.widget.TextView nextLevelTimer;
    @NonNull
    private final android.widget.ImageView maxLevelBadge;
    @NonNull
    private final android.view.View downBackground;
    @NonNull
    private final android.widget.TextView levelNumber;
    @NonNull
    private final android.widget.Button paidClaimButton;
    @NonNull
    private final android.widget.ImageView premiumBadge;
    // variables
    @Nullable
    private final android.view.View.OnClickListener freeClaimCallback;
    @Nullable
    private final android.view.View.OnClickListener paidClaimCallback;

    /**
     * mapBindings walks the inflated root and fills a 25-slot array by tag or id, and the private
     * constructor then unpacks that array by index.
     */
    public BottlePassLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BottlePassLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding tracks, which matches local field
        // ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) bindings[19]
            , (com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) bindings[20]
            , (com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) bindings[17]
            , (com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Fails early when no binding component was supplied, because executeBindings calls
        // getTextAdapter and getImageAdapter on mBindingComponent whenever their flags are set.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Registers the four included prize bindings as children so that their rebinding follows
        // this binding's.
        setContainedBinding(this.bottlePassPrizeFree);
        setContainedBinding(this.bottlePassPrizeFreeAnimation);
        setContainedBinding(this.bottlePassPrizePaid);
        setContainedBinding(this.bottlePassPrizePaidAnimation);
        // Clearing each tag removes the marker mapBindings used to find that view; the root is
        // tagged with this binding only after every slot has been read.
        this.levelIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelBackground = (android.view.View) bindings[1];
        this.levelBackground.setTag(null);
        this.freeClaimButton = (android.widget.Button) bindings[12];
        this.freeClaimButton.setTag(null);
        this.lockedOverlay = (android.view.View) bindings[13];
        this.lockedOverlay.setTag(null);
        this.edgeOverlay = (android.widget.FrameLayout) bindings[14];
        this.edgeOverlay.setTag(null);
        this.levelText = (android.widget.TextView) bindings[15];
        this.levelText.setTag(null);
        this.nextLevelTimer = (android.widget.TextView) bindings[16];
        this.nextLevelTimer.setTag(null);
        this.maxLevelBadge = (android.widget.ImageView) bindings[2];
        this.maxLevelBadge.setTag(null);
        this.downBackground = (android.view.View) bindings[3];
        this.downBackground.setTag(null);
        this.levelNumber = (android.widget.TextView) bindings[5];
        this.levelNumber.setTag(null);
        this.paidClaimButton = (android.widget.Button) bindings[8];
        this.paidClaimButton.setTag(null);
        this.premiumBadge = (android.widget.ImageView) bindings[9];
        this.premiumBadge.setTag(null);
        this.placeFree.setTag(null);
        this.placePremium.setTag(null);
        this.shineFree.setTag(null);
        this.shinePaid.setTag(null);
        setRootTag(root);
        // listeners
        freeClaimCallback = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        paidClaimCallback = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view, including
        // attaching the two listeners, which happens only under the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so this one bit refreshes every view. Assigning instead of OR-ing
                // drops the finer bits, which this bit already covers.
                mDirtyFlags = 0x80000L;
        }
        // The included prize layouts are invalidated as well so they do not keep stale content;
        // requestRebind then schedules a single executeBindings pass.
        bottlePassPrizePaid.invalidateAll();
        bottlePassPrizePaidAnimation.invalidateAll();
        bottlePassPrizeFree.invalidateAll();
        bottlePassPrizeFreeAnimation.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included prize
     * bindings still needs to bind, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottlePassPrizePaid.hasPendingBindings()) {
            return true;
        }
        if (bottlePassPrizePaidAnimation.hasPendingBindings()) {
            return true;
        }
        if (bottlePassPrizeFree.hasPendingBindings()) {
            return true;
        }
        if (bottlePassPrizeFreeAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.level; any other id leaves state unchanged and returns false, which tells
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.level == variableId) {
            setLevel((BottlePassLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(5, ...) swaps the observed model in slot 5, so property changes on the
     * new model reach onChangeLevel. Bit 0x20 is part of every mask that reads the model, so a new
     * model refreshes all of those views. With null, every read below keeps its default: false, 0
     * or null, and the level number shows "0".
     */
    @Override
    public void setLevel(@Nullable BottlePassLevelViewModel Level) {
        updateRegistration(5, Level);
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the four included bindings so they observe with the same lifecycle as
     * this row.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottlePassPrizePaid.setLifecycleOwner(lifecycleOwner);
        bottlePassPrizePaidAnimation.setLifecycleOwner(lifecycleOwner);
        bottlePassPrizeFree.setLifecycleOwner(lifecycleOwner);
        bottlePassPrizeFreeAnimation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change notification to a handler chosen by the slot it was registered under: 0, 1, 3
     * and 4 are the included prize bindings, 2 is the nested BottlePassModel and 5 is the level
     * view model. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottlePassPrizePaid((com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) object, fieldId);
            case 1 :
                return onChangeBottlePassPrizePaidAnimation((com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) object, fieldId);
            case 2 :
                return onChangeLevelBottlePassModel((com.privinix.spinthebottle.model.game.BottlePassModel) object, fieldId);
            case 3 :
                return onChangeBottlePassPrizeFreeAnimation((com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) object, fieldId);
            case 4 :
                return onChangeBottlePassPrizeFree((com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding) object, fieldId);
            case 5 :
                return onChangeLevel((BottlePassLevelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Included bindings raise only BR._all, which sets their own bit (here 0x1). These bits are
     * left out of the outer 0xfffe4 test and every view mask, so such a change skips all view
     * updates and only reaches the included binding.
     */
    private boolean onChangeBottlePassPrizePaid(com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding BottlePassPrizePaid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottlePassPrizePaidAnimation(com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding BottlePassPrizePaidAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 on any change to the nested model and 0x40 when premium changes. Both bits belong
     * to the 0x80064 and 0x8c464 masks, so the premium badge and the paid-prize shine are
     * recomputed.
     */
    private boolean onChangeLevelBottlePassModel(com.privinix.spinthebottle.model.game.BottlePassModel LevelBottlePassModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.premium) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottlePassPrizeFreeAnimation(com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding BottlePassPrizeFreeAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottlePassPrizeFree(com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding BottlePassPrizeFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property to its own bit, from 0x80 for upAchieved to 0x40000 for
     * startMs, so executeBindings touches only the views whose inputs changed. BR._all reuses
     * 0x20, the bit setLevel sets. Unknown property ids return false and cause no rebind.
     */
    private boolean onChangeLevel(BottlePassLevelViewModel Level, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.upAchieved) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.maxLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.downAchieved) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.achieved) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.premiumFrameSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.premiumLeftIndent) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.premiumFrameBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.paidClaimed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.freeClaimed) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.edgeItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.startMs) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives every value whose input bits are dirty and then writes it to its view. All values
     * are computed first, with later blocks reading operands that earlier blocks skipped. Each
     * view is then updated under its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a notification that arrives mid-pass sets
        // fresh bits for another pass instead of being lost. Each mask is an OR of input bits; for
        // example 0x98420 is invalidate-all 0x80000, freeClaimed 0x10000, locked 0x8000, achieved
        // 0x400 and level 0x20.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mLevel is read once, so every value below comes from the same model instance even if
        // setLevel runs during the pass.
        BottlePassLevelViewModel level = mLevel;
        java.lang.String levelNumberString = null;
        java.lang.String levelLevelText = null;
        int maxLevelVisibility = 0;
        int downBackgroundColor = 0;
        Drawable levelPremiumFrameBackground = null;
        boolean notFreeClaimed = false;
        boolean levelAchieved = false;
        Drawable levelIconDrawable = null;
        int levelPremiumLeftIndent = 0;
        boolean levelEdgeItem = false;
        int premiumFrameWidth = 0;
        int premiumFrameHeight = 0;
        BottlePassModel levelBottlePassModel = null;
        boolean premium = false;
        int premiumBadgeVisibility = 0;
        long levelStartMs = 0;
        boolean notPaidClaimed = false;
        boolean levelLocked = false;
        boolean notLocked = false;
        int lockedOverlayVisibility = 0;
        int upBackgroundColor = 0;

        // 0xfffe4 covers every bit from the view model and the nested model, plus invalidate-all,
        // but none of the four included-binding bits, so a change inside a prize layout alone
        // skips all of these reads.
        if ((dirtyFlags & 0xfffe4L) != 0) {
            if ((dirtyFlags & 0x80020L) != 0) {
                int levelLevel = 0;
                if (level != null) {
                    // read level.level
                    levelLevel = level.getLevel();
                    // read level.levelText
                    levelLevelText = level.getLevelText();
                }
                // For level 7 this gives "7"; with no model the level stays 0 and the number shows
                // "0".
                levelNumberString = java.lang.String.valueOf(levelLevel);
            }
            if ((dirtyFlags & 0x80120L) != 0) {
                boolean levelMaxLevel = false;
                if (level != null) {
                    // read level.maxLevel
                    levelMaxLevel = level.isMaxLevel();
                }
                if ((dirtyFlags & 0x80120L) != 0) {
                    // Bits from 0x100000 upward never come from notifications. They record, in
                    // this local copy only, which branch of a condition was taken, so the blocks
                    // further down know whether a second operand still has to be read.
                    if (levelMaxLevel) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // At max level, both the upper level background and the max-level badge are hidden
                // further down; otherwise both are visible.
                maxLevelVisibility = ((levelMaxLevel) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x80220L) != 0) {
                boolean levelDownAchieved = false;
                if (level != null) {
                    // read level.downAchieved
                    levelDownAchieved = level.isDownAchieved();
                }
                if ((dirtyFlags & 0x80220L) != 0) {
                    if (levelDownAchieved) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // The color is resolved against downBackground's context: true picks the reached
                // color and false the not-reached one.
                downBackgroundColor = ((levelDownAchieved) ? (getColorFromResource(downBackground, R.color.bottle_pass_level_reached)) : (getColorFromResource(downBackground, R.color.bottle_pass_level_not_reached)));
            }
            if ((dirtyFlags & 0x82020L) != 0) {
                if (level != null) {
                    // read level.premiumFrameBackground
                    levelPremiumFrameBackground = level.getPremiumFrameBackground();
                }
            }
            if ((dirtyFlags & 0x98420L) != 0) {
                boolean levelFreeClaimed = false;
                if (level != null) {
                    // read level.freeClaimed
                    levelFreeClaimed = level.isFreeClaimed();
                }
                // Only the negation is kept here. Achieved is read either by the achieved block
                // below or later, once 0x80000000 records that the free prize is unclaimed.
                notFreeClaimed = !levelFreeClaimed;
                if ((dirtyFlags & 0x98420L) != 0) {
                    if (notFreeClaimed) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80420L) != 0) {
                if (level != null) {
                    // read level.achieved
                    levelAchieved = level.isAchieved();
                }
                if ((dirtyFlags & 0x80420L) != 0) {
                    if (levelAchieved) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // An achieved level gets the active icon and any other level the inactive one;
                // with no model the level counts as not achieved.
                levelIconDrawable = AppCompatResources.getDrawable(levelIcon.getContext(), (levelAchieved) ? (R.drawable.ui_bottle_pass_level) : (R.drawable.ui_bottle_pass_level_inactive));
            }
            if ((dirtyFlags & 0x81020L) != 0) {
                if (level != null) {
                    // read level.premiumLeftIndent
                    levelPremiumLeftIndent = level.getPremiumLeftIndent();
                }
            }
            if ((dirtyFlags & 0xa8020L) != 0) {
                if (level != null) {
                    // read level.edgeItem
                    levelEdgeItem = level.isEdgeItem();
                }
                if ((dirtyFlags & 0xa8020L) != 0) {
                    if (levelEdgeItem) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80820L) != 0) {
                Size levelPremiumFrameSize = null;
                if (level != null) {
                    // read level.premiumFrameSize
                    levelPremiumFrameSize = level.getPremiumFrameSize();
                }
                // With a null frame size, width and height stay 0, and those zeros are what the
                // image adapter's resizer receives.
                if (levelPremiumFrameSize != null) {
                    premiumFrameWidth = levelPremiumFrameSize.getWidth();
                    premiumFrameHeight = levelPremiumFrameSize.getHeight();
                }
            }
            if ((dirtyFlags & 0x80064L) != 0) {
                if (level != null) {
                    // read level.bottlePassModel
                    levelBottlePassModel = level.getBottlePassModel();
                }
                // Slot 2 is re-registered each time the nested model is read, so premium changes
                // on whichever BottlePassModel the level currently holds reach
                // onChangeLevelBottlePassModel; null unregisters it.
                updateRegistration(2, levelBottlePassModel);
                if (levelBottlePassModel != null) {
                    // read level.bottlePassModel.premium
                    premium = levelBottlePassModel.getPremium();
                }
                if ((dirtyFlags & 0x80064L) != 0) {
                    if (!premium) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // The premium badge shows when the nested model is not premium or is missing, and
                // hides when it is premium.
                premiumBadgeVisibility = ((premium) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (level != null) {
                    // read level.startMs
                    levelStartMs = level.getStartMs();
                }
            }
            if ((dirtyFlags & 0x8c464L) != 0) {
                boolean levelPaidClaimed = false;
                if (level != null) {
                    // read level.paidClaimed
                    levelPaidClaimed = level.isPaidClaimed();
                }
                notPaidClaimed = !levelPaidClaimed;
                if ((dirtyFlags & 0x8c464L) != 0) {
                    if (notPaidClaimed) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x88420L) != 0) {
                if (level != null) {
                    // read level.locked
                    levelLocked = level.isLocked();
                }
                if ((dirtyFlags & 0x88020L) != 0) {
                    if (levelLocked) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                notLocked = !levelLocked;
                if ((dirtyFlags & 0x88420L) != 0) {
                    if (notLocked) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // Gives GONE when the row is unlocked and VISIBLE when it is locked, so the locked
                // overlay covers a locked row.
                lockedOverlayVisibility = (((dirtyFlags & 0x88020L) != 0 && !levelLocked) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x800a0L) != 0) {
                boolean levelUpAchieved = false;
                if (level != null) {
                    // read level.upAchieved
                    levelUpAchieved = level.isUpAchieved();
                }
                if ((dirtyFlags & 0x800a0L) != 0) {
                    if (levelUpAchieved) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                upBackgroundColor = ((levelUpAchieved) ? (getColorFromResource(levelBackground, R.color.bottle_pass_level_reached)) : (getColorFromResource(levelBackground, R.color.bottle_pass_level_not_reached)));
            }
        }
        // A late read of achieved for the claimable checks. 0x80000000 means the free prize is
        // unclaimed and 0x200000000000 the paid one. For example, if only freeClaimed flips to
        // false (bit 0x10000), the 0x80420 block does not run, so achieved is read here.
        if ((dirtyFlags & 0x200080000000L) != 0) {
            if (level != null) {
                levelAchieved = level.isAchieved();
            }
            if ((dirtyFlags & 0x80420L) != 0) {
                if (levelAchieved) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        // edgeLocked needs locked only for an edge item, which 0x800000000 records. If only
        // edgeItem changed, the locked block did not run, so locked is read here.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (level != null) {
                levelLocked = level.isLocked();
            }
            if ((dirtyFlags & 0x88020L) != 0) {
                if (levelLocked) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // free prize can be claimed: achieved and not yet claimed
        boolean freeClaimable = false;
        if ((dirtyFlags & 0x98420L) != 0) {
            // For example, freeClaimed false with achieved true gives true; freeClaimed true gives
            // false without looking at achieved.
            freeClaimable = ((notFreeClaimed) ? (levelAchieved) : (false));
            if ((dirtyFlags & 0x98420L) != 0) {
                if (freeClaimable) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        int edgeOverlayVisibility = 0;
        if ((dirtyFlags & 0xa8020L) != 0) {
            boolean edgeLocked = ((levelEdgeItem) ? (levelLocked) : (false));
            if ((dirtyFlags & 0xa8020L) != 0) {
                if (edgeLocked) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // The edge overlay appears only for an edge item that is also locked.
            edgeOverlayVisibility = ((edgeLocked) ? (View.VISIBLE) : (View.GONE));
        }
        // paid prize can be claimed: achieved and not yet claimed
        boolean paidClaimable = false;
        if ((dirtyFlags & 0x8c464L) != 0) {
            paidClaimable = ((notPaidClaimed) ? (levelAchieved) : (false));
            if ((dirtyFlags & 0x8c464L) != 0) {
                if (paidClaimable) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // premium is needed only when the paid prize is claimable (0x800000000000). If only
        // paidClaimed, locked or achieved changed, the 0x80064 block skipped the read, so the
        // nested model is fetched and re-registered here.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (level != null) {
                levelBottlePassModel = level.getBottlePassModel();
            }
            updateRegistration(2, levelBottlePassModel);
            if (levelBottlePassModel != null) {
                premium = levelBottlePassModel.getPremium();
            }
        }
        // When the free prize is claimable (0x200000000), its shine depends on locked. If only
        // freeClaimed or achieved changed, locked was not read, so it is read and negated here.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (level != null) {
                levelLocked = level.isLocked();
            }
            if ((dirtyFlags & 0x88020L) != 0) {
                if (levelLocked) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            notLocked = !levelLocked;
            if ((dirtyFlags & 0x88420L) != 0) {
                if (notLocked) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        int freeShineVisibility = 0;
        if ((dirtyFlags & 0x98420L) != 0) {
            // The free prize shines only when it is claimable and the row is unlocked.
            boolean showFreeShine = ((freeClaimable) ? (notLocked) : (false));
            if ((dirtyFlags & 0x98420L) != 0) {
                if (showFreeShine) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            freeShineVisibility = ((showFreeShine) ? (View.VISIBLE) : (View.GONE));
        }
        boolean premiumClaimable = false;
        if ((dirtyFlags & 0x8c464L) != 0) {
            // The paid prize counts only with a premium pass: unclaimed and achieved but with
            // premium false gives false, so no paid shine is shown.
            premiumClaimable = ((paidClaimable) ? (premium) : (false));
            if ((dirtyFlags & 0x8c464L) != 0) {
                if (premiumClaimable) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // The same late read of locked as for the free prize, triggered here because the premium
        // prize is claimable (0x800000).
        if ((dirtyFlags & 0x800000L) != 0) {
            if (level != null) {
                levelLocked = level.isLocked();
            }
            if ((dirtyFlags & 0x88020L) != 0) {
                if (levelLocked) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            notLocked = !levelLocked;
            if ((dirtyFlags & 0x88420L) != 0) {
                if (notLocked) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        int paidShineVisibility = 0;
        if ((dirtyFlags & 0x8c464L) != 0) {
            boolean showPaidShine = ((premiumClaimable) ? (notLocked) : (false));
            if ((dirtyFlags & 0x8c464L) != 0) {
                if (showPaidShine) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            paidShineVisibility = ((showPaidShine) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x8000000000 records that the row is unlocked. If only locked changed, achieved is read
        // here, because the free place background needs both values.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (level != null) {
                levelAchieved = level.isAchieved();
            }
            if ((dirtyFlags & 0x80420L) != 0) {
                if (levelAchieved) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        Drawable freePlaceBackground = null;
        if ((dirtyFlags & 0x88420L) != 0) {
            // For example, locked false and achieved true selects the normal free background; any
            // other combination selects the locked variant.
            boolean freePlaceUnlocked = ((notLocked) ? (levelAchieved) : (false));
            if ((dirtyFlags & 0x88420L) != 0) {
                if (freePlaceUnlocked) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            freePlaceBackground = ((freePlaceUnlocked) ? (AppCompatResources.getDrawable(placeFree.getContext(), R.drawable.ui_bottle_pass_prize_free_bg)) : (AppCompatResources.getDrawable(placeFree.getContext(), R.drawable.ui_bottle_pass_prize_free_bg_locked)));
        }

        // Each write below runs only when its mask matches, and each mask names the same inputs
        // used to compute the value above, so unchanged views are left alone.
        if ((dirtyFlags & 0x80420L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelIconDrawable);
        }
        if ((dirtyFlags & 0x800a0L) != 0) {

                ViewBindingAdapter.setBackground(this.levelBackground, Converters.convertColorToDrawable(upBackgroundColor));
        }
        if ((dirtyFlags & 0x80120L) != 0) {

                this.levelBackground.setVisibility(maxLevelVisibility);
                this.maxLevelBadge.setVisibility(maxLevelVisibility);
        }
        // Listeners are attached only under invalidate-all, which the constructor sets, rather
        // than on every property change.
        if ((dirtyFlags & 0x80000L) != 0) {

                this.freeClaimButton.setOnClickListener(freeClaimCallback);
                this.paidClaimButton.setOnClickListener(paidClaimCallback);
        }
        if ((dirtyFlags & 0x88020L) != 0) {

                // Both claim buttons follow only the locked flag; claimed or achieved state does
                // not change whether they are enabled here.
                this.freeClaimButton.setEnabled(notLocked);
                this.lockedOverlay.setVisibility(lockedOverlayVisibility);
                this.paidClaimButton.setEnabled(notLocked);
        }
        if ((dirtyFlags & 0xa8020L) != 0) {

                this.edgeOverlay.setVisibility(edgeOverlayVisibility);
        }
        if ((dirtyFlags & 0x80020L) != 0) {

                // Text goes through the component's text adapter instead of TextView.setText,
                // which is why construction requires that adapter.
                mBindingComponent.getTextAdapter().setText(this.levelText, levelLevelText);
                mBindingComponent.getTextAdapter().setText(this.levelNumber, levelNumberString);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

                // The timer view is given startMs and rebinds when startMs or the model changes;
                // with no model it receives 0.
                mBindingComponent.getTextAdapter().setBottlePassNextLevelTimer(this.nextLevelTimer, levelStartMs);
        }
        if ((dirtyFlags & 0x80220L) != 0) {

                ViewBindingAdapter.setBackground(this.downBackground, Converters.convertColorToDrawable(downBackgroundColor));
        }
        if ((dirtyFlags & 0x80064L) != 0) {

                this.premiumBadge.setVisibility(premiumBadgeVisibility);
        }
        if ((dirtyFlags & 0x88420L) != 0) {

                ViewBindingAdapter.setBackground(this.placeFree, freePlaceBackground);
        }
        if ((dirtyFlags & 0x82020L) != 0) {

                ViewBindingAdapter.setBackground(this.placePremium, levelPremiumFrameBackground);
        }
        if ((dirtyFlags & 0x80820L) != 0) {

                // The frame size and left indent are applied to the premium place through the
                // component's image adapter; the indent call passes null as its last argument.
                mBindingComponent.getImageAdapter().resizer(this.placePremium, premiumFrameWidth, premiumFrameHeight);
        }
        if ((dirtyFlags & 0x81020L) != 0) {

                mBindingComponent.getImageAdapter().marginer(this.placePremium, levelPremiumLeftIndent, null);
        }
        if ((dirtyFlags & 0x98420L) != 0) {

                this.shineFree.setVisibility(freeShineVisibility);
        }
        if ((dirtyFlags & 0x8c464L) != 0) {

                this.shinePaid.setVisibility(paidShineVisibility);
        }
        // The included prize bindings run after this binding's own views, and each one decides
        // from its own dirty state whether there is work to do.
        executeBindingsOn(bottlePassPrizePaid);
        executeBindingsOn(bottlePassPrizePaidAnimation);
        executeBindingsOn(bottlePassPrizeFree);
        executeBindingsOn(bottlePassPrizeFreeAnimation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 calls onClaimPaidLevel and id 2 calls onClaimFreeLevel, each with the clicked view;
        // mLevel is copied to a local first, and a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // level != null
                boolean level1 = false;
                // level
                BottlePassLevelViewModel level = mLevel;
                // level != null
                level1 = (level) != (null);
                if (level1) {


                    level.onClaimPaidLevel(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // level != null
                boolean level2NotNull = false;
                // level
                BottlePassLevelViewModel level2 = mLevel;
                // level != null
                level2NotNull = (level2) != (null);
                if (level2NotNull) {


                    level2.onClaimFreeLevel(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
