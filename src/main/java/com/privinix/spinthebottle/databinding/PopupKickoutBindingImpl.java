/*
 * Binds a KickoutViewModel to the kickout popup layout, copying the model's properties into the
 * avatar, icon, description, hint, timer, price text and two progress bars. setModel and
 * onChangeModel record what changed as bits in mDirtyFlags, under a lock on this binding, and then
 * ask for a rebind. executeBindings later takes and clears those bits, reads only the getters
 * whose bits are set, and pushes the values to the views. Bit 0x1 (the whole model) and bit 0x400
 * (invalidate all) are in every mask, so a new model or an invalidate refreshes everything. Text
 * and tint updates go through the binding component's adapters, so a component must be supplied.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupKickoutBindingImpl extends PopupKickoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only found by id go into fixed slots: the barrier into slot 10 and the
        // progress container into slot 11. mapBindings fills the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_description_and_avatar, 10);
        sViewsWithIds.put(R.id.linearlayout_progress, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView priceInfoView;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Starting at -1 sets
     * every bit, so the binding reports pending work even before the constructor's invalidateAll
     * narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.descriptionText
        flag 2 (0x4L): model.kickoutFreeProgressVisible
        flag 3 (0x8L): model.maxProgressPaid
        flag 4 (0x10L): model.progressPaid
        flag 5 (0x20L): model.freeKickTimerText
        flag 6 (0x40L): model.maxProgressFree
        flag 7 (0x80L): model.progressFree
        flag 8 (0x100L): model.kickoutFreeIndicatorEnabled
        flag 9 (0x200L): model.priceInfoText
        flag 10 (0x400L): invalidate all
    flag mapping end*/

    public PopupKickoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the nine bound views at 1 to 9, and the two id-only views
        // at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupKickoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the model registered in
        // setModel. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            , (com.privinix.spinthebottle.view.KickoutLinearProgressBar) bindings[7]
            , (com.privinix.spinthebottle.view.KickoutLinearProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.privinix.spinthebottle.view.ChatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Fails at construction if bindingComponent is null, because executeBindings later calls
        // getTextAdapter and getLayoutPropertiesAdapter on it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clearing the tags after mapping leaves each bound view's tag free for other use.
        this.imageviewCheck.setTag(null);
        this.imageviewKickerAvatar.setTag(null);
        this.kickoutProgressBarAnimated.setTag(null);
        this.kickoutProgressBarTimed.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.priceInfoView = (android.widget.TextView) bindings[9];
        this.priceInfoView.setTag(null);
        this.textviewDescription.setTag(null);
        this.textviewKickHint.setTag(null);
        this.textviewTimer.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass; until setModel is called, that pass binds the null-model
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone matches every mask in executeBindings, so
                // every view is rebound.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits from property changes that are not
            // yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and the cast throws if an object of another type is passed
        // for it. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel Model) {
        // Moves the change listener from the old model to the new one, or drops it for null. Later
        // notifications from this model then reach onFieldChange with local field id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view. Unlike invalidateAll,
            // this ORs and keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that the model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered by setModel, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its bit. Returning true tells the base class a rebind is needed;
     * false means the change is ignored. showAvatar, showKickHint, kickHintText and kickAvatarIcon
     * have no branch here, so they reach the views only when the model is set again, BR._all is
     * notified, or invalidateAll runs.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel Model, int fieldId) {
        // BR._all sets bit 0x1, which rereads every property, the same as a new model does.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.kickoutFreeProgressVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.maxProgressPaid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progressPaid) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.freeKickTimerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.maxProgressFree) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.progressFree) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.kickoutFreeIndicatorEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.priceInfoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null are false, 0 and null. With no model, the avatar,
        // icon and hint are GONE, the animated bar is GONE, and the timed bar and timer are
        // VISIBLE.
        float modelProgressPaid = 0f;
        int kickoutFreeProgressVisibleViewVISIBLEViewGONE = 0;
        Spannable modelPriceInfoText = null;
        boolean modelKickoutFreeIndicatorEnabled = false;
        int modelKickoutFreeIndicatorEnabledColorKickoutPopupProgressFreeColorKickoutPopupIndicatorInactive = 0;
        float modelMaxProgressFree = 0f;
        boolean kickoutFreeProgressVisible = false;
        com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel model = mModel;
        int kickoutFreeProgressVisibleViewGONEViewVISIBLE = 0;
        float modelProgressFree = 0f;
        boolean modelShowAvatar = false;
        int modelShowAvatarViewVISIBLEViewGONE = 0;
        int modelShowAvatarTextAlignment = 0;
        int modelShowAvatarGravity = 0;
        float modelMaxProgressPaid = 0f;
        CharSequence modelDescriptionText = null;
        boolean modelKickAvatarIcon = false;
        boolean modelShowKickHint = false;
        int modelShowKickHintViewVISIBLEViewGONE = 0;
        Drawable modelKickAvatarIconDrawable = null;
        String modelFreeKickTimerText = null;
        float modelKickAvatarIconTranslationX = 0f;
        String modelKickHintText = null;
        float modelKickAvatarIconTranslationY = 0f;

        // 0x7ff covers bits 0 to 10; if none is set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // The avatar, hint and icon values are keyed only on the model bit and invalidate
                // all, so they are always recomputed together.
                if ((dirtyFlags & 0x401L) != 0) {

                    if (model != null) {
                        // read model.showAvatar
                        modelShowAvatar = model.getShowAvatar();
                        // read model.showKickHint
                        modelShowKickHint = model.getShowKickHint();
                        // read model.kickHintText
                        modelKickHintText = model.getKickHintText();
                        // read model.kickAvatarIcon
                        modelKickAvatarIcon = model.isKickAvatarIcon();
                    }
                    if((dirtyFlags & 0x0401L) != 0) {
                        if(modelShowAvatar) {
                                dirtyFlags |= 0x40005000L;
                        }
                        else {
                                dirtyFlags |= 0x20002800L;
                        }
                    }
                    if((dirtyFlags & 0x0401L) != 0) {
                        if(modelKickAvatarIcon) {
                                dirtyFlags |= 0x14400000L;
                        }
                        else {
                                dirtyFlags |= 0xa200000L;
                        }
                    }
                    if((dirtyFlags & 0x0401L) != 0) {
                        if(modelShowKickHint) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read model.showAvatar ? 2 : 4
                        modelShowAvatarTextAlignment = ((modelShowAvatar) ? (android.view.View.TEXT_ALIGNMENT_TEXT_START) : (android.view.View.TEXT_ALIGNMENT_CENTER));


                        // read model.showAvatar ? 0 : 8
                        modelShowAvatarViewVISIBLEViewGONE = ((modelShowAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read model.showAvatar ? Gravity.START : Gravity.CENTER
                        modelShowAvatarGravity = ((modelShowAvatar) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));


                        // read model.showKickHint ? 0 : 8
                        modelShowKickHintViewVISIBLEViewGONE = ((modelShowKickHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read model.kickAvatarIcon ? @drawable/ic_kickout_popup_kick : @drawable/ic_kickout_popup_save
                        modelKickAvatarIconDrawable = AppCompatResources.getDrawable(iconView.getContext(), ((modelKickAvatarIcon) ? (R.drawable.ic_kickout_popup_kick) : (R.drawable.ic_kickout_popup_save)));


                        // read model.kickAvatarIcon ? iconView.getResources().getDimension(R.dimen.kickout_popup_kick_icon_translation_x) : iconView.getResources().getDimension(R.dimen.kickout_popup_save_icon_translation_x)
                        modelKickAvatarIconTranslationX = ((modelKickAvatarIcon) ? (iconView.getResources().getDimension(R.dimen.kickout_popup_kick_icon_translation_x)) : (iconView.getResources().getDimension(R.dimen.kickout_popup_save_icon_translation_x)));


                        // read model.kickAvatarIcon ? iconView.getResources().getDimension(R.dimen.kickout_popup_kick_icon_translation_y) : iconView.getResources().getDimension(R.dimen.kickout_popup_save_icon_translation_y)
                        modelKickAvatarIconTranslationY = ((modelKickAvatarIcon) ? (iconView.getResources().getDimension(R.dimen.kickout_popup_kick_icon_translation_y)) : (iconView.getResources().getDimension(R.dimen.kickout_popup_save_icon_translation_y)));
                }
                // Example: a priceInfoText notification sets 0x200. 0x200 & 0x601 is nonzero, so
                // this getter is read and priceInfoView is updated below. 0x200 & 0x401 is zero,
                // so the avatar group is skipped.
                if ((dirtyFlags & 0x601L) != 0 && model != null) {
                    // read model.priceInfoText
                    modelPriceInfoText = model.getPriceInfoText();
                }
                if ((dirtyFlags & 0x411L) != 0 && model != null) {
                    // read model.progressPaid
                    modelProgressPaid = model.getProgressPaid();
                }
                if ((dirtyFlags & 0x421L) != 0 && model != null) {
                    // read model.freeKickTimerText
                    modelFreeKickTimerText = model.getFreeKickTimerText();
                }
                if ((dirtyFlags & 0x403L) != 0 && model != null) {
                    // read model.descriptionText
                    modelDescriptionText = model.getDescriptionText();
                }
                if ((dirtyFlags & 0x481L) != 0 && model != null) {
                    // read model.progressFree
                    modelProgressFree = model.getProgressFree();
                }
                // The indicator flag becomes a color resource id, not a resolved color; the
                // layout-properties adapter receives the id.
                if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.kickoutFreeIndicatorEnabled
                        modelKickoutFreeIndicatorEnabled = model.isKickoutFreeIndicatorEnabled();
                    }
                    if((dirtyFlags & 0x501L) != 0) {
                        if(modelKickoutFreeIndicatorEnabled) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read model.kickoutFreeIndicatorEnabled ? @color/kickout_popup_progress_free : @color/kickout_popup_indicator_inactive
                        modelKickoutFreeIndicatorEnabledColorKickoutPopupProgressFreeColorKickoutPopupIndicatorInactive = ((modelKickoutFreeIndicatorEnabled) ? (R.color.kickout_popup_progress_free) : (R.color.kickout_popup_indicator_inactive));
                }
                if ((dirtyFlags & 0x441L) != 0 && model != null) {
                    // read model.maxProgressFree
                    modelMaxProgressFree = model.getMaxProgressFree();
                }
                // One flag drives two opposite visibilities. True shows the animated bar and hides
                // the timed bar and timer; false does the reverse.
                if ((dirtyFlags & 0x405L) != 0) {

                    if (model != null) {
                        // read model.kickoutFreeProgressVisible
                        kickoutFreeProgressVisible = model.isKickoutFreeProgressVisible();
                    }
                    if((dirtyFlags & 0x405L) != 0) {
                        if(kickoutFreeProgressVisible) {
                                dirtyFlags |= 0x50000L;
                        }
                        else {
                                dirtyFlags |= 0x28000L;
                        }
                    }


                        // read model.kickoutFreeProgressVisible ? 0 : 8
                        kickoutFreeProgressVisibleViewVISIBLEViewGONE = ((kickoutFreeProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read model.kickoutFreeProgressVisible ? 8 : 0
                        kickoutFreeProgressVisibleViewGONEViewVISIBLE = ((kickoutFreeProgressVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x409L) != 0 && model != null) {
                    // read model.maxProgressPaid
                    modelMaxProgressPaid = model.getMaxProgressPaid();
                }
        }
        // View writes use the same masks as the reads above, so a view is touched only when a
        // value it depends on was reread.
        if ((dirtyFlags & 0x501L) != 0) {

                this.mBindingComponent.getLayoutPropertiesAdapter().setBackgroundTint(this.imageviewCheck, modelKickoutFreeIndicatorEnabledColorKickoutPopupProgressFreeColorKickoutPopupIndicatorInactive);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                this.imageviewKickerAvatar.setVisibility(modelShowAvatarViewVISIBLEViewGONE);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, modelKickAvatarIconDrawable);
                this.iconView.setVisibility(modelShowAvatarViewVISIBLEViewGONE);
                this.textviewDescription.setGravity(modelShowAvatarGravity);
                this.mBindingComponent.getTextAdapter().setText(this.textviewKickHint, modelKickHintText);
                this.textviewKickHint.setVisibility(modelShowKickHintViewVISIBLEViewGONE);
            // Translation is applied only on API 11 and up, and text alignment only on API 17 and
            // up. On older levels those values are computed but never set.
            if(getBuildSdkInt() >= 11) {

                    this.iconView.setTranslationX(modelKickAvatarIconTranslationX);
                    this.iconView.setTranslationY(modelKickAvatarIconTranslationY);
            }
            if(getBuildSdkInt() >= 17) {

                    this.textviewDescription.setTextAlignment(modelShowAvatarTextAlignment);
            }
        }
        if ((dirtyFlags & 0x405L) != 0) {

                this.kickoutProgressBarAnimated.setVisibility(kickoutFreeProgressVisibleViewVISIBLEViewGONE);
                this.kickoutProgressBarTimed.setVisibility(kickoutFreeProgressVisibleViewGONEViewVISIBLE);
                this.textviewTimer.setVisibility(kickoutFreeProgressVisibleViewGONEViewVISIBLE);
        }
        // Max and progress have separate bits, so a progress change alone does not re-set the max.
        // When both change in one pass, the max is set first.
        if ((dirtyFlags & 0x441L) != 0) {

                this.kickoutProgressBarAnimated.setMaxProgress(modelMaxProgressFree);
        }
        if ((dirtyFlags & 0x481L) != 0) {

                this.kickoutProgressBarAnimated.setProgress(modelProgressFree);
        }
        if ((dirtyFlags & 0x409L) != 0) {

                this.kickoutProgressBarTimed.setMaxProgress(modelMaxProgressPaid);
        }
        if ((dirtyFlags & 0x411L) != 0) {

                this.kickoutProgressBarTimed.setProgress(modelProgressPaid);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                // With a null model, null is passed and the view's text is cleared.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInfoView, modelPriceInfoText);
        }
        if ((dirtyFlags & 0x403L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDescription, modelDescriptionText);
        }
        if ((dirtyFlags & 0x421L) != 0) {

                // The timer text goes through the component's TextAdapter, like the kick hint,
                // rather than the standard text adapter.
                this.mBindingComponent.getTextAdapter().setText(this.textviewTimer, modelFreeKickTimerText);
        }
    }
}
