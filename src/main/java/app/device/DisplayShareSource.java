package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.core.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen sharing as the display manager sees it: the screen counts as shared while a display other
 * than the built-in one (a cast, mirror or recording display) is present; each such display is one
 * pair of its id and name.
 */
public final class DisplayShareSource implements ScreenInfoSource {
    public final Context context;

    public DisplayShareSource(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasData() {
        return !getPairs().isEmpty();
    }

    @Override
    public List getPairs() {
        List<Pair<Integer, String>> pairs = new ArrayList<>();
        for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                pairs.add(new Pair<>(display.getDisplayId(), display.getName()));
            }
        }
        return pairs;
    }

    @Override
    public Serializable getShareScreenState() {
        return hasData();
    }
}
