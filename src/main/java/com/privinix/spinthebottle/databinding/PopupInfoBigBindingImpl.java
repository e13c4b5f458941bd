/*
 * Binds an InfoViewModel to a large info popup with a title, a description, two action buttons and
 * a close button. setModel, or a BR._all change reported by the model, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings copies and clears those bits under the lock before it
 * writes any view. All model-derived values (texts, button background, second-button and
 * close-button visibility) are refreshed when either bit is set, but click listeners are attached
 * only on the 0x2 pass. The three listeners go through _internalCallbackOnClick, which picks act,
 * act2 or close on the current model by source id.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;
import com.privinix.spinthebottle.model.popup.InfoViewModel;
import com.privinix.spinthebottle.view.CustomScrollView;

public class PopupInfoBigBindingImpl extends PopupInfoBigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps these view ids to slots 6 to 11 of the 12-entry array that mapBindings fills, so
        // the constructor can pick up the guidelines, background and scroll view by index.
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
        sViewsWithIds.put(R.id.topGuideline, 8);
        sViewsWithIds.put(R.id.bottomGuideline, 9);
        sViewsWithIds.put(R.id.background, 10);
        sViewsWithIds.put(R.id.text_scroll, 11);
    }
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback33 is
     * 1, mCallback34 is 2 and mCallback35 is 3, so the field number does not match the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public PopupInfoBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupInfoBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the model registered in
        // setModel. Each array slot is cast to its parameter's view type, so a wrong index would
        // throw ClassCastException or wire the wrong view.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[10]
            , (Guideline) bindings[9]
            , (ImageButton) bindings[5]
            , (Guideline) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (TextView) bindings[2]
            , (CustomScrollView) bindings[11]
            , (TextView) bindings[1]
            , (Guideline) bindings[8]
            );
        // Clears the tags mapBindings used to locate the bound views, and setRootTag then attaches
        // this binding to the root.
        this.action.setTag(null);
        this.action2.setTag(null);
        this.closeButton.setTag(null);
        this.infoBigPopup.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback35 = new OnClickListener(this, 3);
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // The first rebind therefore runs with 0x2 set, so it both reads the model and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x2, which still
                // passes both the 0x3 check and the 0x2 check in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the model variable is accepted. Any other id changes nothing and returns false.
        if (BR.model == variableId) {
            setModel(
                (InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable InfoViewModel Model) {
        // Registers the model in local slot 0, so its change callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((InfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(InfoViewModel model, int fieldId) {
        // Only a BR._all notification marks the model dirty. Notifications for single properties
        // return false and schedule nothing, so the model must report a full change for the popup
        // to refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoViewModel model = mModel;
        Drawable modelActionBackground = null;
        CharSequence modelActionText = null;
        CharSequence modelDescription = null;
        CharSequence modelTitle = null;
        CharSequence modelAction2Text = null;
        int secondaryVisCalc = 0;
        int closeHiddenVDviewVisible = 0;
        // 0x3 means a new model or the initial pass. With a null model the defaults hold: null
        // texts, second button GONE, close button VISIBLE, and action type 0, which gives the
        // green background.
        if ((dirtyFlags & 0x3L) != 0) {
                int modelActionType = 0;
                boolean modelHasSecondAction = false;
                boolean modelIsCloseHiddenGetBooleanValue = false;
                if (model != null) {
                    modelActionType = model.getActionType();
                    modelActionText = model.getActionText();
                    modelDescription = model.getDescription();
                    modelTitle = model.getTitle();
                    modelAction2Text = model.getAction2Text();
                    modelHasSecondAction = model.getHasSecondAction();
                    modelIsCloseHiddenGetBooleanValue = model.isCloseHidden();
                }
                // The branch bits 0x4 to 0x80 go only into the local copy and are not read again
                // in this method.
                if(modelHasSecondAction) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                if(modelIsCloseHiddenGetBooleanValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // action type 0 gets the green button background, any other the blue one
                boolean modelIsActionColor = modelActionType == 0;
                if(modelIsActionColor) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                secondaryVisCalc = (modelHasSecondAction) ? View.VISIBLE : View.GONE;
                closeHiddenVDviewVisible = (modelIsCloseHiddenGetBooleanValue) ? View.GONE : View.VISIBLE;
                // For example, actionType 2 makes modelIsActionColor false and selects
                // popup_btn_blue_solid_bg. The drawable is resolved against the action button's
                // context.
                modelActionBackground = AppCompatResources.getDrawable(this.action.getContext(),
                        (modelIsActionColor) ? R.drawable.popup_btn_green_solid_bg : R.drawable.popup_btn_blue_solid_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.action, modelActionBackground);
            TextViewBindingAdapter.setText(this.action, modelActionText);
            TextViewBindingAdapter.setText(this.action2, modelAction2Text);
            this.action2.setVisibility(secondaryVisCalc);
            this.closeButton.setVisibility(closeHiddenVDviewVisible);
            TextViewBindingAdapter.setText(this.text, modelDescription);
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // Listeners call back into the binding, not the model, so they are set once. A later model
        // swap needs no rewiring because each click reads mModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.action.setOnClickListener(mCallback34);
            // The pairing is crossed: action gets id 2 (act), and action2 gets id 1 (act2).
            this.action2.setOnClickListener(mCallback33);
            this.closeButton.setOnClickListener(mCallback35);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, and a click with no model set does nothing. Case 3
        // types it as BindingPopupViewModel, the type through which close is called.
        switch(sourceId) {
            case 1: {
                InfoViewModel model2 = mModel;
                if (model2 != null) {
                    model2.act2();
                }
                break;
            }
            case 2: {
                InfoViewModel model = mModel;
                if (model != null) {
                    model.act();
                }
                break;
            }
            case 3: {
                BindingPopupViewModel model1 = mModel;
                if (model1 != null) {
                    model1.close();
                }
                break;
            }
        }
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): initial binding (click listeners)
        flag 2 (0x4L): model.getHasSecondAction() is false
        flag 3 (0x8L): model.getHasSecondAction() is true
        flag 4 (0x10L): model.getActionType() != 0
        flag 5 (0x20L): model.getActionType() == 0
        flag 6 (0x40L): model.isCloseHidden() is false
        flag 7 (0x80L): model.isCloseHidden() is true
    flag mapping end*/
}
