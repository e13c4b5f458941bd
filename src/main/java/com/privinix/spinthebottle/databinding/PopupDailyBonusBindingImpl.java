/*
 * Binds a DailyBonusModel to the daily bonus popup by mapping 17 view slots, five of which hold
 * nested bonus_day bindings, and pushing model values into them. Setting the model, or a change
 * reported by the model, its ownInfo or that user's bottle pass model, ORs bits into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, recomputes only the
 * values whose masks match, applies them to the views, and finally runs the five day bindings. Bit
 * 0x80 means a full rebind, which also writes the fixed texts, day keys and day numbers. Button
 * clicks go to model.collect or model.onPremium, and only when a model is set.
 */
package com.privinix.spinthebottle.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.game.BottlePassModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.DailyBonusModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.privinix.spinthebottle.view.RoundedLayout;
import com.google.android.flexbox.FlexboxLayout;

public class PopupDailyBonusBindingImpl extends PopupDailyBonusBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same 17 slots that mapBindings fills. Slot 3
        // (daysContainer) includes five bonus_day layouts, which land in slots 11 through 15.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"bonus_day", "bonus_day", "bonus_day", "bonus_day", "bonus_day"},
            new int[] {11, 12, 13, 14, 15},
            new int[] {R.layout.bonus_day, R.layout.bonus_day, R.layout.bonus_day, R.layout.bonus_day,
                R.layout.bonus_day});
        sViewsWithIds = new SparseIntArray();
        // The heart view has an id but no bound expression, so it is only mapped to slot 16 and
        // handed to the superclass.
        sViewsWithIds.put(R.id.heart, 16);
    }
    // views
    @NonNull
    private final BonusDayBinding mboundView11;
    @NonNull
    private final BonusDayBinding mboundView12;
    @NonNull
    private final BonusDayBinding mboundView13;
    @NonNull
    private final BonusDayBinding mboundView14;
    @NonNull
    private final BonusDayBinding mboundView15;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final Button mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mModelCollectAndroidViewViewOnClickListener;
    /**
     * Clicks on mboundView8 arrive in _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with exactly
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public PopupDailyBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 17-element array indexed as in sIncludes and
        // sViewsWithIds; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopupDailyBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: model (0), ownInfo (1) and bottlePassModel
        // (2). These must match the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (RoundedLayout) bindings[0]
            , (FlexboxLayout) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[10]
            , (ImageView) bindings[16]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // executeBindings calls getTextAdapter and getLayoutPropertiesAdapter on
        // mBindingComponent, so construction checks up front that a binding component is present
        // rather than failing on the first bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clears the layout tags that were used to locate bound views, now that the views are held
        // directly.
        this.dailyBonusPopup.setTag(null);
        this.daysContainer.setTag(null);
        this.description.setTag(null);
        this.getBonus.setTag(null);
        // Each day binding is registered as contained, so it follows this binding's lifecycle and
        // rebind scheduling.
        this.mboundView11 = (BonusDayBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (BonusDayBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (BonusDayBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (BonusDayBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (BonusDayBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.premiumSection.setTag(null);
        this.premiumText.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // make sure rebind handled
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80, because every mask tested in executeBindings includes 0x80 and
     * so every value is recomputed. The nested day bindings are invalidated too, before one rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own dirty bit is set or any of the five day bindings still has work. The own
     * flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false, so callers can tell the variable is
     * not part of this layout; a non-DailyBonusModel value for BR.model fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DailyBonusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the field-0 observer from the old model to the new one, and a null
     * model just unregisters. Bit 0x1 is in every mask of executeBindings, so replacing the model
     * refreshes all model-dependent views.
     */
    @Override
    public void setModel(@Nullable DailyBonusModel Model) {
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
        // The owner is forwarded to each day binding so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local field id to its handler. A true result means the change touches
     * this layout and has already marked the matching dirty bits.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DailyBonusModel) object, fieldId);
            case 1 :
                return onChangeModelOwnInfo((OwnUserInfo) object, fieldId);
            case 2 :
                return onChangeModelOwnInfoBottlePassModel((BottlePassModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, which redoes everything. premiumVisible sets 0x18 (0x8 | 0x10), which hits
     * only the 0x89 margin group and the 0x91 heart-icon group, leaving the listener and gold text
     * alone.
     */
    private boolean onChangeModel(DailyBonusModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.premiumVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2. bottlePassPremium sets 0x20, which falls only within the 0xe7 and 0xa3
     * groups: premium frame, button enabled state and premium text.
     */
    private boolean onChangeModelOwnInfo(OwnUserInfo OwnInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bottlePassPremium) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x4. runningOrAnnounce sets 0x40, which falls only within the 0xe7 and 0xc7
     * groups, that is, premiumSection visibility.
     */
    private boolean onChangeModelOwnInfoBottlePassModel(BottlePassModel ModelOwnInfoBottlePassModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.runningOrAnnounce) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so any change reported while views are being
     * updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyBonusModel model = mModel;
        View.OnClickListener modelCollectAndroidViewView = null;
        GoldDailyMessage modelDaily = null;
        String modelDailyGoldDiffString = null;
        float modelPremiumVisiblePremiumTextMargin = 0f;
        int modelOwnInfoBottlePassPremiumVISIBLEGONE = 0;
        boolean modelOwnInfoBottlePassPremiumNot = false;
        String modelOwnInfoBottlePassPremiumTextKey = null;
        int modelOwnInfoBottlePassModelRunningOrAnnounceVISIBLEGONE = 0;
        int modelPremiumVisibleVISIBLEGONE = 0;

        // 0xff covers every input bit, including 0x80, so the whole compute stage is skipped when
        // nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x81 means the model was set or replaced, or a full rebind is due. The click
            // listener object is reused across passes. With a null model, or a null dailyMessage,
            // the gold text becomes "0".
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model::collect
                        modelCollectAndroidViewView = (((mModelCollectAndroidViewViewOnClickListener == null) ? (mModelCollectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelCollectAndroidViewViewOnClickListener).setValue(model));
                        // read model.dailyMessage
                        modelDaily = model.getDailyMessage();
                    }
                    // read model.dailyMessage.gold_diff
                    modelDailyGoldDiffString = String.valueOf((modelDaily != null) ? (modelDaily.getGold_diff()) : (0));
            }

            // 0x89 means the model, its premiumVisible field, or a full rebind changed.
            if ((dirtyFlags & 0x89L) != 0) {
                boolean modelPremiumVisible = false;

                if (model != null) {
                    // read model.premiumVisible
                    modelPremiumVisible = model.isPremiumVisible();
                }

                if((dirtyFlags & 0x89L) != 0) {
                    if(modelPremiumVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read model.premiumVisible ? @dimen/daily_premium_text_end_margin : @dimen/daily_premium_text_heart_end_margin
                Resources resources = premiumText.getResources();
                // A visible premium part uses daily_premium_text_end_margin; otherwise the heart
                // variant daily_premium_text_heart_end_margin is used. Either is read from
                // premiumText's resources in pixels.
                modelPremiumVisiblePremiumTextMargin = modelPremiumVisible ? (resources.getDimension(R.dimen.daily_premium_text_end_margin)) : (resources.getDimension(R.dimen.daily_premium_text_heart_end_margin));
            }
            // 0xe7 joins both ownInfo-dependent groups, so ownInfo is fetched once for them.
            if ((dirtyFlags & 0xe7L) != 0) {
                OwnUserInfo modelOwnInfo = null;

                    if (model != null) {
                        // read model.ownInfo
                        modelOwnInfo = model.getOwnInfo();
                    }
                // Re-registers field 1 on the current ownInfo, so the observer follows a replaced
                // ownInfo object; a null model or ownInfo unregisters it.
                updateRegistration(1, modelOwnInfo);

                // 0xa3 means the model, ownInfo, its bottlePassPremium field, or a full rebind
                // changed. With no ownInfo the premium flag stays false.
                if ((dirtyFlags & 0xa3L) != 0) {
                        boolean modelOwnInfoBottlePassPremium = false;

                        if (modelOwnInfo != null) {
                            // read model.ownInfo.bottlePassPremium
                            modelOwnInfoBottlePassPremium = modelOwnInfo.getBottlePassPremium();
                        }
                        if((dirtyFlags & 0xa3L) != 0) {
                            if(modelOwnInfoBottlePassPremium) {
                                    dirtyFlags |= 0x2200L;
                            }
                            else {
                                    dirtyFlags |= 0x1100L;
                            }
                        }

                        // read model.ownInfo.bottlePassPremium ? VISIBLE : GONE
                        modelOwnInfoBottlePassPremiumVISIBLEGONE = ((modelOwnInfoBottlePassPremium) ? (View.VISIBLE) : (View.GONE));
                        // read model.ownInfo.bottlePassPremium ? premium bonus text key : premium text key
                        modelOwnInfoBottlePassPremiumTextKey = ((modelOwnInfoBottlePassPremium) ? ("dlg:day_bonus:premium_bonus") : ("dlg:day_bonus:premium"));
                        // The premium button is enabled only while the user does not already have
                        // bottle pass premium.
                        modelOwnInfoBottlePassPremiumNot = !modelOwnInfoBottlePassPremium;
                }

                // 0xc7 means the model, ownInfo, the bottle pass object, its runningOrAnnounce
                // field, or a full rebind changed.
                if ((dirtyFlags & 0xc7L) != 0) {
                        BottlePassModel modelOwnInfoBottlePassModel = null;
                        boolean modelOwnInfoBottlePassModelRunningOrAnnounce = false;

                        // read model.ownInfo.bottlePassModel
                        modelOwnInfoBottlePassModel = ((modelOwnInfo != null) ? (modelOwnInfo.getBottlePassModel()) : (null));
                    // Watches the current bottle pass model as field 2. If ownInfo is null this
                    // passes null and drops the observer, and the section stays GONE.
                    updateRegistration(2, modelOwnInfoBottlePassModel);

                        if (modelOwnInfoBottlePassModel != null) {
                            // read model.ownInfo.bottlePassModel.runningOrAnnounce
                            modelOwnInfoBottlePassModelRunningOrAnnounce = modelOwnInfoBottlePassModel.isRunningOrAnnounce();
                        }
                        if((dirtyFlags & 0xc7L) != 0) {
                            if(modelOwnInfoBottlePassModelRunningOrAnnounce) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // read model.ownInfo.bottlePassModel.runningOrAnnounce ? VISIBLE : GONE
                        modelOwnInfoBottlePassModelRunningOrAnnounceVISIBLEGONE = (modelOwnInfoBottlePassModelRunningOrAnnounce) ? (View.VISIBLE) : (View.GONE);
                }
            }

            // 0x91 means the model, its premiumVisible field, or a full rebind changed.
            // premiumVisible is read again here for the heart icon's visibility.
            if ((dirtyFlags & 0x91L) != 0) {
                boolean modelPremiumVisible = false;

                if (model != null) {
                    // read model.premiumVisible
                    modelPremiumVisible = model.isPremiumVisible();
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(modelPremiumVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read model.premiumVisible ? VISIBLE : GONE
                modelPremiumVisibleVISIBLEGONE = modelPremiumVisible ? (View.VISIBLE) : (View.GONE);
            }
        }

        // The apply stage tests the same masks as the compute stage, so each view is written only
        // when the values it depends on were recomputed above.
        if ((dirtyFlags & 0x81L) != 0) {

            this.getBonus.setOnClickListener(modelCollectAndroidViewView);
            this.mboundView11.setDaily(modelDaily);
            this.mboundView12.setDaily(modelDaily);
            this.mboundView13.setDaily(modelDaily);
            this.mboundView14.setDaily(modelDaily);
            this.mboundView15.setDaily(modelDaily);
            // The gold difference is shown through TextAdapter and, per the compute stage, falls
            // back to "0".
            this.mBindingComponent.getTextAdapter().setText(this.mboundView7, modelDailyGoldDiffString);
        }
        // These are constant texts, keys, numbers and the premium click callback, so they are
        // written only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.description, "dlg:day_bonus:desc", null, false, true);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.getBonus, "dlg:day_bonus:btn", null, false, false);
            this.mboundView11.setDayKey("dlg:day_bonus:day:1");
            this.mboundView11.setDayNumber(1);
            this.mboundView12.setDayKey("dlg:day_bonus:day:2");
            this.mboundView12.setDayNumber(2);
            this.mboundView13.setDayKey("dlg:day_bonus:day:3");
            this.mboundView13.setDayNumber(3);
            this.mboundView14.setDayKey("dlg:day_bonus:day:4");
            this.mboundView14.setDayNumber(4);
            this.mboundView15.setDayKey("dlg:day_bonus:day:5");
            this.mboundView15.setDayNumber(5);
            this.mboundView8.setOnClickListener(mCallback1);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:day_bonus:title", null, false, false);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The right margin of premiumText shrinks or grows depending on whether the premium
            // part is visible.
            this.mBindingComponent.getLayoutPropertiesAdapter().setAndroidMarginRight(this.premiumText, modelPremiumVisiblePremiumTextMargin);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // With premium, mboundView6 is shown, the premium button is disabled, and the
            // premium_bonus key replaces the plain premium key.
            this.mboundView6.setVisibility(modelOwnInfoBottlePassPremiumVISIBLEGONE);
            this.mboundView8.setEnabled(modelOwnInfoBottlePassPremiumNot);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.premiumText, modelOwnInfoBottlePassPremiumTextKey, null, false, false);
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            // premiumSection is shown only while the bottle pass model reports runningOrAnnounce.
            this.premiumSection.setVisibility(modelOwnInfoBottlePassModelRunningOrAnnounceVISIBLEGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // mboundView9 is shown only when model.premiumVisible is true.
            this.mboundView9.setVisibility(modelPremiumVisibleVISIBLEGONE);
        }
        // The nested day bindings run after their setDaily, setDayKey and setDayNumber calls, so
        // they pick up this pass's values immediately.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DailyBonusModel model = mModel;

        // sourceId is not checked because only one callback, id 1, exists. The model is read once
        // into a local, and a click with no model does nothing.
        boolean modelNotNull = false;

        modelNotNull = (model) != (null);
        if (modelNotNull) {

            model.onPremium(callbackArg_0);
        }
    }
    /**
     * Forwards clicks on getBonus to collect on the model it holds. One instance is reused and
     * repointed on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DailyBonusModel value;
        @Override
        public void onClick(View arg0) {
            this.value.collect(arg0);
        }
        /**
         * Returns null for a null model, so the button gets no listener at all rather than one
         * that would call collect on null.
         */
        public OnClickListenerImpl setValue(DailyBonusModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
