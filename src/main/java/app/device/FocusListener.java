package app.device;

/**
 * Told when the tracked audio mode changes.
 */
public abstract class FocusListener {
    public boolean focusRequestFailed;

    public abstract void onModeChanged(int mode);
}
