/*
 * Implements the Firebase app lifecycle listener with an empty deletion handler, ignoring app
 * deletion notifications.
 */
package lifecycle;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;

public final class IgnoringAppLifecycleListener implements FirebaseAppLifecycleListener {

    @Override
    public void onDeleted(String appName, FirebaseOptions options) {}
}
