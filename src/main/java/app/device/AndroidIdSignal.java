/*
 * Reports the device's secure settings value stored under "android_id" as this signal's value,
 * read afresh on each collection through the context's content resolver.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class AndroidIdSignal extends BaseSignal {

    public final Context context;

    public AndroidIdSignal(Context context) {
        super(SignalType.OS_ID);
        this.context = context;
    }

    @Override
    public final Serializable collectValue() {
        return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    }
}
