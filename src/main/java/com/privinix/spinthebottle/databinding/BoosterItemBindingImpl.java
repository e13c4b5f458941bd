/*
 * Keeps the views of one booster list item in step with a BoosterInfoItemModel.
 * setBoosterInfoItemModel stores the model, listens for its property changes and marks it dirty.
 * onChangeBoosterInfoItemModel turns each later property notice into its own bit in mDirtyFlags.
 * executeBindings then takes and clears those bits and rewrites only the views whose inputs
 * changed, using the binding component's image and text adapters. Every read and write of
 * mDirtyFlags happens under the object's lock, while the view updates run outside it.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class BoosterItemBindingImpl extends BoosterItemBinding {

    /**
     * Both are null: the layout includes no other layouts, and no view is looked up by its id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Counter text view. It shows the available count, and its background switches between two
     * counter drawables.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Timer text view. It is visible only while the booster is active.
     */
    @NonNull
    private final TextView mboundView5;

    public BoosterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated layout, and the slot numbers cast
        // below must match it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BoosterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed object, slot 0, which is the model.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Construction fails when no binding component is given, because executeBindings calls its
        // image and text adapters.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // These calls clear the tags that mapBindings used to find each view. setRootTag then
        // links this binding to the root view.
        this.boosterItem.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pic.setTag(null);
        this.picBackground.setTag(null);
        this.picBackgroundFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 on its own makes every mask in executeBindings match, because each of
                // them includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.boosterInfoItemModel == variableId) {
            setBoosterInfoItemModel((BoosterInfoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoosterInfoItemModel(@Nullable BoosterInfoItemModel BoosterInfoItemModel) {
        // Moves the change listener to the new model, so that its property notices arrive in
        // onFieldChange as local field 0.
        updateRegistration(0, BoosterInfoItemModel);
        this.mBoosterInfoItemModel = BoosterInfoItemModel;
        synchronized(this) {
            // Bit 0x1 means the whole model changed, and every view mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.boosterInfoItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoosterInfoItemModel((BoosterInfoItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property to its own bit: imageBackground is 0x2, active 0x4, available 0x8 and
     * timerText 0x10. Any other property returns false and causes no rebind. There is no bit for
     * imageSrc, so the picture changes only with a new model, BR._all or invalidateAll.
     */
    private boolean onChangeBoosterInfoItemModel(BoosterInfoItemModel BoosterInfoItemModel, int fieldId) {
        // BR._all is a notice that every property changed, so it is handled like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.active) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.available) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.timerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while the views are
        // being updated sets fresh bits and asks for another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local means one pass uses a single model, even if the
        // field is replaced in the meantime.
        BoosterInfoItemModel boosterInfoItemModel = mBoosterInfoItemModel;
        int androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageBackground = 0;
        String androidxDatabindingViewDataBindingSafeUnboxTimerTextBoosterInfoItemModelGetTimerText = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxCounterAndroidCompatResourcesGetDrawableContextImageBackgroundDeprecated = null;
        String counterTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageSrc = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAvailable = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAvailableNonZero = false;
        boolean boosterInfoItemModelActive = false;
        int androidxDatabindingViewDataBindingSafeUnboxActiveVisibleInvisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTimerVisible = 0;

        // 0x3f covers every bit that feeds a value below. With a null model, the values fall back
        // to 0, null and false.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x23 matches a new model, an imageBackground notice or a full refresh.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read BoosterInfoItemModel != null
                    androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageBackground = (boosterInfoItemModel != null) ? boosterInfoItemModel.getImageBackground() : 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read BoosterInfoItemModel != null
                    androidxDatabindingViewDataBindingSafeUnboxTimerTextBoosterInfoItemModelGetTimerText = (boosterInfoItemModel != null) ? boosterInfoItemModel.getTimerText() : null;
            }
            // For example, available 3 gives counterTitle "3" and the booster_counter drawable.
            // Available 0, or a null model, gives "0" and booster_counter_0.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read BoosterInfoItemModel != null
                    androidxDatabindingViewDataBindingSafeUnboxAvailable = (boosterInfoItemModel != null) ? boosterInfoItemModel.getAvailable() : 0;

                    // read String.valueOf(BoosterInfoItemModel != null ? BoosterInfoItemModel.available : 0)
                    counterTitle = String.valueOf(androidxDatabindingViewDataBindingSafeUnboxAvailable);
                    androidxDatabindingViewDataBindingSafeUnboxAvailableNonZero = androidxDatabindingViewDataBindingSafeUnboxAvailable != 0;
                if((dirtyFlags & 0x29L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAvailableNonZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // The drawable is loaded through the counter view's own context.
                    androidxDatabindingViewDataBindingSafeUnboxCounterAndroidCompatResourcesGetDrawableContextImageBackgroundDeprecated = AppCompatResources.getDrawable(this.mboundView4.getContext(), androidxDatabindingViewDataBindingSafeUnboxAvailableNonZero ? R.drawable.booster_counter : R.drawable.booster_counter_0);
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    // read BoosterInfoItemModel != null
                    androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageSrc = (boosterInfoItemModel != null) ? boosterInfoItemModel.getImageSrc() : 0;
            }
            // For example, active true makes both the timer and the frame VISIBLE. Active false
            // makes the timer GONE, which frees its space, while the frame turns INVISIBLE and
            // keeps its space.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read BoosterInfoItemModel != null ? BoosterInfoItemModel.active : false
                    boosterInfoItemModelActive = (boosterInfoItemModel != null) ? boosterInfoItemModel.getActive() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(boosterInfoItemModelActive) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                    androidxDatabindingViewDataBindingSafeUnboxActiveVisibleInvisible = boosterInfoItemModelActive ? View.VISIBLE : View.INVISIBLE;
                    androidxDatabindingViewDataBindingSafeUnboxTimerVisible = boosterInfoItemModelActive ? View.VISIBLE : View.GONE;
            }
        }
        // The counter's background and text are written together, because both come from
        // available.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxCounterAndroidCompatResourcesGetDrawableContextImageBackgroundDeprecated);
            mBindingComponent.getTextAdapter().setText(this.mboundView4, counterTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            mBindingComponent.getTextAdapter().setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxTimerTextBoosterInfoItemModelGetTimerText);
        }
        // Visibility depends only on active. It is applied separately from the timer text, so the
        // text keeps updating even while it is hidden.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTimerVisible);
            this.picBackgroundFrame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxActiveVisibleInvisible);
        }
        // The adapter receives a resource id, which is 0 when the model is null.
        if ((dirtyFlags & 0x21L) != 0) {

            mBindingComponent.getImageAdapter().setImageResource(this.pic, androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageSrc);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            mBindingComponent.getImageAdapter().setImageResource(this.picBackground, androidxDatabindingViewDataBindingSafeUnboxImageBoosterInfoItemModelGetImageBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
