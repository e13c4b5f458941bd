/*
 * Binds a tutorial screen's views to a TutorialModel and to a nullable Boolean that controls the
 * input pulsar. Each setter and each model property-change callback ORs a bit into one shared
 * dirty mask: 0x1 means model replaced, 0x2 the pulsar flag, 0x4 to 0x400 one bit per model
 * property, and 0x800 a full refresh. Each then schedules a rebind. executeBindings later
 * snapshots and clears that mask, reads only the model values whose bits are set, and pushes
 * visibility, enabled state, rotation, translation and text to the views. Most visibility follows
 * the model's step through exact tests for 3.5, 4 and 5 and a greater-than-3.5 test. A binding
 * component must be supplied for the text and tutorial adapters, and a tap on changeTableBtn calls
 * finish on the current model.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TutorialAdapter;

/**
 * Implements the callback listener interface so the click wrapper created in the constructor
 * routes taps back into _internalCallbackOnClick with its source id.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: this layout has no included layouts and no views located only by id,
     * so every bound view is reached through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Click wrapper for changeTableBtn, created once with source id 1 and attached only during a
     * full refresh (bit 0x800).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;

    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy into a 16-slot array, indexes 0 to 15, which the private
        // constructor casts into the named view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observable local fields; slot 0 is the one setModel
        // registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.privinix.spinthebottle.view.PulsarView) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.privinix.spinthebottle.view.GdxTableView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            );
        // Fails at construction when no binding component is supplied, because executeBindings
        // reaches the text and tutorial adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(TutorialAdapter.class);
        // Clearing each bound view's tag drops the binding marker mapBindings used to find it;
        // setRootTag then ties this binding to the root view.
        this.changeTableBtn.setTag(null);
        this.chatMessages.setTag(null);
        this.gifts.setTag(null);
        this.inputPulsar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.messageEditText.setTag(null);
        this.sendButton.setTag(null);
        this.stepText.setTag(null);
        this.table.setTag(null);
        this.tutorialChatPointer.setTag(null);
        this.tutorialFinishPointerText.setTag(null);
        this.tutorialPointer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass binds the static texts, the click listener
        // and every model-driven value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 is part of every bind mask in
                // executeBindings, so this bit alone makes all sections run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit set by a setter or a model change has not yet been
     * consumed by executeBindings.
     */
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
     * Dispatches by variable id and returns false for ids this layout does not declare, so callers
     * can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.game.TutorialModel) variable);
        }
        else if (BR.isInputPulsarVisible == variableId) {
            setIsInputPulsarVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.game.TutorialModel Model) {
        // Moves the slot-0 property listener from the old model to the new one, so the model's
        // later notifications arrive in onFieldChange; a null model just leaves nothing
        // registered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced; every model-dependent mask includes it,
            // so all model getters are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsInputPulsarVisible(@Nullable Boolean IsInputPulsarVisible) {
        // A plain Boolean with no registration: only another call to this setter refreshes the
        // pulsar.
        this.mIsInputPulsarVisible = IsInputPulsarVisible;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x807, so this value affects nothing but inputPulsar's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInputPulsarVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.game.TutorialModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.game.TutorialModel Model, int fieldId) {
        // Returning true makes the base class schedule a rebind. BR._all means every property
        // changed, so it is handled like replacing the model (0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.step) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.shadeVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.giftPointerRotation) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.giftPointerTextRotation) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.chatHintY) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.chatHintRotation) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.chatPointerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.finishPointerRotation) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.finishPointerTextRotation) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties not listed return false and leave the views untouched.
        return false;
    }

    /**
     * sourceId is not checked because the constructor creates only callback id 1, the one for
     * changeTableBtn.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.game.TutorialModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // A tap with no model bound does nothing.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {



            Model.finish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.game.TutorialModel Model = mModel;
        // model.step
        float ModelStep = 0f;
        // model.chatPointerText
        java.lang.String ModelChatPointerText = null;
        // model.giftPointerRotation
        float ModelGiftPointerRotation = 0f;
        // model.giftPointerTextRotation
        float ModelGiftPointerTextRotation = 0f;
        // model.shadeVisible
        boolean ModelShadeVisible = false;
        // model.finishPointerTextRotation
        float ModelFinishPointerTextRotation = 0f;
        // model.chatHintRotation
        float ModelChatHintRotation = 0f;
        // model.chatHintY
        float ModelChatHintY = 0f;
        // model.finishPointerRotation
        float ModelFinishPointerRotation = 0f;
        // model.shadeVisible ? View.VISIBLE : View.GONE
        int ModelShadeVisibleViewVISIBLEViewGONE = 0;
        // model.step == 5f
        boolean ModelStep5f = false;
        // isInputPulsarVisible
        java.lang.Boolean isInputPulsarVisible = mIsInputPulsarVisible;
        // step == 3.5f
        boolean ModelStep35f = false;
        // isInputPulsarVisible == null
        boolean isInputPulsarVisibleJavaLangObjectNull = false;
        // step == 4f
        boolean ModelStep4f = false;
        // step == 4f ? View.VISIBLE : View.GONE
        int ModelStep4fViewVISIBLEViewGONE = 0;
        // isInputPulsarVisible == null ? true : isInputPulsarVisible
        boolean isInputPulsarVisibleJavaLangObjectNullIsInputPulsarVisible = false;
        // step == 3.5f ? View.VISIBLE : View.GONE
        int ModelStep35fViewVISIBLEViewGONE = 0;
        // step > 3.5f
        boolean ModelStepGreaterThan35f = false;
        // step > 3.5f ? View.VISIBLE : View.GONE
        int ModelStepGreaterThan35fViewVISIBLEViewGONE = 0;
        // step == 5f ? View.VISIBLE : View.GONE
        int ModelStep5fViewVISIBLEViewGONE = 0;
        // step == 4f && (isInputPulsarVisible == null ? true : isInputPulsarVisible)
        boolean ModelStep4fAndIsInputPulsarVisible = false;
        // step == 4f && (isInputPulsarVisible == null ? true : isInputPulsarVisible) ? View.VISIBLE : View.GONE
        int ModelStep4fAndIsInputPulsarVisibleViewVISIBLEViewGONE = 0;

        // 0xfff spans bits 0x1 through 0x800; if none of them is set, no model value is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0x901L) != 0) {
                    if (Model != null) {
                        // read model.chatPointerText
                        ModelChatPointerText = Model.getChatPointerText();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (Model != null) {
                        // read model.finishPointerRotation
                        ModelFinishPointerRotation = Model.getFinishPointerRotation();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    if (Model != null) {
                        // read model.chatHintY
                        ModelChatHintY = Model.getChatHintY();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (Model != null) {
                        // read model.shadeVisible
                        ModelShadeVisible = Model.isShadeVisible();
                    }
                // Bits 0x1000 and above are set only in this local copy to record which branch was
                // taken; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x809L) != 0) {
                    if(ModelShadeVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read model.shadeVisible ? View.VISIBLE : View.GONE
                    ModelShadeVisibleViewVISIBLEViewGONE = ((ModelShadeVisible) ? (View.VISIBLE) : (View.GONE));
            }


            if ((dirtyFlags & 0x807L) != 0) {



                // With no model, step stays 0f, so all step tests below are false: every
                // step-driven view is GONE, messageEditText is disabled and both adapters receive
                // step 0.
                if (Model != null) {
                    // read model.step
                    ModelStep = Model.getStep();
                }


                // Exact float equality means only steps of exactly 3.5, 4 or 5 show the matching
                // views. For example, step 4.5 passes only the greater-than-3.5 test, which shows
                // chatMessages, messageEditText and sendButton while every pointer stays hidden.
                if ((dirtyFlags & 0x805L) != 0) {



                    // read model.step == 3.5f
                    ModelStep35f = (ModelStep) == (3.5f);
                    // read model.step == 5f
                    ModelStep5f = (ModelStep) == (5f);
                    // read model.step > 3.5f
                    ModelStepGreaterThan35f = (ModelStep) > (3.5f);
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(ModelStep35f) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(ModelStep5f) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(ModelStepGreaterThan35f) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read model.step == 3.5f ? View.VISIBLE : View.GONE
                    ModelStep35fViewVISIBLEViewGONE = ((ModelStep35f) ? (View.VISIBLE) : (View.GONE));
                    // read model.step == 5f ? View.VISIBLE : View.GONE
                    ModelStep5fViewVISIBLEViewGONE = ((ModelStep5f) ? (View.VISIBLE) : (View.GONE));
                    // read model.step > 3.5f ? View.VISIBLE : View.GONE
                    ModelStepGreaterThan35fViewVISIBLEViewGONE = ((ModelStepGreaterThan35f) ? (View.VISIBLE) : (View.GONE));
                    // read model.step == 4f
                    ModelStep4f = (ModelStep) == (4f);
                // Bit 0x80000 marks step == 4 in the local copy, and the pulsar section below
                // checks it, so the Boolean is examined only when step is exactly 4.
                if((dirtyFlags & 0x807L) != 0) {
                    if(ModelStep4f) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(ModelStep4f) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read model.step == 4f ? View.VISIBLE : View.GONE
                    ModelStep4fViewVISIBLEViewGONE = ((ModelStep4f) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    if (Model != null) {
                        // read model.giftPointerRotation
                        ModelGiftPointerRotation = Model.getGiftPointerRotation();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (Model != null) {
                        // read model.finishPointerTextRotation
                        ModelFinishPointerTextRotation = Model.getFinishPointerTextRotation();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                    if (Model != null) {
                        // read model.chatHintRotation
                        ModelChatHintRotation = Model.getChatHintRotation();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (Model != null) {
                        // read model.giftPointerTextRotation
                        ModelGiftPointerTextRotation = Model.getGiftPointerTextRotation();
                    }
            }
        }

        // A null Boolean counts as true, so the pulsar shows by default when step is exactly 4.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read isInputPulsarVisible == null
                isInputPulsarVisibleJavaLangObjectNull = (isInputPulsarVisible) == (null);
            if((dirtyFlags & 0x80000L) != 0) {
                if(isInputPulsarVisibleJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
                // read isInputPulsarVisible == null ? true : isInputPulsarVisible
                isInputPulsarVisibleJavaLangObjectNullIsInputPulsarVisible = ((isInputPulsarVisibleJavaLangObjectNull) ? (true) : (isInputPulsarVisible));
        }

        // Combines both inputs. At step 4 with a null flag the pulsar is VISIBLE; at step 4 with
        // false it is GONE; at any other step it is GONE whatever the flag holds.
        if ((dirtyFlags & 0x807L) != 0) {

                // read step == 4f && (isInputPulsarVisible == null ? true : isInputPulsarVisible)
                ModelStep4fAndIsInputPulsarVisible = ((ModelStep4f) ? (isInputPulsarVisibleJavaLangObjectNullIsInputPulsarVisible) : (false));
            if((dirtyFlags & 0x807L) != 0) {
                if(ModelStep4fAndIsInputPulsarVisible) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
                // read step == 4f && (isInputPulsarVisible == null ? true : isInputPulsarVisible) ? View.VISIBLE : View.GONE
                ModelStep4fAndIsInputPulsarVisibleViewVISIBLEViewGONE = ((ModelStep4fAndIsInputPulsarVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Each apply block uses the same mask as the read that fed it, so one property change
        // touches only its own views; a chatPointerText change (0x100) updates only mboundView8's
        // text.
        if ((dirtyFlags & 0x901L) != 0) {
            // api target 1

            this.mBindingComponent.getTextAdapter().setText(this.mboundView8, ModelChatPointerText);
        }
        // The listener and the fixed asset-keyed texts depend on no variable, so they are applied
        // only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.changeTableBtn.setOnClickListener(mCallback137);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView5, "tutorial:gift:pointer:tip:v2", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsHint(this.messageEditText, "chat:input_hint");
            this.mBindingComponent.getTextAdapter().setAssetsText(this.messageEditText, "tutorial:chat:outgoing", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.tutorialFinishPointerText, "tutorial:finish:pointer", null, false, false);
        }
        // A step change updates all step-driven views together. At 3.5 the gift views show (gifts,
        // mboundView5, tutorialPointer). At 4 the chat pointer views show and messageEditText is
        // enabled. At 5 the finish views and changeTableBtn show.
        if ((dirtyFlags & 0x805L) != 0) {
            // api target 1

            this.changeTableBtn.setVisibility(ModelStep5fViewVISIBLEViewGONE);
            this.chatMessages.setVisibility(ModelStepGreaterThan35fViewVISIBLEViewGONE);
            this.gifts.setVisibility(ModelStep35fViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(ModelStep5fViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(ModelStep5fViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(ModelStep35fViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(ModelStep4fViewVISIBLEViewGONE);
            this.messageEditText.setVisibility(ModelStepGreaterThan35fViewVISIBLEViewGONE);
            this.messageEditText.setEnabled(ModelStep4f);
            this.sendButton.setVisibility(ModelStepGreaterThan35fViewVISIBLEViewGONE);
            // The raw step value also goes to stepText through the text adapter and to the table
            // through the tutorial adapter, including 0 when no model is bound.
            this.mBindingComponent.getTextAdapter().setStepText(this.stepText, ModelStep);
            this.mBindingComponent.getTutorialAdapter().setTutorialStep(this.table, ModelStep);
            this.tutorialChatPointer.setVisibility(ModelStep4fViewVISIBLEViewGONE);
            this.tutorialFinishPointerText.setVisibility(ModelStep5fViewVISIBLEViewGONE);
            this.tutorialPointer.setVisibility(ModelStep35fViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // api target 1

            this.inputPulsar.setVisibility(ModelStep4fAndIsInputPulsarVisibleViewVISIBLEViewGONE);
        }
        // Rotation and translation are applied only when the build SDK is 11 or higher; below that
        // these values are read but not applied.
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView14.setRotation(ModelFinishPointerRotation);
            }
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView5.setRotation(ModelGiftPointerTextRotation);
            }
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView8.setRotation(ModelChatHintRotation);
            }
        }
        // stepText's visibility follows shadeVisible, not step, so it is rebound on bit 0x8 rather
        // than 0x4.
        if ((dirtyFlags & 0x809L) != 0) {
            // api target 1

            this.stepText.setVisibility(ModelShadeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.tutorialChatPointer.setTranslationY(ModelChatHintY);
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.tutorialFinishPointerText.setRotation(ModelFinishPointerTextRotation);
            }
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.tutorialPointer.setRotation(ModelGiftPointerRotation);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
