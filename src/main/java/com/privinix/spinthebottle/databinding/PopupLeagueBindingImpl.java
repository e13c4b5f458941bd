/*
 * Concrete binding for the league popup: it maps the inflated views into the base fields, observes
 * the two model variables and pushes their values into the views. Changes are recorded as bits in
 * mDirtyFlags and applied in executeBindings. The bits are 0x1 for the info model, 0x2 for the
 * league model as a whole, 0x4 for its leagueState property, 0x8 for its finishMs property and
 * 0x10 for a full refresh. Setters and property notifications only set bits and request a rebind,
 * so several changes coalesce into one pass. Close clicks come back through
 * _internalCallbackOnClick, and help clicks go to the info model via OnClickListenerImpl.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.LeagueAdapter;

public class PopupLeagueBindingImpl extends PopupLeagueBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 to 5 are not listed here: the
        // root, help, closeButton, the FrameLayout, icTimer and timer. The constructor clears the
        // tags of those views after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
        sViewsWithIds.put(R.id.topGuideline, 8);
        sViewsWithIds.put(R.id.bottomGuideline, 9);
        sViewsWithIds.put(R.id.bottomGuidelinePercent, 10);
        sViewsWithIds.put(R.id.bottom_barrier, 11);
        sViewsWithIds.put(R.id.background, 12);
        sViewsWithIds.put(R.id.popup_body, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.list, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    private OnClickListenerImpl helpClickListener;
    /**
     * Close-button listener built once with source id 1; its clicks arrive in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PopupLeagueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-slot array with the views it finds, either by
        // tag or through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupLeagueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, used for the info model and the league model in
        // setModel, setLeagueModel and onFieldChange; each cast picks a view out of the array by
        // its slot.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.privinix.spinthebottle.view.RoundedLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // executeBindings calls mBindingComponent.getLeagueAdapter and getTextAdapter, so
        // construction stops here if no binding component was supplied.
        ensureBindingComponentIsNotNull(LeagueAdapter.class);

        this.closeButton.setTag(null);
        this.help.setTag(null);
        this.icTimer.setTag(null);
        this.leaguePopup.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.timer.setTag(null);
        // Tags the root so the binding can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which is also the pass that
        // installs the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings, so a full pass rewrites
                // all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets callers that only know BR ids set either variable; an unknown id returns false and
        // changes nothing.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.LeagueInfoModel) variable);
        }
        else if (BR.leagueModel == variableId) {
            setLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.LeagueInfoModel Model) {
        // Moves the slot-0 observer from the old model to this one, so only the current model's
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // The rebind request makes the next pass apply bit 0x1, which refreshes the help listener.
        super.requestRebind();
    }
    public void setLeagueModel(@Nullable com.privinix.spinthebottle.model.game.LeagueModel LeagueModel) {
        // Same as setModel but on slot 1; bit 0x2 later refreshes the timers and the FrameLayout
        // visibility together.
        updateRegistration(1, LeagueModel);
        this.mLeagueModel = LeagueModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leagueModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.LeagueInfoModel) object, fieldId);
            case 1 :
                return onChangeLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.LeagueInfoModel Model, int fieldId) {
        // Only a whole-object notification counts for the info model; a change to any single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueModel(com.privinix.spinthebottle.model.game.LeagueModel LeagueModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.leagueState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.finishMs) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the bits under the lock, so changes arriving during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long leagueModelFinishMs = 0L;
        android.view.View.OnClickListener modelHelpandroidViewViewOnClickListener = null;
        com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
        com.privinix.spinthebottle.model.game.LeagueModel leagueModel = mLeagueModel;
        int leagueModelLeagueStateRunningMBooleanAndLeagueViewVISIBLEViewGONE = 0;
        com.privinix.spinthebottle.api.data.LeagueState leagueModelLeagueState = null;
        boolean leagueModelLeagueStateRunning = false;

        // 0x11 means the info model was replaced or a full refresh is due; with a null model the
        // listener stays null and help is left with no click listener.
        if ((dirtyFlags & 0x11L) != 0) {

                if (model != null) {
                    // reuse the cached help listener, rebound to the current model
                    if (helpClickListener == null) {
                        helpClickListener = new OnClickListenerImpl();
                    }
                    modelHelpandroidViewViewOnClickListener = helpClickListener.setValue(model);
                }
        }
        // mCallback1 never changes, so it only needs attaching on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
        // 0x1e covers the league model, its two properties and a full refresh; of these, 0x1a
        // needs finishMs and 0x16 needs the state.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    // With no league model, finishMs stays 0 and that 0 is what both timer
                    // adapters receive.
                    if (leagueModel != null) {
                        // read leagueModel.finishMs
                        leagueModelFinishMs = leagueModel.getFinishMs();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // With no league model the state stays null, which is not RUNNING, so the
                    // FrameLayout becomes GONE; a RUNNING state makes it VISIBLE.
                    if (leagueModel != null) {
                        // read leagueModel.leagueState
                        leagueModelLeagueState = leagueModel.getLeagueState();
                    }


                    // read leagueModel.leagueState.running
                    leagueModelLeagueStateRunning = (leagueModelLeagueState) == (com.privinix.spinthebottle.api.data.LeagueState.RUNNING);
                if((dirtyFlags & 0x16L) != 0) {
                    if(leagueModelLeagueStateRunning) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read leagueModel.leagueState.running ? View.VISIBLE : View.GONE
                    leagueModelLeagueStateRunningMBooleanAndLeagueViewVISIBLEViewGONE = ((leagueModelLeagueStateRunning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.help.setOnClickListener(modelHelpandroidViewViewOnClickListener);
        }
        // Example: a finishMs notification leaves dirtyFlags at 0x8, which passes 0x1a but not
        // 0x16 or 0x11, so only icTimer and timer are touched in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon goes through the LeagueAdapter and the text through the TextAdapter, and
            // both receive the same finishMs.
            this.mBindingComponent.getLeagueAdapter().setLeagueResultsIn(this.icTimer, leagueModelFinishMs);
            this.mBindingComponent.getTextAdapter().setLeagueResultsIn(this.timer, leagueModelFinishMs);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // GONE takes the FrameLayout out of the layout entirely rather than only hiding it.
            this.mboundView3.setVisibility(leagueModelLeagueStateRunningMBooleanAndLeagueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback this class creates; a
        // close click with no info model set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.close();
        }
    }
    /**
     * Holds the info model that the help button should notify; onClick passes the clicked view on
     * to that model's onHelp.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.popup.LeagueInfoModel value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.popup.LeagueInfoModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, instead
            // of one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelp(arg0); 
        }
    }
}
