/*
 * Binds the league header: a LeagueModel drives the booster visibility, info button, cup image and
 * status text, while a LeagueInfoModel receives clicks. Three included booster rows are nested
 * bindings that it invalidates, forwards to and executes after itself. Dirty bits: 0x1 model, 0x2
 * league, 0x4, 0x8 and 0x10 the three booster rows, 0x20 leagueState, 0x40 leagueInfo, 0x80 full
 * refresh. executeBindings clears the flags, derives its values from the league and applies them,
 * sets static text and click listeners only on a full refresh, then runs the nested bindings. Four
 * listener objects carry source ids 1 to 4 into _internalCallbackOnClick, which forwards each tap
 * to the LeagueInfoModel.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class LeagueMainItemBindingImpl extends LeagueMainItemBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match mapBindings below. The boosters container at slot 5 holds three
        // league_booster_item includes, whose bindings land in slots 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, 
            new String[] {"league_booster_item", "league_booster_item", "league_booster_item"},
            new int[] {10, 11, 12},
            new int[] {R.layout.league_booster_item,
                R.layout.league_booster_item,
                R.layout.league_booster_item});
        // Null means no view is found by id alone; every slot is located by mapBindings or by the
        // include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback29;
    /**
     * Each listener is created once and reused on every bind; only its source id (1 to 4) decides
     * which action _internalCallbackOnClick runs.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback31;

    private long mDirtyFlags = -1L;
    public LeagueMainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LeagueMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 model, 1 league, 2 kiss2x row, 3 league5 row and 4 kisslim10 row,
        // as dispatched in onFieldChange. The include order 10, 11, 12 maps to kiss2x, kisslim10
        // and league5, so league5Item is the third include, taken from bindings[12].
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) bindings[12]
            , (com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) bindings[10]
            , (com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Checks at construction that a binding component is present; executeBindings later uses
        // its league, text and image adapters.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.LeagueAdapter.class);
        this.boosters.setTag(null);
        this.boostersArrow.setTag(null);
        this.boostersButton.setTag(null);
        this.boostersClickArea.setTag(null);
        this.boostersText.setTag(null);
        this.cup.setTag(null);
        this.cupPlace.setTag(null);
        this.info.setTag(null);
        // Links each nested binding to this one, so changes in a booster row are routed through
        // this parent.
        setContainedBinding(this.league5Item);
        setContainedBinding(this.leagueKiss2xItem);
        setContainedBinding(this.leagueKissLim10Item);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings. The nested rows keep their own
                // flags, so they are invalidated separately.
                mDirtyFlags = 0x80L;
        }
        leagueKiss2xItem.invalidateAll();
        leagueKissLim10Item.invalidateAll();
        league5Item.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leagueKiss2xItem.hasPendingBindings()) {
            return true;
        }
        if (leagueKissLim10Item.hasPendingBindings()) {
            return true;
        }
        if (league5Item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.LeagueInfoModel) variable);
        }
        else if (BR.league == variableId) {
            setLeague((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.LeagueInfoModel Model) {
        // The model is observed, but no executeBindings mask tests bit 0x1; its value is read by
        // the click handlers only when a tap happens, so a new model takes effect on the next
        // click.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setLeague(@Nullable com.privinix.spinthebottle.model.game.LeagueModel League) {
        // Observing the league in slot 1 lets its leagueState and leagueInfo changes set bits 0x20
        // and 0x40 without a new setter call.
        updateRegistration(1, League);
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.league);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the three nested rows, so observation in them follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        leagueKiss2xItem.setLifecycleOwner(lifecycleOwner);
        leagueKissLim10Item.setLifecycleOwner(lifecycleOwner);
        league5Item.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.LeagueInfoModel) object, fieldId);
            case 1 :
                return onChangeLeague((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
            case 2 :
                return onChangeLeagueKiss2xItem((com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) object, fieldId);
            case 3 :
                return onChangeLeague5Item((com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) object, fieldId);
            case 4 :
                return onChangeLeagueKissLim10Item((com.privinix.spinthebottle.databinding.LeagueBoosterItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.LeagueInfoModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks every league-derived value; a leagueState or leagueInfo change
     * marks only the views that depend on it.
     */
    private boolean onChangeLeague(com.privinix.spinthebottle.model.game.LeagueModel League, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.leagueState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.leagueInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x8 and 0x10 are set only for a whole-object change of a row; the rows rebind
     * through the executeBindingsOn calls that end every pass.
     */
    private boolean onChangeLeagueKiss2xItem(LeagueBoosterItemBinding LeagueKiss2xItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeague5Item(LeagueBoosterItemBinding League5Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueKissLim10Item(LeagueBoosterItemBinding LeagueKissLim10Item, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.game.LeagueModel league = mLeague;
        Drawable cupPlaceFinish = null;
        int infoGoneVisibility = 0;
        int leagueInfoLeague = 0;
        com.privinix.spinthebottle.api.data.LeagueState leagueState = null;
        com.privinix.spinthebottle.api.data.response.LeagueInfoMessage leagueInfo = null;
        int boostersRunningVisibility = 0;
        boolean leagueStateFinished = false;

        // 0xe2 combines full refresh, leagueInfo, leagueState and league: every input read from
        // the league.
        if ((dirtyFlags & 0xe2L) != 0) {



                // 0xc2 (full refresh, leagueInfo, league) gates the cup level. A null league or
                // null leagueInfo leaves the level at 0.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (league != null) {
                            // read league.getLeagueInfo()
                            leagueInfo = league.getLeagueInfo();
                        }


                        if (leagueInfo != null) {
                            // read leagueInfo.getLeague()
                            leagueInfoLeague = leagueInfo.getLeague();
                        }
                }
                // 0xa2 (full refresh, leagueState, league) gates the state-driven values. With a
                // null league the state is null, matching neither RUNNING nor FINISHED, so the
                // boosters are GONE and the info button is VISIBLE.
                if ((dirtyFlags & 0xa2L) != 0) {

                        // read league.getLeagueState()
                        leagueState = league != null ? league.getLeagueState() : null;


                        // read (league.getLeagueState()) == (com.privinix.spinthebottle.api.data.LeagueState.RUNNING)
                        boolean leagueStateRunning = (leagueState) == (com.privinix.spinthebottle.api.data.LeagueState.RUNNING);
                        // read (league.getLeagueState()) == (com.privinix.spinthebottle.api.data.LeagueState.FINISHED)
                        leagueStateFinished = (leagueState) == (com.privinix.spinthebottle.api.data.LeagueState.FINISHED);
                        if((dirtyFlags & 0xa2L) != 0) {
                            if(leagueStateRunning) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if((dirtyFlags & 0xa2L) != 0) {
                            if(leagueStateFinished) {
                                    dirtyFlags |= 0xa00L;
                            }
                            else {
                                    dirtyFlags |= 0x500L;
                            }
                        }


                        // read (league.getLeagueState()) == (com.privinix.spinthebottle.api.data.LeagueState.RUNNING) ? View.VISIBLE : View.GONE
                        boostersRunningVisibility = ((leagueStateRunning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (league.getLeagueState()) == (com.privinix.spinthebottle.api.data.LeagueState.FINISHED) ? View.GONE : View.VISIBLE
                        infoGoneVisibility = ((leagueStateFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if ((dirtyFlags & 0xa2L) != 0) {



                        // Example: a FINISHED state shows the finish_flag drawable; RUNNING, any
                        // other state or null shows league_cup_bg.
                        if (leagueStateFinished) {
                                // read AppCompatResources.getDrawable(cupPlace.getContext(), R.drawable.finish_flag)
                                cupPlaceFinish = AppCompatResources.getDrawable(cupPlace.getContext(), R.drawable.finish_flag);
                        } else {
                                // read AppCompatResources.getDrawable(cupPlace.getContext(), R.drawable.league_cup_bg)
                                cupPlaceFinish = AppCompatResources.getDrawable(cupPlace.getContext(), R.drawable.league_cup_bg);
                        }
                }
        }
        // All state-dependent views change together, so the five booster views, the cup place, the
        // info button and the status text always reflect one state.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.boosters.setVisibility(boostersRunningVisibility);
            this.boostersArrow.setVisibility(boostersRunningVisibility);
            this.boostersButton.setVisibility(boostersRunningVisibility);
            this.boostersClickArea.setVisibility(boostersRunningVisibility);
            this.boostersText.setVisibility(boostersRunningVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.cupPlace, cupPlaceFinish);
            this.info.setVisibility(infoGoneVisibility);
            this.mBindingComponent.getLeagueAdapter().setLeagueInfoText(this.text, leagueState);
        }
        // Runs only on a full refresh, such as the constructor's invalidateAll, because the label
        // key and the listeners do not depend on any variable.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.boostersText, "table:menu:boosters", null, false, false);
            this.info.setOnClickListener(mCallback28);
            // The league5 row sends id 4, kiss2x sends 2 and kisslim10 sends 3; each opens its
            // matching Booster.
            this.league5Item.getRoot().setOnClickListener(mCallback31);
            this.leagueKiss2xItem.getRoot().setOnClickListener(mCallback29);
            this.leagueKissLim10Item.getRoot().setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The league adapter picks the cup image from the numeric level, which is 0 when no
            // league info is available.
            this.mBindingComponent.getImageAdapter().setLeagueCupImage(this.cup, leagueInfoLeague);
        }
        // The nested rows are executed on every pass, after this binding's own views, whatever
        // bits were set.
        executeBindingsOn(leagueKiss2xItem);
        executeBindingsOn(leagueKissLim10Item);
        executeBindingsOn(league5Item);
    }
    // callback implementation
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mModel at tap time and does nothing while it is null, so taps before
        // setModel are ignored.
        switch(sourceId) {
            case 1: {
                com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
                // variable not null
                if ((model) != (null)) {
                    // calls com.privinix.spinthebottle.model.popup.LeagueInfoModel.infoClickListener()
                    model.infoClickListener();
                }
                break;
            }
            case 2: {
                com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
                // variable not null
                if ((model) != (null)) {
                    // calls com.privinix.spinthebottle.api.data.Booster.LEAGUE_KISS2X within com.privinix.spinthebottle.model.popup.LeagueInfoModel.openBooster(com.privinix.spinthebottle.api.data.Booster)
                    model.openBooster(com.privinix.spinthebottle.api.data.Booster.LEAGUE_KISS2X);
                }
                break;
            }
            case 3: {
                com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
                // variable not null
                if ((model) != (null)) {
                    // calls com.privinix.spinthebottle.api.data.Booster.LEAGUE_KISS_LIM10 within com.privinix.spinthebottle.model.popup.LeagueInfoModel.openBooster(com.privinix.spinthebottle.api.data.Booster)
                    model.openBooster(com.privinix.spinthebottle.api.data.Booster.LEAGUE_KISS_LIM10);
                }
                break;
            }
            case 4: {
                com.privinix.spinthebottle.model.popup.LeagueInfoModel model = mModel;
                // variable not null
                if ((model) != (null)) {
                    // calls com.privinix.spinthebottle.api.data.Booster.LEAGUE5 within com.privinix.spinthebottle.model.popup.LeagueInfoModel.openBooster(com.privinix.spinthebottle.api.data.Booster)
                    model.openBooster(com.privinix.spinthebottle.api.data.Booster.LEAGUE5);
                }
                break;
            }
        }
    }
}
