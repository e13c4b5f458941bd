/*
 * Gives BaseSignal.verify the context it checks required permissions against.
 */
package app.device;

import android.content.Context;

public interface ContextAware {
    Context getContext();
}
