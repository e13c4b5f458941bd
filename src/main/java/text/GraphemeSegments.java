/*
 * Creates a grapheme cluster segment finder for the given text and paint through one static
 * factory method.
 */
package text;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class GraphemeSegments {
    
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(
        CharSequence textSource,
        TextPaint paint
    ) {
        return new GraphemeClusterSegmentFinder(textSource, paint);
    }
}
