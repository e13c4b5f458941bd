/*
 * Shows a ChangeGameItem's text on tableBtn and calls the item's onChange when the view in slot 1
 * is clicked. Bit 0x1 marks a new item and bit 0x2 marks full invalidation. executeBindings
 * refreshes the text for either bit and attaches the click listener only on full invalidation. The
 * item is read at click time, so replacing it needs no new listener.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class RandomGameItemBindingImpl extends RandomGameItemBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped by id, so all three views are located
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.privinix.spinthebottle.view.RoundedLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    /**
     * The listener's source id is 1. It is set on mboundView1, not on tableBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public RandomGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root RoundedLayout, 1 is the plain View that receives clicks, 2 is
        // tableBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RandomGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.privinix.spinthebottle.view.RoundedLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tableBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in both masks executeBindings tests (0x2 and 0x3), so the next pass
                // sets the listener and the text.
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
        // Only the table variable is accepted. Other ids return false.
        if (BR.table == variableId) {
            setTable((com.privinix.spinthebottle.api.data.ChangeGameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTable(@Nullable com.privinix.spinthebottle.api.data.ChangeGameItem Table) {
        this.mTable = Table;
        synchronized(this) {
            // 0x1 matches only mask 0x3, so a new item refreshes the text and leaves the listener
            // in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.table);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not registered as observable, so changes inside a ChangeGameItem show only
        // after setTable is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.api.data.ChangeGameItem table = mTable;
        java.lang.CharSequence tableText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, tableText stays null and the button's text is cleared.
                if (table != null) {
                    // read table.text
                    tableText = table.getText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on full invalidation. It reads mTable at click time,
            // so it follows later setTable calls.
            this.mboundView1.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tableBtn, tableText);
        }
    }
    /**
     * sourceId is not checked because only one listener exists. mTable is read into a local, and a
     * null item makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // table
        com.privinix.spinthebottle.api.data.ChangeGameItem table = mTable;
        // table != null
        boolean tableJavaLangObjectNull = false;



        tableJavaLangObjectNull = (table) != (null);
        if (tableJavaLangObjectNull) {




            table.onChange();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): table
        flag 1 (0x2L): null
    flag mapping end*/
}
