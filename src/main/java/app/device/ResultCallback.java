/*
 * Base for signals that keep the context they were built with; each subclass must implement
 * setValue, which takes a boxed Integer.
 */
package app.device;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * A signal whose value a background check delivers.
 */
public abstract class ResultCallback extends BaseSignal {
    public final Context context;

    public ResultCallback(SignalType signalType, Context context) {
        super(signalType);
        this.context = context;
    }

    public abstract void setValue(Integer value);
}
