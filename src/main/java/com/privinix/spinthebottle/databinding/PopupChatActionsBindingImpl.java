/*
 * Binds a chat-actions popup (a frame root, a close button and three text rows) to a ChatActions
 * model held in mModel. setModel, or a property change from the observed model, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the affected values into the views. Bit 0x1 marks a model swap, 0x2 a
 * change of translateVisible, and 0x4 a full pass that also installs the fixed texts and the close
 * button. Row clicks reach the model's ignore, report and translate methods through reusable
 * listener holders, and the close button calls close.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

/**
 * Implements the callback listener so that the shared OnClickListener created with id 1 can route
 * close-button taps back to _internalCallbackOnClick.
 */
public class PopupChatActionsBindingImpl extends PopupChatActionsBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no include or id table and every bound view comes
     * from a tagged position in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mModelReportAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mModelTranslateAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mModelIgnoreAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public PopupChatActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views indexed by binding position: 0 is the root frame,
        // 1 the close button and 2 to 4 the text rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupChatActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; the model uses slot 0 through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            );
        // Fails at construction if the binding component lacks a TextAdapter, since every full
        // pass calls getTextAdapter.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.chatActionsPopup.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass,
        // so fixed texts, the close listener and model-derived values are all applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because each block in executeBindings tests
                // a mask that includes it: 0x7, 0x5 and 0x4.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns true only for BR.model; any other id is left alone and reported as unset. A null
     * variable passes the cast and clears the model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.content.ChatActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.content.ChatActions Model) {
        // Moves observation slot 0 to the new model before storing it, so its later property
        // changes arrive through onFieldChange; null just unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 falls inside both the 0x7 and 0x5 masks, so a new model rebinds text, listeners,
            // margin and visibility, but not the fixed texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.content.ChatActions) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind. BR._all maps to 0x1 and reruns every model-derived step;
     * translateVisible maps to 0x2, which reruns only the margin and visibility step. Any other
     * property id returns false and leaves the views unchanged.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.content.ChatActions Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.translateVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set while this pass runs stay in
        // mDirtyFlags for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIgnoreUnignoreText = null;
        // The model is read once so the whole pass works on a single reference even if setModel
        // runs meanwhile.
        com.privinix.spinthebottle.model.content.ChatActions model = mModel;
        android.view.View.OnClickListener modelReportAndroidViewViewOnClickListener = null;
        com.privinix.spinthebottle.databinding.PopupChatActionsBindingImpl.OnClickListenerImpl1 modelTranslateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelIgnoreAndroidViewViewOnClickListener = null;
        boolean modelTranslateVisible = false;
        float modelTranslateVisibleMboundView3AndroidDimenZeroMboundView3AndroidDimenPopupChatActionsMarginBottom = 0f;
        int modelTranslateVisibleViewVISIBLEViewGONE = 0;

        // Example: translateVisible true gives the report row a bottom margin of R.dimen.zero and
        // shows the translate row; false gives R.dimen.popup_chat_actions_margin_bottom and hides
        // the translate row with GONE. With a null model translateVisible stays false, so the
        // hidden case applies.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.translateVisible
                    modelTranslateVisible = model.getTranslateVisible();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelTranslateVisible) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read modelTranslateVisible?mboundView3.getResources().getDimension(R.dimen.zero):mboundView3.getResources().getDimension(R.dimen.popup_chat_actions_margin_bottom)
                modelTranslateVisibleMboundView3AndroidDimenZeroMboundView3AndroidDimenPopupChatActionsMarginBottom = ((modelTranslateVisible) ? (mboundView3.getResources().getDimension(R.dimen.zero)) : (mboundView3.getResources().getDimension(R.dimen.popup_chat_actions_margin_bottom)));
                // read modelTranslateVisible?View.VISIBLE:View.GONE
                modelTranslateVisibleViewVISIBLEViewGONE = ((modelTranslateVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs on a model swap or a full pass. With a null model all three listeners and the text
        // stay null, so the rows lose their click handlers and their text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model::report
                    modelReportAndroidViewViewOnClickListener = (((mModelReportAndroidViewViewOnClickListener == null) ? (mModelReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelReportAndroidViewViewOnClickListener).setValue(model));
                }
                if (model != null) {
                    // read model::translate
                    modelTranslateAndroidViewViewOnClickListener = (((mModelTranslateAndroidViewViewOnClickListener == null) ? (mModelTranslateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelTranslateAndroidViewViewOnClickListener).setValue(model));
                }
                if (model != null) {
                    // read model.ignoreUnignoreText
                    modelIgnoreUnignoreText = model.getIgnoreUnignoreText();
                }
                if (model != null) {
                    // read model::ignore
                    modelIgnoreAndroidViewViewOnClickListener = (((mModelIgnoreAndroidViewViewOnClickListener == null) ? (mModelIgnoreAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelIgnoreAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // Full pass only: values here do not depend on the model. The close button is shifted up
        // by close_button_out (a negative Y translation), and the report and translate rows get
        // texts looked up by asset key. The SDK check guards setTranslationY, which needs API 11.
        if ((dirtyFlags & 0x4L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.closeButton.setTranslationY(-this.closeButton.getResources().getDimension(R.dimen.close_button_out));
            }
            this.closeButton.setOnClickListener(mCallback16);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView3, "dlg:report_issue:title", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView4, "dlg:translate:title", null, false, false);
        }
        // Applies the text and the three listeners fetched in the 0x5 step.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.mboundView2, modelIgnoreUnignoreText);
            this.mboundView2.setOnClickListener(modelIgnoreAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(modelReportAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(modelTranslateAndroidViewViewOnClickListener);
        }
        // Applies the margin and visibility worked out in the 0x7 step; the margin goes through
        // the binding component's LayoutPropertiesAdapter.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getLayoutPropertiesAdapter().setBottomMarginFloat(this.mboundView3, modelTranslateVisibleMboundView3AndroidDimenZeroMboundView3AndroidDimenPopupChatActionsMarginBottom);
            this.mboundView4.setVisibility(modelTranslateVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one callback exists. With a null model the tap does
        // nothing.
        com.privinix.spinthebottle.model.content.ChatActions model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.close();
        }
    }
    /**
     * Routes a click to model.report. setValue returns null for a null model, so a holder without
     * a value is never attached; onClick relies on this because it uses value without a null
     * check.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.content.ChatActions value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.content.ChatActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.report(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing to model.translate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.content.ChatActions value;
        public OnClickListenerImpl1 setValue(com.privinix.spinthebottle.model.content.ChatActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.translate(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing to model.ignore.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.content.ChatActions value;
        public OnClickListenerImpl2 setValue(com.privinix.spinthebottle.model.content.ChatActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ignore(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
