/*
 * Binds a prize cell: an image view gets a picture through the binding component's ImageAdapter,
 * and a lock view is shown or hidden from a Boolean. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then updates only the views whose bits are set. Bit 0x1 is unlock, 0x2 is img,
 * and 0x4 means a full refresh.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class LeaguePrizeGiftBindingImpl extends LeaguePrizeGiftBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the three bound
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.privinix.spinthebottle.view.ScalableLayout mboundView0;

    public LeaguePrizeGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the image and 2 the
        // lock, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeaguePrizeGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Requires a binding component that supplies ImageAdapter, because executeBindings calls
        // mBindingComponent.getImageAdapter().
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.image.setTag(null);
        this.lock.setTag(null);
        this.mboundView0 = (com.privinix.spinthebottle.view.ScalableLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags
        // becomes 0x4 and the first pass refreshes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects every view, because both masks 0x5
                // and 0x6 include it.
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

    /**
     * Returns true only for the unlock and img ids; a value of the wrong type for a matching id
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.unlock == variableId) {
            setUnlock((Boolean) variable);
        }
        else if (BR.img == variableId) {
            setImg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnlock(@Nullable Boolean Unlock) {
        this.mUnlock = Unlock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unlock);
        super.requestRebind();
    }
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so there is never a field
     * change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setter that runs during this
            // pass sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean unlock = mUnlock;
        java.lang.String img = mImg;
        int androidxDatabindingViewDataBindingSafeUnboxUnlockViewVISIBLEViewGONE = 0;

        // Example: after setImg alone the flags are 0x2. Since 0x2 & 0x5 is 0, the lock is left
        // untouched; since 0x2 & 0x6 is not 0, the image is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(unlock)
                boolean androidxDatabindingViewDataBindingSafeUnboxUnlock = androidx.databinding.ViewDataBinding.safeUnbox(unlock);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUnlock) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewDataBinding.safeUnbox(unlock) ? VISIBLE : GONE
                androidxDatabindingViewDataBindingSafeUnboxUnlockViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxUnlock ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // img may be null; it is passed to setGiftStoreImage as it is.
            mBindingComponent.getImageAdapter().setGiftStoreImage(this.image, img);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null unlock unboxes to false, so the lock is GONE; only an explicit true makes it
            // VISIBLE.
            this.lock.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUnlockViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
