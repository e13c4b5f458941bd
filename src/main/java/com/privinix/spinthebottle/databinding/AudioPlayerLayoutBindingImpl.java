/*
 * Wraps audio_player_full_width_layout as an included child and hands its own AudioPlayer down to
 * it, so the child does the actual view updates. Invalidation, pending-binding checks and the
 * lifecycle owner are all forwarded to the child. Each binding pass sets the child's model when
 * needed and then runs the child's bindings in the same pass.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class AudioPlayerLayoutBindingImpl extends AudioPlayerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root FrameLayout at 0, whose include of the full-width layout becomes
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_full_width_layout"},
            new int[] {1},
            new int[] {R.layout.audio_player_full_width_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.privinix.spinthebottle.databinding.AudioPlayerFullWidthLayoutBinding mboundView01;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AudioPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView01 = (com.privinix.spinthebottle.databinding.AudioPlayerFullWidthLayoutBinding) bindings[1];
        // Registers the child under this binding, so the child's binding passes run from this
        // one's.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; invalidating the child as well makes the next pass
                // redo its views too.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since the child's bindings run through
        // this binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.AudioPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel) {
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included child keeps its own lifecycle owner, so it is given the same one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.privinix.spinthebottle.model.music.AudioPlayer) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel, int fieldId) {
        // Only whole-object changes are tracked here. Individual property events are handled by
        // the child, which registers the model itself once setPlayerModel is called on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.privinix.spinthebottle.model.music.AudioPlayer playerModel = mPlayerModel;
        // The model is pushed to the child only on a new model (0x1) or a full refresh (0x2); the
        // child then applies its own masks.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView01.setPlayerModel(playerModel);
        }
        // Runs the child's pending bindings now, so its views are current when this pass returns,
        // even if nothing changed at this level.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
