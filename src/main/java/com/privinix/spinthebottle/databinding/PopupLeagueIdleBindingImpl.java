/*
 * Binds the league idle popup layout. It resolves the layout's views into the inherited fields and
 * holds a nullable league number. On a rebind it passes that number to the component's
 * ImageAdapter to set the cup image, and it pushes the close button upward. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears those bits, then refreshes only the views they cover.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupLeagueIdleBindingImpl extends PopupLeagueIdleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the title, help, msg and confirm views (slots 3 to 6). The root takes
     * slot 0, and slots 1 and 2 hold the close button and cup, which this class binds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.msg, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    public PopupLeagueIdleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest index, 6, used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupLeagueIdleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        // Fails construction when no binding component was given, because executeBindings needs
        // the component's ImageAdapter.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        this.closeButton.setTag(null);
        this.cup.setTag(null);
        this.leagueIdlePopup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit. executeBindings' 0x3 test also passes on
                // 0x2, so a full refresh redraws both the cup and the close button offset.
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
        if (BR.league == variableId) {
            setLeague((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeague(@Nullable java.lang.Integer League) {
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.league);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer league = mLeague;
        // Example: after setLeague alone the flags are 0x1. That passes this test and redraws the
        // cup, but fails the 0x2 test below, so the close button is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

                mBindingComponent.getImageAdapter().setLeagueCupImage(this.cup, league);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                if (getBuildSdkInt() >= 11) {
                    this.closeButton.setTranslationY(-closeButton.getResources().getDimension(R.dimen.close_button_out));
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): league
        flag 1 (0x2L): null
    flag mapping end*/
}
