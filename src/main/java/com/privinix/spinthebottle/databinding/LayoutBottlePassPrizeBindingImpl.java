/*
 * Shows at most one of five prize views, chosen by the bound model's prize type, and hides the
 * rest. The booster include, the hearts frame, the tokens frame, the decor frame or the chest
 * image is the one shown. The constructor collects the inflated views into a ten-slot array, hands
 * them to the superclass, then marks everything dirty. Setters and change callbacks OR bits into
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, recomputes the
 * visibilities when the model or invalidate-all bit is set, and then lets the nested booster
 * binding apply its own changes.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;

public class LayoutBottlePassPrizeBindingImpl extends LayoutBottlePassPrizeBinding {

    /**
     * Records that the root (slot 0) includes the booster prize layout, whose binding lands in
     * slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the total number of binding slots, 0 through 9, and must match the count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"bottle_pass_booster_prize"},
            new int[] {5},
            new int[] {com.privinix.spinthebottle.R.layout.bottle_pass_booster_prize});
        // These views have ids but no binding tags, so this map places them in slots 6 to 9. The
        // constructor passes those slots on as the hearts and tokens amount texts and the frame
        // and decor images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.hearts_amount, 6);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.tokens_amount, 7);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.frame_image, 8);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.decor_image, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Together with mboundView2 and mboundView4, these are tagged frames from slots 2 to 4 that
     * the superclass does not expose. 2 holds the hearts prize, 3 the tokens prize and 4 the decor
     * prize.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): booster
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root hierarchy and fills the ten slots using the two static tables;
     * the private constructor then unpacks them.
     */
    public LayoutBottlePassPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBottlePassPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the model and slot 1 is the booster
        // binding, as in onFieldChange.
        super(bindingComponent, root, 2
            , (com.privinix.spinthebottle.databinding.BottlePassBoosterPrizeBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // declare all the ViewDataBinding classes first.
        setContainedBinding(this.booster);
        // Clears the binding tags that mapBindings used to find these views.
        this.bottlePassPrize.setTag(null);
        this.chestImage.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first pass; with no model set yet, every comparison is false and all five
        // prize views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone makes executeBindings recompute
                // everything through its 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        booster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included booster layout also counts as pending here.
        if (booster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model belongs to this layout; any other id returns false and leaves nothing
        // changed.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel Model) {
        // Moves the slot-0 observer from the previous model to this one, so its change events
        // reach onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe lifecycle-aware data.
        booster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel) object, fieldId);
            case 1 :
                return onChangeBooster((com.privinix.spinthebottle.databinding.BottlePassBoosterPrizeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel Model, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a notification naming
        // one property returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooster(com.privinix.spinthebottle.databinding.BottlePassBoosterPrizeBinding Booster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is outside the 0x5 mask used in executeBindings, so this bit changes no
                    // visibility here; the next pass clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelGraphicBottlePassBoosterPrizeBINDINGGONEVISIBLE = 0x0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGraphicHeartsBINDINGGONEVISIBLE = 0x0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGraphicVISIBLEBINDINGGONE = 0x0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGraphicTokensBINDINGGONEVISIBLE = 0x0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGraphicDecorBINDINGGONEVISIBLE = 0x0;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes castedModelPrizeType = null;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes modelGraphicDecor = null;
        boolean modelGraphicTokensBoolean = false;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes modelGraphicHearts = null;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes modelGraphicToken = null;
        boolean modelGraphicBoosterBoolean = false;
        boolean modelGraphicChestBoolean = false;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes modelGraphicChest = null;
        com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes modelGraphicBooster = null;
        boolean modelGraphicHeartsBoolean = false;
        boolean modelGraphicDecorBoolean = false;

        // 0x5 is the model bit (0x1) or the invalidate-all bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the prize type stays null, so every == comparison below is
                // false and all five views end up GONE.
                if (model != null) {
                    // read model.prizeType
                    castedModelPrizeType = model.getPrizeType();
                }


                // read BottlePassPrizesTypes.CHEST
                modelGraphicChest = com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes.CHEST;
                // read model.prizeType == BottlePassPrizesTypes.CHEST
                modelGraphicChestBoolean = (castedModelPrizeType) == (modelGraphicChest);
            // Each comparison ORs one of a pair of bits into the local copy to record its branch.
            // The pairs are 0x400/0x200 for chest, 0x10/0x8 for hearts, 0x40/0x20 for booster,
            // 0x1000/0x800 for token and 0x100/0x80 for decor.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGraphicChestBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read BottlePassPrizesTypes.HEART
                modelGraphicHearts = com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes.HEART;
                // read model.prizeType == BottlePassPrizesTypes.HEART
                modelGraphicHeartsBoolean = (castedModelPrizeType) == (modelGraphicHearts);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGraphicHeartsBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read BottlePassPrizesTypes.BOOSTER
                modelGraphicBooster = com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes.BOOSTER;
                // read model.prizeType == BottlePassPrizesTypes.BOOSTER
                modelGraphicBoosterBoolean = (castedModelPrizeType) == (modelGraphicBooster);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGraphicBoosterBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read BottlePassPrizesTypes.TOKEN
                modelGraphicToken = com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes.TOKEN;
                // read model.prizeType == BottlePassPrizesTypes.TOKEN
                modelGraphicTokensBoolean = (castedModelPrizeType) == (modelGraphicToken);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGraphicTokensBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read BottlePassPrizesTypes.DECOR
                modelGraphicDecor = com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPrizeViewModel.BottlePassPrizesTypes.DECOR;
                // read model.prizeType == BottlePassPrizesTypes.DECOR
                modelGraphicDecorBoolean = (castedModelPrizeType) == (modelGraphicDecor);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGraphicDecorBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Example: a prize type of TOKEN makes only modelGraphicTokensBoolean true, so mboundView3
        // becomes VISIBLE and the booster root, mboundView2, mboundView4 and chestImage become
        // GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE rather than INVISIBLE, so the hidden prize views take no layout space.
            if(modelGraphicDecorBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicDecorBINDINGGONEVISIBLE = View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicDecorBINDINGGONEVISIBLE = View.GONE;
            }
            if(modelGraphicHeartsBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicHeartsBINDINGGONEVISIBLE = View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicHeartsBINDINGGONEVISIBLE = View.GONE;
            }
            if(modelGraphicBoosterBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicBottlePassBoosterPrizeBINDINGGONEVISIBLE = View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicBottlePassBoosterPrizeBINDINGGONEVISIBLE = View.GONE;
            }
            if(modelGraphicTokensBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicTokensBINDINGGONEVISIBLE = View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicTokensBINDINGGONEVISIBLE = View.GONE;
            }
            if(modelGraphicChestBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicVISIBLEBINDINGGONE = View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxModelGraphicVISIBLEBINDINGGONE = View.GONE;
            }




            // The booster is an included binding, so its visibility is applied to that binding's
            // root view.
            this.booster.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGraphicBottlePassBoosterPrizeBINDINGGONEVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGraphicDecorBINDINGGONEVISIBLE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGraphicHeartsBINDINGGONEVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGraphicTokensBINDINGGONEVISIBLE);
            this.chestImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGraphicVISIBLEBINDINGGONE);
        }
        // Runs on every pass, whatever the flags, so the included layout applies its own pending
        // changes.
        executeBindingsOn(booster);
    }
}
