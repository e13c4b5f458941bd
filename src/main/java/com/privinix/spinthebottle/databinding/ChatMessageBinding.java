/*
 * Declares the binding contract for a chat row: the message text, exposed as messageText, its reply
 * button, and a BaseGameMessage variable. Subclasses implement setMessage, and getMessage returns whatever is
 * currently held in mMessage.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.privinix.spinthebottle.api.data.response.BaseGameMessage mMessage;
    public final com.privinix.spinthebottle.view.ChatTextView messageText;
    public final android.widget.ImageButton reply;

    protected ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ,com.privinix.spinthebottle.view.ChatTextView messageText, android.widget.ImageButton reply) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.reply = reply;
    }
    public abstract void setMessage(com.privinix.spinthebottle.api.data.response.BaseGameMessage Message);
    public com.privinix.spinthebottle.api.data.response.BaseGameMessage getMessage() {
        return mMessage;
    }
}
