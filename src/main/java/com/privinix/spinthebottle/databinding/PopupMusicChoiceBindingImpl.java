/*
 * Connects the popup_music_choice views to a MusicDialogModel; the only binding wires the close
 * button to call close on the current model. Dirty bit 0x1 marks a model change and 0x2 marks a
 * full invalidation. executeBindings snapshots and clears both bits under the lock, then installs
 * the click listener only when 0x2 was set. setModel registers the model as local field 0, so a
 * BR._all notification from it marks the binding dirty again. Clicks arrive through
 * _internalCallbackOnClick, which reads mModel when the click happens, not when the listener was
 * set.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupMusicChoiceBindingImpl extends PopupMusicChoiceBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 2 to 10; slot 0 is the root and slot 1 the close
        // button, whose tag is cleared in the constructor.
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.topGuideline, 4);
        sViewsWithIds.put(R.id.bottomGuideline, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.progress_number, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public PopupMusicChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the close button and the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupMusicChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the model, tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // The tags on the close button and the root served only to locate them while mapping and
        // are reset to null.
        this.closeButton.setTag(null);
        this.musicChoicePopup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x2 full-invalidation bit, so the first rebind attaches the close
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is recognised; any other id leaves state untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.MusicDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.MusicDialogModel Model) {
        // Registration comes first: it drops the observer on the previous model in slot 0 and
        // observes the new one, so later BR._all notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, then requests a rebind
        // for bit 0x1.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.MusicDialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.MusicDialogModel Model, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; notifications about a single property
        // return false, because no expression reads model properties.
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
        synchronized(this) {
            // Copying and clearing under the lock means bits that setModel or onFieldChange set
            // while views are updating stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A model change alone (0x1) updates nothing here, because the listener does not depend on
        // the model; the model is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback39);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.popup.MusicDialogModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // With a null model, for example before setModel or after setModel(null), the click does
        // nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.close();
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
