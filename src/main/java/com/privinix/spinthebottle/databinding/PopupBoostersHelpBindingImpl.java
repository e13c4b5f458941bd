/*
 * Binds the boosters help popup's view tree and keeps it filled. The constructor sorts the
 * inflated views into typed fields. Seven included item bindings and four text views get fixed
 * asset text keys, drawables and colours. The close button is wired so that a tap calls close() on
 * the model. One long bit mask, mDirtyFlags, records what needs work: setters and change callbacks
 * set bits under the object's lock, and executeBindings reads and clears the mask in one step
 * before doing anything. The static content depends only on bit 0x20, which only invalidateAll
 * sets. Lifecycle, invalidation, pending checks and execution are each passed on to all seven
 * included bindings.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;
import com.privinix.spinthebottle.model.popup.boosters.BoostersHelpModel;

/**
 * Implements the click listener interface so that mCallback64 sends close-button taps back into
 * _internalCallbackOnClick with source id 1.
 */
public class PopupBoostersHelpBindingImpl extends PopupBoostersHelpBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots hold every view that mapBindings records, with index 0 as the root. The
        // LinearLayout in slot 3 hosts seven included layouts in slots 7 to 13, in the order
        // listed. So slots 7 and 10 are header items and the other five are help items.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(3,
            new String[] {"booster_header_item", "booster_help_item", "booster_help_item", "booster_header_item", "booster_help_item", "booster_help_item", "booster_help_item"},
            new int[] {7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.booster_header_item, R.layout.booster_help_item, R.layout.booster_help_item, R.layout.booster_header_item, R.layout.booster_help_item, R.layout.booster_help_item, R.layout.booster_help_item});
        // Views found by id rather than by tag get fixed slots 14 to 19: the four guidelines, the
        // background image and the scroll view. The constructor casts them from those same
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 14);
        sViewsWithIds.put(R.id.endGuideline, 15);
        sViewsWithIds.put(R.id.topGuideline, 16);
        sViewsWithIds.put(R.id.bottomGuideline, 17);
        sViewsWithIds.put(R.id.background, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Slots 3, 4, 7, 8 and 9 have no public field in the base class, so they are kept here
     * privately. The three item bindings are the first entries under the LinearLayout in slot 3.
     */
    @NonNull
    private final com.privinix.spinthebottle.databinding.BoosterHeaderItemBinding mboundView31;
    @NonNull
    private final com.privinix.spinthebottle.databinding.BoosterHelpItemBinding mboundView32;
    @NonNull
    private final com.privinix.spinthebottle.databinding.BoosterHelpItemBinding mboundView33;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Starts at -1, every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x20. The bit meanings are listed in the flag mapping
     * at the end of the class.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 20-entry array using the include and id tables above.
     * The private constructor then casts each entry by index.
     */
    public PopupBoostersHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PopupBoostersHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, 0 to 4, that onFieldChange handles. The casts
        // must follow the base constructor's parameter order, because a swapped index would put
        // the wrong view in a field or throw a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[18]
            , (com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) bindings[13]
            , (com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) bindings[11]
            , (com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.privinix.spinthebottle.databinding.BoosterHeaderItemBinding) bindings[10]
            , (com.privinix.spinthebottle.view.CustomScrollView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // executeBindings calls mBindingComponent.getTextAdapter(). A component without one is
        // therefore rejected here, at construction, rather than failing in the middle of a bind.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Registers each included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.boosterLeague5);
        setContainedBinding(this.boosterLeagueKiss2x);
        setContainedBinding(this.boosterLeagueKissLim10);
        this.boostersHelpPopup.setTag(null);
        this.closeButton.setTag(null);
        this.desc.setTag(null);
        setContainedBinding(this.leagueHeader);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.privinix.spinthebottle.databinding.BoosterHeaderItemBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) bindings[8];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) bindings[9];
        setContainedBinding(this.mboundView33);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sectionLeagueDesc.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20 and schedules the first pass, so the static text, icons and listener are
        // applied once the view is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough for executeBindings to
                // apply everything it sets. Earlier bits are dropped by the assignment.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated outside the lock, and each schedules its own rebind.
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        leagueHeader.invalidateAll();
        boosterLeagueKiss2x.invalidateAll();
        boosterLeagueKissLim10.invalidateAll();
        boosterLeague5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding still has work. Otherwise each included binding is
            // asked in turn, and the first true answer ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (leagueHeader.hasPendingBindings()) {
            return true;
        }
        if (boosterLeagueKiss2x.hasPendingBindings()) {
            return true;
        }
        if (boosterLeagueKissLim10.hasPendingBindings()) {
            return true;
        }
        if (boosterLeague5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted, and any other id returns false so the caller knows the
        // variable is unknown. A value of the wrong type for BR.model fails with a
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((BoostersHelpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BoostersHelpModel Model) {
        // Registers the new model in observed slot 0 in place of any earlier one, so its change
        // notifications reach onFieldChange case 0. A null model leaves the slot empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData inside them follows the
        // popup's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        leagueHeader.setLifecycleOwner(lifecycleOwner);
        boosterLeagueKiss2x.setLifecycleOwner(lifecycleOwner);
        boosterLeagueKissLim10.setLifecycleOwner(lifecycleOwner);
        boosterLeague5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot that reported a change, matching bits 0x1 to 0x10 in
        // the flag mapping below. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BoostersHelpModel) object, fieldId);
            case 1 :
                return onChangeBoosterLeague5((com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) object, fieldId);
            case 2 :
                return onChangeLeagueHeader((com.privinix.spinthebottle.databinding.BoosterHeaderItemBinding) object, fieldId);
            case 3 :
                return onChangeBoosterLeagueKiss2x((com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) object, fieldId);
            case 4 :
                return onChangeBoosterLeagueKissLim10((com.privinix.spinthebottle.databinding.BoosterHelpItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BoostersHelpModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty and returns true. A
        // single-property notification returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeModel for slot 1, using bit 0x2. The next three methods use bits
     * 0x4, 0x8 and 0x10 in the same way.
     */
    private boolean onChangeBoosterLeague5(com.privinix.spinthebottle.databinding.BoosterHelpItemBinding ViewmodelBoosterLeague5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueHeader(com.privinix.spinthebottle.databinding.BoosterHeaderItemBinding ViewmodelLeagueHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoosterLeagueKiss2x(com.privinix.spinthebottle.databinding.BoosterHelpItemBinding ViewmodelBoosterLeagueKiss2x, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoosterLeagueKissLim10(com.privinix.spinthebottle.databinding.BoosterHelpItemBinding ViewmodelBoosterLeagueKissLim10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it in the same locked step. A change that
        // arrives during binding then sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static content is bound only after invalidateAll
        if ((dirtyFlags & 0x20L) != 0) {
                    // Every help item gets five values: background, description key, icon, title
                    // key and title colour. The three league items share the league background and
                    // a turquoise title. The two items under the LinearLayout below use the kiss
                    // background and a violet title.
                    this.boosterLeague5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.booster_info_league_background));
                    this.boosterLeague5.setDesc("dlg:booster_info:league5:desc");
                    this.boosterLeague5.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.league5));
                    this.boosterLeague5.setTitle("dlg:booster_info:league5:title");
                    this.boosterLeague5.setTitleColor(getColorFromResource(getRoot(), R.color.boosters_turquoise));
                    this.boosterLeagueKiss2x.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.booster_info_league_background));
                    this.boosterLeagueKiss2x.setDesc("dlg:booster_info:league_kiss2x:desc");
                    this.boosterLeagueKiss2x.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.league_kiss2x));
                    this.boosterLeagueKiss2x.setTitle("dlg:booster_info:league_kiss2x:title");
                    this.boosterLeagueKiss2x.setTitleColor(getColorFromResource(getRoot(), R.color.boosters_turquoise));
                    this.boosterLeagueKissLim10.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.booster_info_league_background));
                    this.boosterLeagueKissLim10.setDesc("dlg:booster_info:league_kiss_lim10:desc");
                    this.boosterLeagueKissLim10.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.league_kiss_lim10));
                    this.boosterLeagueKissLim10.setTitle("dlg:booster_info:league_kiss_lim10:title");
                    this.boosterLeagueKissLim10.setTitleColor(getColorFromResource(getRoot(), R.color.boosters_turquoise));
            // The listener is attached only during the static pass. A later pass without bit 0x20
            // leaves the existing listener in place.
            this.closeButton.setOnClickListener(mCallback64);
                    // The four text views are filled through the component's TextAdapter with an
                    // asset text key. Each call passes null, false and false as the remaining
                    // arguments.
                    mBindingComponent.getTextAdapter()
                .setAssetsText(this.desc, "dlg:boosters_help:desc", null, false, false);
                    this.leagueHeader.setText("dlg:boosters:section:league");
                    this.mboundView31.setText("dlg:boosters:section:choice");
                    this.mboundView32.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.booster_info_kiss_background));
                    this.mboundView32.setDesc("dlg:booster_info:kiss_fire:desc");
                    this.mboundView32.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.kiss_fire));
                    this.mboundView32.setTitle("dlg:booster_info:kiss_fire:title");
                    this.mboundView32.setTitleColor(getColorFromResource(getRoot(), R.color.boosters_violet));
                    this.mboundView33.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.booster_info_kiss_background));
                    this.mboundView33.setDesc("dlg:booster_info:refuse_slap:desc");
                    this.mboundView33.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.privinix.spinthebottle.R.drawable.refuse_slap));
                    this.mboundView33.setTitle("dlg:booster_info:refuse_slap:title");
                    this.mboundView33.setTitleColor(getColorFromResource(getRoot(), R.color.boosters_violet));
                    mBindingComponent.getTextAdapter()
                .setAssetsText(this.mboundView4, "dlg:boosters_help:choice_desc", null, false, false);
                    mBindingComponent.getTextAdapter()
                .setAssetsText(this.sectionLeagueDesc, "dlg:boosters_help:league_desc", null, false, false);
                    mBindingComponent.getTextAdapter()
                .setAssetsText(this.title, "dlg:boosters_help:header", null, false, false);
        }

        // After this binding's own setters have pushed values into the included bindings, each of
        // them runs its pending work, so those values take effect in the same pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(leagueHeader);
        executeBindingsOn(boosterLeagueKiss2x);
        executeBindingsOn(boosterLeagueKissLim10);
        executeBindingsOn(boosterLeague5);
    }

    /**
     * Only callback id 1 exists, so sourceId is not checked. mModel is read into a local once, so
     * the null check and the close() call see the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BindingPopupViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // With no model set, a tap on the close button does nothing.
        if (modelJavaLangObjectNull) {
            model.close();
        }
    }
        /* flag mappings
           flag 0 (0x1L): model
           flag 1 (0x2L): boosterLeague5
           flag 2 (0x4L): leagueHeader
           flag 3 (0x8L): boosterLeagueKiss2x
           flag 4 (0x10L): boosterLeagueKissLim10
           flag 5 (0x20L): null
        flag mapping end*/
}
