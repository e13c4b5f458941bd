/*
 * Gives each of seven constants its full Android manifest permission string, which is kept in the
 * public permission field.
 */
package app.device;

public enum Permission {
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS"),
    DETECT_SCREEN_CAPTURE("android.permission.DETECT_SCREEN_CAPTURE"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE");

    public final String permission;

    Permission(String permission) {
        this.permission = permission;
    }
}
