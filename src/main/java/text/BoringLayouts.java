/*
 * Constructs a BoringLayout, the platform's single-line text layout, by forwarding eleven
 * arguments in order to its constructor, among them precomputed metrics, ellipsizing settings and
 * the fallback line spacing flag.
 */
package text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayouts {
    
    public static BoringLayout createBoringLayout(
        CharSequence textSource,
        TextPaint paint,
        int width,
        Layout.Alignment alignment,
        float spacingMultiplier,
        float spacingAdd,
        BoringLayout.Metrics metrics,
        boolean includePadding,
        TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth,
        boolean useFallbackLineSpacing
    ) {
        // Argument order must match the platform constructor exactly: spacingMultiplier and
        // spacingAdd are both floats, so swapping them would compile but lay text out wrongly.
        return new BoringLayout(
            textSource,
            paint,
            width,
            alignment,
            spacingMultiplier,
            spacingAdd,
            metrics,
            includePadding,
            ellipsize,
            ellipsizedWidth,
            useFallbackLineSpacing
        );
    }
}
