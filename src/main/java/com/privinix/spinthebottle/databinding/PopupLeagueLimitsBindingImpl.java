/*
 * Concrete binding for the league limits popup. It shows the gift and kiss limit rows only when
 * the LeagueLimitsModel's gift or kiss flag is true, sets fixed texts from asset keys, and wires
 * the close and OK buttons to the model's close(). setModel, and changes reported by the observed
 * model, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * and refreshes only the views whose mask they hit. Both click handlers read mModel at click time
 * and do nothing when it is null.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupLeagueLimitsBindingImpl extends PopupLeagueLimitsBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id. Slot 0 is the root, and the other seven slots hold the
     * views that executeBindings updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 (id 1) goes to the close button and mCallback2 (id 2) to the OK button;
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback1;

    public PopupLeagueLimitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupLeagueLimitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the model is the only observable, watched in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.closeButton.setTag(null);
        this.giftLimitCheck.setTag(null);
        this.giftLimitText.setTag(null);
        this.kissLimitCheck.setTag(null);
        this.kissLimitText.setTag(null);
        this.limitsPopup.setTag(null);
        this.ok.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Both listeners are created before invalidateAll, so they exist when the first
        // executeBindings attaches them.
        mCallback1 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit for fixed content: translation, listeners and texts. The model
                // bits are not set here, but the 0xb and 0xd masks include 0x8, so a full
                // invalidate also recomputes both visibilities.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.LeagueLimitsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.LeagueLimitsModel Model) {
        // Moves the change listener to the new model in slot 0 before storing it, so later gift or
        // kiss changes reach onChangeModel.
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
                return onChangeModel((com.privinix.spinthebottle.model.popup.LeagueLimitsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.LeagueLimitsModel Model, int fieldId) {
        // BR._all means the whole model changed and is handled like a new model (0x1). gift and
        // kiss map to 0x2 and 0x4, and any other property returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.gift) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.kiss) {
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
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.popup.LeagueLimitsModel model = mModel;
        int modelGiftViewVISIBLEViewGONE = 0;
        int modelKissViewVISIBLEViewGONE = 0;
        boolean modelGift = false;

        // 0xf covers model, gift, kiss and the full-refresh bit; without any of them nothing is
        // read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: a new model, a kiss change or a full refresh. Example: a
            // gift change alone leaves 0x2, which fails this test but passes the 0xb test, so only
            // the gift row is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read model.kiss
                    boolean modelKiss = (model != null) ? model.getKiss() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelKiss) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read model.kiss ? View.VISIBLE : View.GONE
                    modelKissViewVISIBLEViewGONE = modelKiss ? android.view.View.VISIBLE: android.view.View.GONE;
            }
            // 0xb is 0x1 | 0x2 | 0x8. A null model reads as false, so both rows become GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read model.gift
                    modelGift = (model != null) ? model.getGift() : false;
                if((dirtyFlags & 0xbL) != 0) {
                    if(modelGift) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.gift ? View.VISIBLE : View.GONE
                    modelGiftViewVISIBLEViewGONE = modelGift ? android.view.View.VISIBLE: android.view.View.GONE;
            }
        }
        // Only the full-refresh bit reaches this block, so setting a new model does not reapply
        // texts or listeners.
        if ((dirtyFlags & 0x8L) != 0) {

                // setTranslationY exists from API 11 on; the negated dimension moves the close
                // button up by close_button_out.
                if (getBuildSdkInt() >= 11) {
                    this.closeButton.setTranslationY(-closeButton.getResources().getDimension(R.dimen.close_button_out));
                }
            this.closeButton.setOnClickListener(mCallback1);
                mBindingComponent.getTextAdapter().setAssetsText(this.giftLimitText, "dlg:league:limit:gift", null, false, false);
                mBindingComponent.getTextAdapter().setAssetsText(this.kissLimitText, "dlg:league:limit:kiss", null, false, false);
            this.ok.setOnClickListener(mCallback2);
                mBindingComponent.getTextAdapter().setAssetsText(this.ok, "dlg:harem:btn:v2", null, false, false);
                mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:league:limit:title", null, false, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.giftLimitCheck.setVisibility(modelGiftViewVISIBLEViewGONE);
            this.giftLimitText.setVisibility(modelGiftViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.kissLimitCheck.setVisibility(modelKissViewVISIBLEViewGONE);
            this.kissLimitText.setVisibility(modelKissViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.close();
                }
                break;
            }
            // The OK button does exactly what the close button does: it calls close() on a
            // non-null model.
            case 2: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.gift
        flag 2 (0x4L): model.kiss
        flag 3 (0x8L): null
    flag mapping end*/
}
