/*
 * Reports Build.MODEL, passed through StringUtil.normalize, as the DeviceModel signal value.
 */
package app.device;

import android.os.Build;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class DeviceModelField extends BaseSignal {

    public DeviceModelField() {
        super(SignalType.DeviceModel);
    }

    @Override
    public final Serializable collectValue() {
        return StringUtil.normalize(Build.MODEL);
    }
}
