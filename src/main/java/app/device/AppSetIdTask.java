/*
 * Requests the app set id asynchronously and caches it only when its scope matches the signal's
 * type. No failure listener is attached, so a failed request caches nothing.
 */
package app.device;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class AppSetIdTask extends BaseTask {

    public final AppSetIdSignal signal;

    public AppSetIdTask(AppSetIdSignal appSetIdSignal) {
        this.signal = appSetIdSignal;
    }

    @Override
    public final void run() {
        final SignalType signalType = this.signal.signalType;
        if (this.signal.getCached(CacheableField.maxAgeMillis) != null) {
            return;
        }
        AppSet.getClient(this.signal.context).getAppSetIdInfo().addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                AppSetIdTask appSetIdTask = AppSetIdTask.this;
                SignalType signalType2 = signalType;
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                // The scope and id are written to the signal even when they are not cached.
                appSetIdTask.signal.scope = appSetIdInfo.getScope();
                appSetIdTask.signal.id = appSetIdInfo.getId();
                // Caching happens only for scope 1 with the app type or scope 2 with the developer
                // type; for example, a scope 2 result for the app type is dropped.
                if (!(signalType2 == SignalType.AppSetIdScopeApp && appSetIdTask.signal.scope == 1)) {
                    if (signalType2 != SignalType.AppSetIdScopeDeveloper || appSetIdTask.signal.scope != 2) {
                        return;
                    }
                }
                appSetIdTask.signal.putCached(appSetIdTask.signal.id);
            }
        });
    }
}
