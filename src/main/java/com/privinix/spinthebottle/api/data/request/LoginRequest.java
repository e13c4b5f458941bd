/*
 * Assembles the login payload. After injection, the constructor stores the credentials and then
 * derives the device id, install referrer, app version, locale and timezone offset from Android
 * services. Injection must run first, because every derived field reads the injected context,
 * preferences or bottle state. The four-argument form reuses this path and adds a birthday and the
 * VK user profile.
 */
package com.privinix.spinthebottle.api.data.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.utils.MarketUtils;
import com.vk.sdk.api.model.VKApiUserFull;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class LoginRequest extends BaseData {

    @Inject transient Context context;
    @Inject transient BottlePreferences preferences;
    @Inject transient BottleState bottleState;

    public String access_token;

    public String auth;

    public String id;

    public float tz_offset;

    public String client_v;

    /**
     * Constant client tag, always sent as android.
     */
    public final String client = "android";

    public String system_id;

    public String locale;

    public String referrer_type;

    public String birthday;

    public VKApiUserFull viewer;

    public LoginRequest(String id, String auth, String access_token) {
        super("login");
        // Must come before the reads below; context, preferences and bottleState stay null until
        // injected.
        Bottle.component.inject(this);
        this.id = id;
        this.auth = auth;
        this.access_token = access_token;

        system_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Yields android/ followed by the stored referrer, or android/unknown when none is stored;
        // the ENGLISH locale makes the formatting independent of the device locale.
        referrer_type = String.format(Locale.ENGLISH, "android/%s", (preferences.hasInstallReferrer()
                ? preferences.getInstallReferrer() : "unknown"));

        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);

            Pattern pattern = MarketUtils.getVersionPattern();
            Matcher matcher = pattern.matcher(packageInfo.versionName);
            // Only the first match of the version pattern is kept; with no match, client_v stays
            // null.
            if (matcher.find()) {
                client_v = matcher.group();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PackageInfo", "Error getting package info", e);
        }

        locale = bottleState.getDeviceDefaultLocale().toString();

        long tzOffset;
        // The ICU TimeZone and Calendar need API 24 (N); older devices use the java.util classes
        // to get the same current offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TimeZone tz = TimeZone.getDefault();
            Calendar calendar = Calendar.getInstance();
            tzOffset = tz.getOffset(calendar.getTimeInMillis());
        } else {
            java.util.TimeZone tz = java.util.TimeZone.getDefault();
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            tzOffset = tz.getOffset(calendar.getTimeInMillis());
        }
        // Converts milliseconds to fractional hours, so half-hour zones survive: 19800000 ms gives
        // 5.5 and -18000000 gives -5.0. Any daylight saving in effect now is included.
        tz_offset = (float) tzOffset / DateUtils.HOUR_IN_MILLIS;
    }

    public LoginRequest(String id, String auth, String birthday, VKApiUserFull viewer) {
        // Here access_token receives the same value as auth.
        this(id, auth, auth);
        this.birthday = birthday;
        this.viewer = viewer;
    }
}
