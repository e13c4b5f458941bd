/*
 * Binds the decor selection popup layout to a DecorSelectionViewModel using AndroidX data binding.
 * setModel registers the model as observed local field 0, so its property changes arrive through
 * onFieldChange and onChangeModel, which set one bit per property in mDirtyFlags and return true
 * to ask for a rebind. executeBindings later takes and clears those bits under the instance lock,
 * reads only the getters whose own bit, the model bit or the full-rebind bit is set, and pushes
 * the values through the component's text and image adapters. Clicks on the use and close buttons
 * reach _internalCallbackOnClick, which calls accept or close on whatever model is set at click
 * time.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupDecorSelectionBindingImpl extends PopupDecorSelectionBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten layout view ids to slots 10 through 19 of the 20-slot bindings array; slots 0
     * through 9 hold the ten views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.startGuideline, 10);
        sViewsWithIds.put(R.id.endGuideline, 11);
        sViewsWithIds.put(R.id.topGuideline, 12);
        sViewsWithIds.put(R.id.bottomGuideline, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.dialog, 15);
        sViewsWithIds.put(R.id.top, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.preview_back, 18);
        sViewsWithIds.put(R.id.items, 19);
    }

    /**
     * Both listeners forward to _internalCallbackOnClick with their id: 2 for the close button and
     * 1 for the use button. They are created once in the constructor and attached only on a full
     * rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback92;
    @NonNull
    private final android.view.View.OnClickListener mCallback91;

    // 0x1 model, 0x2 title, 0x4 frame, 0x8 stone, 0x10 actionable, 0x20 action text, 0x40 description, 0x80 full rebind
    private long mDirtyFlags = -1L;

    public PopupDecorSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-element array that the private constructor casts slot by slot, so
        // the slot numbers here, in sViewsWithIds and in the layout must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PopupDecorSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only index 0, the model, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (com.privinix.spinthebottle.view.RoundedLayout) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (com.privinix.spinthebottle.view.RoundedImageView) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.Button) bindings[7]
        );
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls getTextAdapter and getImageAdapter on mBindingComponent without a null check.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clears the tags that were used to find these ten views while mapping, so the views' tags
        // are free again.
        this.closeButton.setTag(null);
        this.decorSelectionPopup.setTag(null);
        this.description.setTag(null);
        this.frame.setTag(null);
        this.header.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        this.stoneLeft.setTag(null);
        this.stoneRight.setTag(null);
        this.use.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback91 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x80, which every mask in executeBindings includes, so the
        // first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x80 alone already makes every update block run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 that holds until invalidateAll
        // runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged,
        // and a value of another type would fail the cast.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel Model) {
        // Moves observation from the previous model to this one as local field 0, so later
        // property changes on it call onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is part of every field mask, so a new model re-reads all getters on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel Model, int fieldId) {
        // BR._all means any property may have changed; setting 0x1 covers that because each field
        // mask includes it. Returning false for an unknown property skips the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.frame) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.stone) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.actionable) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.actionText) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.description) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isActionable = false;
        java.lang.String nameAge = null;
        java.lang.String stone = null;
        java.lang.String actionText = null;
        java.lang.String descriptionText = null;
        java.lang.String frameImage = null;
        // The model is read once into a local so every getter in this pass uses the same instance.
        com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel model = mModel;
        java.lang.String titleText = null;
        android.graphics.drawable.Drawable useViewAndroidDrawableRes = null;
        java.lang.String photoUrl = null;

        // 0xff is the union of all eight flag bits; when none is set no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is 0x80, 0x1 and the property's own bit, such as 0x81 for name and photo
            // or 0xa1 for the action text; a null model yields null values.
            if (((dirtyFlags & 0x81L) != 0)) {
                // read model != null ? model.getNameAge() : null
                nameAge = ((model) != null) ? model.getNameAge() : null;
                // read model != null ? model.getPhotoUrl() : null
                photoUrl = ((model) != null) ? model.getPhotoUrl() : null;
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                // read model != null ? model.getActionText() : null
                actionText = ((model) != null) ? model.getActionText() : null;
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                // read model != null ? model.getDescription() : null
                descriptionText = ((model) != null) ? model.getDescription() : null;
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                // read model != null ? model.getFrame() : null
                frameImage = ((model) != null) ? model.getFrame() : null;
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                // read model != null ? model.getTitle() : null
                titleText = ((model) != null) ? model.getTitle() : null;
            }
            // A null model counts as not actionable, so the use button gets the gray background,
            // and the green one only when isActionable returns true.
            if (((dirtyFlags & 0x91L) != 0)) {

                // read model != null ? model.isActionable() : false
                isActionable = ((model) != null) ? model.isActionable() : false;
                if ((dirtyFlags & 0x91L) != 0) {
                    if (isActionable) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read isActionable ? @drawable/popup_btn_green_solid_bg : @drawable/popup_btn_gray_solid_bg
                useViewAndroidDrawableRes = (isActionable) ? AppCompatResources.getDrawable(use.getContext(), R.drawable.popup_btn_green_solid_bg) : AppCompatResources.getDrawable(use.getContext(), R.drawable.popup_btn_gray_solid_bg);
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                // read model != null ? model.getStone() : null
                stone = ((model) != null) ? model.getStone() : null;
            }
        }
        // The listeners are attached only on a full rebind; a model swap needs no new listener
        // because the click handler reads mModel when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeButton.setOnClickListener(mCallback92);
            this.use.setOnClickListener(mCallback91);
        }
        // Each view is written under the same mask that guarded the read of its value, so a view
        // is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            mBindingComponent.getTextAdapter().setText(this.description, descriptionText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            mBindingComponent.getImageAdapter().setFrameStoreImage(this.frame, frameImage, null, true);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            mBindingComponent.getTextAdapter().setText(this.header, titleText);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            mBindingComponent.getTextAdapter().setText(this.name, nameAge);
            mBindingComponent.getImageAdapter().setProfilePhoto(this.photo, photoUrl, null);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Both stone views receive the same stone value.
            mBindingComponent.getImageAdapter().setStoneStoreImage(this.stoneLeft, stone, null, false);
            mBindingComponent.getImageAdapter().setStoneStoreImage(this.stoneRight, stone, null, false);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.use, useViewAndroidDrawableRes);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The use button's text and background hang on different bits, 0x20 and 0x10, so each
            // can change without the other.
            mBindingComponent.getTextAdapter().setText(this.use, actionText);
        }
    }

    /**
     * Reads mModel at the moment of the click, so it acts on the current model and does nothing
     * when none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;




        switch (sourceId) {
            // Source 1 is the use button and calls accept; source 2 is the close button and calls
            // close.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.accept();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.close();
                }
                break;
            }
        }
    }
}
