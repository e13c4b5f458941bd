/*
 * An EditText that keeps a receiver appeal as the prefix of its text and swaps the prefix when the
 * receiver changes.
 */
package com.privinix.spinthebottle.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReceiverTextView extends EditText {
    /**
     * The prefix last written by setReceiverAppeal; null until the first call, so that call always
     * prepends.
     */
    private String receiverAppeal;

    public ReceiverTextView(Context context) {
        super(context);
    }

    public void setReceiverAppeal(String name) {
        String msg = getText().toString();
        // The old prefix is replaced only if the text still starts with it. With appeal "To A, "
        // and text "To A, hello", the name "To B, " gives "To B, hello". If the user has edited
        // the prefix away, the new name is prepended and the edited text is kept.
        if (!TextUtils.isEmpty(receiverAppeal) && msg.startsWith(receiverAppeal)) {
            // appeal and name are literal text, not regular expressions
            msg = msg.replaceFirst(Pattern.quote(receiverAppeal), Matcher.quoteReplacement(name));
            setText(msg);
            receiverAppeal = name;
        } else {
            receiverAppeal = name;
            setText(name.concat(msg));
        }
    }

    public ReceiverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiverTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ReceiverTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
