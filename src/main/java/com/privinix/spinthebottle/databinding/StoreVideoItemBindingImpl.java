/*
 * Drives a rewarded-video store row from an AdsModel and a cooldown value. The model is registered
 * as observable slot 0, so a whole-object change notification on it sets a dirty bit and schedules
 * executeBindings, just as the two setters do. That method snapshots the bits, reads the model
 * once, works out which of the three buttons is visible, and calls the text adapter for the cost
 * text, the fixed button labels and the countdown. Bit 0x1 stands for the model, 0x2 for the
 * cooldown and 0x4 for a full invalidation; each view is written only when a bit that feeds it is
 * set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class StoreVideoItemBindingImpl extends StoreVideoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StoreVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used by updateRegistration(0, ...);
        // slots 4, 2 and 3 become btnDisabled, btnShowVideo and btnWait.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Every text call in executeBindings goes through mBindingComponent, so a null component
        // is rejected at construction.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.btnDisabled.setTag(null);
        this.btnShowVideo.setTag(null);
        this.btnWait.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted. The cooldown is cast straight to Long, so an object of another
        // type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.ads.AdsModel) variable);
        }
        else if (BR.rewardedVideoCooldown == variableId) {
            setRewardedVideoCooldown((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.ads.AdsModel Model) {
        // Moves the observer from the previous model to this one before storing it, so
        // notifications from the old model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setRewardedVideoCooldown(@Nullable java.lang.Long RewardedVideoCooldown) {
        // The cooldown is a plain value and is not observed; a new value shows only through this
        // setter.
        this.mRewardedVideoCooldown = RewardedVideoCooldown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rewardedVideoCooldown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.ads.AdsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.ads.AdsModel Model, int fieldId) {
        // Only BR._all counts. A notification for a single property of the model returns false and
        // schedules nothing, so only whole-object notifications refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.ads.AdsModel model = mModel;
        int modelRewardedCost = 0;
        boolean modelIsLoaded = false;
        long modelAvailableAt = 0;
        boolean modelIsReady = false;
        java.lang.Long rewardedVideoCooldown = mRewardedVideoCooldown;
        int modelAvailableAtLongNumber00JavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE = 0;
        boolean modelAvailableAtLongNumber00 = false;
        int modelIsReadyJavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE = 0;
        int modelIsLoadedJavaLangBooleanTrueGONEJavaLangBooleanFalseVISIBLE = 0;
        long rewardedVideoCooldown1 = 0;

        // Mask 0x5 means the model changed or everything was invalidated. A null model leaves the
        // cost at 0 and all flags false, which shows btnDisabled and hides the other two buttons.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.rewardedCost
                    modelRewardedCost = model.getRewardedCost();
                    // read model.isLoaded
                    modelIsLoaded = model.isLoaded();
                    // read model.availableAt
                    modelAvailableAt = model.getAvailableAt();
                    // read model.isReady
                    modelIsReady = model.isReady();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsLoaded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsReady) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read model.isLoaded ? View.GONE : View.VISIBLE
                modelIsLoadedJavaLangBooleanTrueGONEJavaLangBooleanFalseVISIBLE = ((modelIsLoaded) ? (View.GONE) : (android.view.View.VISIBLE));


                // read model.availableAt > 0
                modelAvailableAtLongNumber00 = (modelAvailableAt) > (0);
                // read model.isReady ? View.VISIBLE : View.GONE
                modelIsReadyJavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE = ((modelIsReady) ? (android.view.View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(modelAvailableAtLongNumber00) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.availableAt > 0 ? View.VISIBLE : View.GONE
                modelAvailableAtLongNumber00JavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE = ((modelAvailableAtLongNumber00) ? (android.view.View.VISIBLE) : (View.GONE));
        }

        // Mask 0x6 means the cooldown changed or everything was invalidated; safeUnbox turns a
        // null cooldown into 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read context.safeUnbox(rewardedVideoCooldown)
                rewardedVideoCooldown1 = androidx.databinding.ViewDataBinding.safeUnbox(rewardedVideoCooldown);
        }
        // The three visibilities are derived independently. Example: isLoaded true, isReady false
        // and availableAt 120 give btnDisabled GONE, btnShowVideo GONE and btnWait VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDisabled.setVisibility(modelIsLoadedJavaLangBooleanTrueGONEJavaLangBooleanFalseVISIBLE);
            this.btnShowVideo.setVisibility(modelIsReadyJavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE);
            this.btnWait.setVisibility(modelAvailableAtLongNumber00JavaLangBooleanTrueVISIBLEJavaLangBooleanFalseGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The cost read from the model goes to the adapter together with the text key and
                // the "<price>" marker, so it refreshes whenever the model does.
                this.mBindingComponent.getTextAdapter().setSpannedTextWithPrice(this.mboundView1, "bank:rewardedvideo:desc2", modelRewardedCost, "<price>");
        }
        // The two fixed labels depend on no variable, so they are written only on invalidateAll's
        // bit 0x4; the setters leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mBindingComponent.getTextAdapter().setAssetsText(this.btnDisabled, "bank:rewardedvideo:btn:na", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.btnShowVideo, "bank:rewardedvideo:btn", null, false, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Rebinds the countdown on btnWait whenever the cooldown changes or everything is
                // invalidated, independent of the model.
                this.mBindingComponent.getTextAdapter().setCountdownTimer(this.btnWait, rewardedVideoCooldown1, 0.8f);
        }
    }
}
