/*
 * Groups the enabled Wi-Fi child signals under one map value. The constructor keeps each child
 * only if its type appears in the enabled set. collectAll starts from the base result and writes
 * each child's outcome under the child's type name.
 */
package app.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class CompositeSignal extends BaseSignal {

    public final ArrayList signals;

    public CompositeSignal(HashSet hashSet, WifiInfoSignal wifiInfoSignal, WifiRssiSignal wifiRssiSignal, WifiDetailsSignal wifiDetailsSignal, WifiSsidSignal wifiSsidSignal) {
        super(SignalType.v);
        // Children are visited in this insertion order: info, RSSI, details, then SSID.
        this.signals = new ArrayList();
        if (hashSet.contains(SignalType.w)) {
            this.signals.add(wifiInfoSignal);
        }
        if (hashSet.contains(SignalType.x)) {
            this.signals.add(wifiRssiSignal);
        }
        if (hashSet.contains(SignalType.y)) {
            this.signals.add(wifiDetailsSignal);
        }
        if (hashSet.contains(SignalType.SSID)) {
            this.signals.add(wifiSsidSignal);
        }
    }

    @Override
    public final Serializable collectValue() {
        return new SignalMap();
    }

    @Override
    public final Serializable collectAll() {
        SignalMap signalMap = (SignalMap) super.collectAll();
        // A null base result stops collection before any child is asked.
        if (signalMap == null) {
            return null;
        }
        Iterator<BaseSignal> it = signals.iterator();
        while (it.hasNext()) {
            BaseSignal next = it.next();
            SignalType signalType = next.signalType;
            String name = signalType.name();
            try {
                // collectAll() throws the checked ErrorWithCode without declaring it
                if (false) {
                    // Never runs; without a statement that can throw it, the compiler rejects the
                    // catch clause for a checked exception the try block does not declare.
                    throw (ErrorWithCode) null;
                }
                Serializable collectAll = next.collectAll();
                // A child returning null removes any existing entry under its name instead of
                // storing null.
                if (collectAll != null) {
                    signalMap.put(name, collectAll);
                } else {
                    signalMap.remove(name);
                }
            } catch (ErrorWithCode e) {
                // A child's error is stored as a value only when its type opts in through
                // includeErrors; otherwise its key is dropped.
                if (signalType.includeErrors) {
                    signalMap.put(name, e.asValue(signalType));
                } else {
                    signalMap.remove(name);
                }
            }
        }
        return signalMap;
    }
}
