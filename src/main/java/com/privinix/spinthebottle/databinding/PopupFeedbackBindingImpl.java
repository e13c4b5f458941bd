/*
 * Keeps the feedback popup's views in step with a SendUsMessageViewModel and passes user actions
 * back to it. setModel and the model's property notifications set bits in mDirtyFlags and ask for
 * a rebind. executeBindings then takes those bits and pushes only the affected values into the
 * views: title, hint, text and the send-button background. Click listeners, the text watcher and
 * fixed labels are attached only when invalidateAll's bit is set. Clicks and edits return through
 * the callback objects and the inverse text listener, which forward them to the model when one is
 * bound.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupFeedbackBindingImpl extends PopupFeedbackBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener, com.privinix.spinthebottle.generated.callback.AfterTextChanged.Listener {

    /**
     * Both are null: the layout has no included layouts and no view is looked up by id, so
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private InverseBindingListener feedbackAreaandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings puts on feedbackArea. It copies the
        // field's current text into model.setText, so the model follows what the user types. With
        // no model bound, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.text
            //         is model.setText((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackArea);
            // localize variables for thread safety
            // model
            com.privinix.spinthebottle.model.popup.SendUsMessageViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 means the whole model changed, 0x2 its text, 0x4 its buttonActive, and 0x8 a full
     * invalidation that also reattaches listeners. All bits set means nothing has been bound yet.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each listener wraps this binding with a numeric source id, which the _internalCallback
     * methods use to tell the sources apart.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback45;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public PopupFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: slot 0, the model, which setModel registers.
        // Array indices follow the layout: 0 root, 1 title, 2 feedbackArea, 3 send, 4 cancel, 5
        // closeButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // executeBindings calls mBindingComponent.getTextAdapter(), so a binding component that
        // provides TextAdapter has to be supplied.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.cancel.setTag(null);
        this.closeButton.setTag(null);
        this.feedbackArea.setTag(null);
        this.feedbackPopup.setTag(null);
        this.send.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        // Ids seen by the callback switches: 1 is a text change in feedbackArea, 2 is send, 3 is
        // cancel and 4 is closeButton.
        mCallback45 = new com.privinix.spinthebottle.generated.callback.AfterTextChanged(this, 1);
        mCallback48 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with the setup bit, so listeners and labels are attached even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any pending bits are replaced. Nothing is lost,
                // because 0x8 passes every mask in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.SendUsMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.SendUsMessageViewModel Model) {
        // Registers the new model in observer slot 0 in place of the old one, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 matches masks 0xd, 0x9 and 0xb, so a new model refreshes the title, hint,
            // text and button background. It does not reattach listeners; that needs 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.SendUsMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.SendUsMessageViewModel Model, int fieldId) {
        // Maps each model notification to its own dirty bit and returns true so a rebind is
        // scheduled. A whole-object notification (BR._all) is handled like setting a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.buttonActive) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties, such as title or hint, set no bit. Those views refresh only on a new
        // model or a _all notification.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // android.graphics.drawable.Drawable modelButtonActiveSendAndroidDrawableDrawableModelButtonActive
        android.graphics.drawable.Drawable modelButtonActiveSendAndroidDrawableDrawableModelButtonActive = null;
        // model.text
        java.lang.String modelText = null;
        // model.buttonActive
        boolean modelButtonActive = false;
        // model.title
        java.lang.CharSequence modelTitle = null;
        // model.hint
        java.lang.CharSequence modelHint = null;
        // model
        com.privinix.spinthebottle.model.popup.SendUsMessageViewModel model = mModel;



        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the model, buttonActive and setup bits. Example: a buttonActive
            // notification sets 0x4, so only this read and the background update below run. A null
            // model leaves modelButtonActive false, which picks popup_btn_gray_solid_bg.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.buttonActive
                    modelButtonActive = model.getButtonActive();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelButtonActive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.buttonActive ? @drawable/popup_btn_green_solid_bg : @drawable/popup_btn_gray_solid_bg
                modelButtonActiveSendAndroidDrawableDrawableModelButtonActive = androidx.appcompat.content.res.AppCompatResources.getDrawable(send.getContext(), modelButtonActive ? R.drawable.popup_btn_green_solid_bg : R.drawable.popup_btn_gray_solid_bg);
            }
            // 0x9 covers the model or setup bit only. Title and hint have no bits of their own, so
            // they are read only in those cases, and with a null model both stay null.
            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.hint
                    modelHint = model.getHint();
                }
            }
            // 0xb adds the text bit 0x2, so a text notification rereads the text and nothing else.
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
            }
        }
        // Setup, run only after invalidateAll: the three click listeners, the text watcher and the
        // two fixed labels, whose keys go to the component's TextAdapter.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback47);
            mBindingComponent.getTextAdapter().setAssetsText(this.cancel, "ios:cancel", null, false, false);
            this.closeButton.setOnClickListener(mCallback48);
            // No before-change or on-change hooks are set. mCallback45 receives afterTextChanged,
            // and the inverse listener writes each edit back to model.text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback45, feedbackAreaandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback46);
            mBindingComponent.getTextAdapter().setAssetsText(this.send, "android:dlg:feedback:send", null, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.feedbackArea.setHint(modelHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text goes through the component's TextAdapter rather than being set on the view
            // directly.
            mBindingComponent.getTextAdapter().setText(this.feedbackArea, modelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.send, modelButtonActiveSendAndroidDrawableDrawableModelButtonActive);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.SendUsMessageViewModel model = mModel;


        // mModel is read once into a local, so the null check and the call see the same object;
        // with no model the click is ignored. Source 2 is send, while 3 and 4 (cancel and
        // closeButton) both call close.
        switch(sourceId) {
            case 2: {
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.send()
                    model.send();
                }
                break;
            }
            case 3: {
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.close()
                    model.close();
                }
                break;
            }
            case 4: {
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.close()
                    model.close();
                }
                break;
            }
        }
    }
    /**
     * Source id 1, from feedbackArea's text watcher, which also drives the inverse listener. It
     * hands the edited Editable to model.onEdit when a model is bound.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.SendUsMessageViewModel model = mModel;



        // model
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // model.onEdit(callbackArg_0)
            model.onEdit(callbackArg_0);
        }
    }
}
