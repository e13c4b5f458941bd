/*
 * Casts an object to SegmentFinder; null passes, mismatches throw ClassCastException.
 */
package text;

import android.text.SegmentFinder;

public abstract class SegmentFinders {
    
    public static SegmentFinder toSegmentFinder(
        Object finder
    ) {
        return (SegmentFinder) finder;
    }
}
