/*
 * Keeps one booster prize item in step with a SimpleBoosterViewModel: the picture, its background,
 * and a counter whose text and badge image follow the available count. setBoosterViewModel listens
 * for the model's property changes. onChangeBoosterViewModel turns each notice into a bit of
 * mDirtyFlags. executeBindings then takes those bits and rewrites only the affected views through
 * the binding component's adapters.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.view.ScalableLayout;

public class BoosterPrizeItemBindingImpl extends BoosterPrizeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only booster_prize_item_content is found by its id, and it goes in slot 5. The other
        // slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.booster_prize_item_content, 5);
    }
    /**
     * Counter badge image, which switches between two drawables depending on the available count.
     */
    @NonNull
    private final ImageView mboundView3;

    public BoosterPrizeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 root, 1 background, 2 picture, 3 badge, 4 counter text and 5
        // content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BoosterPrizeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ScalableLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Construction fails when no binding component is given, because executeBindings calls its
        // image and text adapters.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.boosterPrizeItem.setTag(null);
        this.counter.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.pic.setTag(null);
        this.picBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask in executeBindings, so one full pass follows.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.boosterViewModel == variableId) {
            setBoosterViewModel((SimpleBoosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoosterViewModel(@Nullable SimpleBoosterViewModel BoosterViewModel) {
        // The listener follows the new model, and its notices come back through onFieldChange as
        // local field 0.
        updateRegistration(0, BoosterViewModel);
        this.mBoosterViewModel = BoosterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.boosterViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoosterViewModel((SimpleBoosterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The bits are 0x1 for the whole model, 0x2 for imageBackground and 0x4 for available. Other
     * properties return false and trigger nothing. The picture has no bit of its own, so it
     * refreshes only with a new model, BR._all or invalidateAll.
     */
    private boolean onChangeBoosterViewModel(SimpleBoosterViewModel BoosterViewModel, int fieldId) {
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
        else if (fieldId == BR.available) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Notices that arrive while the views are updating set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleBoosterViewModel boosterViewModel = mBoosterViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxAvailable = 0;
        int androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageBackground = 0;
        int androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageSrc = 0;
        boolean boosterViewModelAvailable = false;
        String counterTitle = null;
        Drawable boosterViewModelAvailableBoosterViewModelAvailableApiSdkDrawableCounterBoosterViewModelAvailableApiSdkDrawableCounter0 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 matches only a new model or a full refresh. A null model gives resource id
            // 0.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read BoosterViewModel != null
                    androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageSrc = (boosterViewModel != null) ? boosterViewModel.getImageSrc() : 0;
            }
            // For example, available 5 gives counter text "5" and the booster_counter image.
            // Available 0, or a null model, gives "0" and booster_counter_0.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read BoosterViewModel != null
                    androidxDatabindingViewDataBindingSafeUnboxAvailable = (boosterViewModel != null) ? boosterViewModel.getAvailable() : 0;

                    boosterViewModelAvailable = androidxDatabindingViewDataBindingSafeUnboxAvailable != 0;
                    // read String.valueOf(BoosterViewModel != null ? BoosterViewModel.available : 0)
                    counterTitle = String.valueOf(androidxDatabindingViewDataBindingSafeUnboxAvailable);
                if((dirtyFlags & 0xdL) != 0) {
                    if(boosterViewModelAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // AppCompatResources loads the drawable, including vector drawables on older
                    // platform versions, through the badge's own context.
                    boosterViewModelAvailableBoosterViewModelAvailableApiSdkDrawableCounterBoosterViewModelAvailableApiSdkDrawableCounter0 = boosterViewModelAvailable ? AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.booster_counter) : AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.booster_counter_0);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read BoosterViewModel != null
                    androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageBackground = (boosterViewModel != null) ? boosterViewModel.getImageBackground() : 0;
            }
        }
        // The text and the badge share mask 0xd, because both derive from available.
        if ((dirtyFlags & 0xdL) != 0) {

            mBindingComponent.getTextAdapter().setText(this.counter, counterTitle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, boosterViewModelAvailableBoosterViewModelAvailableApiSdkDrawableCounterBoosterViewModelAvailableApiSdkDrawableCounter0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            mBindingComponent.getImageAdapter().setImageResource(this.pic, androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageSrc);
        }
        // Mask 0xb refreshes the background image after a new model, an imageBackground notice or
        // a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

            mBindingComponent.getImageAdapter().setImageResource(this.picBackground, androidxDatabindingViewDataBindingSafeUnboxImageBoosterViewModelGetImageBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
