package app.device;

import android.content.Context;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * One fingerprint signal. Its value is read through getValue(); each of the read steps below
 * defaults to the next one (getValue, collectAll, collect, compute, collectValue, then getValue
 * again), so a signal overrides just the step it implements and may call super for the start value.
 */
public abstract class BaseSignal {
    public final SignalType signalType;

    public BaseSignal(SignalType signalType) {
        this.signalType = signalType;
    }

    public Serializable getValue() {
        return collectAll();
    }

    public Serializable collectAll() {
        return collect();
    }

    public Serializable collect() {
        return compute();
    }

    public Serializable compute() {
        return collectValue();
    }

    public Serializable collectValue() {
        return getValue();
    }

    public Serializable getShareValue() {
        return getValue();
    }

    /** The permissions (Permission or manifest names) the signal needs; none by default. */
    public HashSet getRequiredPermissions() {
        return new HashSet();
    }

    /** Throws SignalException when a required permission is not granted to the signal's context. */
    public void verify() {
        if (!(this instanceof ContextAware)) {
            return;
        }
        Context context = ((ContextAware) this).getContext();
        for (Object required : getRequiredPermissions()) {
            String name = required instanceof Permission ? ((Permission) required).permission : (String) required;
            if (!PermissionUtils.hasPermission(context, name)) {
                throw new SignalException("Permission not granted: " + name);
            }
        }
    }
}
