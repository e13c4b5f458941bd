/*
 * Renders a VideoInfo row: the title, duration, preview image and two click handlers come from the
 * video, and a star button shows a drawable chosen by the video's favorite state. The video is
 * registered as observed object 0, so its change callbacks land in onChangeVideo; a whole-object
 * change sets 0x1 and the other handled id sets 0x2. executeBindings then splits the work. 0x5,
 * the video or invalidate bit, refreshes the text, preview and listeners, while 0x7, any of the
 * three bits, refreshes only the star image. The two listener objects are created once and
 * re-pointed at the current video on each rebind.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class VideoItemBindingImpl extends VideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private OnClickListenerImpl mVideoOnStarAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVideoOnPutAndroidViewViewOnClickListener;

    public VideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are bound: the root frame, the clickable row layout, the preview, the duration
        // text, the star button and the title text, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed video.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.preview.setTag(null);
        this.time.setTag(null);

        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and it is included in both the 0x5 and the 0x7 masks.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((com.privinix.spinthebottle.api.data.media.VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.privinix.spinthebottle.api.data.media.VideoInfo Video) {
        // Moves observation to the new video so that only its changes reach onFieldChange.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.privinix.spinthebottle.api.data.media.VideoInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.privinix.spinthebottle.api.data.media.VideoInfo Video, int fieldId) {
        // Field id 0 means the whole video changed. Id 34 sets 0x2, which rebinds only the star
        // image. Any other id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.favorite) {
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
        java.lang.String videoTitle = null;
        int videoDuration = 0;
        android.graphics.drawable.Drawable starDrawable = null;
        android.view.View.OnClickListener videoOnStarAndroidViewViewOnClickListener = null;
        com.privinix.spinthebottle.api.data.media.VideoInfo video = mVideo;
        android.view.View.OnClickListener videoOnPutAndroidViewViewOnClickListener = null;
        java.lang.String videoIcon = null;
        boolean starredInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a change that sets only 0x2 gives dirtyFlags 0x2, which fails the 0x5 test,
            // so title, duration, preview and listeners are left as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                    // A null video leaves a null title, duration 0, a null icon and null
                    // listeners, so both click targets lose their handlers.
                    if (video != null) {
                        // read video.title
                        videoTitle = video.getTitle();
                        // read video.duration
                        videoDuration = video.getDuration();
                        // read video::onStar
                        videoOnStarAndroidViewViewOnClickListener = (((mVideoOnStarAndroidViewViewOnClickListener == null) ? (mVideoOnStarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVideoOnStarAndroidViewViewOnClickListener).setValue(video));
                        // read video::onPut
                        videoOnPutAndroidViewViewOnClickListener = (((mVideoOnPutAndroidViewViewOnClickListener == null) ? (mVideoOnPutAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVideoOnPutAndroidViewViewOnClickListener).setValue(video));
                        // read video.icon
                        videoIcon = video.getIcon();
                    }
            }
            // Read outside the 0x5 block because a change that sets only 0x2 must still pick the
            // right star; a null video counts as not favorite.
            if (video != null) {
                // read video.favorite
                starredInt0 = video.isFavorite();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (starredInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // pick the star drawable for the favorite state
                starDrawable = starredInt0 ? getDrawableFromResource(mboundView4, R.drawable.ui_video_star_active) : getDrawableFromResource(mboundView4, R.drawable.ui_video_star);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(videoOnPutAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(videoOnStarAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoTitle);
            this.mBindingComponent.getImageAdapter().setVideoPreview(this.preview, videoIcon);
            this.mBindingComponent.getTextAdapter().setDuration(this.time, videoDuration);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, so the star always reflects the favorite state read in this
            // pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, starDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.media.VideoInfo value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.api.data.media.VideoInfo value) {
            this.value = value;
            // A null video yields a null listener, which clears the click handler on the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onStar(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.media.VideoInfo value;
        public OnClickListenerImpl1 setValue(com.privinix.spinthebottle.api.data.media.VideoInfo value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPut(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): video favorite state
        flag 2 (0x4L): null
        flag 3 (0x8L): video is not favorite
        flag 4 (0x10L): video is favorite
    flag mapping end*/
}
