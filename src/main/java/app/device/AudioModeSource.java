/*
 * Contract for tracking audio mode changes and notifying FocusListener instances.
 */
package app.device;

public interface AudioModeSource {
    void addListener(FocusListener listener);

    void removeListener(FocusListener listener);

    void startTracking();
}
