/*
 * Binds a GestureUnlockedModel onto the gesture-unlocked popup. The description text follows the
 * model, while the title, clarification and button texts come from fixed asset keys. The model is
 * registered as an observable in slot 0, so its property changes arrive through onFieldChange and
 * set dirty bits that executeBindings consumes. Clicks on the ok and close buttons go through two
 * numbered callback listeners into _internalCallbackOnClick, which closes the current model. Flags
 * 0x1 and 0x2 refresh the description; flag 0x4, set by invalidateAll, also rebinds the static
 * texts and listeners.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupGestureUnlockedBindingImpl extends PopupGestureUnlockedBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_body, 6);
        sViewsWithIds.put(R.id.pic, 7);
    }
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 2 for this one,
     * 1 for mCallback40.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;

    public PopupGestureUnlockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupGestureUnlockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the model, matching
        // updateRegistration(0, ...) in setModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early if the binding component lacks TextAdapter, which executeBindings uses for
        // every text.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.clarification.setTag(null);
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.gestureUnlockedPopup.setTag(null);
        this.ok.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so the first pass can attach them to the
        // buttons.
        mCallback40 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also falls in the 0x7 mask, so a full refresh rebinds the description along
                // with the static texts and listeners.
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
     * Only BR.model is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.GestureUnlockedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.GestureUnlockedModel Model) {
        // updateRegistration moves the property listener from any previous model to this one, so
        // later changes to the old model no longer dirty this binding.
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
        // Slot 0 is the only registered observable; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.GestureUnlockedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.GestureUnlockedModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and field id 80 sets flag 0x2; both fall inside mask 0x7,
            // so either one re-reads the description. Any other field id returns false and does
            // not request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes made during the pass schedule
        // another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        com.privinix.spinthebottle.model.popup.GestureUnlockedModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves the description null, and that null is still passed to setText.
            if (model != null) {
                // read model.description
                modelDescription = model.getDescription();
            }
        }
        // Example: a description change sets only 0x2. Because 0x2 & 0x4 is zero, the listeners
        // and asset texts are not reapplied, while 0x2 & 0x7 updates the description.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.clarification, "dlg:gesture:desc", null, false, false);
            this.closeButton.setOnClickListener(mCallback41);
            this.ok.setOnClickListener(mCallback40);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.ok, "dlg:gold:btn", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:kiss_bonus:title", null, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.description, modelDescription);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mModel at click time, so a click after setModel acts on the newest model; with no
        // model set the click does nothing.
        com.privinix.spinthebottle.model.popup.GestureUnlockedModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        switch(sourceId) {
            // Source 1 is the ok button and source 2 is the close button; both close the model.
            case 1: {
                // is model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.close();
                }
                break;
            }
            case 2: {
                // is model != null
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
        flag 1 (0x2L): model.description
        flag 2 (0x4L): null
    flag mapping end*/
}
