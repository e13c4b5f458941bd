/*
 * Exposes a one-argument selection callback and a no-argument dismiss callback.
 */
package app.spay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ActionProvider {
    Function1 getSelectionListener();

    Function0 getDismissListener();
}
