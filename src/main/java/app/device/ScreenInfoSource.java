package app.device;

import java.io.Serializable;
import java.util.List;

/**
 * What is known of screen sharing: whether the screen is shared, and the recorded pairs.
 */
public interface ScreenInfoSource {
    boolean hasData();

    List getPairs();

    Serializable getShareScreenState();
}
