/*
 * Keeps a single ImageView in step with an IncomingGift by copying the gift's image, translation,
 * scale, rotation, alpha and pivot onto the view. Setting the gift registers it as an observed
 * object, so its property-change callbacks arrive in onFieldChange, which maps each field id to
 * one bit of mDirtyFlags. executeBindings then takes and clears those bits under the lock. It
 * re-reads and re-applies only the properties whose own bit, the whole-gift bit or the
 * invalidate-all bit is set. Every dirty-flag update goes through synchronized(this), so setters
 * and callbacks on other threads cannot lose bits.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.privinix.spinthebottle.model.gift.IncomingGift;

public class TableGiftBindingImpl extends TableGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public TableGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view and neither included layouts nor id-only views, hence the
        // count of 1 and the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TableGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the observed gift registered in setGift.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clears the binding tag on the view once it has been located in the bindings array.
        this.mboundView0.setTag(null);

        // executeBindings calls the image adapter through mBindingComponent, so its presence is
        // checked here rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so setting only this
                // bit forces every property to be re-read and re-applied.
                mDirtyFlags = 0x200L;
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
        // Only variable id 111 is handled; any other id returns false and leaves the binding
        // untouched.
        if (111 == variableId) {
            setGift((IncomingGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable IncomingGift Gift) {
        // Moves observation slot 0 to the new gift, so later property changes of this gift, not of
        // the previous one, reach onFieldChange.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((IncomingGift) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGift(IncomingGift Gift, int fieldId) {
        // Field id 0 marks the whole gift as changed, the same bit setGift sets, so every property
        // is rebound. Each other id sets the single bit listed in the flag mapping below. Unknown
        // ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftImage = null;
        // These defaults stay in place when gift is null, so a null gift clears the image and
        // leaves the view at zero translation, zero scale and zero alpha.
        float moveX = 0f;
        float moveY = 0f;
        float scale = 0f;
        float rotation = 0f;
        float pivotX = 0f;
        float pivotY = 0f;
        float alpha = 0f;
        com.privinix.spinthebottle.model.gift.IncomingGift gift = mGift;

        // 0x3ff covers all ten flag bits, so the reads below are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins the gift bit 0x1, the invalidate bit 0x200 and one property bit. For
            // rotation, 0x221 = 0x1 | 0x20 | 0x200, so a rotation-only change with dirtyFlags 0x20
            // re-reads rotation and no other property.
            if (((dirtyFlags & 0x221L) != 0) && (gift != null)) {
                // read gift.rotation
                rotation = gift.getRotation();
            }
            if (((dirtyFlags & 0x205L) != 0) && (gift != null)) {
                // read gift.moveX
                moveX = gift.getMoveX();
            }
            if (((dirtyFlags & 0x281L) != 0) && (gift != null)) {
                // read gift.pivotX
                pivotX = gift.getPivotX();
            }
            if (((dirtyFlags & 0x211L) != 0) && (gift != null)) {
                // read gift.scale
                scale = gift.getScale();
            }
            if (((dirtyFlags & 0x203L) != 0) && (gift != null)) {
                // read gift.giftImage
                giftImage = gift.getGiftImage();
            }
            if (((dirtyFlags & 0x209L) != 0) && (gift != null)) {
                // read gift.moveY
                moveY = gift.getMoveY();
            }
            if (((dirtyFlags & 0x241L) != 0) && (gift != null)) {
                // read gift.alpha
                alpha = gift.getAlpha();
            }
            if (((dirtyFlags & 0x301L) != 0) && (gift != null)) {
                // read gift.pivotY
                pivotY = gift.getPivotY();
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.mBindingComponent.getImageAdapter().setGiftImage(this.mboundView0, giftImage);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setTranslationX(moveX);
            }
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setTranslationY(moveY);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // One gift scale value drives both axes, so the image keeps its aspect ratio.
                this.mboundView0.setScaleX(scale);
                this.mboundView0.setScaleY(scale);
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setRotation(rotation);
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setPivotX(pivotX);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setPivotY(pivotY);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): gift.giftImage
        flag 2 (0x4L): gift.moveX
        flag 3 (0x8L): gift.moveY
        flag 4 (0x10L): gift.scale
        flag 5 (0x20L): gift.rotation
        flag 6 (0x40L): gift.alpha
        flag 7 (0x80L): gift.pivotX
        flag 8 (0x100L): gift.pivotY
        flag 9 (0x200L): null
    flag mapping end*/
}
