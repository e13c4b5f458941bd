/*
 * Reports the package name of the app's installer for the installation-source signal, keeping it
 * after the first successful lookup.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class InstallerSourceCheck extends BaseSignal {
    /**
     * Volatile, so a value set by one collecting thread is visible to later calls on other
     * threads.
     */
    public volatile String installerPackage;
    public final Context context;


    public InstallerSourceCheck(Context context) {
        super(SignalType.InstallationSource);
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        try {
            if (this.installerPackage == null) {
                this.installerPackage = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());

                // A null result leaves the field null, so the next call repeats the lookup before
                // failing again.
                if (this.installerPackage == null) {
                    throw new SignalUnavailableException("pkg == null");
                }
            }
            return this.installerPackage;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable escapes unwrapped, and
        // the return type lets callers write throw.
        throw (T) thrown;
    }
}
