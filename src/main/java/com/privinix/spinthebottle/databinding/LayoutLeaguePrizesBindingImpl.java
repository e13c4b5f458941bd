/*
 * Implements the league prizes binding by mapping the inflated views, watching the PrizesModel and
 * the booster objects it returns, and copying their values into the views. Each change is recorded
 * as a bit in mDirtyFlags, one bit per watched object plus an invalidate-all bit. These bits are
 * set by setModel, by invalidateAll, and by the onChange handlers that onFieldChange dispatches
 * to. requestRebind then leads to executeBindings, which takes and clears the bits and refreshes
 * only the views fed by set bits. The five nested booster bindings are invalidated, given the
 * lifecycle owner and executed alongside this one, so the whole prize panel updates in one pass.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.Booster;
import com.privinix.spinthebottle.model.PrizesModel;
import com.privinix.spinthebottle.model.popup.RewardData;
import com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class LayoutLeaguePrizesBindingImpl extends LayoutLeaguePrizesBinding  {

    /**
     * Describes the nested layouts: slots 14 to 18 of the mapped array hold five copies of the
     * booster prize item, all included directly under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 matches the size of the array that mapBindings fills in the constructor, slots 0
        // through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"booster_prize_item", "booster_prize_item", "booster_prize_item", "booster_prize_item", "booster_prize_item"},
            new int[] {14, 15, 16, 17, 18},
            new int[] {R.layout.booster_prize_item, R.layout.booster_prize_item, R.layout.booster_prize_item, R.layout.booster_prize_item, R.layout.booster_prize_item});
        // No view is looked up by id alone; every view used here comes from a binding slot.
        sViewsWithIds = null;
    }
    /**
     * These views have no public field and are written only in executeBindings: the FlexboxLayout
     * root gets its justification, and the image views get lock-marker visibility and prize
     * artwork.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings walks the inflated tree once and returns the 19 views and included bindings by
     * slot index, which the private constructor then casts.
     */
    public LayoutLeaguePrizesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutLeaguePrizesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local field ids this binding can register observers under, 0 through
        // 10, the ids onFieldChange switches on. Slot order does not follow field order; for
        // example goldPrize is slot 1 and goldAmount is slot 2.
        super(bindingComponent, root, 11
            , (com.privinix.spinthebottle.view.ScalableLayout) bindings[5]
            , (com.privinix.spinthebottle.view.ScalableLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.privinix.spinthebottle.view.ScalableLayout) bindings[1]
            , (com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) bindings[14]
            , (com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) bindings[18]
            , (com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) bindings[16]
            , (com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) bindings[17]
            , (com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.privinix.spinthebottle.view.ScalableLayout) bindings[8]
            , (com.privinix.spinthebottle.view.ScalableLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Checks up front that the binding component supplies a TextAdapter, since executeBindings
        // calls mBindingComponent.getTextAdapter() for the gold and token texts.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // The tags served only to locate views while mapping; clearing them leaves each view's tag
        // free.
        this.framePrize.setTag(null);
        this.frameStonePrize.setTag(null);
        this.goldAmount.setTag(null);
        this.goldPrize.setTag(null);
        // Links each nested booster binding to this one as its containing binding.
        setContainedBinding(this.kissFire);
        setContainedBinding(this.league5);
        setContainedBinding(this.leagueKiss2x);
        setContainedBinding(this.leagueKissLim10);
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.refuseSlap);
        this.stoneImage.setTag(null);
        this.stonePrize.setTag(null);
        this.tokenPrize.setTag(null);
        this.tokensAmount.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    /**
     * Assigning 0x800 rather than OR-ing replaces any pending bits. That is enough because every
     * mask tested in executeBindings (0xe93, 0x801, 0x803, 0x811, 0x881, 0xa01, 0xc01) contains
     * 0x800, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The nested bindings get their own full invalidation, so their views are rewritten as
        // well.
        kissFire.invalidateAll();
        refuseSlap.invalidateAll();
        leagueKiss2x.invalidateAll();
        leagueKissLim10.invalidateAll();
        league5.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any set bit or any nested booster binding still has work.
     * The checks run in that order and stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kissFire.hasPendingBindings()) {
            return true;
        }
        if (refuseSlap.hasPendingBindings()) {
            return true;
        }
        if (leagueKiss2x.hasPendingBindings()) {
            return true;
        }
        if (leagueKissLim10.hasPendingBindings()) {
            return true;
        }
        if (league5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false and leaves the binding unchanged,
     * which lets a caller tell whether this layout declares the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.PrizesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * First the model is registered under local id 0 so its change notifications reach
     * onFieldChange, then it is stored and bit 0x1 is set. Next, observers of the model property
     * are told and a rebind is requested. Passing null drops the registration, and the next pass
     * then writes the default values described in executeBindings.
     */
    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.PrizesModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * The owner is handed down so the nested bindings observe lifecycle-aware data with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        kissFire.setLifecycleOwner(lifecycleOwner);
        refuseSlap.setLifecycleOwner(lifecycleOwner);
        leagueKiss2x.setLifecycleOwner(lifecycleOwner);
        leagueKissLim10.setLifecycleOwner(lifecycleOwner);
        league5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local id the changed object was registered under. Ids 0, 1, 4, 7, 9 and 10
     * are registered here, by setModel and executeBindings. Each case sets one bit and returns
     * true when it did; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.PrizesModel) object, fieldId);
            case 1 :
                return onChangeModelGetBoosterBoosterREFUSESLAP((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
            case 2 :
                return onChangeLeagueKissLim10((com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) object, fieldId);
            case 3 :
                return onChangeRefuseSlap((com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) object, fieldId);
            case 4 :
                return onChangeModelGetBoosterBoosterLEAGUEKISS2X((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
            case 5 :
                return onChangeLeagueKiss2x((com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) object, fieldId);
            case 6 :
                return onChangeKissFire((com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) object, fieldId);
            case 7 :
                return onChangeModelGetBoosterBoosterLEAGUE5((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
            case 8 :
                return onChangeLeague5((com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding) object, fieldId);
            case 9 :
                return onChangeModelGetBoosterBoosterKISSFIRE((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
            case 10 :
                return onChangeModelGetBoosterBoosterLEAGUEKISSLIM10((com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks the model dirty. Any other fieldId returns false and sets
     * nothing, so a notification naming a single property of PrizesModel does not trigger a rebind
     * here.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.PrizesModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the booster object returned for REFUSE_SLAP. It sets bit 0x2, which reruns
     * only that booster's lookup and its setBoosterViewModel call, not the rest of the layout.
     */
    private boolean onChangeModelGetBoosterBoosterREFUSESLAP(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel ModelGetBoosterBoosterREFUSESLAP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The nested-binding handlers follow the same fieldId rule, each with its own bit from the
     * flag mapping below.
     */
    private boolean onChangeLeagueKissLim10(com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding LeagueKissLim10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefuseSlap(com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding RefuseSlap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers the booster object for LEAGUE_KISS2X. The handlers that follow use 0x80,
     * 0x200 and 0x400 for LEAGUE5, KISS_FIRE and LEAGUE_KISS_LIM10.
     */
    private boolean onChangeModelGetBoosterBoosterLEAGUEKISS2X(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel ModelGetBoosterBoosterLEAGUEKISS2X, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueKiss2x(com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding LeagueKiss2x, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKissFire(com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding KissFire, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetBoosterBoosterLEAGUE5(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel ModelGetBoosterBoosterLEAGUE5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeague5(com.privinix.spinthebottle.databinding.BoosterPrizeItemBinding League5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetBoosterBoosterKISSFIRE(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel ModelGetBoosterBoosterKISSFIRE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetBoosterBoosterLEAGUEKISSLIM10(com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel ModelGetBoosterBoosterLEAGUEKISSLIM10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any view is touched. A change
     * arriving during the pass therefore sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at Java defaults, and these are what the views get when the model is null.
        // Each visibility is 0, which equals View.VISIBLE, while justifyContent is 0 and texts and
        // image keys are null. The token text is "+0" and the lock markers are GONE because
        // isLocked stays false.
        String modelPrizeDataStone = null;
        String modelGold = null;
        int modelFramePrizeVisibility = 0;
        int modelPrizeDataTokens = 0;
        String modelItemsFrame = null;
        int kissFireVisibility = 0;
        int lockedVisibility = 0;
        String tokensText = null;
        PrizesModel Model = mModel;
        SimpleBoosterViewModel modelGetBoosterBoosterREFUSESLAP = null;
        int modelJustifyContent = 0;
        int modelStonePrizeVisibility = 0;
        int leagueKiss2xVisibility = 0;
        String modelPrizeDataFrame = null;
        SimpleBoosterViewModel modelGetBoosterBoosterLEAGUEKISS2X = null;
        int modelFrameStonePrizeVisibility = 0;
        boolean modelIsLocked = false;
        SimpleBoosterViewModel modelGetBoosterBoosterLEAGUE5 = null;
        RewardData modelPrizeData = null;
        int modelTokensPrizeVisibility = 0;
        int leagueKissLim10BoosterPrizeItemBindingRootVisibility = 0;
        SimpleBoosterViewModel modelGetBoosterBoosterKISSFIRE = null;
        int refuseSlapBoosterPrizeItemBindingRootVisibility = 0;
        SimpleBoosterViewModel modelGetBoosterBoosterLEAGUEKISSLIM10 = null;
        int league5BoosterPrizeItemBindingRootVisibility = 0;
        int modelGoldPrizeVisibility = 0;

        // 0xe93 combines 0x800 (invalidate all), 0x1 (model) and the five booster bits 0x2, 0x10,
        // 0x80, 0x200 and 0x400. The model is read only when one of those is set.
        if ((dirtyFlags & 0xe93L) != 0) {


            // 0x803 means invalidate-all, the model or the REFUSE_SLAP booster itself. For
            // example, with only 0x2 set, the booster is fetched again here while the 0x801 block
            // is skipped, so texts and visibilities keep their last values.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (Model != null) {
                        // read model.getBooster(Booster.REFUSE_SLAP)
                        modelGetBoosterBoosterREFUSESLAP = Model.getBooster(Booster.REFUSE_SLAP);
                    }
                    // Moves observation under id 1 to the booster object now returned, dropping
                    // the one registered before. With a null model this registers null and
                    // watching stops.
                    updateRegistration(1, modelGetBoosterBoosterREFUSESLAP);
            }
            // Runs when the model itself is replaced or everything is invalidated; a change to a
            // booster object alone never reaches here.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (Model != null) {
                        modelPrizeData = Model.getPrizeData();
                        modelTokensPrizeVisibility = Model.getTokensPrizeVisibility();
                        leagueKiss2xVisibility = Model.getBoosterVisibility(Booster.LEAGUE_KISS2X);
                        modelStonePrizeVisibility = Model.getStonePrizeVisibility();
                        modelIsLocked = Model.isLocked();
                        kissFireVisibility = Model.getBoosterVisibility(Booster.KISS_FIRE);
                        modelGold = Model.getGold();
                        league5BoosterPrizeItemBindingRootVisibility = Model.getBoosterVisibility(Booster.LEAGUE5);
                        modelGoldPrizeVisibility = Model.getGoldPrizeVisibility();
                        modelFramePrizeVisibility = Model.getFramePrizeVisibility();
                        refuseSlapBoosterPrizeItemBindingRootVisibility = Model.getBoosterVisibility(Booster.REFUSE_SLAP);
                        leagueKissLim10BoosterPrizeItemBindingRootVisibility = Model.getBoosterVisibility(Booster.LEAGUE_KISS_LIM10);
                        modelFrameStonePrizeVisibility = Model.getFrameStonePrizeVisibility();
                        modelItemsFrame = Model.getItemsFrame();
                        modelJustifyContent = Model.getJustifyContent();
                    }
                if((dirtyFlags & 0x801L) != 0) {
                    if(modelIsLocked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // With no prize data, frame and stone stay null and tokens stay 0.
                if (modelPrizeData != null) {
                    modelPrizeDataFrame = modelPrizeData.getFrame();
                    modelPrizeDataStone = modelPrizeData.getStone();
                    modelPrizeDataTokens = modelPrizeData.getTokens();
                }

                    // read model.isLocked() ? View.VISIBLE : View.GONE
                    lockedVisibility = ((modelIsLocked) ? (View.VISIBLE) : (View.GONE));
                    // For example, 25 tokens gives "+25". The plus sign is always prepended, so -3
                    // would give "+-3".
                    tokensText = "+" + String.valueOf(modelPrizeDataTokens);
            }
            // 0x811 means invalidate-all, the model or the LEAGUE_KISS2X booster (0x10). The
            // LEAGUE5, KISS_FIRE and LEAGUE_KISS_LIM10 blocks below follow the same pattern with
            // masks 0x881, 0xa01 and 0xc01.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (Model != null) {
                        // read model.getBooster(Booster.LEAGUE_KISS2X)
                        modelGetBoosterBoosterLEAGUEKISS2X = Model.getBooster(Booster.LEAGUE_KISS2X);
                    }
                    // Registered under id 4, matching case 4 in onFieldChange; the later blocks
                    // use ids 7, 9 and 10 the same way.
                    updateRegistration(4, modelGetBoosterBoosterLEAGUEKISS2X);
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (Model != null) {
                        // read model.getBooster(Booster.LEAGUE5)
                        modelGetBoosterBoosterLEAGUE5 = Model.getBooster(Booster.LEAGUE5);
                    }
                    updateRegistration(7, modelGetBoosterBoosterLEAGUE5);
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (Model != null) {
                        // read model.getBooster(Booster.KISS_FIRE)
                        modelGetBoosterBoosterKISSFIRE = Model.getBooster(Booster.KISS_FIRE);
                    }
                    updateRegistration(9, modelGetBoosterBoosterKISSFIRE);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (Model != null) {
                        // read model.getBooster(Booster.LEAGUE_KISS_LIM10)
                        modelGetBoosterBoosterLEAGUEKISSLIM10 = Model.getBooster(Booster.LEAGUE_KISS_LIM10);
                    }
                    updateRegistration(10, modelGetBoosterBoosterLEAGUEKISSLIM10);
            }
        }
        // Every value read in the 0x801 block is applied here under the same mask, so a model
        // change rewrites all texts, visibilities and images together.
        if ((dirtyFlags & 0x801L) != 0) {

            this.framePrize.setVisibility(modelFramePrizeVisibility);
            this.frameStonePrize.setVisibility(modelFrameStonePrizeVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.goldAmount, modelGold);
            this.goldPrize.setVisibility(modelGoldPrizeVisibility);
            this.kissFire.getRoot().setVisibility(kissFireVisibility);
            this.league5.getRoot().setVisibility(league5BoosterPrizeItemBindingRootVisibility);
            this.leagueKiss2x.getRoot().setVisibility(leagueKiss2xVisibility);
            this.leagueKissLim10.getRoot().setVisibility(leagueKissLim10BoosterPrizeItemBindingRootVisibility);
            // The int from getJustifyContent is passed straight through as the FlexboxLayout's
            // justify-content mode.
            this.mboundView0.setJustifyContent(modelJustifyContent);
            // Both lock markers share one value: VISIBLE when the model is locked, GONE otherwise.
            this.mboundView10.setVisibility(lockedVisibility);
            // Both store images here take getItemsFrame as their key, one through the frame loader
            // and one through the stone loader. The prize frame and stone images further down use
            // the prize data instead.
            this.mBindingComponent.getImageAdapter().setFrameStoreImage(this.mboundView12, modelItemsFrame, null, false);
            this.mBindingComponent.getImageAdapter().setStoneStoreImage(this.mboundView13, modelItemsFrame, null, false);
            this.mBindingComponent.getImageAdapter().setFrameStoreImage(this.mboundView6, modelPrizeDataFrame, null, false);
            this.mboundView7.setVisibility(lockedVisibility);
            this.refuseSlap.getRoot().setVisibility(refuseSlapBoosterPrizeItemBindingRootVisibility);
            this.mBindingComponent.getImageAdapter().setStoneStoreImage(this.stoneImage, modelPrizeDataStone, null, false);
            this.stonePrize.setVisibility(modelStonePrizeVisibility);
            this.tokenPrize.setVisibility(modelTokensPrizeVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.tokensAmount, tokensText);
        }
        // Each booster binding receives its view model only when its own bit, the model bit or
        // invalidate-all is set.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.kissFire.setBoosterViewModel(modelGetBoosterBoosterKISSFIRE);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.league5.setBoosterViewModel(modelGetBoosterBoosterLEAGUE5);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.leagueKiss2x.setBoosterViewModel(modelGetBoosterBoosterLEAGUEKISS2X);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.leagueKissLim10.setBoosterViewModel(modelGetBoosterBoosterLEAGUEKISSLIM10);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            this.refuseSlap.setBoosterViewModel(modelGetBoosterBoosterREFUSESLAP);
        }
        // The nested bindings are executed last, after receiving their new view models, so they
        // bind those values in this same pass.
        executeBindingsOn(kissFire);
        executeBindingsOn(refuseSlap);
        executeBindingsOn(leagueKiss2x);
        executeBindingsOn(leagueKissLim10);
        executeBindingsOn(league5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x800
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getBooster(Booster.REFUSE_SLAP)
        flag 2 (0x4L): leagueKissLim10
        flag 3 (0x8L): refuseSlap
        flag 4 (0x10L): model.getBooster(Booster.LEAGUE_KISS2X)
        flag 5 (0x20L): leagueKiss2x
        flag 6 (0x40L): kissFire
        flag 7 (0x80L): model.getBooster(Booster.LEAGUE5)
        flag 8 (0x100L): league5
        flag 9 (0x200L): model.getBooster(Booster.KISS_FIRE)
        flag 10 (0x400L): model.getBooster(Booster.LEAGUE_KISS_LIM10)
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): model.isLocked() is false
        flag 13 (0x2000L): model.isLocked() is true
    flag mapping end*/
}
