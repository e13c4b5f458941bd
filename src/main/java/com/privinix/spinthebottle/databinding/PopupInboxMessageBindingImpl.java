/*
 * Keeps the inbox message popup in step with an InboxMessageModel and sends button clicks to it.
 * setModel and model change events set dirty bit 0x1 and request a rebind, while invalidateAll
 * sets 0x2, which also attaches the listeners and shifts closeButton. executeBindings reads and
 * clears the bits under the lock, then copies the title, text and button labels from the model. It
 * hides the secondary button when there is no cancel text.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupInboxMessageBindingImpl extends PopupInboxMessageBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only icon is found by resource ID, at index 6. Indices 0 to 5 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.icon, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public PopupInboxMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupInboxMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, which holds the model. Indices must match
        // the views' assigned slots, with the root at 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Construction fails without a binding component, because executeBindings uses its
        // TextAdapter for title and secondary.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.action.setTag(null);
        this.closeButton.setTag(null);
        this.inboxMessagePopup.setTag(null);
        this.secondary.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 and the 0x2 masks, so overwriting a pending 0x1 loses
                // nothing.
                mDirtyFlags = 0x2L;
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
        // Any other ID returns false and leaves the binding unchanged. A wrong-typed value makes
        // the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.InboxMessageModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.InboxMessageModel Model) {
        // Replaces the change listener on the previous model with one on this model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules the rebind; the views update later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.InboxMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.InboxMessageModel Model, int fieldId) {
        switch (fieldId) {
            // Only property ID 0 marks the model dirty; other IDs return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a change that arrives mid-pass sets a
            // new bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInfoTitleGetValue = null;
        java.lang.CharSequence modelActionTextGetValue = null;
        java.lang.String modelCancelTextGetValue = null;
        int modelCancelTextEmptyVisibility = 0;
        java.lang.CharSequence modelInfoTextGetValue = null;
        java.lang.CharSequence modelCancelTextGetValue2 = null;
        boolean modelCancelTextIsEmpty = false;
        com.privinix.spinthebottle.model.popup.InboxMessageModel Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    modelInfoTitleGetValue = Model.getInfoTitle();
                    modelActionTextGetValue = Model.getActionText();
                    modelCancelTextGetValue = Model.getCancelText();
                    modelInfoTextGetValue = Model.getInfoText();
                    modelCancelTextGetValue2 = modelCancelTextGetValue;
                }
                // TextUtils.isEmpty treats null as empty, so a null model or a null cancel text
                // counts as empty.
                modelCancelTextIsEmpty = android.text.TextUtils.isEmpty(modelCancelTextGetValue2);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCancelTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: a cancel text of "" or null gives GONE, while a cancel text of "No"
                // gives VISIBLE and also becomes the secondary label.
                modelCancelTextEmptyVisibility = modelCancelTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // action and text take CharSequence values through the standard adapter, while
            // secondary and title take Strings through the component's TextAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, modelActionTextGetValue);
            this.mBindingComponent.getTextAdapter().setText(this.secondary, modelCancelTextGetValue);
            this.secondary.setVisibility(modelCancelTextEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelInfoTextGetValue);
            this.mBindingComponent.getTextAdapter().setText(this.title, modelInfoTitleGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only action and secondary get click listeners from this binding.
            this.action.setOnClickListener(mCallback55);
            this.secondary.setOnClickListener(mCallback56);
            if(getBuildSdkInt() >= 11) {

                    // Moves closeButton up by close_button_out pixels; for example, a 12 px
                    // dimension gives translationY -12.
                    this.closeButton.setTranslationY(-closeButton.getResources().getDimension(R.dimen.close_button_out));
            }
        }
    }
    /**
     * Source ID 1 (action) calls onAction and source ID 2 (secondary) calls onCancel. mModel is
     * read once into a local, so a concurrent setModel(null) cannot null it between the check and
     * the call. With no model, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.popup.InboxMessageModel Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onCancel();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onAction();
                }
                break;
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
