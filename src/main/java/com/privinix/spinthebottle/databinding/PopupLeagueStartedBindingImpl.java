/*
 * Binds a LeagueModel to the league-started popup. The league number taken from its league info
 * selects both the cup image and the title text, while the description and button text come from
 * fixed asset keys. setLeague, and change events from the observed league, set bits in mDirtyFlags
 * and request a rebind. executeBindings clears those bits and updates only the affected views. The
 * image, league and text adapters all come from the binding component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.LeagueAdapter;

public class PopupLeagueStartedBindingImpl extends PopupLeagueStartedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopupLeagueStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, and the casts in the private constructor consume indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupLeagueStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the league, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // A binding component is required, because executeBindings takes its image, league and
        // text adapters from it.
        ensureBindingComponentIsNotNull(LeagueAdapter.class);
        this.cup.setTag(null);
        this.leagueStarted.setTag(null);
        this.leagueStartedPopup.setTag(null);
        this.title.setTag(null);
        this.toLeague.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. Because the 0x7 mask includes that bit, a full pass
                // redoes the cup, the title and both asset texts.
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
        if (BR.league == variableId) {
            setLeague((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeague(@Nullable com.privinix.spinthebottle.model.game.LeagueModel League) {
        // Observes the new league under slot 0; a null league only unregisters the old one.
        updateRegistration(0, League);
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.league);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeague((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeague(com.privinix.spinthebottle.model.game.LeagueModel League, int fieldId) {
        // Whole-object changes set 0x1 and leagueInfo changes set 0x2; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.leagueInfo) {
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
            // Snapshot and clear under the lock so that changes arriving mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int leagueGetLeagueInfoLeague = 0;
        com.privinix.spinthebottle.api.data.response.LeagueInfoMessage leagueGetLeagueInfo = null;
        com.privinix.spinthebottle.model.game.LeagueModel league = mLeague;

        // A change to the league, to leagueInfo, or a full invalidate re-reads the league number.
        // For example, a null league or null league info leaves the number at 0, and 0 is passed
        // to both adapters.
        if ((dirtyFlags & 0x7L) != 0) {



                if (league != null) {
                    // read league.leagueInfo
                    leagueGetLeagueInfo = league.getLeagueInfo();
                }


                if (leagueGetLeagueInfo != null) {
                    // read league.leagueInfo.league
                    leagueGetLeagueInfoLeague = leagueGetLeagueInfo.getLeague();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are driven by the same league number read above.
            this.mBindingComponent.getImageAdapter().setLeagueCupImage(this.cup, leagueGetLeagueInfoLeague);
            this.mBindingComponent.getLeagueAdapter().setLeagueName(this.title, leagueGetLeagueInfoLeague);
        }
        // The fixed asset text keys are applied once per full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.leagueStarted, "dlg:league_start:desc", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.toLeague, "dlg:league_start:btn", null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): league
        flag 1 (0x2L): leagueInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
