/*
 * Checks a permission for this process's own pid and uid.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public abstract class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // Returns true only for PERMISSION_GRANTED.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

}
