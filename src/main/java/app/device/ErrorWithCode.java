package app.device;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

/**
 * A failure to read a signal, with the code the fingerprint reports in its place.
 */
public class ErrorWithCode extends RuntimeException {
    public final String code;
    public final int codeValue;

    public ErrorWithCode(String message, String code, int codeValue) {
        super(message);
        this.code = code;
        this.codeValue = codeValue;
    }

    public ErrorWithCode(String message, Throwable cause) {
        super(message, cause);
        this.code = "1";
        this.codeValue = 1;
    }

    /** What the fingerprint holds for the signal instead of its value. */
    public Serializable asValue(SignalType signalType) {
        ValueMap value = new ValueMap();
        value.put("error", code);
        value.put("message", getMessage());
        return value;
    }

    /** The value a sub-signal that falls back on errors reports: the error code. */
    public String fallbackFor(SignalType signalType) {
        return code;
    }
}
