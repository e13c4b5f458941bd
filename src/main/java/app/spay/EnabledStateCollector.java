/*
 * Sets the host's button enabled or disabled from each emitted Boolean.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledStateCollector implements FlowCollector {
    public final EnabledStateHost host;

    public EnabledStateCollector(EnabledStateHost enabledStateHost) {
        this.host = enabledStateHost;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Unboxing assumes a non-null Boolean, so a null emission throws NullPointerException. The
        // button is read straight from the host, with no binding check.
        boolean enabled = ((Boolean) obj).booleanValue();
        EnabledStateHost enabledStateHost = this.host;
        enabledStateHost.button.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
