/*
 * Drives the side player view from a VideoPlayerManager: the root LinearLayout's visibility and
 * click handling, a DjProgressView showing progress, loading state and the DJ avatar, and the
 * youtubePlace FrameLayout filled with video data. setPlayerModel observes the model, and each
 * property change callback sets one bit in mDirtyFlags. executeBindings then calls only the
 * getters whose bit, or the model or full-refresh bit, is set. It applies the values through the
 * binding component's ImageAdapter and video adapter.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class YoutubePlayerSideLayoutBindingImpl extends YoutubePlayerSideLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.privinix.spinthebottle.view.DjProgressView mboundView1;
    // variables
    @Nullable
    private com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBindingImpl.OnClickListenerImpl mPlayerModelOnClickAndroidViewViewOnClickListener;

    public YoutubePlayerSideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the DjProgressView, and 2 the
        // youtubePlace FrameLayout passed to the superclass; only one local field, the model, is
        // observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private YoutubePlayerSideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        // executeBindings dereferences mBindingComponent for both the image and the video adapter,
        // so a missing component is checked for here rather than on the first rebind.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.privinix.spinthebottle.view.DjProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.youtubePlace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all views are rewritten on the next pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the playerModel id is accepted; other ids return false.
        if (BR.playerModel == variableId) {
            setPlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel) {
        // Moves observation to the new model, so its property changes arrive through onFieldChange
        // slot 0.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model, including null,
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel, int fieldId) {
        // Each known property id sets its own bit, while _all sets the model bit, which covers
        // them all; an unknown id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.djPhoto) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.djId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.videoData) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: null strings and video data, zero progress
        // and loading, not playing (so GONE), and no click listener.
        java.lang.String playerModelDjPhoto = null;
        float playerModelProgress = 0f;
        java.lang.String playerModelDjId = null;
        com.privinix.spinthebottle.model.music.VideoPlayerManager playerModel = mPlayerModel;
        boolean playerModelIsPlaying = false;
        com.privinix.spinthebottle.model.music.MediaPlayerModel.VideoData playerModelVideoData = null;
        float playerModelLoading = 0f;
        com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBindingImpl.OnClickListenerImpl playerModelOnClickAndroidViewViewOnClickListener = null;
        int playerModelIsPlayingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the property's bit plus 0x1 and 0x80. For example, a progress change
            // alone sets 0x10, which matches 0x91 but no other mask, so only getProgress is read
            // and only setSongProgress runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.videoData
                        playerModelVideoData = playerModel.getVideoData();
                    }
            }
            // djPhoto and djId share one mask because setVjAvatar takes both, so a change to
            // either rereads both.
            if ((dirtyFlags & 0x8dL) != 0) {
                    if (playerModel != null) {
                        // read playerModel.djPhoto
                        playerModelDjPhoto = playerModel.getDjPhoto();
                        // read playerModel.djId
                        playerModelDjId = playerModel.getDjId();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.progress
                        playerModelProgress = playerModel.getProgress();
                    }
            }
            // The listener object is created once, reused across rebinds and re-pointed at the
            // current model; with a null model it stays null here, and setOnClickListener below
            // removes the handler.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (playerModel != null) {
                        // read playerModel::onClick
                        playerModelOnClickAndroidViewViewOnClickListener = (mPlayerModelOnClickAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelOnClickAndroidViewViewOnClickListener;
                        playerModelOnClickAndroidViewViewOnClickListener = playerModelOnClickAndroidViewViewOnClickListener.setValue(playerModel);
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.loading
                        playerModelLoading = playerModel.getLoading();
                    }
            }
            // Visibility follows playing: true gives VISIBLE, while false or a null model gives
            // GONE, which removes the view from layout rather than only hiding it.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.playing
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


                    // read playerModel.playing ? View.VISIBLE : View.GONE
                    playerModelIsPlayingViewVISIBLEViewGONE = ((playerModelIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are updated only after all values are read, each guarded by the same mask used to
        // read its value, so views of unchanged properties are left alone.
        if ((dirtyFlags & 0x83L) != 0) {
            this.mboundView0.setVisibility(playerModelIsPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView0.setOnClickListener(playerModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mBindingComponent.getImageAdapter().setSongProgress(this.mboundView1, playerModelProgress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mBindingComponent.getImageAdapter().setSongLoading(this.mboundView1, playerModelLoading);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            this.mBindingComponent.getImageAdapter().setVjAvatar(this.mboundView1, playerModelDjPhoto, playerModelDjId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // playerModelVideoData is null when the model is null, and it is still passed to
            // setVideoByProvider.
            this.mBindingComponent.getVideoAdapter().setVideoByProvider(this.youtubePlace, playerModelVideoData);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoPlayerManager value;
        /**
         * Returns null rather than itself for a null value, so the result can go straight to
         * setOnClickListener and clear the handler.
         */
        public OnClickListenerImpl setValue(VideoPlayerManager value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the onClick of the model set by the latest setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): playerModel.playing
        flag 2 (0x4L), flag 3 (0x8L): playerModel.djPhoto and playerModel.djId
        flag 4 (0x10L): playerModel.progress
        flag 5 (0x20L): playerModel.loading
        flag 6 (0x40L): playerModel.videoData
        flag 7 (0x80L): null
        flag 8 (0x100L): playerModel.playing ? View.VISIBLE : View.GONE
        flag 9 (0x200L): playerModel.playing ? View.VISIBLE : View.GONE
    flag mapping end*/
}
