package app.device;

/**
 * The manifest permissions the app set id signals list as required.
 */
public abstract class RequiredPermissions {
    public static final String first = "android.permission.INTERNET";
    public static final String second = "android.permission.ACCESS_NETWORK_STATE";
    public static final String third = "android.permission.ACCESS_WIFI_STATE";
    public static final String fourth = "android.permission.READ_PHONE_STATE";
    public static final String fifth = "android.permission.ACCESS_FINE_LOCATION";
}
