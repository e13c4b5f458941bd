/*
 * Binds the same youtube_player_layout contract to a hierarchy whose root FrameLayout includes
 * youtube_player_side_layout, and exposes that YoutubePlayerSideLayoutBinding through the public
 * playerFullLayout field. The flow mirrors the other layout binding. The model is stored and
 * flagged with 0x1, a full invalidate sets 0x4, and child-layout changes set 0x2. executeBindings
 * hands the model to the child for 0x1 or 0x4 before running the child's bindings. Variable and
 * property ids are compared as plain integers rather than through BR constants.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class YoutubePlayerLayoutBindingPortImpl extends YoutubePlayerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root FrameLayout, and index 1 receives the binding of the included
        // youtube_player_side_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"youtube_player_side_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.youtube_player_side_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public YoutubePlayerLayoutBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YoutubePlayerLayoutBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other subclass, the included binding is passed up and stored in
        // playerFullLayout, so that public field is set here.
        super(bindingComponent, root, 2
            , (com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through it.
        setContainedBinding(this.playerFullLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated alongside this binding, and 0x4 falls inside the 0x5 mask, so
        // the model is pushed down again.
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
        // Pending work in the child counts as well, because the child is rebound within this
        // binding's executeBindings.
        if (playerFullLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 227 is accepted and routed to setPlayerModel. Any other id returns
        // false and changes nothing.
        if (227 == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel) {
        // Slot 0 now observes the new model, and its callbacks arrive in onChangePlayerModel.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 227 that setVariable accepts.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        playerFullLayout.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets the model flag. Any other property id from the observed model
        // returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerFullLayout(YoutubePlayerSideLayoutBinding PlayerFullLayout, int fieldId) {
        // Sets 0x2, which the 0x5 mask leaves out, so this alone does not push the model to the
        // child again.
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
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for model replacement (0x1) or full invalidate (0x4). A null mPlayerModel is
            // passed down as null.
            this.playerFullLayout.setPlayerModel(playerModel);
        }
        // Runs the child's pending bindings after the model hand-off, in the same pass.
        executeBindingsOn(playerFullLayout);
    }
}
