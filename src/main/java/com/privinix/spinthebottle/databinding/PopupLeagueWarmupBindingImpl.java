/*
 * Binds a LeagueModel to the warm-up popup by handing its league users to the league adapter,
 * which fills the list. On full invalidations the close button is shifted up by a dimension
 * resource. The title is mapped by id only, with nothing bound to it. setLeagueModel and the
 * model's change events set bits in mDirtyFlags and request a rebind; executeBindings clears them
 * and reruns only the parts whose bits are set.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.LeagueAdapter;

public class PopupLeagueWarmupBindingImpl extends PopupLeagueWarmupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title has an id but no binding expression, so it is found through this id table at index
        // 3, and its tag is left untouched below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }

    public PopupLeagueWarmupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupLeagueWarmupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // A binding component is required to supply the LeagueAdapter.
        ensureBindingComponentIsNotNull(LeagueAdapter.class);
        this.closeButton.setTag(null);
        this.leagueWarmupPopup.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. The 0x7 mask includes that bit, so a full pass repeats both the
                // close-button offset and the list update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leagueModel == variableId) {
            setLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeagueModel(@Nullable com.privinix.spinthebottle.model.game.LeagueModel LeagueModel) {
        // Observes the new model under slot 0; null only removes the old registration.
        updateRegistration(0, LeagueModel);
        this.mLeagueModel = LeagueModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leagueModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeagueModel(com.privinix.spinthebottle.model.game.LeagueModel LeagueModel, int fieldId) {
        // BR._all sets 0x1 and a leagueUsers change sets 0x2; either one refreshes the list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.leagueUsers) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so flags raised during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.game.LeagueModel leagueModel = mLeagueModel;
        com.privinix.spinthebottle.api.data.LeagueUser[] leagueModelGetLeagueUsers = null;

        // For example, a null model, or one whose getLeagueUsers returns null, passes a null array
        // to onLeagueUsers.
        if ((dirtyFlags & 0x7L) != 0) {



                if (leagueModel != null) {
                    // read LeagueModel.leagueUsers
                    leagueModelGetLeagueUsers = leagueModel.getLeagueUsers();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // getBuildSdkInt returns the device API level, and setTranslationY is available from
            // API 11 on.
            if (getBuildSdkInt() >= 11) {
                // The negated value moves the button up by the close_button_out dimension, which
                // getDimension returns in pixels.
                this.closeButton.setTranslationY(-(this.closeButton.getResources().getDimension(R.dimen.close_button_out)));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getLeagueAdapter().onLeagueUsers(this.list, leagueModelGetLeagueUsers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LeagueModel
        flag 1 (0x2L): leagueUsers
        flag 2 (0x4L): null
    flag mapping end*/
}
