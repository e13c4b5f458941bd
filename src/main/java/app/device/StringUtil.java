package app.device;

import java.util.Locale;

public abstract class StringUtil {
    /** The text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    /** The text trimmed, never null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** A coordinate with six decimals, independent of the locale. */
    public static String formatDouble(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
