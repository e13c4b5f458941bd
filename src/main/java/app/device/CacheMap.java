package app.device;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The errors of the last fingerprint, by signal type.
 */
public final class CacheMap {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
}
