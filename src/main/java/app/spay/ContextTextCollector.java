/*
 * Formats each emitted BnplUiState with CardStatusFormatter and the stored Context, then writes
 * the text into the binding's context text view. It holds the binding itself, so unlike the
 * fragment-based collectors it has no null check.
 */
package app.spay;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContextTextCollector implements FlowCollector {
    public final Context context;

    public final BnplBinding host;

    public ContextTextCollector(BnplBinding bnplBinding, Context context) {
        this.host = bnplBinding;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.host.contextText.setText(CardStatusFormatter.format((BnplUiState) obj, this.context));
        return Unit.INSTANCE;
    }
}
