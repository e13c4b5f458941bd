/*
 * Keeps a VIP store row in step with the user's OwnUserInfo: one indicator shows when the user is
 * VIP, another when VIP tokens are available, and the two labels come from fixed text keys. setOwn
 * registers the object as observable slot 0. Its notifications arrive at onChangeOwn, which maps
 * BR._all, BR.tokensVipAvailable and BR.vip to dirty bits 0x1, 0x2 and 0x4. executeBindings takes
 * the bits under the lock and rereads only the properties those bits cover, so a single-property
 * notification updates one indicator.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class StoreVipItemBindingImpl extends StoreVipItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StoreVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become buyBtn, gesturesIndicator and purchasedIndicator; the 1 reserves
        // the observer slot used by setOwn.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.buyBtn.setTag(null);
        this.gesturesIndicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.purchasedIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.own == variableId) {
            setOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOwn(@Nullable com.privinix.spinthebottle.model.game.OwnUserInfo Own) {
        // Moves the change observer to the new object before storing it, so the previous object no
        // longer triggers rebinds.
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
    private boolean onChangeOwn(com.privinix.spinthebottle.model.game.OwnUserInfo Own, int fieldId) {
        // Any property id other than these three returns false and leaves the row as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tokensVipAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.vip) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ownTokensVipAvailableViewVISIBLEViewGONE = 0;
        int ownVipPurchasedVisibilityVISIBLEViewGONE = 0;
        boolean ownVip = false;
        com.privinix.spinthebottle.model.game.OwnUserInfo own = mOwn;
        boolean ownTokensVipAvailable = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: a new or wholly changed object, a vip
            // notification, or a full invalidation. Example: a BR.vip notification sets 0x4, which
            // passes 0xd but not 0xb, so only purchasedIndicator is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (own != null) {
                        // read own.vip
                        ownVip = own.isVip();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(ownVip) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read own.vip ? View.VISIBLE : View.GONE
                    ownVipPurchasedVisibilityVISIBLEViewGONE = ((ownVip) ? (android.view.View.VISIBLE) : (View.GONE));
            }
            // Mask 0xb is bits 0x1, 0x2 and 0x8, the cases where tokensVipAvailable may differ. A
            // null own leaves both flags false, so both indicators end up GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (own != null) {
                        // read own.tokensVipAvailable
                        ownTokensVipAvailable = own.isTokensVipAvailable();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(ownTokensVipAvailable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read own.tokensVipAvailable ? View.VISIBLE : View.GONE
                    ownTokensVipAvailableViewVISIBLEViewGONE = ((ownTokensVipAvailable) ? (android.view.View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.purchasedIndicator.setVisibility(ownVipPurchasedVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.gesturesIndicator.setVisibility(ownTokensVipAvailableViewVISIBLEViewGONE);
        }
        // The two labels depend on no variable, so they are written only on bit 0x8 from
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mBindingComponent.getTextAdapter().setAssetsText(this.buyBtn, "mobile:vip:know", null, false, false);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView1, "bank:vip:status", null, false, false);
        }
    }
}
