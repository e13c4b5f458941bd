/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package app.device;

import java.util.Arrays;
import java.util.List;

public abstract class ListUtils {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
