/*
 * Fills the bottle-pass store item from an OwnUserInfo. setOwn registers the object for change
 * callbacks and marks it dirty. onChangeOwn narrows callbacks to the bottlePassPremium field.
 * executeBindings then shows the purchased indicator only for premium users. No variable feeds the
 * buy button's text: it is set from a fixed asset key through the binding component's TextAdapter,
 * and only on the invalidate-all pass.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;

public class StoreBottlePassItemBindingImpl extends StoreBottlePassItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title and timer have ids but no binding expression, so they land in slots 3 and 4 and
     * executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.pass_item_title, 3);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.bottle_pass_timer, 4);
    }

    public StoreBottlePassItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 to 2 for the root, buy button and indicator, 3 and 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreBottlePassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the OwnUserInfo in registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Throws without a binding component, since executeBindings calls getTextAdapter() on it.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.buyBtn.setTag(null);
        this.purchasedIndicator.setTag(null);
        this.storeBottlePassItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is inside both masks tested in executeBindings (0x4 and 0x7), so the next pass sets
     * the button text and the indicator.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // variable id 222 = own
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the own variable is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.own == variableId) {
            setOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves change observation in slot 0 to the new object and sets 0x1; a null own leaves the
     * indicator GONE on the next pass.
     */
    public void setOwn(@Nullable com.privinix.spinthebottle.model.game.OwnUserInfo Own) {
        updateRegistration(0, Own);
        this.mOwn = Own;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.own);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Whole-object changes (0x1) and bottlePassPremium changes (0x2) both fall inside 0x7, so
     * either rereads the premium flag. Neither includes 0x4, so the button text is not reapplied.
     */
    private boolean onChangeOwn(com.privinix.spinthebottle.model.game.OwnUserInfo Own, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // own.bottlePassPremium
            case 41: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes during the pass trigger a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.game.OwnUserInfo own = mOwn;
        int viewVISIBLEOwnBottlePassPremium = 0;
        boolean ownBottlePassPremium = false;

        // Example: own with bottlePassPremium true gives VISIBLE; false, or a null own, gives
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (own != null) {
                    // read own.bottlePassPremium
                    ownBottlePassPremium = own.getBottlePassPremium();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(ownBottlePassPremium) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read own.bottlePassPremium ? View.VISIBLE : View.GONE
                viewVISIBLEOwnBottlePassPremium = ((ownBottlePassPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only bit 0x4 reaches this, and only invalidateAll sets it, which the constructor calls;
        // the key and the remaining arguments are passed to setAssetsText as written.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.buyBtn, "mobile:vip:know", null, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.purchasedIndicator.setVisibility(viewVISIBLEOwnBottlePassPremium);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): own
        flag 1 (0x2L): own.bottlePassPremium
        flag 2 (0x4L): null
        flag 3 (0x8L): own.bottlePassPremium ? View.VISIBLE : View.GONE
        flag 4 (0x10L): own.bottlePassPremium ? View.VISIBLE : View.GONE
    flag mapping end*/
}
