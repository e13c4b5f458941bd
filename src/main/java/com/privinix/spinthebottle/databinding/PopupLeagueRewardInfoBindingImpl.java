/*
 * Binds the league reward info popup to a RewardInfoModel and routes the close button to that
 * model. Construction maps the view tree, links the included prize layout as the child binding
 * items, and creates one click listener. setModel and whole-object change notifications set bits
 * in mDirtyFlags and schedule a rebind. executeBindings takes the flags under the lock, and when
 * the model changes it writes the chest drawable, the title and the subtitle visibility. It also
 * hands the prize model to the child, and on a full invalidation it attaches the click listener
 * and the subtitle asset text. Clicks reach _internalCallbackOnClick, which calls close on the
 * model current at that moment.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupLeagueRewardInfoBindingImpl extends PopupLeagueRewardInfoBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the view at index 1 (body) holds the layout_league_prizes include, whose
        // binding goes to index 6, and views found only by id fill indices 7 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_prizes"},
            new int[] {6},
            new int[] {R.layout.layout_league_prizes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shine, 7);
        sViewsWithIds.put(R.id.shine_place, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.close_button_place, 10);
        sViewsWithIds.put(R.id.chest_place, 11);
    }
    /**
     * A single listener shared by the close button; it forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public PopupLeagueRewardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupLeagueRewardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2 hold the model, its prizes model and the items child binding, as
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Space) bindings[10]
            , (android.view.View) bindings[9]
            , (com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Title and subtitle go through getTextAdapter on the component, so a missing component
        // fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.body.setTag(null);
        this.chest.setTag(null);
        this.closeButton.setTag(null);
        setContainedBinding(this.items);
        this.leagueRewardInfoPopup.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidateAll, so it already exists when the first pass
        // attaches it to closeButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set; it passes both the 0xb and the 0x9 test, so one pass reads
                // every model value, and it is the only bit that attaches the click listener and
                // the subtitle text.
                mDirtyFlags = 0x8L;
        }
        items.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (items.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel Model) {
        // Slot 0 now observes the new model, or nothing for null, so notifications from a replaced
        // model stop dirtying this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        items.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel) object, fieldId);
            case 1 :
                return onChangeModelPrizesModel((com.privinix.spinthebottle.model.RewardInfoPrizeModel) object, fieldId);
            case 2 :
                return onChangeItems((com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel Model, int fieldId) {
        // Only BR._all marks the binding dirty; a notification for one named property returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrizesModel(com.privinix.spinthebottle.model.RewardInfoPrizeModel ModelPrizesModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBinding Items, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set by a setter while the views are being
            // written start a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String titleGetObjectTitle = null;
        // Defaults used when the model is null: visibility 0 equals View.VISIBLE, and the drawable
        // and the title stay null.
        int modelSubtitleVisibility = 0;
        android.graphics.drawable.Drawable modelTopDrawable = null;
        com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel model = mModel;
        com.privinix.spinthebottle.model.RewardInfoPrizeModel modelPrizesModel = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // E.g. setModel leaves 0x1, which passes both tests, so the drawable, title and
            // visibility are read and written and the prizes model is re-read for items; a 0x2
            // from the prizes model passes only 0xb and refreshes just items.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.topDrawable
                        modelTopDrawable = model.getTopDrawable();
                        // read model.title
                        titleGetObjectTitle = model.getTitle();
                        // read model.subtitleVisibility
                        modelSubtitleVisibility = model.getSubtitleVisibility();
                    }
            }
                    if (model != null) {
                        // read model.prizesModel
                        modelPrizesModel = model.getPrizesModel();
                    }
                    // Slot 1 is moved to the current prizes model, or cleared when there is none,
                    // so only that object is observed.
                    updateRegistration(1, modelPrizesModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chest, modelTopDrawable);
            this.subTitle.setVisibility(modelSubtitleVisibility);
            mBindingComponent.getTextAdapter().setText(this.title, titleGetObjectTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback51);
            // The subtitle text comes from a fixed asset key while its visibility comes from the
            // model, so the two are updated independently.
            mBindingComponent.getTextAdapter().setAssetsText(this.subTitle, "dlg:league:desc:prize_subtitle", null, false, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.items.setModel(modelPrizesModel);
        }
        // Runs the child's pending bindings in this pass; a 0x4 bit on its own reaches only this
        // call.
        executeBindingsOn(items);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.rewarddialogs.RewardInfoModel model = mModel;

        // mModel is read once into a local, so a concurrent setModel cannot make it null between
        // the check and the call; with no model a click does nothing, and sourceId goes unchecked
        // because there is only one listener.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.prizesModel
        flag 2 (0x4L): items
        flag 3 (0x8L): null
    flag mapping end*/
}
