/*
 * Binds a bottle pass popup layout to a BottlePassViewModel. It finds the layout's views once,
 * then watches three objects for property changes: the model, the model's own-user info, and that
 * info's bottle pass model. From them it pushes texts, icons, progress and visibilities into the
 * views. Change callbacks only set low bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes and clears those bits and recomputes just the values whose bits are set. Until a
 * non-null model is set, every getter read is skipped and defaults such as null text, zero
 * progress and the collectable scroll icons are bound. Clicks on three buttons come back through
 * one callback method and are forwarded to the model.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

/**
 * Implements the click-callback listener so that the three OnClickListener instances created in
 * the constructor can route clicks back here by numeric id.
 */
public class PopupBottlePassBindingImpl extends PopupBottlePassBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 28 of the bindings array; these views carry no expressions, so
     * they are found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 18);
        sViewsWithIds.put(R.id.endGuideline, 19);
        sViewsWithIds.put(R.id.topGuideline, 20);
        sViewsWithIds.put(R.id.bottomGuideline, 21);
        sViewsWithIds.put(R.id.background, 22);
        sViewsWithIds.put(R.id.dialog, 23);
        sViewsWithIds.put(R.id.header_back, 24);
        sViewsWithIds.put(R.id.premium_timer_block, 25);
        sViewsWithIds.put(R.id.purchase, 26);
        sViewsWithIds.put(R.id.timer, 27);
        sViewsWithIds.put(R.id.levels, 28);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Each mboundViewN holds the view at slot N of the bindings array. Slot 10 gets score text, 13
     * next-level text, 14 and 3 get visibility only, 4 premium pass text, 5 the purchase click,
     * and 6 and 7 opposite visibilities.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * mCallback57 carries id 1 (help), mCallback58 id 2 (mboundView5, purchase) and mCallback59 id
     * 3 (close button); these are the ids _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the root view into a 29-entry array, slots 0 to 28. Bound views are
     * located by their binding tags and the others through sViewsWithIds.
     */
    public PopupBottlePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed slots, matching cases 0, 1 and 2 in
     * onFieldChange; each slot of the bindings array is cast to the type of the matching parent
     * field.
     */
    private PopupBottlePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageButton) bindings[17]
            , (com.privinix.spinthebottle.view.RoundedLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        // executeBindings calls mBindingComponent.getTextAdapter() for the title, the premium pass
        // text and the timer, so a missing component is rejected here at construction instead of
        // at the first bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clearing each bound view's tag removes the binding markers that mapBindings used to
        // locate it, leaving the tag free.
        this.bottlePassPopup.setTag(null);
        this.closeButton.setTag(null);
        this.help.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.progress.setTag(null);
        this.scoreLevel.setTag(null);
        this.scoreStar.setTag(null);
        this.scrollDown.setTag(null);
        this.scrollUp.setTag(null);
        this.timerText.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        // The listeners are created once here but attached only in the first full bind, when the
        // 0x2000 bit is set.
        mCallback57 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Starts the first bind with only the full-refresh bit set; that bit is part of every mask
        // in executeBindings, so the first pass computes and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2000 already covers every narrower bit; this
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2000L;
        }
        // Schedules an executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the low change bits are ever stored in mDirtyFlags; branch bits live in the
            // local copy inside executeBindings, so any non-zero value means a real pending
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable this layout declares; returning false tells the caller the
        // id is unknown here.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel Model) {
        // Moves the property listener for slot 0 from the old model to the new one, so later
        // property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model changed; every mask that reads from the model includes
            // it, so all model-derived values are recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the model, 1 the bottle pass
        // model and 2 the own-user info. A true result marks the change as relevant and leads to a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel) object, fieldId);
            case 1 :
                return onChangeModelOwnBottlePassModel((com.privinix.spinthebottle.model.game.BottlePassModel) object, fieldId);
            case 2 :
                return onChangeModelOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) object, fieldId);
        }
        return false;
    }
    // fieldId values are binding property ids; 0 stands for all properties
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.allPassed) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.finished) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.scoreText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.levelsPassed) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.nextLvlText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.upScroller) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.downScroller) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks the whole bottle pass model as changed, 0x400 its running-or-announce state
     * and 0x800 its finish time; masks 0x2407 and 0x2807 pick these up.
     */
    private boolean onChangeModelOwnBottlePassModel(com.privinix.spinthebottle.model.game.BottlePassModel ModelOwnBottlePassModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.runningOrAnnounce) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.finishMs) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the whole own-user info as changed and 0x1000 its premium flag; the premium
     * mask 0x3005 includes 0x4 but not the bottle pass model's 0x2.
     */
    private boolean onChangeModelOwn(com.privinix.spinthebottle.model.game.OwnUserInfo ModelOwn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.bottlePassPremium) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets bits for another pass instead of being lost. The local copy then gains higher
        // branch bits (0x4000 and up) that record which side of a condition was taken, so later
        // blocks call only the getters whose result still matters.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel Model = mModel;
        java.lang.CharSequence modelNextLvlText = null;
        java.lang.String modelPremiumPass = null;
        android.graphics.drawable.Drawable modelDownScrollerDrawable = null;
        java.lang.CharSequence modelScoreText = null;
        java.lang.String modelTitle = null;
        android.graphics.drawable.Drawable modelUpScrollerDrawable = null;
        boolean modelAllPassed = false;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel.ScrollType modelDownScroller = null;
        boolean modelDownScrollerAchievedOrLocked = false;
        com.privinix.spinthebottle.model.game.OwnUserInfo modelOwn = null;
        com.privinix.spinthebottle.model.game.BottlePassModel modelOwnBottlePassModel = null;
        boolean modelOwnBottlePassModelRunningOrAnnounce = false;
        int modelOwnBottlePassModelRunningOrAnnounceViewVISIBLEViewGONE = 0;
        int modelOwnBottlePassModelRunningOrAnnounceViewGONEViewVISIBLE = 0;
        boolean modelLevelsPassed = false;
        long modelOwnBottlePassModelFinishMs = 0;
        int modelProgress = 0;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel.ScrollType modelUpScroller = null;
        boolean modelUpScrollerAchievedOrLocked = false;
        boolean modelOwnBottlePassPremium = false;
        int modelOwnBottlePassPremiumViewVISIBLEViewGONE = 0;
        boolean modelNotAllPassed = false;
        boolean levelsPassedAndPremium = false;
        boolean levelsPassedAndNotAllPassed = false;
        boolean levelsPassedAndPremiumOrAllPassed = false;
        boolean premiumAndNotAllPassed = false;
        boolean modelFinished = false;
        boolean modelNotFinished = false;
        boolean scoreLevelHidden = false;
        boolean premiumNotAllPassedNotFinished = false;
        int scoreLevelViewGONEViewVISIBLE = 0;
        int mboundView14ViewVISIBLEViewGONE = 0;
        boolean modelAllPassedOrFinished = false;
        int modelAllPassedOrFinishedViewGONEViewVISIBLE = 0;

        // 0x3fff covers all fourteen change bits, 0x1 through 0x2000, so this block is skipped
        // only when the pass carries just branch bits.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Own-user info is fetched whenever a value reached through it may be stale: a model
            // swap, a full refresh, any of the three whole-object bits, or a running, finish-time
            // or premium change. Slot 2 is then re-registered on the current object.
            if ((dirtyFlags & 0x3c07L) != 0) {

                    if (Model != null) {
                        modelOwn = Model.getOwn();
                    }
                    updateRegistration(2, modelOwn);

                // The bottle pass model is fetched again through own and registered on slot 1, so
                // a replaced bottle pass object is the one observed afterwards.
                if ((dirtyFlags & 0x2c07L) != 0) {

                        if (modelOwn != null) {
                            modelOwnBottlePassModel = modelOwn.getBottlePassModel();
                        }
                        updateRegistration(1, modelOwnBottlePassModel);

                    if ((dirtyFlags & 0x2807L) != 0) {

                            // With a null own or bottle pass model the finish time stays 0 and is
                            // still passed to the timer adapter.
                            if (modelOwnBottlePassModel != null) {
                                modelOwnBottlePassModelFinishMs = modelOwnBottlePassModel.getFinishMs();
                            }
                    }
                    if ((dirtyFlags & 0x2407L) != 0) {

                            // A null bottle pass model counts as not running.
                            modelOwnBottlePassModelRunningOrAnnounce = (modelOwnBottlePassModel != null) ? modelOwnBottlePassModel.isRunningOrAnnounce() : false;

                        if((dirtyFlags & 0x2407L) != 0) {
                            if(modelOwnBottlePassModelRunningOrAnnounce) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                            // While running or announcing, mboundView6 is shown and mboundView7
                            // hidden; otherwise the reverse, so exactly one of the two is visible.
                            modelOwnBottlePassModelRunningOrAnnounceViewVISIBLEViewGONE = ((modelOwnBottlePassModelRunningOrAnnounce) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            modelOwnBottlePassModelRunningOrAnnounceViewGONEViewVISIBLE = ((modelOwnBottlePassModelRunningOrAnnounce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
                if ((dirtyFlags & 0x3005L) != 0) {

                        // A null own counts as not premium, which hides mboundView3.
                        modelOwnBottlePassPremium = (modelOwn != null) ? modelOwn.getBottlePassPremium() : false;

                    if((dirtyFlags & 0x3005L) != 0) {
                        if(modelOwnBottlePassPremium) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        modelOwnBottlePassPremiumViewVISIBLEViewGONE = ((modelOwnBottlePassPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x2019 combines a model swap, allPassed, finished and a full refresh; allPassed is
            // needed here for the allPassedOrFinished visibility.
            if ((dirtyFlags & 0x2019L) != 0) {

                    if (Model != null) {
                        modelAllPassed = Model.isAllPassed();
                    }

                if((dirtyFlags & 0x2019L) != 0) {
                    // When allPassed is false, bit 0x100000000 is set, which makes the isFinished
                    // block below read finished, because the OR then depends on it.
                    if(modelAllPassed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (Model != null) {
                        modelDownScroller = Model.getDownScroller();
                    }

                    // Compared by reference to the enum constant; a null scroller or any other
                    // value counts as not achieved-or-locked.
                    modelDownScrollerAchievedOrLocked = (modelDownScroller) == (BottlePassViewModel.ScrollType.ACHIEVED_OR_LOCKED);

                if((dirtyFlags & 0x2201L) != 0) {
                    if(modelDownScrollerAchievedOrLocked) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // Achieved-or-locked selects the unlocked-down icon and anything else the
                    // collectable-down icon, both loaded through scrollDown's own context.
                    modelDownScrollerDrawable = ((modelDownScrollerAchievedOrLocked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollDown.getContext(), R.drawable.ic_bottle_pass_goto_unlocked_down)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollDown.getContext(), R.drawable.ic_bottle_pass_goto_collectable_down)));
            }
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (Model != null) {
                        modelPremiumPass = Model.getPremiumPass();
                        modelProgress = Model.getProgress();
                        modelTitle = Model.getTitle();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (Model != null) {
                        modelScoreText = Model.getScoreText();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (Model != null) {
                        modelUpScroller = Model.getUpScroller();
                    }

                    modelUpScrollerAchievedOrLocked = (modelUpScroller) == (BottlePassViewModel.ScrollType.ACHIEVED_OR_LOCKED);

                if((dirtyFlags & 0x2101L) != 0) {
                    if(modelUpScrollerAchievedOrLocked) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // Same choice as the down scroller: unlocked-up for achieved-or-locked,
                    // collectable-up otherwise.
                    modelUpScrollerDrawable = ((modelUpScrollerAchievedOrLocked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollUp.getContext(), R.drawable.ic_bottle_pass_goto_unlocked_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollUp.getContext(), R.drawable.ic_bottle_pass_goto_collectable_up)));
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (Model != null) {
                        modelNextLvlText = Model.getNextLvlText();
                    }
            }
            // levelsPassed gates the premium and all-passed checks below. When true, 0x8000 and
            // 0x8000000000 are set, so premium and allPassed are read; when false, both combined
            // flags become false without those reads.
            if ((dirtyFlags & 0x305dL) != 0) {

                    if (Model != null) {
                        modelLevelsPassed = Model.isLevelsPassed();
                    }

                if((dirtyFlags & 0x305dL) != 0) {
                    if(modelLevelsPassed) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
        }
        // the premium flag is needed when the levels are passed
        if ((dirtyFlags & 0x8000L) != 0) {

                // Premium is fetched again here because the earlier premium read runs only under
                // 0x3005; if only levelsPassed changed (0x40), that read was skipped and premium
                // would otherwise stay false.
                if (Model != null) {
                    modelOwn = Model.getOwn();
                }
                updateRegistration(2, modelOwn);

                if (modelOwn != null) {
                    modelOwnBottlePassPremium = modelOwn.getBottlePassPremium();
                }
            if((dirtyFlags & 0x3005L) != 0) {
                if(modelOwnBottlePassPremium) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Same reasoning for allPassed: if only 0x40 changed, the 0x2019 block did not run, so
        // allPassed is read here before it is negated.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                if (Model != null) {
                    modelAllPassed = Model.isAllPassed();
                }
            if((dirtyFlags & 0x2019L) != 0) {
                if(modelAllPassed) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                modelNotAllPassed = !modelAllPassed;
        }
        if ((dirtyFlags & 0x305dL) != 0) {

                // levelsPassedAndPremium is levelsPassed && premium, and
                // levelsPassedAndNotAllPassed is levelsPassed && !allPassed; both short-circuit to
                // false when levels are not passed.
                levelsPassedAndPremium = ((modelLevelsPassed) ? (modelOwnBottlePassPremium) : (false));
                levelsPassedAndNotAllPassed = ((modelLevelsPassed) ? (modelNotAllPassed) : (false));

            if((dirtyFlags & 0x305dL) != 0) {
                // A false result sets 0x1000000000, so allPassed is read below for the OR; a true
                // levelsPassedAndNotAllPassed sets 0x80000, so premium is read for the next AND.
                if(levelsPassedAndPremium) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x305dL) != 0) {
                if(levelsPassedAndNotAllPassed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // Premium is needed here whenever levelsPassedAndNotAllPassed is true, since
                // premiumAndNotAllPassed takes its value directly.
                if (Model != null) {
                    modelOwn = Model.getOwn();
                }
                updateRegistration(2, modelOwn);

                if (modelOwn != null) {
                    modelOwnBottlePassPremium = modelOwn.getBottlePassPremium();
                }
            if((dirtyFlags & 0x3005L) != 0) {
                if(modelOwnBottlePassPremium) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {

                // When levelsPassed && premium is false, the OR below falls through to allPassed,
                // so allPassed must be current.
                if (Model != null) {
                    modelAllPassed = Model.isAllPassed();
                }
            if((dirtyFlags & 0x2019L) != 0) {
                if(modelAllPassed) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        if ((dirtyFlags & 0x305dL) != 0) {

                // premiumAndNotAllPassed is levelsPassed && !allPassed && premium, and
                // levelsPassedAndPremiumOrAllPassed is (levelsPassed && premium) || allPassed.
                premiumAndNotAllPassed = ((levelsPassedAndNotAllPassed) ? (modelOwnBottlePassPremium) : (false));
                levelsPassedAndPremiumOrAllPassed = ((levelsPassedAndPremium) ? (true) : (modelAllPassed));

            if((dirtyFlags & 0x305dL) != 0) {
                if(premiumAndNotAllPassed) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x305dL) != 0) {
                if(levelsPassedAndPremiumOrAllPassed) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // 0x904000000 joins three cases where finished affects a result: premiumAndNotAllPassed
        // true, allPassed false, or the levels-premium OR false. Example: with allPassed true and
        // levels passed with premium, none are set; finished is not read, and no result needs it.
        if ((dirtyFlags & 0x904000000L) != 0) {

                if (Model != null) {
                    modelFinished = Model.isFinished();
                }

            if ((dirtyFlags & 0x800000000L) != 0) {
                    modelNotFinished = !modelFinished;
            }
        }
        if ((dirtyFlags & 0x305dL) != 0) {

                // scoreLevelHidden is (levelsPassed && premium) || allPassed || finished, and
                // premiumNotAllPassedNotFinished adds && !finished to premiumAndNotAllPassed.
                // Example: levels passed, premium, not all passed and not finished gives hidden
                // true and the combined flag true.
                scoreLevelHidden = ((levelsPassedAndPremiumOrAllPassed) ? (true) : (modelFinished));
                premiumNotAllPassedNotFinished = ((premiumAndNotAllPassed) ? (modelNotFinished) : (false));

            if((dirtyFlags & 0x305dL) != 0) {
                if(scoreLevelHidden) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x305dL) != 0) {
                if(premiumNotAllPassedNotFinished) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // In that example scoreLevel becomes GONE and mboundView14 VISIBLE; mboundView14
                // shows only when all four conditions hold.
                scoreLevelViewGONEViewVISIBLE = ((scoreLevelHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView14ViewVISIBLEViewGONE = ((premiumNotAllPassedNotFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2019L) != 0) {

                // allPassed || finished hides the score text, progress bar and score star
                // together.
                modelAllPassedOrFinished = ((modelAllPassed) ? (true) : (modelFinished));

            if((dirtyFlags & 0x2019L) != 0) {
                if(modelAllPassedOrFinished) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }

                modelAllPassedOrFinishedViewGONEViewVISIBLE = ((modelAllPassedOrFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x2000, so listeners are attached in the first pass and never
        // again. A model swap needs no reattach because the callbacks read mModel at click time.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.closeButton.setOnClickListener(mCallback59);
            this.help.setOnClickListener(mCallback57);
            this.mboundView5.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // This text refreshes on a scoreText change or a model swap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelScoreText);
        }
        if ((dirtyFlags & 0x2019L) != 0) {

            this.mboundView10.setVisibility(modelAllPassedOrFinishedViewGONEViewVISIBLE);
            this.progress.setVisibility(modelAllPassedOrFinishedViewGONEViewVISIBLE);
            this.scoreStar.setVisibility(modelAllPassedOrFinishedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelNextLvlText);
        }
        if ((dirtyFlags & 0x305dL) != 0) {

            this.mboundView14.setVisibility(mboundView14ViewVISIBLEViewGONE);
            this.scoreLevel.setVisibility(scoreLevelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3005L) != 0) {

            // Premium alone decides mboundView3, so it also follows changes to own.
            this.mboundView3.setVisibility(modelOwnBottlePassPremiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // Title and premium pass text go through the component's TextAdapter rather than a
            // plain setText, so they depend on the check made in the constructor.
            this.mBindingComponent.getTextAdapter().setText(this.mboundView4, modelPremiumPass);
            this.progress.setProgress(modelProgress);
            this.mBindingComponent.getTextAdapter().setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0x2407L) != 0) {

            this.mboundView6.setVisibility(modelOwnBottlePassModelRunningOrAnnounceViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelOwnBottlePassModelRunningOrAnnounceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollDown, modelDownScrollerDrawable);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollUp, modelUpScrollerDrawable);
        }
        if ((dirtyFlags & 0x2807L) != 0) {

            // The timer receives the finish time as a raw long; it is 0 when own or its bottle
            // pass model is null.
            this.mBindingComponent.getTextAdapter().setBottlePassDialogTimer(this.timerText, modelOwnBottlePassModelFinishMs);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    switch(sourceId) {
        case 1: {
            com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel Model = mModel;
            if (Model != null) {
                Model.onHelp();
            }
            break;
        }
        case 2: {
            com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel Model = mModel;
            if (Model != null) {
                Model.onPurchasePremiumPass();
            }
            break;
        }
        case 3: {
            // The close action is reached through the BindingPopupViewModel type, which the model
            // is assigned to here.
            BindingPopupViewModel Model = mModel;
            if (Model != null) {
                Model.close();
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
