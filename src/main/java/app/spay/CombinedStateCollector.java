/*
 * Passes each emitted CardEvent to the card use case, together with the BnplStep and CardContext
 * fixed at construction.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedStateCollector implements FlowCollector {
    public final CardUseCase first;
    public final BnplStep second;
    public final CardContext third;

    public CombinedStateCollector(CardUseCase cardUseCase, BnplStep bnplStep, CardContext cardContext) {
        this.first = cardUseCase;
        this.second = bnplStep;
        this.third = cardContext;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke = this.first.invoke((CardEvent) obj, this.second, this.third, continuation);
        // If the use case suspends, the suspension marker must be returned so the coroutine can
        // resume later. Otherwise the result is dropped and Unit is returned.
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
