/*
 * Binds youtube_player_layout, whose root FrameLayout includes youtube_player_full_width_layout,
 * and passes the VideoPlayerManager down to that included YoutubePlayerFullWidthLayoutBinding.
 * This binding keeps its own dirty bits: 0x1 for model replaced, 0x2 for included layout changed
 * and 0x4 for full invalidate. It forwards invalidation, pending-binding checks and the lifecycle
 * owner to the child. executeBindings pushes the model to the child when needed, then runs the
 * child's bindings in the same pass, so the child's own observation handles playing, progress and
 * similar updates.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;

public class YoutubePlayerLayoutBindingImpl extends YoutubePlayerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two bound views: index 0 is the root FrameLayout, which includes
        // youtube_player_full_width_layout, and that layout's binding is placed at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"youtube_player_full_width_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.youtube_player_full_width_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @NonNull
    private final YoutubePlayerFullWidthLayoutBinding mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public YoutubePlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YoutubePlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 is the player model, and slot 1 is routed to
        // onChangePlayerFullLayout. playerFullLayout is passed null, so that public field is null
        // for this class, and the included binding is reachable only through mboundView0.
        super(bindingComponent, root, 2
            , null
            );
        this.mboundView0 = (YoutubePlayerFullWidthLayoutBinding) bindings[1];
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full invalidate also pushes the model to the
                // child again.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so both levels refresh on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, because the child is rebound inside this binding's
        // executeBindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel) {
        // Slot 0 now observes the new model, but onChangePlayerModel below only reacts to
        // whole-object changes.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) object, fieldId);
            case 1 :
                return onChangePlayerFullLayout((YoutubePlayerSideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel, int fieldId) {
        // Only BR._all is handled here. Single properties are observed by the child, which
        // registers the same model in its own setPlayerModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is not in the 0x5 mask, so this flag alone does not push the model again. The pass still
     * ends by running the child's bindings.
     */
    private boolean onChangePlayerFullLayout(YoutubePlayerSideLayoutBinding PlayerFullLayout, int fieldId) {
        if (fieldId == BR._all) {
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
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for 0x1 or 0x4. The child's setPlayerModel then sets its own 0x1 flag and
            // requests its rebind.
            this.mboundView0.setPlayerModel(playerModel);
        }
        // Runs the child's pending bindings after the model has been handed down, so child views
        // reflect the new model in the same pass.
        executeBindingsOn(mboundView0);
    }
}
