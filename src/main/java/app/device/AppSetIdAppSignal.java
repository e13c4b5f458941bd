/*
 * Binds the shared app set id logic to the app scope type, so only app-scoped ids get cached.
 */
package app.device;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class AppSetIdAppSignal extends AppSetIdSignal {

    public AppSetIdAppSignal(Context context, SignalStore spayConfigEntity) {
        super(SignalType.AppSetIdScopeApp, context, spayConfigEntity);
    }
}
