/*
 * Concrete binding for action_message that displays a ChatAction. The action's text goes into the
 * ChatTextView, and its type chooses the icon, paddings, margins and background through adapters
 * of the binding component. A click on the root calls the action's act method. setAction stores
 * the action, sets bit 0x1 and requests a rebind. executeBindings takes and clears the mask under
 * the lock and, when bit 0x1 or the rebind-all bit 0x2 is set, reapplies every view property
 * together.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.api.data.synthetic.ChatAction;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;

public class ActionMessageBindingImpl extends ActionMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener is reused across rebinds; each pass only points it at the current action.
     */
    private OnClickListenerImpl mActionActAndroidViewViewOnClickListener;

    public ActionMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.privinix.spinthebottle.view.ChatTextView) bindings[2]
            );
        // Fails early without a binding component that provides LayoutPropertiesAdapter, because
        // executeBindings reaches it and ResourcesAdapter through mBindingComponent.
        ensureBindingComponentIsNotNull(LayoutPropertiesAdapter.class);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all and bit 0x1 means a new action; executeBindings acts on
                // either.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((ChatAction) variable);
        }
        else {
            // Any other id returns false. A value that is not a ChatAction throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable ChatAction Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatAction action = mAction;
        CharSequence actionText = null;
        java.lang.String actionType = null;
        OnClickListenerImpl actionActAndroidViewViewOnClickListener = null;

        // With a null action, the text, type and listener all stay null. The adapters then receive
        // a null type, the text is set to null and the root loses its click listener.
        if ((dirtyFlags & 0x3L) != 0 && action != null) {
                // read action.getText()
                actionText = action.getText();
                // read action::act
                actionActAndroidViewViewOnClickListener = ((mActionActAndroidViewViewOnClickListener == null) ? (mActionActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActionActAndroidViewViewOnClickListener).setValue(action);
                // read action.getType()
                actionType = action.getType();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getResourcesAdapter().setGiftMessageIcon(this.icon, actionType);
            this.mBindingComponent.getLayoutPropertiesAdapter().setGiftMessageBalancePadding(this.icon, actionType);
            this.mBindingComponent.getLayoutPropertiesAdapter().setActionEndPadding(this.mboundView0, actionType);
            this.mBindingComponent.getResourcesAdapter().setChatActionBg(this.mboundView0, actionType);
            this.mboundView0.setOnClickListener(actionActAndroidViewViewOnClickListener);
            this.mBindingComponent.getLayoutPropertiesAdapter().setActionTextMarginEnd(this.text, actionType);
            TextViewBindingAdapter.setText(this.text, actionText);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.synthetic.ChatAction value;
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view to the ChatAction stored during the last binding pass.
            value.act(arg0);
        }
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.api.data.synthetic.ChatAction value) {
            this.value = value;
            // Returning null for a null action lets the binding clear the click listener, instead
            // of installing one that would call act on null.
            return value == null ? null : this;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
