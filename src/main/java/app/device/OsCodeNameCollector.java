/*
 * Returns the OS code name signal, chosen by the running SDK level. Levels 28 through 35 each have
 * their own branch. Levels 26 and 27 share a branch, as do 24 and 25. Any other level falls to the
 * last branch. Every branch returns the result of StringDecoder.decode.
 */
package app.device;

import android.os.Build;

import java.io.Serializable;

public final class OsCodeNameCollector extends BaseSignal {
    public OsCodeNameCollector() {
        super(zone.bi.mobile.fingerprint.api.SignalType.OSCodeName);
    }

    @Override
    public final Serializable getValue() {
        // Exact equality is used, so a level above 35 or below 24 always reaches the final else.
        if (Build.VERSION.SDK_INT == 35) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 34) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 33) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 32) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 31) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 30) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 29) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 28) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            return StringDecoder.decode(new byte[]{});
        } else if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            return StringDecoder.decode(new byte[]{});
        }else {
            return StringDecoder.decode(new byte[]{});
        }
    }
}
