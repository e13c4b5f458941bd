/*
 * Binds a welcome-offer popup layout to a WelcomeViewModel. It places the layout's views into the
 * base binding's fields, fills fixed texts through TextAdapter, shows the regular and welcome
 * prices, and drives a countdown timer. It also routes three button clicks to the model. Setting
 * the model, or a change to one of the model's observed properties, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views tied to them. Clicks arrive in _internalCallbackOnClick through listener
 * objects built with source ids 1 to 3.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupWelcomeBindingImpl extends PopupWelcomeBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array.
     * These slots (10 to 17) follow slots 0 to 9, which hold the views that carry binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 10);
        sViewsWithIds.put(R.id.endGuideline, 11);
        sViewsWithIds.put(R.id.topGuideline, 12);
        sViewsWithIds.put(R.id.bottomGuideline, 13);
        sViewsWithIds.put(R.id.dialog, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.timer_container, 16);
        sViewsWithIds.put(R.id.centerGuideline, 17);
    }
    /**
     * Click listeners are created once in the constructor, and each carries the source id that
     * _internalCallbackOnClick switches on. mCallback37 has id 2 and goes on reject, mCallback38
     * has id 3 and goes on closeButton, and mCallback36 has id 1 and goes on purchase.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public PopupWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an 18-slot array, indexes 0 to
        // 17, which the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopupWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots. Slot 0 is the model, matching
        // updateRegistration(0, ...) in setModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[7]
            , (com.privinix.spinthebottle.view.RegularPriceView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // executeBindings calls getTextAdapter() on the binding component, so a component is
        // required. Checking here makes a missing component fail at construction rather than at
        // the first rebind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.purchase.setTag(null);
        this.regular.setTag(null);
        this.reject.setTag(null);
        this.timer.setTag(null);
        this.timerLabel.setTag(null);
        this.title.setTag(null);
        this.welcome.setTag(null);
        this.welcomePopup.setTag(null);
        // The listeners are built before invalidateAll so that the first pass, which runs the 0x4
        // block, attaches listeners that already exist.
        setRootTag(root);
        // listeners
        mCallback37 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside every mask executeBindings tests (0x7,
                // 0x5 and 0x4), so this one bit rebinds every view on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.WelcomeViewModel Model) {
        // Moves the observer on local slot 0 to the new model, so that model's property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in masks 0x5 and 0x7, so a new model re-reads both prices and the time
            // left, while listeners and fixed texts are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.WelcomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.WelcomeViewModel Model, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a model swap (0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.welcomeBonusTimeLeft) {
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
        // Taking and clearing the flags under the lock means changes made while views are being
        // updated set fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so the whole pass works from the same model even if setModel runs
        // meanwhile.
        com.privinix.spinthebottle.model.popup.WelcomeViewModel model = mModel;
        java.lang.CharSequence modelWelcomePrice = null;
        // These defaults are kept when the model is null. For example, with flags 0x1 and no
        // model, regular and welcome get null text and the timer gets 0.
        long modelWelcomeBonusTimeLeft = 0;
        java.lang.CharSequence modelRegularPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.welcomeBonusTimeLeft
                    modelWelcomeBonusTimeLeft = model.getWelcomeBonusTimeLeft();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.regularPrice
                    modelRegularPrice = model.getRegularPrice();
                    // read model.welcomePrice
                    modelWelcomePrice = model.getWelcomePrice();
                }
        }
        // This runs only on full invalidation: listeners and the texts looked up by asset key,
        // none of which depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback38);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.description, "welcome_offer:body:short", null, false, false);
            this.purchase.setOnClickListener(mCallback36);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.purchase, "welcome_offer:purchase", null, false, false);
            this.reject.setOnClickListener(mCallback37);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.reject, "welcome_offer:goto_bank", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.timerLabel, "welcome_offer:remaining", ": ", false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "welcome_offer:title:short", null, false, false);
        }
        // A model swap (0x1) or full invalidation (0x4) refreshes both price texts. A timer-only
        // change (0x2) skips them.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regular, modelRegularPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcome, modelWelcomePrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so it runs on a model swap, a time-left change,
            // or full invalidation.
            this.mBindingComponent.getTextAdapter().setCountdownTimer(this.timer, modelWelcomeBonusTimeLeft, 0.6f);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId comes from the listeners built in the constructor: 1 is purchase, which
        // passes the clicked view on; 2 is reject; 3 is close. Each case reads mModel into a local
        // and skips the call when it is null, so clicks before a model is set do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.WelcomeViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.handlePurchase(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.WelcomeViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.handleReject();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.WelcomeViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model property 318
        flag 2 (0x4L): null
    flag mapping end*/
}
