package app.device;

import java.util.Collections;

/**
 * Provides no device info of its own.
 */
public final class DefaultInfoProvider implements InfoProvider {
    @Override
    public Object get() {
        return Collections.emptyMap();
    }
}
