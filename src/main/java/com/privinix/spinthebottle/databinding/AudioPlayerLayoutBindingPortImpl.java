/*
 * Wraps the included audio_player_side_layout in a FrameLayout and forwards the AudioPlayer to its
 * binding. Invalidation and pending-binding checks also go to that inner binding. executeBindings
 * hands the player down first and then runs the inner binding's own pass in the same call.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.privinix.spinthebottle.model.music.AudioPlayer;

public class AudioPlayerLayoutBindingPortImpl extends AudioPlayerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include at the root (slot 0); its binding is stored in slot 1 of the two-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_side_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.audio_player_side_layout});
        sViewsWithIds = null;
    }
    private final AudioPlayerSideLayoutBinding mboundView0;
    private final FrameLayout mboundView01;
    private long mDirtyFlags = -1L;

    public AudioPlayerLayoutBindingPortImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioPlayerLayoutBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (AudioPlayerSideLayoutBinding) bindings[1];
        // Links the inner side-layout binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this wrapper's full-refresh bit. The inner binding is invalidated
                // alongside, since it tracks its own dirty state.
                mDirtyFlags = 0x2L;
        }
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
        // Still reports pending work when only the inner binding has changes waiting.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setPlayerModel((AudioPlayer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerModel(AudioPlayer playerModel) {
        updateRegistration(0, playerModel);
        this.mPlayerModel = playerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((AudioPlayer) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, sets bit 0x1 here. Any other property id returns
     * false, so this wrapper schedules no rebind for it.
     */
    private boolean onChangePlayerModel(AudioPlayer playerModel, int fieldId) {
        if (fieldId == 0) {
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
        AudioPlayer playerModel = mPlayerModel;

        // Mask 0x3 means a new model (0x1) or a full refresh (0x2); either one hands the current
        // player, possibly null, to the inner binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setPlayerModel(playerModel);
        }
        // Called unconditionally so the inner binding applies its pending changes in the same
        // pass, whether or not this wrapper had flags set.
        executeBindingsOn(mboundView0);
    }
}
