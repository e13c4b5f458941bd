/*
 * Turns the pairs from a ScreenInfoSource into a nested SignalMap for the ShareScreenInfo signal,
 * which is also returned as its share value. Each pair becomes an inner map that holds first under
 * firstKey and second under secondKey. The inner map is stored under the pair's index as a string.
 * At most seven entries are produced.
 */
package app.device;

import androidx.core.util.Pair;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class ScreenInfoField extends BaseSignal {

    public final ScreenInfoSource screenInfo;
    /**
     * Both keys are decoded once, when the class loads, and are shared by all instances.
     */
    public final static String firstKey = StringDecoder.decode(new byte[]{});
    public final static String secondKey = StringDecoder.decode(new byte[]{});

    public ScreenInfoField(ScreenInfoSource screenInfo) {
        super(SignalType.ShareScreenInfo);
        this.screenInfo = screenInfo;
    }

    @Override
    public final Serializable getShareValue() {
        return collectValue();
    }

    @Override
    public final SignalMap collectValue() {
        // result map
        SignalMap map = new SignalMap();
        if(this.screenInfo.hasData()) {
            // for loop through each pair
            for(int i = 0; i < this.screenInfo.getPairs().size(); i++) {
                SignalMap inMap = new SignalMap();
                // Indexes 0 to 5 copy their own pair. At index 6 the last pair is stored under "6"
                // and the loop stops. With 10 pairs, "6" holds pair 9; with exactly 7 pairs it
                // holds pair 6.
                if(i < 6) {
                    inMap.put(firstKey, (Serializable) ((Pair) this.screenInfo.getPairs().get(i)).first);
                    inMap.put(secondKey, (Serializable) ((Pair) this.screenInfo.getPairs().get(i)).second);
                    map.put(String.valueOf(i), inMap);
                } else {
                    // add last
                    int len = this.screenInfo.getPairs().size() - 1;
                    inMap.put(firstKey, (Serializable) ((Pair) this.screenInfo.getPairs().get(len)).first);
                    inMap.put(secondKey, (Serializable) ((Pair) this.screenInfo.getPairs().get(len)).second);
                    map.put(String.valueOf(i), inMap);
                    break;
                }
            }
        }
        return map;
    }

}
