/*
 * Wraps a private shared-preferences file holding the logged-in social network, sound and music
 * switches, a cookie and an install referrer. It also republishes every changed key through one
 * shared Rx Observable. The constructor gets the context injected, but the file is opened only in
 * initialize(). Until that has run, every getter and setter throws NullPointerException, and
 * isInitialized() lets callers check first.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.SharedPreferences;

import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.MetaEmitter;
import com.privinix.spinthebottle.utils.MetaEmitterKt;

import java.util.regex.Pattern;

import rx.Observable;

public class BottlePreferences {

    /**
     * Matches one key=value pair in an ampersand-separated string, with group 1 as the key and
     * group 2 as the value; for "a=1&b=" it yields (a, 1) and then (b, an empty value).
     */
    public static final Pattern REFERRER_PARAM_PATTERN = Pattern
            .compile("([^=&]*)=([^&]*)");

    Context context;

    private SharedPreferences preferences;

    /**
     * A single emitter backs a single observable created once, so every subscriber sees the same
     * stream of changed key names.
     */
    private MetaEmitter<String> optionsEmitter = new MetaEmitter<>();
    private Observable<String> optionsObservable = MetaEmitterKt.emittable(optionsEmitter);

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly. A lambda with
     * no strong reference could be garbage-collected and silently stop reporting changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener optionChangeListener = (sharedPreferences, key)
            -> optionsEmitter.emit(key);

    BottlePreferences() {
        Bottle.component.inject(this);
    }

    public void initialize() {
        preferences = context.getSharedPreferences(
                "bottle_preferences", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(optionChangeListener);
    }

    public boolean isInitialized() {
        return preferences != null;
    }

    public Observable<String> observeOptionsChanges() {
        return optionsObservable;
    }

    public SocialManager.SocialName getLoggedInSocial() {
        // With nothing stored this returns NONE. A stored string that is not a SocialName constant
        // makes valueOf throw IllegalArgumentException.
        return SocialManager.SocialName.valueOf(preferences.getString("logged_in_social",
                SocialManager.SocialName.NONE.name()));
    }

    public void setLoggedInSocial(SocialManager.SocialName socialName) {
        preferences.edit().putString("logged_in_social", socialName.name()).apply();
    }

    public void setSoundOn (boolean soundOn) {
        preferences.edit().putBoolean("sound_on", soundOn).apply();
    }

    public boolean isSoundOn() {
        // Sound and music both default to on when the key has never been written.
        return preferences.getBoolean("sound_on", true);
    }

    public void setIsMusicEnable(boolean enabled) {
        preferences.edit().putBoolean("music_on", enabled).apply();
    }

    public boolean isMusicEnabled() {
        return preferences.getBoolean("music_on", true);
    }

    public void setMoyMirCookie(String cookie) {
        preferences.edit().putString("moy_mir_cookies", cookie).apply();
    }

    public boolean hasInstallReferrer() {
        // Tests whether the key exists, which tells a stored empty referrer apart from none;
        // getInstallReferrer returns an empty string in both cases.
        return preferences.contains("install_referrer");
    }

    public String getInstallReferrer() {
        return preferences.getString("install_referrer", "");
    }

}
