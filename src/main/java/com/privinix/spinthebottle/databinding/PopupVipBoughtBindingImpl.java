/*
 * Fills PopupVipBoughtBinding's fields from mapped view slots, sets three texts through the
 * component's TextAdapter and sends clicks on the action and close buttons to the model's close().
 * mDirtyFlags holds two bits: 0x1 marks a model change and 0x2 a full invalidation, and
 * executeBindings does work only for 0x2. Both listeners call back into _internalCallbackOnClick
 * with a source id, and the model is read at click time, so replacing it needs no rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupVipBoughtBindingImpl extends PopupVipBoughtBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bindings are mapped by id; slots 0 to 4 (root, title, text, action,
        // close button) are found by their binding tags, for 11 slots in all.
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.topGuideline, 7);
        sViewsWithIds.put(R.id.bottomGuideline, 8);
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.hearts_image, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * This listener and mCallback67 are made once in the constructor with source ids 2 and 1;
     * _internalCallbackOnClick uses those ids to tell the close button from the action button.
     */
    private final android.view.View.OnClickListener mCallback68;

    /**
     * All bits start set until the constructor's invalidateAll resets them to 0x2.
     */
    private long mDirtyFlags = -1L;
    public PopupVipBoughtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupVipBoughtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // executeBindings needs the TextAdapter, so a missing binding component is reported at
        // construction.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.action.setTag(null);
        this.closeButton.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        this.vipBoughtPopup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Called after both listeners are created, so the pending bind attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 sets the bit executeBindings checks and clears the model bit 0x1,
                // so every text and listener is reapplied.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false, telling the caller the variable does not
        // belong to this layout.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.VipBoughtViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.VipBoughtViewModel Model) {
        // Moves observer slot 0 to the new model, dropping any previous registration, so its
        // property changes reach onFieldChange; null leaves the slot unobserved.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only 0x1 is set, which executeBindings does not test, so the rebind requested below
            // changes no view; the new model takes effect through the click handlers reading
            // mModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.VipBoughtViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.VipBoughtViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty and returns true, which makes
        // ViewDataBinding request a rebind; changes to single properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the update for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x2, so the first pass attaches both
        // listeners and sets the three texts; a later setModel leaves only 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.action.setOnClickListener(mCallback67);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.action, "dlg:achievement:btn_continue", null, false, false);
            this.closeButton.setOnClickListener(mCallback68);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.text, "html:dlg:vip:purchased", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:kiss_bonus:title", null, false, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.VipBoughtViewModel model = mModel;



        // Both source ids close the popup; mModel is copied to a local first so the null check and
        // the call see the same object, and a click before any model is set does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.close();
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
