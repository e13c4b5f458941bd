/*
 * Binds a PopupModel to the navigation screen. Its popups list goes to the popup container through
 * the component's PopupAdapter. The popup screen is clickable only when the model does not report
 * itself empty, and clicks reach the model's missClick through mCallback99 and
 * _internalCallbackOnClick. Setting a model, or a change event from it, sets bits in mDirtyFlags
 * under a lock; requestRebind then leads to executeBindings, which takes and clears those bits,
 * reads the model and pushes values to the views.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.PopupAdapter;

import java.util.List;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 3 and 4, after the three tagged
        // views in slots 0 to 2. That makes five slots, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.loadingScreen, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the PopupModel that setPopupModel registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.privinix.spinthebottle.view.ActivityTrackerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // executeBindings calls getPopupAdapter on mBindingComponent, so construction checks up
        // front that a component supplying it is present.
        ensureBindingComponentIsNotNull(PopupAdapter.class);
        this.gameRoot.setTag(null);
        this.popup.setTag(null);
        this.popupScreen.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId; _internalCallbackOnClick does not inspect it, since
        // this layout has a single callback.
        mCallback99 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag; the 0x7 mask includes it, so every
                // binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full refresh, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves the binding unchanged and returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.popupModel == variableId) {
            setPopupModel((com.privinix.spinthebottle.model.popup.PopupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupModel(@Nullable com.privinix.spinthebottle.model.popup.PopupModel PopupModel) {
        // Moves observation from any previous model to this one, so the new model's property
        // events arrive in onFieldChange with localFieldId 0; a null model just drops the old
        // registration.
        updateRegistration(0, PopupModel);
        this.mPopupModel = PopupModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popupModel);
        // Views pick up the new model on the next binding pass, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id returns false and schedules no
                // rebind.
                return onChangePopupModel((com.privinix.spinthebottle.model.popup.PopupModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopupModel(com.privinix.spinthebottle.model.popup.PopupModel PopupModel, int fieldId) {
        // BR._all means any property may have changed and is treated like a new model, while a
        // popups change sets its own bit. Any other property id returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.popups) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.popup.PopupModel popupModel = mPopupModel;
        List popupModelPopups = null;
        boolean popupModelPopupsIsEmpty = false;
        boolean popupModelPopupsNotIsEmpty = false;

        // All three flags share the mask 0x7, so any one of them recomputes every value. For
        // example, a popups event gives dirtyFlags 0x2, and 0x2 & 0x7 = 0x2 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x7 is a new model (flag 0), a popups change (flag 1) or a full refresh (flag 2).
            if ((dirtyFlags & 0x7L) != 0) {

                    // With a null model isEmpty stays false, so the negation below is true: the
                    // popup screen stays clickable, and the click handler then does nothing.
                    if (popupModel != null) {
                        // read popupModel.empty
                        popupModelPopupsIsEmpty = popupModel.isEmpty();
                    }


                    // read !popupModel.empty
                    popupModelPopupsNotIsEmpty = !popupModelPopupsIsEmpty;
            }

                if (popupModel != null) {
                    // read popupModel.popups
                    popupModelPopups = popupModel.getPopups();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, null popups are passed to the adapter.
            this.mBindingComponent.getPopupAdapter().setPopups(this.popup, popupModelPopups);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The listener and the clickable state are applied together. For example, a model
            // whose isEmpty() returns true gives clickable false.
            ViewBindingAdapter.setOnClick(this.popupScreen, mCallback99, popupModelPopupsNotIsEmpty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popupModel
        com.privinix.spinthebottle.model.popup.PopupModel popupModel = mPopupModel;
        // popupModel != null
        boolean popupModelJavaLangObjectNull = false;



        // With no model the click is dropped; otherwise it goes to missClick on the model read
        // above.
        popupModelJavaLangObjectNull = (popupModel) != (null);
        if (popupModelJavaLangObjectNull) {



            popupModel.missClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): popupModel
        flag 1 (0x2L): popupModel.popups
        flag 2 (0x4L): null
    flag mapping end*/
}
