/*
 * Implements the emoji popup binding: it turns an EmojiActions value into click listeners for the
 * know and send buttons and fills four texts from fixed asset keys. setEmojiActions stores the
 * value and sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits
 * under the lock before applying them. No observable is registered, so only the setter or
 * invalidateAll trigger work, and changes inside an EmojiActions object are not picked up.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupEmojiBindingImpl extends PopupEmojiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the close button is found by id, in slot 5 of the six-slot array; slots 0 to 4 are
        // the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 5);
    }

    /**
     * Listener objects are kept across passes and retargeted with setValue, so a new EmojiActions
     * reuses them instead of allocating new ones.
     */
    private com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl mEmojiActionsSendAndroidViewViewOnClickListener;
    private com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl1 mEmojiActionsKnowAndroidViewViewOnClickListener;

    // 0x1 emojiActions, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PopupEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Required because executeBindings calls getTextAdapter on mBindingComponent.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.emojiPopup.setTag(null);
        this.know.setTag(null);
        this.send.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone selects both the listener block (mask 0x3) and the fixed-text block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.emojiActions == variableId) {
            setEmojiActions((com.privinix.spinthebottle.model.content.EmojiActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmojiActions(@Nullable com.privinix.spinthebottle.model.content.EmojiActions EmojiActions) {
        // The value is only stored and flagged; there is no updateRegistration, so it is not
        // observed.
        this.mEmojiActions = EmojiActions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emojiActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.model.content.EmojiActions emojiActions = mEmojiActions;
        com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl1 emojiActionsKnowAndroidViewViewOnClickListener = null;
        com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl emojiActionsSendAndroidViewViewOnClickListener = null;

        // 0x3 means a new value or a full rebind. With a null emojiActions both listener locals
        // stay null, so both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (emojiActions != null) {
                    // read emojiActions::send
                    emojiActionsSendAndroidViewViewOnClickListener = (((mEmojiActionsSendAndroidViewViewOnClickListener == null) ? (mEmojiActionsSendAndroidViewViewOnClickListener = new com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl()) : mEmojiActionsSendAndroidViewViewOnClickListener).setValue(emojiActions));
                    // read emojiActions::know
                    emojiActionsKnowAndroidViewViewOnClickListener = (((mEmojiActionsKnowAndroidViewViewOnClickListener == null) ? (mEmojiActionsKnowAndroidViewViewOnClickListener = new com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl.OnClickListenerImpl1()) : mEmojiActionsKnowAndroidViewViewOnClickListener).setValue(emojiActions));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.know.setOnClickListener(emojiActionsKnowAndroidViewViewOnClickListener);
            this.send.setOnClickListener(emojiActionsSendAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The asset keys are constant, so these texts are set only on a full rebind and not
            // when emojiActions changes.
            mBindingComponent.getTextAdapter().setAssetsText(this.know, "dlg:emoji:subscribe", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.send, "dlg:emoji:send2", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.text, "dlg:emoji:desc:novip2", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:emoji:title", null, false, false);
        }
    }

    /**
     * setValue returns null for a null value, so no listener is installed in that case and onClick
     * runs only with a non-null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.content.EmojiActions value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.content.EmojiActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.send(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but onClick forwards to know instead of send.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.content.EmojiActions value;
        public OnClickListenerImpl1 setValue(com.privinix.spinthebottle.model.content.EmojiActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.know(arg0); 
        }
    }
}
