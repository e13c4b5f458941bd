/*
 * Binds a layout whose root FrameLayout hosts an included youtube_player_side_layout binding, and
 * passes a VideoPlayerManager down into that binding. setPlayerModel and the change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, pushes the model into the included binding when needed, then runs that binding's
 * own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the
 * included binding, so the two stay in step.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YoutubePlayerLayoutBindingSw350dpImpl extends YoutubePlayerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes youtube_player_side_layout, and its binding lands at index 1
        // of the array mapBindings fills; no views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"youtube_player_side_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.youtube_player_side_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public YoutubePlayerLayoutBindingSw350dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the root FrameLayout and index 1 is the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YoutubePlayerLayoutBindingSw350dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes rebind requests from the included binding go through this binding.
        setContainedBinding(this.playerFullLayout);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings hands the model to the included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x4, the full-refresh bit, which
                // executeBindings treats like a model change through its 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        playerFullLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerFullLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 227 is the only id accepted; any other id returns false and changes nothing.
        if (227 == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel) {
        // Slot 0 stops observing the old model and starts observing the new one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerFullLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setPlayerModel and 1 is the included binding;
        // for either, only field id 0 sets a dirty bit, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) object, fieldId);
            case 1 :
                return onChangePlayerFullLayout((com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerFullLayout(com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBinding PlayerFullLayout, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.music.VideoPlayerManager playerModel = mPlayerModel;
        // 0x5 is the model bit plus the full-refresh bit. For example, an included-layout change
        // alone leaves 0x2, so the model is not pushed again, but executeBindingsOn below still
        // runs that binding.
        if ((dirtyFlags & 0x5L) != 0) {
            playerFullLayout.setPlayerModel(playerModel);
        }
        executeBindingsOn(playerFullLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): playerFullLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
