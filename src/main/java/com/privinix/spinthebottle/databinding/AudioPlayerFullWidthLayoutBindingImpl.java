/*
 * Drives the full-width audio player views from an AudioPlayer. playing controls the inner
 * LinearLayout's visibility; progress, loading and the DJ photo and id feed the DjProgressView
 * through the component's ImageAdapter; the DJ level picks the ImageView's skin; and clicks on the
 * LinearLayout go to the model's onClick. Each observed property sets its own bit in mDirtyFlags,
 * and executeBindings tests every view update against a mask of the bits it depends on, so one
 * property change touches only the views that read it. A new model or a full refresh sets bits
 * that are in every mask, so everything is redone.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class AudioPlayerFullWidthLayoutBindingImpl extends AudioPlayerFullWidthLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.privinix.spinthebottle.view.DjProgressView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created on first need and then reused; setValue repoints this one instance at the current
     * model.
     */
    private com.privinix.spinthebottle.databinding.AudioPlayerFullWidthLayoutBindingImpl.OnClickListenerImpl mPlayerModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 new model, 0x2 playing, 0x4 djPhoto, 0x8 djId, 0x10 progress, 0x20 loading, 0x40
     * djLevel, 0x80 full refresh. The constructor's invalidateAll replaces the all-ones start
     * value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AudioPlayerFullWidthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root scroll view at 0 and the three bound children at 1 to 3. No view is
        // bound by id alone, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AudioPlayerFullWidthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[0]
            );
        // Every adapter call in executeBindings goes through mBindingComponent, so a missing
        // component is caught at construction.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.audioPlayerScrollView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.privinix.spinthebottle.view.DjProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests, so the next pass refreshes all
                // views.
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
        // Registers this model in slot 0 so its property events reach onFieldChange; the previous
        // model, if any, stops being observed.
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
        // Each property id maps to one bit, and BR._all sets the new-model bit, which is in every
        // mask. A property id not listed here returns false and causes no rebind.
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
        else if (fieldId == BR.djLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change during this pass sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerModelVisible = false;
        int playerModelDjLevel = 0;
        java.lang.String playerModelDjId = null;
        android.view.View.OnClickListener playerModelOnClickAndroidViewViewOnClickListener = null;
        com.privinix.spinthebottle.model.music.AudioPlayer playerModel = mPlayerModel;
        float playerModelProgress = 0.0f;
        java.lang.String playerModelDjPhoto = null;
        float playerModelLoading = 0.0f;
        int viewVISIBLEViewGONE = 0;

        // 0x83 covers new model, playing or full refresh. For example, a playing event alone sets
        // 0x2: 0x2 & 0x83 is nonzero, while 0x91, 0xa1, 0xc1, 0x8d and 0x81 all give zero, so only
        // visibility is updated.
        if ((dirtyFlags & 0x83L) != 0) {



                // A null model leaves playing false, so the LinearLayout becomes GONE.
                if (playerModel != null) {
                    // read playerModel.playing
                    playerModelVisible = playerModel.isPlaying();
                }
            if((dirtyFlags & 0x83L) != 0) {
                if(playerModelVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read playerModel.playing ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((playerModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x91L) != 0) {

                if (playerModel != null) {
                    // read playerModel.progress
                    playerModelProgress = playerModel.getProgress();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                if (playerModel != null) {
                    // read playerModel.loading
                    playerModelLoading = playerModel.getLoading();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                if (playerModel != null) {
                    // read playerModel.djLevel
                    playerModelDjLevel = playerModel.getDjLevel();
                }
        }
        // 0x8d joins djPhoto (0x4) and djId (0x8), so a change to either re-reads both for the
        // single setDjAvatar call.
        if ((dirtyFlags & 0x8dL) != 0) {

                if (playerModel != null) {



                    // read playerModel.djPhoto
                    playerModelDjPhoto = playerModel.getDjPhoto();
                    // read playerModel.djId
                    playerModelDjId = playerModel.getDjId();
                }
        }
        // The listener depends only on the model itself, not on any property event.
        if ((dirtyFlags & 0x81L) != 0) {

                // When the model is null this is skipped, and the LinearLayout's listener is set
                // to null below.
                if (playerModel != null) {
                    // read playerModel::onClick
                    playerModelOnClickAndroidViewViewOnClickListener = (((mPlayerModelOnClickAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickAndroidViewViewOnClickListener = new com.privinix.spinthebottle.databinding.AudioPlayerFullWidthLayoutBindingImpl.OnClickListenerImpl()) : mPlayerModelOnClickAndroidViewViewOnClickListener).setValue(playerModel));
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setOnClickListener(playerModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // With no model, progress and loading both reach the adapter as 0.0.
            this.mBindingComponent.getImageAdapter().setSongProgress(this.mboundView2, playerModelProgress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mBindingComponent.getImageAdapter().setSongLoading(this.mboundView2, playerModelLoading);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            this.mBindingComponent.getImageAdapter().setDjAvatar(this.mboundView2, playerModelDjPhoto, playerModelDjId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The level falls back to 0 when there is no model.
            this.mBindingComponent.getImageAdapter().setPlayerSkin(this.mboundView3, playerModelDjLevel);
        }
    }
    /**
     * Forwards a click to the AudioPlayer held in value; a single instance serves the view and is
     * updated in place by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.music.AudioPlayer value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.music.AudioPlayer value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one holding
            // nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // model before attaching this listener.
            value.onClick(arg0); 
        }
    }
}
