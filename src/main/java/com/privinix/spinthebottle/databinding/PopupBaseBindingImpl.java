/*
 * Binds a popup layout (a title, a close button, a header action button and up to three action
 * buttons) to a BasePopupViewModel, and sends clicks on those buttons back to the model. setModel
 * and model property notifications set bits in two dirty-flag words. executeBindings takes and
 * clears those words under the object lock, reads only the model properties whose bits are set,
 * and writes only the view attributes those properties affect. Each action button's container is
 * GONE while its listener is null. Five click listeners are built once in the constructor and
 * attached on a full invalidation; each calls _internalCallbackOnClick with a fixed source id that
 * picks the model action. Custom attributes and button text go through the binding component's
 * LayoutPropertiesAdapter and text adapter, so a component must be supplied at construction.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

/**
 * Implements the callback Listener so the five OnClickListener objects created in the constructor
 * can hand each click back to this object's _internalCallbackOnClick with their source id.
 */
public class PopupBaseBindingImpl extends PopupBaseBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that carry no binding expressions but are still exposed as fields;
     * mapBindings finds them by resource id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 20 of the bindings array are reserved for these id-only views. Slots 0 to 10
        // hold the views whose attributes are bound, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 11);
        sViewsWithIds.put(R.id.guideline_right, 12);
        sViewsWithIds.put(R.id.guideline_top, 13);
        sViewsWithIds.put(R.id.guideline_bottom, 14);
        sViewsWithIds.put(R.id.constraintlayout_content, 15);
        sViewsWithIds.put(R.id.scrollview_content, 16);
        sViewsWithIds.put(R.id.framelayout_content, 17);
        sViewsWithIds.put(R.id.view_top_content_delimiter, 18);
        sViewsWithIds.put(R.id.view_bottom_content_delimiter, 19);
        sViewsWithIds.put(R.id.flow_buttons, 20);
    }
    /**
     * Each listener carries the source id switched on in _internalCallbackOnClick: 116 is id 1
     * (close), 117 is 2 (header action), 118 is 3 (right), 119 is 4 (middle) and 120 is 5 (left).
     * The field numbers do not follow the id order, so match them by the constructor calls, not by
     * name.
     */
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback119;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback117;

    /**
     * Collects the inflated views into an array of 21 slots (0 to 20) and passes it to the private
     * constructor. The count must be one more than the highest slot used in sViewsWithIds and in
     * the casts below.
     */
    public PopupBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bindings slot to its view type and hands it to the base class in the order its
     * fields are declared. The 1 is the number of observable objects tracked, which here is only
     * the model at local field id 0. A wrong slot index or type makes the cast fail with
     * ClassCastException while the layout is inflated.
     */
    private PopupBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[20]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        // Throws at construction when no DataBindingComponent is supplied. executeBindings calls
        // mBindingComponent.getLayoutPropertiesAdapter() and getTextAdapter() on every full bind,
        // so a missing component would otherwise fail later, inside a rebind.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter.class);
        // Clears the binding tags that mapBindings used to locate slots 0 to 10, so these views
        // carry no leftover tag once their references are held in fields.
        this.buttonActionLeft.setTag(null);
        this.buttonActionMiddle.setTag(null);
        this.buttonActionRight.setTag(null);
        this.buttonClose.setTag(null);
        this.buttonHeaderAction.setTag(null);
        this.cardviewContent.setTag(null);
        this.constraintlayoutPopup.setTag(null);
        this.framelayoutButtonLeft.setTag(null);
        this.framelayoutButtonMiddle.setTag(null);
        this.framelayoutButtonRight.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Listeners are created once and kept for the binding's lifetime. Because they look up the
        // model only when clicked, a later setModel does not need to replace them.
        mCallback118 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback119 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback116 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback120 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback117 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the single full-invalidation bit and schedules
        // the first bind. That first bind is also what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under the object lock because executeBindings swaps them out under
        // the same lock. This way a concurrent bind never sees one word updated and the other not.
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Only schedules executeBindings; the views are not updated before this call returns.
        requestRebind();
    }

    /**
     * Returns true while either dirty word has any bit set. After construction this is the
     * full-invalidation bit, until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both words must be checked: a bind that leaves right-button branch bits pending
            // would only show up in mDirtyFlags_1.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.model. For any other id it changes nothing and returns false, so the caller
     * knows the variable does not belong to this layout. A value of the wrong type for BR.model
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.BasePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // variableSet starts true and is cleared only on the unknown-id branch, so the
            // BR.model path always reports success.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.BasePopupViewModel Model) {
        // Moves the property-change registration from the previous model to the new one under
        // local field id 0. Later notifications from the new model therefore reach onFieldChange
        // case 0, and the old model stops triggering rebinds of this layout.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone re-reads every model property, because each model read in
            // executeBindings is gated by a mask that includes 0x1. The only write it does not
            // reach is attaching the listeners, which has no need to change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model variable changed, then schedules the
        // rebind that applies the new model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. Local field id 0 is the model registered in
     * setModel; any other id is ignored with false. A true result makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one case exists because the base class was told, through the 1 passed to its
        // constructor, that exactly one observable field is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.BasePopupViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed model property id to its dirty flag bit.
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.BasePopupViewModel Model, int fieldId) {
        // BR._all means the whole model may have changed, so it sets the same bit as setModel and
        // every displayed property is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headerActionRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.headerActionTintColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.headerActionRippleColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonListener) {
            // Each action button uses 11 consecutive bits in the same order: right at bits 4 to
            // 14, middle at 15 to 25, left at 26 to 36. A property of one button therefore sits 11
            // bits above the same property of the previous button. For example rightButtonEnabled
            // is 0x40, middleButtonEnabled is 0x40 << 11 = 0x20000, and leftButtonEnabled is
            // 0x20000 << 11 = 0x10000000.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.buttonRightText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonEnabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonDisabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonEnabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonDisabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonRippleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonEnabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonDisabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonStrokeWidthDp) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.buttonMiddleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonEnabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonDisabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonEnabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonDisabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonRippleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonEnabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonDisabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.middleButtonStrokeWidthDp) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.buttonLeftText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonEnabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonDisabledTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonEnabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonDisabledColorRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonRippleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonEnabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonDisabledStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonStrokeWidthDp) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        // Ids with no case return false and schedule nothing. This includes title,
        // showCloseButton, popupWidthDp, outerBackgroundColorRes and headerActionListener, so a
        // change to one of these alone is shown only after a new model, BR._all or a full
        // invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Snapshots and clears the flags under the lock. Changes flagged while this method runs
        // land in the fresh fields and are applied by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The model is read once into a local. When it is null, every read below is skipped and
        // each local keeps its default of null, false or 0. Each listener then counts as absent,
        // so every action button container gets GONE.
        com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;
        java.lang.String modelButtonMiddleText = null;
        boolean isMiddleButtonEnabled = false;
        boolean isLeftButtonEnabled = false;
        boolean isRightButtonEnabled = false;
        int visibilityMiddleButton = 0;
        int buttonRippleLeftColor = 0;
        java.lang.String modelButtonLeftText = null;
        int headerActionTintColor = 0;
        java.lang.Integer modelHeaderActionRes = null;
        boolean hasHeaderAction = false;
        int visibilityHeaderAction = 0;
        java.lang.String modelButtonRightText = null;
        int buttonRippleMiddleColor = 0;
        java.lang.CharSequence modelTitle = null;
        int outerBackgroundColor = 0;
        int modelGetPopupWidthDpInt0 = 0;
        int visibilityCloseButton = 0;
        int headerActionRippleColor = 0;
        int modelGetMiddleButtonStrokeWidthDpInt0 = 0;
        int visibilityRightButton = 0;
        int buttonRippleRightColor = 0;
        int visibilityLeftButton = 0;
        int modelGetLeftButtonStrokeWidthDpInt0 = 0;
        int modelGetRightButtonStrokeWidthDpInt0 = 0;

        // 0x3fffffffffL covers bits 0 to 37, every property bit plus the full-invalidation bit.
        // When none of them is set there is nothing to read from the model, and only branch bits
        // left over could matter.
        if ((dirtyFlags & 0x3fffffffffL) != 0) {


            // 0x2000010001 means full invalidation, buttonMiddleText (0x10000) or a new model
            // (0x1). Every property read below follows this pattern: its own bit plus those two.
            if ((dirtyFlags & 0x2000010001L) != 0) {
                    if (model != null) {
                        // read model.buttonMiddleText
                        modelButtonMiddleText = model.getButtonMiddleText();
                    }
            }
            // isMiddleButtonEnabled is read when the flag itself or any of the six colors it
            // chooses between changed. The choice has to be known before the right variant of a
            // changed color can be read.
            if ((dirtyFlags & 0x2001be0001L) != 0) {
                    if (model != null) {
                        // read model.isMiddleButtonEnabled
                        isMiddleButtonEnabled = model.isMiddleButtonEnabled();
                    }
                // Example: only middleButtonEnabled (0x20000) changed and the model reports true.
                // This block sets 0x8000000000, and the next two set 0x2000000000000 and
                // 0x200000000000000. Later steps then read only the enabled background, stroke and
                // text colors, and the disabled variants stay 0 and unused.
                if((dirtyFlags & 0x2000320001L) != 0) {
                    if(isMiddleButtonEnabled) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x2001820001L) != 0) {
                    if(isMiddleButtonEnabled) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x20000e0001L) != 0) {
                    if(isMiddleButtonEnabled) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
            }
            // Same pattern for the left button, with its chosen branches recorded in bit pairs
            // 42/43, 54/55 and 62/63 of the local dirtyFlags.
            if ((dirtyFlags & 0x2df0000001L) != 0) {
                    if (model != null) {
                        // read model.isLeftButtonEnabled
                        isLeftButtonEnabled = model.isLeftButtonEnabled();
                    }
                if((dirtyFlags & 0x2190000001L) != 0) {
                    if(isLeftButtonEnabled) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x2c10000001L) != 0) {
                    if(isLeftButtonEnabled) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if((dirtyFlags & 0x2070000001L) != 0) {
                    if(isLeftButtonEnabled) {
                            // 0x8000000000000000L is the sign bit of the long. Every test uses !=
                            // 0, so it behaves like any other flag bit.
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
            // Only whether a middle listener is present matters here: null hides the button's
            // container with GONE. The listener itself is not kept, because a click reads it from
            // the model again.
            if ((dirtyFlags & 0x2000008001L) != 0) {
                        kotlin.jvm.functions.Function0<kotlin.Unit> modelGetMiddleButtonListener = null;

                        if (model != null) {
                            // read model.middleButtonListener
                            modelGetMiddleButtonListener = model.getMiddleButtonListener();
                        }


                        // Presence is turned into a boolean once so the same answer drives both
                        // the branch bit and the visibility value.
                        boolean modelGetMiddleButtonListener1 = ((modelGetMiddleButtonListener) != (null));
                if((dirtyFlags & 0x2000008001L) != 0) {
                    if(modelGetMiddleButtonListener1) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }


                        // read (model.middleButtonListener != null) ? View.VISIBLE : View.GONE
                        visibilityMiddleButton = ((modelGetMiddleButtonListener1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2200000001L) != 0) {
                        int modelGetLeftButtonRippleColorInt0 = 0;

                        if (model != null) {
                            // read model.leftButtonRippleColor
                            modelGetLeftButtonRippleColorInt0 = model.getLeftButtonRippleColor();
                        }

                        // The model supplies a color resource id. ContextCompat.getColor resolves
                        // it to a color value using the root view's context before it is applied
                        // as the ripple.
                        buttonRippleLeftColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelGetLeftButtonRippleColorInt0);
            }
            if ((dirtyFlags & 0x2008000001L) != 0) {
                    if (model != null) {
                        // read model.buttonLeftText
                        modelButtonLeftText = model.getButtonLeftText();
                    }
            }
            // The tint is refreshed on headerActionTintColorRes (0x4), a new model or full
            // invalidation. It is resolved here from a resource id like the ripple colors.
            if ((dirtyFlags & 0x2000000005L) != 0) {
                        int modelHeaderActionTintColorResInt0 = 0;

                        if (model != null) {
                            // read model.headerActionTintColorRes
                            modelHeaderActionTintColorResInt0 = model.getHeaderActionTintColorRes();
                        }

                        headerActionTintColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelHeaderActionTintColorResInt0);
            }


            // headerActionRes is a nullable Integer. Null makes the header action button GONE, and
            // a drawable is loaded only when it is non-null.
            if ((dirtyFlags & 0x2000000003L) != 0) {

                        if (model != null) {
                            // read model.headerActionRes
                            modelHeaderActionRes = model.getHeaderActionRes();
                        }
                        // read model.headerActionRes != null
                        hasHeaderAction = ((modelHeaderActionRes) != (null));
                        // read model.headerActionRes == null
                        boolean noHeaderAction = ((modelHeaderActionRes) == (null));
                if((dirtyFlags & 0x2000000003L) != 0) {
                    if(hasHeaderAction) {
                            // This bit gates the drawable lookup further down, so getDrawable is
                            // never called with an unboxed null.
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                if((dirtyFlags & 0x2000000003L) != 0) {
                    if(noHeaderAction) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                        // read (model.headerActionRes == null) ? View.GONE : View.VISIBLE
                        visibilityHeaderAction = ((noHeaderAction) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2000000021L) != 0) {
                    if (model != null) {
                        // read model.buttonRightText
                        modelButtonRightText = model.getButtonRightText();
                    }
            }
            if ((dirtyFlags & 0x2000400001L) != 0) {
                        int modelGetMiddleButtonRippleColorInt0 = 0;

                        if (model != null) {
                            // read model.middleButtonRippleColor
                            modelGetMiddleButtonRippleColorInt0 = model.getMiddleButtonRippleColor();
                        }

                        buttonRippleMiddleColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelGetMiddleButtonRippleColorInt0);
            }
            // Title, outer background, popup width and close-button visibility have no property
            // bits of their own. They are refreshed only on a new model, BR._all or full
            // invalidation.
            if ((dirtyFlags & 0x2000000001L) != 0) {
                        boolean modelShowCloseButton = false;
                        int modelOuterBackgroundColorResInt0 = 0;

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                            // read model.outerBackgroundColorRes
                            modelOuterBackgroundColorResInt0 = model.getOuterBackgroundColorRes();
                            // read model.popupWidthDp
                            modelGetPopupWidthDpInt0 = model.getPopupWidthDp();
                            // read model.showCloseButton
                            modelShowCloseButton = model.getShowCloseButton();
                        }
                if((dirtyFlags & 0x2000000001L) != 0) {
                        if (modelShowCloseButton) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                }

                        // The outer background arrives as a color resource id and is resolved
                        // here. It is later wrapped as a drawable for the root layout.
                        outerBackgroundColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelOuterBackgroundColorResInt0);
                        // read model.showCloseButton ? View.VISIBLE : View.GONE
                        visibilityCloseButton = ((modelShowCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000000009L) != 0) {
                        int modelHeaderActionRippleColorResInt0 = 0;

                        if (model != null) {
                            // read model.headerActionRippleColorRes
                            modelHeaderActionRippleColorResInt0 = model.getHeaderActionRippleColorRes();
                        }

                        headerActionRippleColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelHeaderActionRippleColorResInt0);
            }
            if ((dirtyFlags & 0x2002000001L) != 0) {
                    if (model != null) {
                        // read model.middleButtonStrokeWidthDp
                        modelGetMiddleButtonStrokeWidthDpInt0 = model.getMiddleButtonStrokeWidthDp();
                    }
            }
            // Same presence-only rule as the middle listener: a null rightButtonListener makes the
            // right button's container GONE.
            if ((dirtyFlags & 0x2000000011L) != 0) {
                        kotlin.jvm.functions.Function0<kotlin.Unit> modelGetRightButtonListener = null;

                        if (model != null) {
                            // read model.rightButtonListener
                            modelGetRightButtonListener = model.getRightButtonListener();
                        }


                        boolean modelGetRightButtonListener1 = ((modelGetRightButtonListener) != (null));
                if((dirtyFlags & 0x2000000011L) != 0) {
                    if(modelGetRightButtonListener1) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }


                        // read (model.rightButtonListener != null) ? View.VISIBLE : View.GONE
                        visibilityRightButton = ((modelGetRightButtonListener1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000000801L) != 0) {
                        int modelGetRightButtonRippleColorInt0 = 0;

                        if (model != null) {
                            // read model.rightButtonRippleColor
                            modelGetRightButtonRippleColorInt0 = model.getRightButtonRippleColor();
                        }

                        buttonRippleRightColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelGetRightButtonRippleColorInt0);
            }
            // Counterpart of the middle and left blocks for the right button. Every bit of
            // dirtyFlags is already in use, so the text color and background branches are recorded
            // in dirtyFlags_1 bits 0x1/0x2 and 0x4/0x8.
            if ((dirtyFlags & 0x20000037c1L) != 0) {
                    if (model != null) {
                        // read model.isRightButtonEnabled
                        isRightButtonEnabled = model.isRightButtonEnabled();
                    }
                if((dirtyFlags & 0x2000003041L) != 0) {
                    if(isRightButtonEnabled) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if((dirtyFlags & 0x20000001c1L) != 0) {
                    if(isRightButtonEnabled) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                if((dirtyFlags & 0x2000000641L) != 0) {
                    if(isRightButtonEnabled) {
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4L;
                    }
                }
            }
            // A null leftButtonListener makes the left button's container GONE, mirroring the
            // right and middle buttons.
            if ((dirtyFlags & 0x2004000001L) != 0) {
                        kotlin.jvm.functions.Function0<kotlin.Unit> modelGetLeftButtonListener = null;

                        if (model != null) {
                            // read model.leftButtonListener
                            modelGetLeftButtonListener = model.getLeftButtonListener();
                        }


                        boolean modelGetLeftButtonListener1 = ((modelGetLeftButtonListener) != (null));
                if((dirtyFlags & 0x2004000001L) != 0) {
                    if(modelGetLeftButtonListener1) {
                        dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }


                        // read (model.leftButtonListener != null) ? View.VISIBLE : View.GONE
                        visibilityLeftButton = ((modelGetLeftButtonListener1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x3000000001 combines full invalidation (0x2000000000), leftButtonStrokeWidthDp
            // (0x1000000000) and the model bit. The dp value is passed on unconverted to the
            // adapter.
            if ((dirtyFlags & 0x3000000001L) != 0) {
                    if (model != null) {
                        // read model.leftButtonStrokeWidthDp
                        modelGetLeftButtonStrokeWidthDpInt0 = model.getLeftButtonStrokeWidthDp();
                    }
            }
            if ((dirtyFlags & 0x2000004001L) != 0) {
                    if (model != null) {
                        // read model.rightButtonStrokeWidthDp
                        modelGetRightButtonStrokeWidthDpInt0 = model.getRightButtonStrokeWidthDp();
                    }
            }
        }

        // From here on, each read is gated by a branch bit set above instead of a property bit.
        // For each enabled/disabled pair, only the variant that matches the button's current state
        // is fetched from the model.
        int modelMiddleButtonEnabledTextColorInt0 = 0;
        if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonEnabledTextColor
                    modelMiddleButtonEnabledTextColorInt0 = model.getMiddleButtonEnabledTextColor();
                }
        }
        int modelLeftButtonDisabledTextColorInt0 = 0;
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonDisabledTextColor
                    modelLeftButtonDisabledTextColorInt0 = model.getLeftButtonDisabledTextColor();
                }
        }
        android.graphics.drawable.Drawable headerActionDrawable = null;
        if ((dirtyFlags & 0x8000000000000L) != 0) {

                    // Reached only when hasHeaderAction set bit 0x8000000000000, so the Integer is
                    // non-null here and unboxing yields the drawable resource id.
                    headerActionDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(modelHeaderActionRes));
        }
        int modelRightButtonEnabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                if (model != null) {
                    // read model.rightButtonEnabledStrokeColor
                    modelRightButtonEnabledStrokeColorInt0 = model.getRightButtonEnabledStrokeColor();
                }
        }
        int modelLeftButtonEnabledTextColorInt0 = 0;
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonEnabledTextColor
                    modelLeftButtonEnabledTextColorInt0 = model.getLeftButtonEnabledTextColor();
                }
        }
        int modelRightButtonEnabledTextColorInt0 = 0;
        // dirtyFlags_1 bit 0x2 means the right button is enabled and its enabled text color must
        // be read. Bit 0x1 below is the disabled counterpart.
        if ((dirtyFlags_1 & 0x2L) != 0) {
                if (model != null) {
                    // read model.rightButtonEnabledTextColor
                    modelRightButtonEnabledTextColorInt0 = model.getRightButtonEnabledTextColor();
                }
        }
        int modelRightButtonDisabledColorResInt0 = 0;
        if ((dirtyFlags_1 & 0x4L) != 0) {
                if (model != null) {
                    // read model.rightButtonDisabledColorRes
                    modelRightButtonDisabledColorResInt0 = model.getRightButtonDisabledColorRes();
                }
        }
        int modelLeftButtonEnabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonEnabledStrokeColor
                    modelLeftButtonEnabledStrokeColorInt0 = model.getLeftButtonEnabledStrokeColor();
                }
        }
        int modelLeftButtonEnabledColorResInt0 = 0;
        if ((dirtyFlags & 0x80000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonEnabledColorRes
                    modelLeftButtonEnabledColorResInt0 = model.getLeftButtonEnabledColorRes();
                }
        }
        int modelMiddleButtonDisabledTextColorInt0 = 0;
        if ((dirtyFlags & 0x100000000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonDisabledTextColor
                    modelMiddleButtonDisabledTextColorInt0 = model.getMiddleButtonDisabledTextColor();
                }
        }
        int modelRightButtonDisabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
                if (model != null) {
                    // read model.rightButtonDisabledStrokeColor
                    modelRightButtonDisabledStrokeColorInt0 = model.getRightButtonDisabledStrokeColor();
                }
        }
        int modelMiddleButtonDisabledColorResInt0 = 0;
        if ((dirtyFlags & 0x4000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonDisabledColorRes
                    modelMiddleButtonDisabledColorResInt0 = model.getMiddleButtonDisabledColorRes();
                }
        }
        int modelRightButtonDisabledTextColorInt0 = 0;
        if ((dirtyFlags_1 & 0x1L) != 0) {
                if (model != null) {
                    // read model.rightButtonDisabledTextColor
                    modelRightButtonDisabledTextColorInt0 = model.getRightButtonDisabledTextColor();
                }
        }
        int modelLeftButtonDisabledColorResInt0 = 0;
        if ((dirtyFlags & 0x40000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonDisabledColorRes
                    modelLeftButtonDisabledColorResInt0 = model.getLeftButtonDisabledColorRes();
                }
        }
        int modelMiddleButtonDisabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonDisabledStrokeColor
                    modelMiddleButtonDisabledStrokeColorInt0 = model.getMiddleButtonDisabledStrokeColor();
                }
        }
        int modelLeftButtonDisabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (model != null) {
                    // read model.leftButtonDisabledStrokeColor
                    modelLeftButtonDisabledStrokeColorInt0 = model.getLeftButtonDisabledStrokeColor();
                }
        }
        int modelMiddleButtonEnabledStrokeColorInt0 = 0;
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonEnabledStrokeColor
                    modelMiddleButtonEnabledStrokeColorInt0 = model.getMiddleButtonEnabledStrokeColor();
                }
        }
        int modelMiddleButtonEnabledColorResInt0 = 0;
        if ((dirtyFlags & 0x8000000000L) != 0) {
                if (model != null) {
                    // read model.middleButtonEnabledColorRes
                    modelMiddleButtonEnabledColorResInt0 = model.getMiddleButtonEnabledColorRes();
                }
        }
        int modelRightButtonEnabledColorResInt0 = 0;
        if ((dirtyFlags_1 & 0x8L) != 0) {
                if (model != null) {
                    // read model.rightButtonEnabledColorRes
                    modelRightButtonEnabledColorResInt0 = model.getRightButtonEnabledColorRes();
                }
        }
        // The background tint is chosen from whichever variant was read. It is passed as read,
        // without a ContextCompat.getColor call, to LayoutPropertiesAdapter.setBackgroundTint. The
        // stroke and text colors, by contrast, are resolved here.
        int buttonActionMiddleBackgroundTint = 0;
        if ((dirtyFlags & 0x2000320001L) != 0) {

                    // read model.isMiddleButtonEnabled ? model.middleButtonEnabledColorRes : model.middleButtonDisabledColorRes
                    buttonActionMiddleBackgroundTint = ((isMiddleButtonEnabled) ? (modelMiddleButtonEnabledColorResInt0) : (modelMiddleButtonDisabledColorResInt0));
        }
        int buttonActionLeftBackgroundTint = 0;
        if ((dirtyFlags & 0x2190000001L) != 0) {

                    // read model.isLeftButtonEnabled ? model.leftButtonEnabledColorRes : model.leftButtonDisabledColorRes
                    buttonActionLeftBackgroundTint = ((isLeftButtonEnabled) ? (modelLeftButtonEnabledColorResInt0) : (modelLeftButtonDisabledColorResInt0));
        }
        // Example: the button is enabled and middleButtonEnabledStrokeColor returns resource id R.
        // The ternary picks R, getColor turns it into a color, and the write step wraps it as a
        // single-state ColorStateList for the stroke.
        int buttonActionMiddleStrokeColor = 0;
        if ((dirtyFlags & 0x2001820001L) != 0) {

                    // read model.isMiddleButtonEnabled ? model.middleButtonEnabledStrokeColor : model.middleButtonDisabledStrokeColor
                    buttonActionMiddleStrokeColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isMiddleButtonEnabled) ? (modelMiddleButtonEnabledStrokeColorInt0) : (modelMiddleButtonDisabledStrokeColorInt0)));
        }
        // read (model.headerActionRes != null) ? drawable(model.headerActionRes) : null
        android.graphics.drawable.Drawable buttonHeaderActionIcon = (((dirtyFlags & 0x2000000003L) != 0) && (hasHeaderAction)) ? (headerActionDrawable) : (null);
        int buttonActionLeftStrokeColor = 0;
        if ((dirtyFlags & 0x2c10000001L) != 0) {

                    // read model.isLeftButtonEnabled ? model.leftButtonEnabledStrokeColor : model.leftButtonDisabledStrokeColor
                    buttonActionLeftStrokeColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isLeftButtonEnabled) ? (modelLeftButtonEnabledStrokeColorInt0) : (modelLeftButtonDisabledStrokeColorInt0)));
        }
        int buttonActionMiddleTextColor = 0;
        if ((dirtyFlags & 0x20000e0001L) != 0) {

                    // read model.isMiddleButtonEnabled ? model.middleButtonEnabledTextColor : model.middleButtonDisabledTextColor
                    buttonActionMiddleTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isMiddleButtonEnabled) ? (modelMiddleButtonEnabledTextColorInt0) : (modelMiddleButtonDisabledTextColorInt0)));
        }
        int buttonActionRightStrokeColor = 0;
        if ((dirtyFlags & 0x2000003041L) != 0) {

                    // read model.isRightButtonEnabled ? model.rightButtonEnabledStrokeColor : model.rightButtonDisabledStrokeColor
                    buttonActionRightStrokeColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isRightButtonEnabled) ? (modelRightButtonEnabledStrokeColorInt0) : (modelRightButtonDisabledStrokeColorInt0)));
        }
        int buttonActionLeftTextColor = 0;
        if ((dirtyFlags & 0x2070000001L) != 0) {

                    // read model.isLeftButtonEnabled ? model.leftButtonEnabledTextColor : model.leftButtonDisabledTextColor
                    buttonActionLeftTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isLeftButtonEnabled) ? (modelLeftButtonEnabledTextColorInt0) : (modelLeftButtonDisabledTextColorInt0)));
        }
        int buttonActionRightTextColor = 0;
        if ((dirtyFlags & 0x20000001c1L) != 0) {

                    // read model.isRightButtonEnabled ? model.rightButtonEnabledTextColor : model.rightButtonDisabledTextColor
                    buttonActionRightTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ((isRightButtonEnabled) ? (modelRightButtonEnabledTextColorInt0) : (modelRightButtonDisabledTextColorInt0)));
        }
        int buttonActionRightBackgroundTint = 0;
        if ((dirtyFlags & 0x2000000641L) != 0) {

                    // read model.isRightButtonEnabled ? model.rightButtonEnabledColorRes : model.rightButtonDisabledColorRes
                    buttonActionRightBackgroundTint = ((isRightButtonEnabled) ? (modelRightButtonEnabledColorResInt0) : (modelRightButtonDisabledColorResInt0));
        }

        // Listeners are attached only on full invalidation, which the constructor triggers. They
        // never need replacing because each reads mModel at click time.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                this.buttonActionLeft.setOnClickListener(mCallback120);
                this.buttonActionMiddle.setOnClickListener(mCallback119);
                this.buttonActionRight.setOnClickListener(mCallback118);
                this.buttonClose.setOnClickListener(mCallback116);
                this.buttonHeaderAction.setOnClickListener(mCallback117);
        }
        // Button text goes through the component's text adapter rather than being set on the
        // button directly, so that adapter decides how a null text is shown.
        if ((dirtyFlags & 0x2008000001L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.buttonActionLeft, modelButtonLeftText);
        }
        // setEnabled uses leftButtonEnabled's own bit (0x10000000). A change to one of the left
        // colors alone does not touch the enabled state.
        if ((dirtyFlags & 0x2010000001L) != 0) {
                this.buttonActionLeft.setEnabled(isLeftButtonEnabled);
        }
        if ((dirtyFlags & 0x2070000001L) != 0) {
                this.buttonActionLeft.setTextColor(buttonActionLeftTextColor);
        }
        if ((dirtyFlags & 0x2190000001L) != 0) {
        mBindingComponent.getLayoutPropertiesAdapter().setBackgroundTint(this.buttonActionLeft, buttonActionLeftBackgroundTint);
        }
        if ((dirtyFlags & 0x2200000001L) != 0) {
                // convertColorToColorStateList wraps the single resolved color in a
                // ColorStateList, the type MaterialButton's ripple and stroke setters take.
                this.buttonActionLeft.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonRippleLeftColor));
        }
        if ((dirtyFlags & 0x2c10000001L) != 0) {
                this.buttonActionLeft.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonActionLeftStrokeColor));
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {
        // The stroke width goes through the layout adapter with the model's dp value, which stays
        // 0 when the model is null.
        mBindingComponent.getLayoutPropertiesAdapter().setStrokeWidth(this.buttonActionLeft, modelGetLeftButtonStrokeWidthDpInt0);
        }
        if ((dirtyFlags & 0x2000010001L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.buttonActionMiddle, modelButtonMiddleText);
        }
        if ((dirtyFlags & 0x2000020001L) != 0) {
                this.buttonActionMiddle.setEnabled(isMiddleButtonEnabled);
        }
        if ((dirtyFlags & 0x20000e0001L) != 0) {
                this.buttonActionMiddle.setTextColor(buttonActionMiddleTextColor);
        }
        if ((dirtyFlags & 0x2000320001L) != 0) {
        mBindingComponent.getLayoutPropertiesAdapter().setBackgroundTint(this.buttonActionMiddle, buttonActionMiddleBackgroundTint);
        }
        if ((dirtyFlags & 0x2000400001L) != 0) {
                this.buttonActionMiddle.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonRippleMiddleColor));
        }
        if ((dirtyFlags & 0x2001820001L) != 0) {
                this.buttonActionMiddle.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonActionMiddleStrokeColor));
        }
        if ((dirtyFlags & 0x2002000001L) != 0) {
        mBindingComponent.getLayoutPropertiesAdapter().setStrokeWidth(this.buttonActionMiddle, modelGetMiddleButtonStrokeWidthDpInt0);
        }
        if ((dirtyFlags & 0x2000000021L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.buttonActionRight, modelButtonRightText);
        }
        if ((dirtyFlags & 0x2000000041L) != 0) {
                this.buttonActionRight.setEnabled(isRightButtonEnabled);
        }
        if ((dirtyFlags & 0x20000001c1L) != 0) {
                this.buttonActionRight.setTextColor(buttonActionRightTextColor);
        }
        if ((dirtyFlags & 0x2000000641L) != 0) {
        mBindingComponent.getLayoutPropertiesAdapter().setBackgroundTint(this.buttonActionRight, buttonActionRightBackgroundTint);
        }
        if ((dirtyFlags & 0x2000000801L) != 0) {
                this.buttonActionRight.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonRippleRightColor));
        }
        if ((dirtyFlags & 0x2000003041L) != 0) {
                this.buttonActionRight.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonActionRightStrokeColor));
        }
        if ((dirtyFlags & 0x2000004001L) != 0) {
        mBindingComponent.getLayoutPropertiesAdapter().setStrokeWidth(this.buttonActionRight, modelGetRightButtonStrokeWidthDpInt0);
        }
        // These four writes share the model-only mask, matching the reads that have no property
        // bits of their own.
        if ((dirtyFlags & 0x2000000001L) != 0) {
                this.buttonClose.setVisibility(visibilityCloseButton);
        // popupWidthDp caps the card's width through the adapter's maximum-width constraint on the
        // content card.
        mBindingComponent.getLayoutPropertiesAdapter().setLayoutConstraintWidthMax(this.cardviewContent, modelGetPopupWidthDpInt0);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintlayoutPopup, androidx.databinding.adapters.Converters.convertColorToDrawable(outerBackgroundColor));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // Visibility and icon are written together. With no header action, the button is set to
        // GONE and its icon is cleared to null in the same pass.
        if ((dirtyFlags & 0x2000000003L) != 0) {
                this.buttonHeaderAction.setVisibility(visibilityHeaderAction);
                this.buttonHeaderAction.setIcon(buttonHeaderActionIcon);
        }
        if ((dirtyFlags & 0x2000000005L) != 0) {
                this.buttonHeaderAction.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(headerActionTintColor));
        }
        if ((dirtyFlags & 0x2000000009L) != 0) {
                this.buttonHeaderAction.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(headerActionRippleColor));
        }
        // Action-button visibility is applied to the FrameLayout wrapping each button, not to the
        // MaterialButton itself.
        if ((dirtyFlags & 0x2004000001L) != 0) {
                this.framelayoutButtonLeft.setVisibility(visibilityLeftButton);
        }
        if ((dirtyFlags & 0x2000008001L) != 0) {
                this.framelayoutButtonMiddle.setVisibility(visibilityMiddleButton);
        }
        if ((dirtyFlags & 0x2000000011L) != 0) {
                this.framelayoutButtonRight.setVisibility(visibilityRightButton);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 1, the close button, calls the model's close method directly with no
                    // listener lookup. It runs whenever a model is set, regardless of
                    // showCloseButton.
                    model.close();
                }
                break;
            }
            case 3: {
                // model.rightButtonListener
                kotlin.jvm.functions.Function0<kotlin.Unit> modelRightButtonListener = null;
                // model.rightButtonListener != null
                boolean modelRightButtonListenerJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;
                // model.rightButtonListener invoke ()
                kotlin.Unit modelRightButtonListenerInvoke = null;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 3 is the right action button. Its listener is fetched fresh here, so a
                    // listener swapped on the model after the last bind is the one invoked.
                    modelRightButtonListener = model.getRightButtonListener();
                    modelRightButtonListenerJavaLangObjectNull = (modelRightButtonListener) != (null);
                    if (modelRightButtonListenerJavaLangObjectNull) {


                        modelRightButtonListenerInvoke = modelRightButtonListener.invoke();
                    }
                }
                break;
            }
            case 4: {
                // model.middleButtonListener invoke ()
                kotlin.Unit modelMiddleButtonListenerInvoke = null;
                // model
                com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;
                // model.middleButtonListener != null
                boolean modelMiddleButtonListenerJavaLangObjectNull = false;
                // model.middleButtonListener
                kotlin.jvm.functions.Function0<kotlin.Unit> modelMiddleButtonListener = null;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 4 is the middle action button, handled like the right button with its own
                    // listener.
                    modelMiddleButtonListener = model.getMiddleButtonListener();
                    modelMiddleButtonListenerJavaLangObjectNull = (modelMiddleButtonListener) != (null);
                    if (modelMiddleButtonListenerJavaLangObjectNull) {


                        modelMiddleButtonListenerInvoke = modelMiddleButtonListener.invoke();
                    }
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.headerActionListener invoke ()
                kotlin.Unit modelHeaderActionListenerInvoke = null;
                // model.headerActionListener
                kotlin.jvm.functions.Function0<kotlin.Unit> modelHeaderActionListener = null;
                // model.headerActionListener != null
                boolean modelHeaderActionListenerJavaLangObjectNull = false;
                // model
                com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 2 is the header action button. headerActionListener is read only here and
                    // has no dirty bit, so the button's visibility follows headerActionRes, not
                    // whether this listener exists.
                    modelHeaderActionListener = model.getHeaderActionListener();
                    modelHeaderActionListenerJavaLangObjectNull = (modelHeaderActionListener) != (null);
                    if (modelHeaderActionListenerJavaLangObjectNull) {


                        modelHeaderActionListenerInvoke = modelHeaderActionListener.invoke();
                    }
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.leftButtonListener invoke ()
                kotlin.Unit modelLeftButtonListenerInvoke = null;
                // model
                com.privinix.spinthebottle.model.popup.BasePopupViewModel model = mModel;
                // model.leftButtonListener
                kotlin.jvm.functions.Function0<kotlin.Unit> modelLeftButtonListener = null;
                // model.leftButtonListener != null
                boolean modelLeftButtonListenerJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 5 is the left action button, handled like the other action buttons with
                    // its own listener.
                    modelLeftButtonListener = model.getLeftButtonListener();
                    modelLeftButtonListenerJavaLangObjectNull = (modelLeftButtonListener) != (null);
                    if (modelLeftButtonListenerJavaLangObjectNull) {


                        modelLeftButtonListenerInvoke = modelLeftButtonListener.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word, holding only the right button's four branch bits. The all-ones starting
     * value of both words is replaced by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
