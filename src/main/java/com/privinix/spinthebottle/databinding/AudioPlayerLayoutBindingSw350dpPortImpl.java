/*
 * Binds an AudioPlayer model to a root FrameLayout that includes a side-player layout, and passes
 * the model on to that included binding instead of binding any views itself. The constructor maps
 * two views from the root, wraps the include at index 1 and registers it as a contained binding,
 * so invalidation and pending-work checks reach it. Setting the model, or a change on the observed
 * model, sets a dirty bit. executeBindings then clears the bits under the lock, hands the model to
 * the child and runs the child's bindings in the same pass.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public class AudioPlayerLayoutBindingSw350dpPortImpl extends AudioPlayerLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include slot sits on the root view at index 0. The layout tag, binding index 1 and
        // layout id tell mapBindings where in the bindings array the side layout's binding goes,
        // so the array has 2 entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_side_layout"},
            new int[] {1},
            new int[] {com.privinix.spinthebottle.R.layout.audio_player_side_layout});
        sViewsWithIds = null;
    }
    // views
    private final com.privinix.spinthebottle.databinding.AudioPlayerSideLayoutBinding mboundView0;
    private final android.widget.FrameLayout mboundView01;

    public AudioPlayerLayoutBindingSw350dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioPlayerLayoutBindingSw350dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.privinix.spinthebottle.databinding.AudioPlayerSideLayoutBinding) bindings[1];
        // Registering the child as contained lets this binding's invalidateAll and pending-binding
        // checks cascade into it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with the single invalidate bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so earlier bits are dropped. That is harmless
                // because bit 0x2 alone already passes the 0x3 mask in executeBindings.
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
        // Pending work in the included binding also counts, so a clean parent with a dirty child
        // still reports true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 227 is accepted here; any other id returns false to tell the caller the
        // variable does not belong to this layout.
        if (227 == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.AudioPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel) {
        // updateRegistration observes the new model under local field id 0 and stops observing the
        // previous one, so the model's property changes arrive in onFieldChange with localFieldId
        // 0.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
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
                return onChangePlayerModel((com.privinix.spinthebottle.model.music.AudioPlayer) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty. Any other property id returns false and
            // schedules no rebind of this parent.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.music.AudioPlayer playerModel = mPlayerModel;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, after
        // invalidateAll dirtyFlags is 0x2, 0x2 & 0x3 is nonzero, and the child receives the
        // current model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
                        mboundView0.setPlayerModel(playerModel);
        }
        // The child's bindings run now, in this pass, rather than waiting for the child's own
        // scheduled rebind.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
