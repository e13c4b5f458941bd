/*
 * Applies an IncomingHeart's position and alpha to a single ImageView, so changes to moveX, moveY
 * and alpha move and fade the view. setHeart and the heart's property callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads only
 * the changed properties, and sets translation X, translation Y and alpha. Bit 0x10 marks a full
 * refresh; invalidateAll sets it, and the constructor calls invalidateAll.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;

public class FlyHeartBindingImpl extends FlyHeartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public FlyHeartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root ImageView is the only bound view, so mapBindings fills a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FlyHeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the heart.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first pass applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only the heart variable is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.heart == variableId) {
            setHeart((com.privinix.spinthebottle.model.store.IncomingHeart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeart(@Nullable com.privinix.spinthebottle.model.store.IncomingHeart Heart) {
        // Moving slot 0 to the new heart makes its property events arrive at onFieldChange.
        updateRegistration(0, Heart);
        this.mHeart = Heart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.heart);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeart((com.privinix.spinthebottle.model.store.IncomingHeart) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a moveY event sets 0x4. Only the 0x15 masks match that bit, so the next pass
     * rereads getMoveY and updates translationY alone. An unknown field id returns false and
     * causes no rebind.
     */
    private boolean onChangeHeart(com.privinix.spinthebottle.model.store.IncomingHeart Heart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.moveX) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.moveY) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.alpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so updates made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // heart
        com.privinix.spinthebottle.model.store.IncomingHeart heart = mHeart;
        // heart.moveY
        float heartMoveY = 0f;
        // heart.alpha
        float heartAlpha = 0f;
        // heart.moveX
        float heartMoveX = 0f;

        // Each mask combines a property bit with 0x1 (new heart) and 0x10 (full refresh). For
        // example, 0x19 = 0x8 | 0x1 | 0x10 for alpha.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // A null heart leaves all three values at 0f: the view sits at its layout
                    // position with alpha 0, which makes it fully transparent.
                    if (heart != null) {
                        // read heart.moveX
                        heartMoveX = heart.getMoveX();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (heart != null) {
                        // read heart.moveY
                        heartMoveY = heart.getMoveY();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (heart != null) {
                        // read heart.alpha
                        heartAlpha = heart.getAlpha();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // setTranslationX, setTranslationY and setAlpha were added to View in API 11,
                // which is why each call is guarded by the SDK check.
                this.mboundView0.setTranslationX(heartMoveX);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setTranslationY(heartMoveY);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(heartAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heart
        flag 1 (0x2L): heart.moveX
        flag 2 (0x4L): heart.moveY
        flag 3 (0x8L): heart.alpha
        flag 4 (0x10L): null
    flag mapping end*/
}
