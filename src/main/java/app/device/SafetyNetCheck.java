/*
 * Asks the SafetyNet client whether Verify Apps is enabled and stores 1 or 0 in the result
 * callback. The stored value stays null when the query fails or returns no result.
 */
package app.device;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

import zone.bi.mobile.fingerprint.api.AsyncCompletion;
import zone.bi.mobile.fingerprint.api.SignalType;

public final class SafetyNetCheck extends BaseTask {
    public final ResultCallback resultCallback;

    public SafetyNetCheck(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public final void onVerifyAppsFailure(AsyncCompletion async, Exception e) {
        if (async != null) {
            SignalType signalType = this.resultCallback.signalType;
            async.complete();
        }
    }

    @Override
    public final void run() {
        // Clearing first means a failed or empty task leaves null rather than a value from an
        // earlier run.
        this.resultCallback.setValue((Integer) null);
        Task<SafetyNetApi.VerifyAppsUserResponse> verifyAppsTask = SafetyNet.getClient(this.resultCallback.context).isVerifyAppsEnabled();
        verifyAppsTask.addOnFailureListener(e -> onVerifyAppsFailure(null, e));
        // The completion handler runs on SignalWorkerSource.worker, while the failure listener
        // uses the Task default main-thread executor.
        verifyAppsTask.addOnCompleteListener(SignalWorkerSource.worker, task -> onVerifyAppsComplete(null, task));
    }

    public final void onVerifyAppsComplete(AsyncCompletion async, Task<SafetyNetApi.VerifyAppsUserResponse> it) {
        // A value is written only for a successful task with a non-null result: true becomes 1,
        // false becomes 0.
        if (it.isSuccessful() && it.getResult() != null) {
            this.resultCallback.setValue(it.getResult().isVerifyAppsEnabled() ? 1 : 0);
        }
        if (async != null) {
            SignalType signalType = this.resultCallback.signalType;
            async.complete();
        }
    }
}
