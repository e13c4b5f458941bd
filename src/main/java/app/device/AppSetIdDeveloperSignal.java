/*
 * Binds the shared app set id logic to the developer scope type, so only developer-scoped ids get
 * cached.
 */
package app.device;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class AppSetIdDeveloperSignal extends AppSetIdSignal {

    public AppSetIdDeveloperSignal(Context context, SignalStore spayConfigEntity) {
        super(SignalType.AppSetIdScopeDeveloper, context, spayConfigEntity);
    }
}
