/*
 * Builds a SignalMap of android.os.Build values for the BuildInfo signal. A value is included only
 * when its SignalType is in the requested set. Each of the eleven checks is independent, so the
 * result holds one string-keyed entry per requested type it recognises, and an empty set gives an
 * empty map.
 */
package app.device;

import android.os.Build;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class BuildInfoField extends BaseSignal {
    /**
     * The requested SignalType values are tested with contains. Entries of any other type never
     * match.
     */
    public final HashSet fields;

    public BuildInfoField(HashSet fields) {
        super(SignalType.BuildInfo);
        this.fields = fields;
    }

    @Override
    public final Serializable collectValue() {
        // For example, fields {BuildBrand, BuildDevice} yields only the BRAND and DEVICE entries.
        SignalMap map = new SignalMap();

        if (this.fields.contains(SignalType.BuildBoard)) {
            map.put("BOARD", Build.BOARD);
        }
        if (this.fields.contains(SignalType.BuildBootloader)) {
            map.put("BOOTLOADER", Build.BOOTLOADER);
        }
        if (this.fields.contains(SignalType.BuildBrand)) {
            map.put("BRAND", Build.BRAND);
        }
        if (this.fields.contains(SignalType.BuildDevice)) {
            map.put("DEVICE", Build.DEVICE);
        }
        if (this.fields.contains(SignalType.BuildDisplay)) {
            map.put("DISPLAY", Build.DISPLAY);
        }
        if (this.fields.contains(SignalType.BuildFingerprint)) {
            map.put("FINGERPRINT", Build.FINGERPRINT);
        }
        if (this.fields.contains(SignalType.BuildHardware)) {
            map.put("HARDWARE", Build.HARDWARE);
        }
        if (this.fields.contains(SignalType.BuildId)) {
            map.put("", Build.ID);
        }
        if (this.fields.contains(SignalType.BuildManufacturer)) {
            map.put("MANUFACTURER", Build.MANUFACTURER);
        }
        if (this.fields.contains(SignalType.BuildProduct)) {
            map.put("PRODUCT", Build.PRODUCT);
        }
        if (this.fields.contains(SignalType.RADIO)) {
            map.put("RADIO", Build.RADIO);
        }
        return map;
    }
}
