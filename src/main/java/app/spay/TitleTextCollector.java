/*
 * Writes each emitted string into the title fragment's title view. It reads the binding anew each
 * time and throws Errors.INSTANCE when the binding is null.
 */
package app.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TitleTextCollector implements FlowCollector {
    public final TitleFragment host;

    public TitleTextCollector(TitleFragment titleFragment) {
        this.host = titleFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String title = (String) obj;
        ViewBinding viewBinding = this.host.binding;
        if (viewBinding != null) {
            ((TitleBinding) viewBinding).titleView.setText(title);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
