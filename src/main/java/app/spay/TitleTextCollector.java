package app.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Shows each emitted string as the title.
 */
public final class TitleTextCollector implements FlowCollector {
    public final TitleFragment host;

    public TitleTextCollector(TitleFragment titleFragment) {
        this.host = titleFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        BaseFragment2 baseFragment2 = this.host;
        int i = TitleFragment.INITIAL_VALUE;
        ViewBinding viewBinding = baseFragment2.binding;
        if (viewBinding != null) {
            ((TitleBinding) viewBinding).titleView.setText(str);
            return Unit.INSTANCE;
        }
        // Emitting after the view binding is cleared is treated as an error.
        throw Errors.INSTANCE;
    }
}
