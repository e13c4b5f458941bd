/*
 * Binds a chat row whose messageText and reply are found by id, as in system_message, and accepts
 * a BaseGameMessage under variable id 324, but binds no expressions to the views. setMessage only stores the value; it sets
 * no dirty bit and requests no rebind. executeBindings only clears the flags, so what the view
 * shows is left to code outside this binding.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import com.privinix.spinthebottle.BR;

public class ChatMessageBindingImpl extends ChatMessageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.message_text, 1);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.reply, 2);
    }

    public ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.privinix.spinthebottle.view.ChatTextView) bindings[1]
            ,(android.widget.ImageButton) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit here only makes hasPendingBindings report true until the next
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 324 is recognised; any other id returns false.
        if (BR.message == variableId) {
            setMessage((com.privinix.spinthebottle.api.data.response.BaseGameMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(com.privinix.spinthebottle.api.data.response.BaseGameMessage Message) {
        // The message is only stored, so a later getMessage returns it, but no view update is
        // scheduled.
        this.mMessage = Message;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all the binding pass does, so hasPendingBindings is false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
