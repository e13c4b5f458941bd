/*
 * Binds an observed AudioPlayer to a LinearLayout root, a DjProgressView and an ImageView, so that
 * each property change refreshes only the views that depend on it. Property notifications come
 * through onFieldChange, which turns field ids into dirty bits; setPlayerModel and invalidateAll
 * also set bits. executeBindings snapshots and clears the bits, calls only the model getters whose
 * masks match, and then applies the results through the component's ImageAdapter and plain view
 * setters. A DataBindingComponent that supplies an ImageAdapter is required from construction
 * onward.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import com.privinix.spinthebottle.BR;

public class AudioPlayerSideLayoutBindingImpl extends AudioPlayerSideLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view receives the song progress, the loading value and the DJ avatar, all through the
     * ImageAdapter rather than through its own setters.
     */
    private final com.privinix.spinthebottle.view.DjProgressView mboundView1;
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mPlayerModelOnClickAndroidViewViewOnClickListener;

    public AudioPlayerSideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioPlayerSideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Checks at construction that the component supplies an ImageAdapter, which four of the
        // view updates in executeBindings call.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.privinix.spinthebottle.view.DjProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate bit. Every mask tested in executeBindings includes 0x80,
                // so this one bit rereads and reapplies everything.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setPlayerModel(com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel) {
        // The model is observed under local field id 0, so its property notifications are routed
        // to onChangePlayerModel.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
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
            // Field id 0 sets the model bit 0x1. Every mask includes that bit, so this
            // notification refreshes all views.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 100 sets 0x2, which only mask 0x83 contains, so it recomputes just the
            // root's visibility.
            case 100: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Ids 23 and 56 set 0x4 and 0x8, and both fall inside mask 0x8d, so either one rereads
            // djId and djPhoto together and reloads the avatar.
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // An unrecognised field id returns false, which sets no bit and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so notifications that arrive during binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        float progress = 0;
        java.lang.String djId = null;
        java.lang.String djPhoto = null;
        com.privinix.spinthebottle.model.music.AudioPlayer playerModel = mPlayerModel;
        int playingViewGone = 0;
        boolean playerModelIsPlaying = false;
        float playerLoading = 0;
        int playerDjLevel = 0;
        android.view.View.OnClickListener playerModelOnClickAndroidViewViewOnClickListener = null;

        // 0xff covers every model bit plus the invalidate bit; when none is set, nothing is read
        // and, because every later mask lies within 0xff, nothing is applied.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the model bit, plus the invalidate bit, plus that property's own bit.
            // For example 0xa1 = 0x80 | 0x20 | 0x1, so loading is reread on invalidateAll, on a
            // loading change or on a new model.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // With a null model every getter is skipped, so the views get the defaults: 0
                    // progress and loading, null DJ id and photo, level 0, a null click listener
                    // and GONE visibility.
                    if (playerModel != null) {
                        // read player.loading
                        playerLoading = playerModel.getLoading();
                    }
            }
            if ((dirtyFlags & 0x8dL) != 0) {

                    if (playerModel != null) {
                        // read player.djId
                        djId = playerModel.getDjId();
                        // read player.djPhoto
                        djPhoto = playerModel.getDjPhoto();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (playerModel != null) {
                        // read player.progress
                        progress = playerModel.getProgress();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (playerModel != null) {
                        // read player.djLevel
                        playerDjLevel = playerModel.getDjLevel();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                        if (playerModel != null) {
                            // read player::onClick
                            playerModelOnClickAndroidViewViewOnClickListener = (((mPlayerModelOnClickAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelOnClickAndroidViewViewOnClickListener).setValue(playerModel));
                        }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (playerModel != null) {
                        // read player.isPlaying
                        playerModelIsPlaying = playerModel.isPlaying();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(playerModelIsPlaying) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read player.isPlaying ? View.VISIBLE : View.GONE
                    playingViewGone = playerModelIsPlaying ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The apply phase tests the same masks as the read phase, so a view is only touched when
        // its inputs were just recomputed.
        if ((dirtyFlags & 0x83L) != 0) {

            // Visibility is applied to the whole root, so a player that is not playing hides the
            // progress view and the image with it.
            this.mboundView0.setVisibility(playingViewGone);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView0.setOnClickListener(playerModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The ImageAdapter methods receive the target view and the values read above, so how
            // progress, loading, the avatar and the skin look is decided there.
            this.mBindingComponent.getImageAdapter().setSongProgress(this.mboundView1, progress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mBindingComponent.getImageAdapter().setSongLoading(this.mboundView1, playerLoading);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            this.mBindingComponent.getImageAdapter().setDjAvatar(this.mboundView1, djPhoto, djId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mBindingComponent.getImageAdapter().setPlayerSkin(this.mboundView2, playerDjLevel);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.music.AudioPlayer value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.music.AudioPlayer value) {
            this.value = value;
            // Returning null for a null model means the view gets no click listener at all, rather
            // than one with no model to forward to.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click and its view are forwarded to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): playerModel.isPlaying
        flag 2 (0x4L): playerModel.djId / playerModel.djPhoto
        flag 3 (0x8L): playerModel.djId / playerModel.djPhoto
        flag 4 (0x10L): playerModel.progress
        flag 5 (0x20L): playerModel.loading
        flag 6 (0x40L): playerModel.djLevel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): !playerModel.isPlaying
        flag 9 (0x200L): playerModel.isPlaying
    flag mapping end*/
}
