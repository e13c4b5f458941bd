/*
 * Returns a new, unconfigured LineBreakConfig builder from a static factory method.
 */
package text;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigs {
    
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }
}
