/*
 * Concrete binding for achievement_item. It finds the layout's views, records which bound values
 * changed in a bit mask, and pushes them into the views in executeBindings. imageUrl goes to the
 * binding component's ImageAdapter for achvImage, and isNew shows or hides both newBack and
 * newFront. Each setter stores its value, sets its bit under the object's lock and requests a
 * rebind. executeBindings takes and clears the mask under the same lock, then updates only the
 * views whose bits were set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class AchievementItemBindingImpl extends AchievementItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding tag go in slots 4 and 5 of the six-slot array that
        // mapBindings fills. Slots 0 to 3 hold the root, newBack, achvImage and newFront.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ribbon_guide, 4);
        sViewsWithIds.put(R.id.stars, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AchievementItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AchievementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            );
        // Fails early when no binding component provides ImageAdapter, because executeBindings
        // calls getImageAdapter on it.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.achvImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBack.setTag(null);
        this.newFront.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind all, and both masks that executeBindings tests include it.
                // The other bits are 0x1 for imageUrl and 0x4 for isNew.
                mDirtyFlags = 0x8L;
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
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.achievmnt == variableId) {
            setAchievmnt((Achievement) variable);
        }
        else if (BR.isNew == variableId) {
            setIsNew((Boolean) variable);
        }
        else {
            // An unknown id returns false. A value of the wrong type throws ClassCastException at
            // the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setAchievmnt(@Nullable Achievement Achievmnt) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so setting the
        // achievement alone never refreshes a view.
        this.mAchievmnt = Achievmnt;
    }
    public void setIsNew(@Nullable Boolean IsNew) {
        this.mIsNew = IsNew;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isNew);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean isNew = mIsNew;
        int isNewViewGONEViewVISIBLE = 0;
        boolean isNewJavaLangBooleanFalse = false;

        // Example: a null isNew unboxes to false, so both badges become GONE; TRUE makes them
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read isNew == null ? false : isNew
                isNewJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNew);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isNewJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isNew == null ? false : isNew ? View.VISIBLE : View.GONE
                isNewViewGONEViewVISIBLE = ((isNewJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when imageUrl changed or everything is dirty, as after invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mBindingComponent.getImageAdapter().setDownloadUrl(this.achvImage, imageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.newBack.setVisibility(isNewViewGONEViewVISIBLE);
            this.newFront.setVisibility(isNewViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
