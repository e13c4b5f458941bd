/*
 * Reports the name of the first Google-type account on the device. Any failure is turned into a
 * permission error or a collection error by checking permissions afterwards.
 */
package app.device;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class GoogleAccountSignal extends BaseSignal {
    public final Context context;

    public GoogleAccountSignal(Context context) {
        super(SignalType.GoogleID);
        this.context = context;
    }

    @Override
    public final Serializable collectValue() {
        try {
            // With no Google accounts, indexing element 0 throws, and that lands in the same
            // handler as any other failure.
            return AccountManager.get(this.context).getAccountsByType("com.google")[0].name;
        } catch (Throwable th) {
            // READ_CONTACTS is checked first, then GET_ACCOUNTS; only when both are granted
            // (result 0) does the original failure surface as a CollectionException.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != 0) {
                throw sneakyThrow(new PermissionDeniedException(Permission.READ_CONTACTS));
            }
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.GET_ACCOUNTS") == 0) {
                throw sneakyThrow(new CollectionException(th.toString()));
            }
            throw sneakyThrow(new PermissionDeniedException(Permission.GET_ACCOUNTS));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
