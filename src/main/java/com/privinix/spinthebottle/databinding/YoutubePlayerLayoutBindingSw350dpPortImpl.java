/*
 * Binds a layout whose root FrameLayout contains an included youtube_player_side_layout binding,
 * and relays a VideoPlayerManager into it. Setting the model or receiving a change marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and resets those bits under the
 * lock, hands the model to the included binding if the model or full-refresh bit is set, and runs
 * the included binding's pending work. Invalidation, the pending check and the lifecycle owner are
 * all forwarded to the included binding as well.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YoutubePlayerLayoutBindingSw350dpPortImpl extends YoutubePlayerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 0, the root, and its binding is stored at index 1 of the mapped
        // array; sViewsWithIds is null because no view is found by id.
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

    public YoutubePlayerLayoutBindingSw350dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root FrameLayout at index 0 and the included
        // binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YoutubePlayerLayoutBindingSw350dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the included binding's rebind requests through this one.
        setContainedBinding(this.playerFullLayout);
        setRootTag(root);
        // Forces a full refresh so the included binding gets the model on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves just the full-refresh bit 0x4, which executeBindings
                // handles the same way as a new model through its 0x5 mask.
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
        // The included binding's pending work also counts, because executeBindings runs it.
        if (playerFullLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is handled; every other id returns false and nothing is set.
        if (227 == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel) {
        // Observation moves from the previous model to this one, so later property changes come
        // through onFieldChange slot 0.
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
        // Slot 0 is the model and slot 1 the included binding; in both, only field id 0 marks a
        // bit, while any other id returns false.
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
        // The mask 0x5 covers the model and full-refresh bits. For example, if only the included
        // binding changed (0x2), the model is not set again, yet executeBindingsOn still processes
        // that binding.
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
