/*
 * Connects a RateViewModel to the rating popup. The five star check boxes reflect the model's
 * rating, and clicking star n sets the rating to n. The rate button calls the model's rate method,
 * and the slot 9 button calls close. Three bits in mDirtyFlags track what changed: 0x1 the model
 * reference, 0x2 its rating property, 0x4 the fixed texts and click listeners. setModel and the
 * model's property callbacks raise bits, and executeBindings consumes them. Star and close clicks
 * all arrive at _internalCallbackOnClick with a source id. When the model then reports a rating
 * change, only the stars are rechecked.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;

public class PopupRateAppBindingImpl extends PopupRateAppBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, into slot 10. The other views, slots 0 to 9, are located
        // by binding tags, giving the eleven slots passed to mapBindings.
        sViewsWithIds.put(R.id.icon, 10);
    }
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * Created the first time a non-null model is bound and then reused, with setValue swapping in
     * the current model on each bind.
     */
    @Nullable
    private OnClickListenerImpl mModelRateAndroidViewViewOnClickListener;

    public PopupRateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupRateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the model, which setModel
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            );
        // Fails early if the component has no TextAdapter, because executeBindings fetches one to
        // set every fixed text.
        this.ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.desc1.setTag(null);
        this.desc2.setTag(null);
        // Slot 9 is a button with no public field. It receives the "ios:cancel" text and the
        // listener with source id 6.
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.rate.setTag(null);
        this.rateAppPopup.setTag(null);
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        // Source ids 1 to 5 go to star1 to star5, and id 6 goes to the slot 9 button. The field
        // names do not follow the ids, so only the id argument decides which callback case runs.
        mCallback94 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        mCallback97 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is raised, but the masks 0x7 and 0x5 both contain it. So the first bind
                // also computes the stars and the rate listener, using rating 0 and no listener if
                // no model is set yet.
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
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.RateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.RateViewModel Model) {
        // Moves observer slot 0 to the new model and drops the old one, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.RateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty (0x1), so the rate listener is rebuilt as well.
     * BR.rating marks 0x2, which is inside 0x7 but not 0x5, so only the star checks are
     * recomputed. Any other property returns false and causes no rebind.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.RateViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.rating) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the rating stays 0, so every star ends up unchecked.
        int modelRating = 0;
        boolean androidWidgetCheckedModelRatingGte3 = false;
        boolean androidWidgetCheckedModelRating5 = false;
        boolean androidWidgetCheckedModelRatingGte4 = false;
        com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;
        boolean androidWidgetCheckedModelRatingGte1 = false;
        boolean androidWidgetCheckedModelRatingGte2 = false;
        OnClickListenerImpl modelRateAndroidViewViewOnClickListener = null;

        // Each star is checked when the rating reaches its position. A rating of 3 checks star1 to
        // star3 and clears star4 and star5. Star5 requires exactly 5, so a rating of 6 would check
        // stars one to four but leave the fifth clear.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.rating
                    modelRating = model.getRating();
                }


                // read model.rating >= 2
                androidWidgetCheckedModelRatingGte2 = (modelRating) >= (2);
                // read model.rating >= 4
                androidWidgetCheckedModelRatingGte4 = (modelRating) >= (4);
                // read model.rating == 5
                androidWidgetCheckedModelRating5 = (modelRating) == (5);
                // read model.rating >= 3
                androidWidgetCheckedModelRatingGte3 = (modelRating) >= (3);
                // read model.rating >= 1
                androidWidgetCheckedModelRatingGte1 = (modelRating) >= (1);
            // The rate listener depends only on the model reference, so a pass caused only by a
            // rating change (0x2) skips it.
            if ((dirtyFlags & 0x5L) != 0) {

                    // If the model is null the local listener stays null, so the rate button's
                    // previous listener is removed further down.
                    if (model != null) {
                        // read model::rate
                        modelRateAndroidViewViewOnClickListener = (((mModelRateAndroidViewViewOnClickListener == null) ? (mModelRateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelRateAndroidViewViewOnClickListener).setValue(model));
                    }
            }
        }
        // The fixed texts and the five star and slot 9 listeners are applied only on invalidation,
        // never because the model changed.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mBindingComponent.getTextAdapter().setAssetsText(this.desc1, "android:dlg:rate:desc1", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.desc2, "android:dlg:rate:desc2", null, false, false);
            this.mboundView9.setOnClickListener(mCallback98);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView9, "ios:cancel", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.rate, "android:dlg:rate:rate", null, false, false);
            this.star1.setOnClickListener(mCallback93);
            this.star2.setOnClickListener(mCallback94);
            this.star3.setOnClickListener(mCallback95);
            this.star4.setOnClickListener(mCallback96);
            this.star5.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here clears any listener left from an earlier model.
            this.rate.setOnClickListener(modelRateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass that touches 0x7, whether the cause was invalidation, a new
            // model or a rating change.
            CompoundButtonBindingAdapter.setChecked(this.star1, androidWidgetCheckedModelRatingGte1);
            CompoundButtonBindingAdapter.setChecked(this.star2, androidWidgetCheckedModelRatingGte2);
            CompoundButtonBindingAdapter.setChecked(this.star3, androidWidgetCheckedModelRatingGte3);
            CompoundButtonBindingAdapter.setChecked(this.star4, androidWidgetCheckedModelRatingGte4);
            CompoundButtonBindingAdapter.setChecked(this.star5, androidWidgetCheckedModelRating5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.rating
        flag 2 (0x4L): null
    flag mapping end*/
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback93;


    /**
     * Forwards clicks on the rate button to the current model's rate method. setValue returns null
     * for a null model, so the button gets no listener rather than one whose onClick would
     * dereference null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.popup.RateViewModel value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.popup.RateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rate(arg0); 
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setRating(1);
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setRating(2);
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setRating(3);
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setRating(4);
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.RateViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setRating(5);
                }
                break;
            }
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                BindingPopupViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.close();
                }
                break;
            }
        }
    }
}
