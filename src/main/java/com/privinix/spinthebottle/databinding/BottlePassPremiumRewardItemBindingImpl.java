/*
 * Binds a drawable, a vertical offset and a caption onto the image and text views of a premium
 * reward row. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bit, or the full-refresh bit 0x8, is set. The three views are captured once in the
 * constructor from the array mapBindings returns, with index 0 being the root.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class BottlePassPremiumRewardItemBindingImpl extends BottlePassPremiumRewardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bits: 0x1 image, 0x2 imgTransformation, 0x4 itemText, 0x8 full refresh. Starting at -1 makes
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public BottlePassPremiumRewardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the array mapBindings fills: one slot for the root and one for each
        // bound child.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottlePassPremiumRewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so all three views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.imgTransformation == variableId) {
            // Unboxes an Integer; a null or non-Integer value throws here instead of returning
            // false.
            setImgTransformation((int) variable);
        }
        else if (BR.itemText == variableId) {
            setItemText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable android.graphics.drawable.Drawable image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        // requestRebind schedules a pass rather than updating the view now, so several setters
        // called before the next frame are handled in one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setImgTransformation(@Nullable int imgTransformation) {
        this.mImgTransformation = imgTransformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgTransformation);
        super.requestRebind();
    }

    @Override
    public void setItemText(@Nullable java.lang.CharSequence itemText) {
        this.mItemText = itemText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the same lock the setters use, so a setter running during this
        // pass sets a bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only setItemText the flags are 0x4: 0x4 & 0x9 and 0x4 & 0xa are 0, and 0x4 & 0xc
        // is 4, so only the text view is touched. After invalidateAll (0x8), all three tests pass.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mImage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The int is used as a pixel offset; for example, 12 draws the image 12 pixels below
            // its laid-out position.
            this.mboundView1.setTranslationY(mImgTransformation);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemText);
        }
    }
}
