/*
 * Builds a SignalMap holding the device's system feature names and its system shared library
 * names, and returns that map as the collected value. Each list is included only when its signal
 * type appears in the request config's signalTypes, so the map holds zero, one or two keys.
 */
package app.device;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import app.spay.SignalRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONObject;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.Crypto;
import zone.bi.mobile.fingerprint.api.serialize.JsonUtils;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class SystemFeaturesCheck extends BaseSignal {
    public final SignalRequest config;
    public final Context context;

    public SystemFeaturesCheck(Context context, SignalRequest config) {
        super(SignalType.SystemFeatures);
        this.config = config;
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        String encoded;
        encoded = "";
        // The map stays empty when neither type is requested.
        SignalMap result = new SignalMap();
        PackageManager packageManager = this.context.getPackageManager();
        // The config list is copied into a HashSet for each membership test, so duplicates in it
        // have no effect.
        if (new HashSet(this.config.signalTypes).contains(SignalType.SystemAvailableFeatures)) {
            FeatureInfo[] systemAvailableFeatures = packageManager.getSystemAvailableFeatures();
            LinkedList features = new LinkedList();
            // The list is put into the map before it is filled, so the key is present even when no
            // features are reported.
            result.put("SystemAvailableFeatures", features);
            for (FeatureInfo featureInfo : systemAvailableFeatures) {
                // Features without a name are skipped rather than stored as null.
                if (featureInfo.name != null) {
                    features.add(featureInfo.name);
                }
            }
        }

        if (new HashSet(this.config.signalTypes).contains(SignalType.SystemSharedLibraryNames)) {
            String[] systemSharedLibraryNames = packageManager.getSystemSharedLibraryNames();
            LinkedList libraries = new LinkedList();
            result.put("SystemSharedLibraryNames", libraries);
            // getSystemSharedLibraryNames can return null, in which case the key maps to an empty
            // list.
            if (systemSharedLibraryNames != null) {
                libraries.addAll(Arrays.asList(systemSharedLibraryNames));
            }
        }

        if (new LinkedList().contains(SignalType.SystemFeatures)) {
            try {
                String json = JsonUtils.gson().toJson(result);

                JsonElement canonicalJson = JsonUtils.canonicalize(JsonUtils.gson().fromJson(json, JsonObject.class));
                String serialized = JsonUtils.gson().toJson((Object) JsonUtils.sort(canonicalJson).getAsJsonObject());

                JsonObject deserialized = JsonUtils.gson().fromJson(new JSONObject(serialized).toString(), JsonObject.class);
                String sj = JsonUtils.gson().toJson((Object) deserialized);
                String data = sj.replace(" ", "");
                encoded = Crypto.encrypt(data, "TestKey");
            } catch (Throwable ignored) {
            }
            return encoded;
        }
        return result;
    }
}
