/*
 * Binds a booster prize item layout to a SimpleBoosterViewModel: the booster's available count
 * goes into the counter text and its image resource into the pic view. The model comes in through
 * setVariable or setBoosterViewModel, which registers it as observable local field 0 and sets a
 * dirty bit; later property notifications reach onFieldChange and set bits too. executeBindings
 * takes the collected bits under the lock, clears them and writes only the values whose bits are
 * set, through the binding component's text and image adapters. A component must therefore be
 * supplied at construction.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class BottlePassBoosterPrizeBindingImpl extends BottlePassBoosterPrizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are found by id; the content layout takes
        // slot 3 of the four-slot bindings array, after the root (0), pic (1) and counter (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booster_prize_item_content, 3);
    }
    // views
    @NonNull
    private final com.privinix.spinthebottle.view.ScalableLayout mboundView0;

    public BottlePassBoosterPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottlePassBoosterPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observable, the booster view model; slots 3, 2 and 1
        // become the content layout, counter and pic fields of the base class.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Throws when no component is passed, because executeBindings goes through
        // mBindingComponent for both the text and the image adapter.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.counter.setTag(null);
        this.mboundView0 = (com.privinix.spinthebottle.view.ScalableLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic.setTag(null);
        setRootTag(root);
        // Forces the first full bind, and replaces the all-ones starting value of mDirtyFlags with
        // the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x4 alone matches both masks in executeBindings,
                // so the counter and the image are both refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell the variable was not
        // accepted here.
        if (BR.boosterViewModel == variableId) {
            setBoosterViewModel((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBoosterViewModel(@Nullable com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel BoosterViewModel) {
        // Points local field 0 at the new model so its notifications reach onFieldChange; the
        // model is stored before the dirty bit is set, so the next executeBindings reads it.
        updateRegistration(0, BoosterViewModel);
        this.mBoosterViewModel = BoosterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's boosterViewModel property are told of the change, then
        // executeBindings is scheduled.
        notifyPropertyChanged(BR.boosterViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoosterViewModel((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty (image and count); a change to available sets only 0x2,
     * which refreshes the counter but not the image; other properties return false and cause no
     * rebind.
     */
    private boolean onChangeBoosterViewModel(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel BoosterViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.available) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boosterViewModelAvailableJavaLangString = null;
        int boosterViewModelImageSrc = 0;
        com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel boosterViewModel = mBoosterViewModel;
        int boosterViewModelAvailable = 0;

        // 0x7 matches any of the three bits; 0x5 means the model was replaced or everything was
        // invalidated, the only cases that reread imageSrc. With a null model the counter shows
        // "0" and image resource 0 is passed.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (boosterViewModel != null) {
                        // read boosterViewModel.imageSrc
                        boosterViewModelImageSrc = boosterViewModel.getImageSrc();
                    }
                }
                if (boosterViewModel != null) {
                    // read boosterViewModel.available
                    boosterViewModelAvailable = boosterViewModel.getAvailable();
                }

                // read String.valueOf(boosterViewModel.available)
                boosterViewModelAvailableJavaLangString = java.lang.String.valueOf(boosterViewModelAvailable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: available changes to 3 and bit 0x2 is set; 0x2 & 0x7 is nonzero so the
            // counter becomes "3", while 0x2 & 0x5 is zero so the image is left as it was.
            mBindingComponent.getTextAdapter().setText(this.counter, boosterViewModelAvailableJavaLangString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mBindingComponent.getImageAdapter().setImageResource(this.pic, boosterViewModelImageSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boosterViewModel
        flag 1 (0x2L): boosterViewModel.available
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
