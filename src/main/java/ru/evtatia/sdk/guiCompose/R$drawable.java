/*
 * Holds integer resource identifiers for six drawable icons as compile-time constants.
 */
package ru.evtatia.sdk.guiCompose;

public abstract class R$drawable {
    public static final int ic_back_m = 2131231472;
    public static final int ic_chevron = 2131231555;
    public static final int ic_close_m = 2131231566;
    public static final int ic_forward_m = 2131231630;
    public static final int ic_hide_m = 2131231649;
    public static final int ic_show_m = 2131231845;
}
