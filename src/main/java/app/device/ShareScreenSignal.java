/*
 * Reports the screen-sharing state from a ScreenInfoSource. Both compute and collect return the
 * provider's current value directly, so collect skips the base class's collect.
 */
package app.device;

import java.io.Serializable;

public final class ShareScreenSignal extends BaseSignal {

    public final ScreenInfoSource provider;

    public ShareScreenSignal(ScreenInfoSource provider) {
        super(zone.bi.mobile.fingerprint.api.SignalType.ShareScreen);
        this.provider = provider;
    }

    @Override
    public final Serializable compute() {
        return provider.getShareScreenState();
    }

    @Override
    public final Serializable collect() {
        return provider.getShareScreenState();
    }
}
