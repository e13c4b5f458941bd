/*
 * Provider of device info as a plain Object; DefaultInfoProvider returns an empty map.
 */
package app.device;

import javax.inject.Provider;

public interface InfoProvider extends Provider<Object> {
    @Override
    Object get();
}
