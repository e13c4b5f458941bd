/*
 * Binds popup_music_full to a MusicFullModel: the four tab icons reflect
 * model.getMusicTabsModel().getTab(), tab clicks move musicPager to a fixed page, and the close
 * button calls close on the model. The model is observed as local field 0 and its MusicTabsModel
 * as field 1, which is re-registered on every rebind, so a BR.tab change on the tab model sets bit
 * 0x4 and triggers a rebind that swaps the icons. executeBindings snapshots the dirty bits and
 * resolves the tab value once. It sets listeners only on a full invalidation (0x8) and sets
 * drawables whenever any of the low four bits is set. All five click listeners call
 * _internalCallbackOnClick and are told apart by source id.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupMusicFullBindingImpl extends PopupMusicFullBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 6 to 14; slots 0 to 5 hold the root, the four tabs
        // and the close button, whose tags the constructor resets.
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
        sViewsWithIds.put(R.id.topGuideline, 8);
        sViewsWithIds.put(R.id.bottomGuideline, 9);
        sViewsWithIds.put(R.id.background, 10);
        sViewsWithIds.put(R.id.dialog, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.music_pager, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public PopupMusicFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, four tabs, the close button and nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupMusicFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 holds the model and 1 its MusicTabsModel.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (com.privinix.spinthebottle.view.RoundedLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[14]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // The tags on these six views served only to locate them while mapping and are reset to
        // null.
        this.closeButton.setTag(null);
        this.hotTab.setTag(null);
        this.musicFullPopup.setTag(null);
        this.popularTab.setTag(null);
        this.recentTab.setTag(null);
        this.searchTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        // Source ids, not field names, pick the branch in _internalCallbackOnClick: ids 1 to 4
        // select pages 0 to 3, and 5 closes.
        mCallback102 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback103 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xf mask, so a full invalidation both attaches the listeners
                // and recomputes the tab icons.
                mDirtyFlags = 0x8L;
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
        // Only BR.model is recognised; any other id returns false without changing state.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.MusicFullModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.MusicFullModel Model) {
        // Slot 0 moves the observer from the old model to the new one; slot 1 is updated later in
        // executeBindings, because the tab model is read through the model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Tells observers of this binding that its model property changed, then requests a rebind
        // for bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.MusicFullModel) object, fieldId);
            case 1 :
                // Field 1 is the MusicTabsModel read from the model during the last rebind.
                return onChangeModelMusicTabsModel((com.privinix.spinthebottle.model.popup.MusicTabsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.MusicFullModel Model, int fieldId) {
        // Only BR._all counts for the model itself, because its tab model is read on each rebind
        // and observed separately.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMusicTabsModel(com.privinix.spinthebottle.model.popup.MusicTabsModel ModelMusicTabsModel, int fieldId) {
        // A whole-object change sets 0x2 and a change to the tab property sets 0x4; either falls
        // inside the 0xf mask and recomputes all four icons, while other properties return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.tab) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the update survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one reference even if
        // setModel runs in the meantime.
        com.privinix.spinthebottle.model.popup.MusicFullModel model = mModel;
        // Defaults apply when the 0xf mask is clear: tab 0 and null drawables, which are then not
        // applied.
        com.privinix.spinthebottle.model.popup.MusicTabsModel modelMusicTabsModel = null;
        int modelMusicTabsModelTab = 0;
        boolean modelMusicTabsModelTabInt0 = false;
        boolean modelMusicTabsModelTabInt1 = false;
        boolean modelMusicTabsModelTabInt2 = false;
        boolean modelMusicTabsModelTabInt3 = false;
        android.graphics.drawable.Drawable hotTabDrawable = null;
        android.graphics.drawable.Drawable popularTabDrawable = null;
        android.graphics.drawable.Drawable recentTabDrawable = null;
        android.graphics.drawable.Drawable searchTabDrawable = null;

        // Any of bits 0x1 to 0x8 means the tab value may have changed, so it is recomputed from
        // the start.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (model != null) {
                        // read model.musicTabsModel
                        modelMusicTabsModel = model.getMusicTabsModel();
                    }
                    // Registering even a null value keeps slot 1 on the current tab model and
                    // drops the observer on one the model no longer returns.
                    updateRegistration(1, modelMusicTabsModel);


                    // With no model or no tab model the tab stays 0, so the hot icon shows as
                    // active.
                    if (modelMusicTabsModel != null) {
                        // read model.musicTabsModel.tab
                        modelMusicTabsModelTab = modelMusicTabsModel.getTab();
                    }


                    // At most one comparison can be true; a tab outside 0 to 3, for example 5,
                    // leaves all four icons inactive.
                    modelMusicTabsModelTabInt2 = modelMusicTabsModelTab == 2;
                    modelMusicTabsModelTabInt0 = modelMusicTabsModelTab == 0;
                    modelMusicTabsModelTabInt3 = modelMusicTabsModelTab == 3;
                    modelMusicTabsModelTabInt1 = modelMusicTabsModelTab == 1;
        if ((dirtyFlags & 0xfL) != 0) {
            if(modelMusicTabsModelTabInt2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if(modelMusicTabsModelTabInt0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if(modelMusicTabsModelTabInt3) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if(modelMusicTabsModelTabInt1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // pages: 0 hot, 1 favourites, 2 history, 3 search
                recentTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recentTab.getContext(), (modelMusicTabsModelTabInt2) ? R.drawable.ic_music_history_active : R.drawable.ic_music_history_inactive);
                // Example: with tab 1, popularTab gets the active favourites drawable, and the
                // hot, history and search icons get their inactive ones.
                hotTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hotTab.getContext(), (modelMusicTabsModelTabInt0) ? R.drawable.ic_music_hot_active : R.drawable.ic_music_hot_inactive);
                searchTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.searchTab.getContext(), (modelMusicTabsModelTabInt3) ? R.drawable.ic_music_search_active : R.drawable.ic_music_search_inactive);
                popularTabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.popularTab.getContext(), (modelMusicTabsModelTabInt1) ? R.drawable.ic_music_favourites_active : R.drawable.ic_music_favourites_inactive);
        }
        // Listeners are attached only on a full invalidation; they need no model value, because
        // the handler reads mModel or musicPager when it runs.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback105);
            this.hotTab.setOnClickListener(mCallback101);
            this.popularTab.setOnClickListener(mCallback102);
            this.recentTab.setOnClickListener(mCallback103);
            this.searchTab.setOnClickListener(mCallback104);
        }
        // Icons are applied under the same mask used to compute them, so the null defaults are
        // never applied.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hotTab, hotTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.popularTab, popularTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recentTab, recentTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchTab, searchTabDrawable);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 4 switch pages without animation, because setCurrentItem is passed false.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                androidx.viewpager.widget.ViewPager musicPager = this.musicPager;
                if ((musicPager) != (null)) {
                    musicPager.setCurrentItem(0, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                androidx.viewpager.widget.ViewPager musicPager = this.musicPager;
                if ((musicPager) != (null)) {
                    musicPager.setCurrentItem(1, false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                androidx.viewpager.widget.ViewPager musicPager = this.musicPager;
                if ((musicPager) != (null)) {
                    musicPager.setCurrentItem(2, false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                androidx.viewpager.widget.ViewPager musicPager = this.musicPager;
                if ((musicPager) != (null)) {
                    musicPager.setCurrentItem(3, false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                if ((model) != (null)) {
                    model.close();
                }
                break;
            }
        }
    }
    /**
     * Bits 0 to 3 are dirty markers and bits 4 to 11 mark the branches taken. Every bit starts
     * set, so hasPendingBindings is true until the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.musicTabsModel
        flag 2 (0x4L): model.musicTabsModel.tab
        flag 3 (0x8L): null
        flag 4 (0x10L): model.musicTabsModel.tab != 1
        flag 5 (0x20L): model.musicTabsModel.tab == 1
        flag 6 (0x40L): model.musicTabsModel.tab != 2
        flag 7 (0x80L): model.musicTabsModel.tab == 2
        flag 8 (0x100L): model.musicTabsModel.tab != 3
        flag 9 (0x200L): model.musicTabsModel.tab == 3
        flag 10 (0x400L): model.musicTabsModel.tab != 0
        flag 11 (0x800L): model.musicTabsModel.tab == 0
    flag mapping end*/
}
