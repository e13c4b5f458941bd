/*
 * Binds a VideoPlayerManager to the full-width player layout. The model's playing flag drives a
 * LinearLayout's visibility, and the model supplies that layout's click listener. Its progress,
 * loading, DJ photo and DJ id reach a DjProgressView through the component's ImageAdapter, and its
 * videoData reaches the youtubePlace frame through the VideoAdapter. setPlayerModel and the
 * model's property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose mask matches.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class YoutubePlayerFullWidthLayoutBindingImpl extends YoutubePlayerFullWidthLayoutBinding {

    /**
     * Both tables are null because this layout has no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives progress, loading and avatar values only through the ImageAdapter calls in
     * executeBindings.
     */
    @NonNull
    private final com.privinix.spinthebottle.view.DjProgressView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mPlayerModelOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects four views: index 0 is the root scroll view, 1 the LinearLayout, 2 the
     * DjProgressView and 3 the youtubePlace frame, matching the casts in the private constructor.
     */
    public YoutubePlayerFullWidthLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private YoutubePlayerFullWidthLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field slot: slot 0 observes the player model, and onFieldChange routes
        // its callbacks to onChangePlayerModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[0]
            );
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls getImageAdapter and getVideoAdapter on mBindingComponent.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tags are cleared once the views are captured, so the bound views keep no
        // layout-assigned tag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.privinix.spinthebottle.view.DjProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.youtubePlace.setTag(null);
        this.youtubePlayerScrollView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 dirty value with 0x80 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings (0xff, 0xc1,
                // 0x8d, 0x91, 0x81, 0xa1, 0x83) includes it, so all views are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings consumes the flags, and again
            // after any setter call or observed model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the playerModel variable is known here. Any other id leaves the binding untouched
        // and returns false, so callers can tell the value was not applied.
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
        // Moves observation in slot 0 from the previous model to the new one, so its property
        // changes arrive through onFieldChange.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // 0x1 marks the model itself as replaced. Every mask in executeBindings contains 0x1,
            // so all views are re-read from the new model.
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
    /**
     * Maps each observed property id to its own bit. For example, a progress change sets 0x10,
     * which only the 0x91 masks test, so only setSongProgress runs. BR._all sets 0x1 and refreshes
     * everything. Unknown ids return false and set no flag.
     */
    private boolean onChangePlayerModel(com.privinix.spinthebottle.model.music.VideoPlayerManager PlayerModel, int fieldId) {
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
        // Flags are copied and cleared while the lock is held, so changes flagged during the rest
        // of this pass wait for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerModelPlaying = false;
        com.privinix.spinthebottle.model.music.MediaPlayerModel.VideoData playerModelVideoData = null;
        float playerModelProgress = 0;
        float playerModelLoading = 0;
        java.lang.String playerModelDjPhoto = null;
        java.lang.String playerModelDjId = null;
        // Read once into a local. If it is null, the defaults above stay in place: playing is
        // false (so GONE), there is no click listener, progress and loading are 0, and photo, id
        // and video data are null.
        com.privinix.spinthebottle.model.music.VideoPlayerManager playerModel = mPlayerModel;
        OnClickListenerImpl playerModelOnClickAndroidViewViewOnClickListener = null;
        int playerModelPlayingViewVISIBLEViewGONE = 0;

        // 0xff covers every flag bit this class sets, so the model reads run whenever anything is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means a videoData change (0x40), a model replacement (0x1) or a full invalidate
            // (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.videoData
                        playerModelVideoData = playerModel.getVideoData();
                    }
            }
            // 0x8d joins djPhoto (0x4) and djId (0x8), so a change to either re-reads both, since
            // setVjAvatar takes the two together.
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
            // The listener depends only on which model is bound, so it is rebuilt only on
            // replacement or full invalidate. The cached OnClickListenerImpl is retargeted rather
            // than recreated.
            if ((dirtyFlags & 0x81L) != 0) {



                    if (playerModel != null) {
                        // read (playerModel)::onClick
                        playerModelOnClickAndroidViewViewOnClickListener = (((mPlayerModelOnClickAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelOnClickAndroidViewViewOnClickListener).setValue(playerModel));
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {



                    if (playerModel != null) {
                        // read playerModel.loading
                        playerModelLoading = playerModel.getLoading();
                    }
            }
            // 0x83 is a playing change (0x2) plus replacement and invalidate. For example,
            // isPlaying() returning true gives VISIBLE, while false or a missing model gives GONE.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.playing
                        playerModelPlaying = playerModel.isPlaying();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(playerModelPlaying) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read playerModel.playing ? View.VISIBLE : View.GONE
                playerModelPlayingViewVISIBLEViewGONE = ((playerModelPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setVisibility(playerModelPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setOnClickListener(playerModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                // Each ImageAdapter call receives the DjProgressView and the values read above.
                // Which view properties change is decided inside ImageAdapter.
                this.mBindingComponent.getImageAdapter().setSongProgress(this.mboundView2, playerModelProgress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                this.mBindingComponent.getImageAdapter().setSongLoading(this.mboundView2, playerModelLoading);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

                this.mBindingComponent.getImageAdapter().setVjAvatar(this.mboundView2, playerModelDjPhoto, playerModelDjId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // When no model is bound, playerModelVideoData is still null here and is passed on
                // as null.
                this.mBindingComponent.getVideoAdapter().setVideoByProvider(this.youtubePlace, playerModelVideoData);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.music.VideoPlayerManager value;
        /**
         * Returning null for a null model means the listener assignment clears the click listener
         * instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.music.VideoPlayerManager value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model given in the last setValue call.
            this.value.onClick(arg0); 
        }
    }
}
