/*
 * Declares the binding contract for a layout with one TextView, exposed as messageText, and a
 * BaseGameMessage variable. Subclasses implement setMessage, and getMessage returns whatever is
 * currently held in mMessage.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.privinix.spinthebottle.api.data.response.BaseGameMessage mMessage;
    public final android.widget.TextView messageText;

    protected ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ,android.widget.TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
    public abstract void setMessage(com.privinix.spinthebottle.api.data.response.BaseGameMessage Message);
    public com.privinix.spinthebottle.api.data.response.BaseGameMessage getMessage() {
        return mMessage;
    }
}
