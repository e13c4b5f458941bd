/*
 * Fills a ladder item from three values: the cup image and the title come from a league number,
 * and two avatars come from the selected profile and the user's own profile. Setters record a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, then for each set bit reads that value's fields and passes them to the ImageAdapter or
 * league adapter of the binding component. The bits are 0x1 selectedProfile, 0x2 profile, 0x4
 * league and 0x8 full refresh, so each mask below is one value's bit combined with 0x8.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class LeaguesLadderItemBindingImpl extends LeaguesLadderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions get the fixed slots 5 and 6, so mapBindings
        // still returns them for the cupAxis and prize fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cup_axis, 5);
        sViewsWithIds.put(R.id.prize, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeaguesLadderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the bound views, and 5 and 6 are the id-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaguesLadderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[4]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.cup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedProfileImage.setTag(null);
        this.selfProfileImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 so that the first pass updates all four bound views.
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

    /**
     * Sends each variable id to its setter; an unknown id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectedProfile == variableId) {
            setSelectedProfile((com.privinix.spinthebottle.api.data.UserShort) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((com.privinix.spinthebottle.api.data.UserShort) variable);
        }
        else if (BR.league == variableId) {
            setLeague((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null profile is accepted; the next pass then gives setGameAvatar a null id and a null
     * photo URL.
     */
    public void setSelectedProfile(@Nullable com.privinix.spinthebottle.api.data.UserShort SelectedProfile) {
        this.mSelectedProfile = SelectedProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedProfile);
        super.requestRebind();
    }
    public void setProfile(@Nullable com.privinix.spinthebottle.api.data.UserShort Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    /**
     * Only stores the value; the league is turned into an int when bindings run.
     */
    public void setLeague(@Nullable java.lang.Integer League) {
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Taking and zeroing the flags in one synchronized block keeps a concurrent setter's bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.privinix.spinthebottle.api.data.UserShort selectedProfile = mSelectedProfile;
        com.privinix.spinthebottle.api.data.UserShort profile = mProfile;
        java.lang.Integer league = mLeague;
        int androidxDatabindingViewDataBindingSafeUnboxLeague = 0;
        java.lang.String selectedProfileId = null;
        java.lang.String selectedProfilePhotoUrl = null;
        java.lang.String profilePhotoUrl = null;
        java.lang.String profileId = null;

        // Example: setProfile alone leaves 0x2. Since 0x2 & 0x9 and 0x2 & 0xc are both 0, only the
        // own-avatar branch under mask 0xa runs.
        if ((dirtyFlags & 0x9L) != 0) {



                // The id and photo URL stay null when there is no selected profile.
                if (selectedProfile != null) {
                    // read selectedProfile.id
                    selectedProfileId = selectedProfile.getId();
                    // read selectedProfile.photo_url
                    selectedProfilePhotoUrl = selectedProfile.getPhoto_url();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (profile != null) {
                    // read profile.photo_url
                    profilePhotoUrl = profile.getPhoto_url();
                    // read profile.id
                    profileId = profile.getId();
                }
        }
        // A null league unboxes to 0, and that 0 goes to both the cup setter and the name setter.
        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(league)
                androidxDatabindingViewDataBindingSafeUnboxLeague = androidx.databinding.ViewDataBinding.safeUnbox(league);
        }
        // The cup image and the title depend on the league alone, so they are refreshed together.
        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getImageAdapter().setLeaguesCupImage(this.cup, androidxDatabindingViewDataBindingSafeUnboxLeague);
            mBindingComponent.getLeagueAdapter().setLeagueName(this.title, androidxDatabindingViewDataBindingSafeUnboxLeague);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both avatars use the same setGameAvatar call, each with its own view, URL and id.
            mBindingComponent.getImageAdapter().setGameAvatar(this.selectedProfileImage, selectedProfilePhotoUrl, selectedProfileId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            mBindingComponent.getImageAdapter().setGameAvatar(this.selfProfileImage, profilePhotoUrl, profileId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
