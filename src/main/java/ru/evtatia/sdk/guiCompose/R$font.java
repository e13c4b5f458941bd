/*
 * Holds integer resource identifiers for four font resources as constants.
 */
package ru.evtatia.sdk.guiCompose;

public abstract class R$font {
    public static final int roboto_bold = 2131296257;
    public static final int roboto_light = 2131296258;
    public static final int roboto_medium = 2131296259;
    public static final int roboto_regular = 2131296261;
}
