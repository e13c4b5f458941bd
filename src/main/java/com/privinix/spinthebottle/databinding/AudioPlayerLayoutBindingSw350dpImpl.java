/*
 * Places audio_player_side_layout inside a FrameLayout and relays the AudioPlayer to that included
 * binding. Calls to invalidate everything or to check for pending work are passed on to the inner
 * binding. Each executeBindings pass hands the player down before running the inner binding's
 * pass, so the inner views see the new player at once.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.privinix.spinthebottle.model.music.AudioPlayer;

public class AudioPlayerLayoutBindingSw350dpImpl extends AudioPlayerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The FrameLayout root (slot 0) includes a single layout, whose binding occupies slot 1 of
        // the two-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_side_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.audio_player_side_layout});
        sViewsWithIds = null;
    }
    private final AudioPlayerSideLayoutBinding mboundView0;
    private final FrameLayout mboundView01;
    private long mDirtyFlags = -1L;

    public AudioPlayerLayoutBindingSw350dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioPlayerLayoutBindingSw350dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (AudioPlayerSideLayoutBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh here. The included binding is also invalidated,
                // because it keeps its own flags.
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
        // Pending changes in the included binding count as pending for this wrapper too.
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
     * Reacts only to field id 0, the whole player changing, by setting bit 0x1. Other ids return
     * false and request nothing here.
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

        // After a new model (0x1) or a full refresh (0x2), the current player, even a null one, is
        // passed to the included binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setPlayerModel(playerModel);
        }
        // Runs the included binding's pass every time, so its own dirty flags are applied now even
        // when this wrapper had nothing to do.
        executeBindingsOn(mboundView0);
    }
}
