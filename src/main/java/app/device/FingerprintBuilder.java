/*
 * Builds one JSON fingerprint string from a set of signal providers. The constructor asks
 * ProviderFactory for a provider for each requested top-level signal type and keeps them in a
 * TreeMap ordered by SignalTypeComparator. It also collects into signals the providers that are
 * SignalWorkerSource and pass verification. buildJson reads every provider's value, turns failures
 * into error values or drops them, groups related entries through SignalGrouping, and serializes
 * the result as normalized, key-sorted JSON. finalize releases providers that implement
 * Releasable.
 */
package app.device;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.spay.SignalRequest;
import zone.bi.mobile.fingerprint.api.SignalConfig;
import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.SignalTypeComparator;
import zone.bi.mobile.fingerprint.api.serialize.HashUtils;
import zone.bi.mobile.fingerprint.api.serialize.JsonUtils;
import zone.bi.mobile.fingerprint.api.serialize.SerializationException;
import zone.bi.mobile.fingerprint.api.serialize.SignalGrouping;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class FingerprintBuilder
{
    public final Context context;
    public final SignalRequest config;
    public final SignalSpec store;
    public final ErrorTracker tracker;
    /**
     * Providers keyed by signal type; the comparator fixes the order in which buildJson visits
     * them.
     */
    public final TreeMap<SignalType, BaseSignal> signalMap;
    /**
     * Subset of signalMap values that implement SignalWorkerSource and, where they are also
     * VerifiableSignal, passed verify().
     */
    public final ArrayList<SignalWorkerSource> signals;
    
    public FingerprintBuilder(final Context context, final SignalRequest config, final SignalSpec store, final ErrorTracker tracker, final SignalRegistry registry) {
        this.context = context;
        this.config = config;
        this.store = store;
        this.tracker = tracker;
        this.signalMap = new TreeMap<SignalType, BaseSignal>(new SignalTypeComparator());
        // The requested types are deduplicated through a HashSet, and because the TreeMap orders
        // its keys, the HashSet iteration order has no effect on the result.
        final Iterator<SignalType> iterator = new HashSet<SignalType>(config.signalTypes).iterator();
        while (iterator.hasNext()) {
            final SignalType key = iterator.next();
            // Only types with no parent get an entry, but every factory call still receives a
            // fresh copy of the full requested set.
            if (key.parent == null) {
                this.signalMap.put(key, ProviderFactory.createProvider(new HashSet<SignalType>(this.config.signalTypes), key, this.context, this.config, this.store, this.tracker, SignalConfig.TWO_DAYS));
            }
        }
        final ArrayList<SignalWorkerSource> signals = new ArrayList<SignalWorkerSource>();
        for (final BaseSignal baseSignal : this.signalMap.values()) {
            SignalWorkerSource signalWorkerSource = null;
            if (baseSignal instanceof SignalWorkerSource) {
                // A verifiable provider whose verify() throws SignalException is left out of
                // signals but stays in signalMap, so buildJson still queries it.
                if (baseSignal instanceof VerifiableSignal) {
                    try {
                        baseSignal.verify();
                    }
                    catch (SignalException ex) {
                        continue;
                    }
                }
                signalWorkerSource = (SignalWorkerSource)baseSignal;
            }
            if (signalWorkerSource != null) {
                signals.add(signalWorkerSource);
            }
        }
        this.signals = signals;
    }
    
    public final String buildJson() {
        // Keys are copied to an array in comparator order, so the loop works on a snapshot.
        final SignalType[] array = this.signalMap.keySet().toArray(new SignalType[0]);
        this.tracker.logger.log(StringDecoder.decode(new byte[]{}), 1, 0);
        final SignalMap signalMap = new SignalMap();
        final HashMap<SignalType, ErrorWithCode> hashMap = new HashMap<SignalType, ErrorWithCode>();
        for (final SignalType signalType : array) {
            final BaseSignal baseSignal = this.signalMap.get(signalType);
            // A key mapped to null aborts the whole build with IllegalArgumentException.
            if (baseSignal == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}) + signalType.name() + StringDecoder.decode(new byte[]{}));
            }
            final String name = signalType.name();
            Serializable value;
            try {
                value = baseSignal.getValue();
            }
            catch (ErrorWithCode error) {
                Serializable errorValue;
                // On failure the error is recorded and reported to the tracker, and the entry
                // carries error.asValue only when the type sets includeErrors; otherwise the value
                // stays null.
                if (!signalType.includeErrors) {
                    errorValue = null;
                }
                else {
                    errorValue = error.asValue(signalType);
                }
                hashMap.put(signalType, error);
                this.tracker.reportError(signalType, error);
                value = errorValue;
            }
            // A null value removes the name, so a missing signal leaves no key rather than a JSON
            // null.
            if (value != null) {
                signalMap.put(name, value);
            }
            else {
                signalMap.remove(name);
            }
        }
        final String result;
        try {
            final SignalType googleServicesParameters = SignalType.GoogleServicesParameters;
            final Boolean true1 = Boolean.TRUE;
            // Grouping runs only after every provider has been read, so each call sees the
            // complete map; the string and flag arguments are passed straight to SignalGrouping.
            SignalGrouping.group(signalMap, googleServicesParameters, "", true1);
            SignalGrouping.group(signalMap, SignalType.g, "", Boolean.FALSE);
            final String string = "HoursSince%sInstall";
            SignalGrouping.group(signalMap, SignalType.h, string, true1);
            SignalGrouping.group(signalMap, SignalType.i, string, true1);
            final String json = JsonUtils.gson().toJson(signalMap);
            // Round trip: the map is serialized with Gson, parsed back into a JsonObject, then
            // normalized and key-sorted, so the output does not depend on insertion order.
            final JsonObject mapSortedJson = JsonUtils.sort(JsonUtils.normalize(JsonUtils.gson().fromJson(json, JsonObject.class))).getAsJsonObject();
            if (signalMap.containsKey("LocationHash")) {
                // The location entry is replaced by a hash of the remaining JSON
                mapSortedJson.remove("LocationHash");
                // The hash input is the sorted JSON without LocationHash, passed through org.json
                // and back through Gson, with every space removed, including spaces inside values;
                // the hash therefore covers all other signals.
                final JsonElement element = JsonUtils.gson().fromJson(new JSONObject(JsonUtils.gson().toJson((Object) mapSortedJson)).toString(), JsonObject.class);
                mapSortedJson.addProperty("LocationHash", HashUtils.hash(JsonUtils.gson().toJson((Object) element).replace(" ", ""), ""));
            }
            // Final pass through org.json and back to Gson; a JSONException from either pass is
            // rethrown as SerializationException.
            final JsonElement element = JsonUtils.gson().fromJson(new JSONObject(JsonUtils.gson().toJson((Object) mapSortedJson)).toString(), JsonObject.class);
            result = JsonUtils.gson().toJson((Object) element);
        }
        catch (JSONException ex) {
            throw new SerializationException(ex.getMessage());
        }
        this.tracker.logger.log(StringDecoder.decode(new byte[]{}), 1, 0);
        return result;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            for (BaseSignal signal : this.signalMap.values()) {
                if (signal instanceof Releasable) {
                    ((Releasable) signal).release();
                }
            }
        } finally {
            super.finalize();
        }
    }
}
