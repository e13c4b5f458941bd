/*
 * Maps the layout's views into fields and copies a TokensProduct's token count and price into two
 * text views. setTokens stores the product, sets dirty flag 0x1 and requests a rebind, while
 * invalidateAll sets flag 0x2. executeBindings later takes and clears the flags under the object
 * lock. If either flag was set, it formats both numbers with String.valueOf and passes them to the
 * component's TextAdapter. The binding component must provide a TextAdapter, which the constructor
 * checks.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

@SuppressWarnings("unchecked")
public class TokensItemBindingImpl extends TokensItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only art is found by id, landing in slot 3; the root and the two text views fill slots 0
        // to 2 without an entry here.
        sViewsWithIds.put(R.id.art, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TokensItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 4-slot array, indexes 0 to 3, which the
        // casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TokensItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        // Fails at construction if the component has no TextAdapter, because executeBindings calls
        // getTextAdapter on every pass.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both text views get values, "0" and "0", even before
        // setTokens is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2; executeBindings treats 0x1 and 0x2
                // alike through the 0x3 mask.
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

    /**
     * Dispatches by BR id and returns false for any id other than BR.tokens, so the caller can
     * tell the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tokens == variableId) {
            // The cast throws ClassCastException if the value is not a TokensProduct; null passes
            // through.
            setTokens((com.privinix.spinthebottle.api.data.assets.AssetsData.TokensProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTokens(@Nullable com.privinix.spinthebottle.api.data.assets.AssetsData.TokensProduct Tokens) {
        this.mTokens = Tokens;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.tokens before the rebind is requested.
        notifyPropertyChanged(BR.tokens);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTokens that arrives during this pass
            // sets a fresh flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tokensGetPriceJavaLangObjectNullJavaLangString = null;
        int tokensGetPrice = 0;
        java.lang.String javaLangStringTokens = null;
        com.privinix.spinthebottle.api.data.assets.AssetsData.TokensProduct tokens = mTokens;
        int tokensTokens = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product both ints stay 0, so both views show "0"; a product with
                // tokens 50 and price 99 yields "50" and "99".
                if (tokens != null) {
                    // read tokens.getPrice()
                    tokensGetPrice = tokens.getPrice();
                    // read tokens.tokens
                    tokensTokens = tokens.tokens;
                }


                // read String.valueOf(tokens.getPrice())
                tokensGetPriceJavaLangObjectNullJavaLangString = java.lang.String.valueOf(tokensGetPrice);
                // read String.valueOf(tokens.tokens)
                javaLangStringTokens = java.lang.String.valueOf(tokensTokens);
        }
        // The token count goes to the first text view and the price to the second, both through
        // the component's TextAdapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.mboundView1, javaLangStringTokens);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView2, tokensGetPriceJavaLangObjectNullJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tokens
        flag 1 (0x2L): null
    flag mapping end*/
}
