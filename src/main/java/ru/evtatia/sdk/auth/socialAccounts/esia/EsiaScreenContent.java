/*
 * Renders the activity's sign-in screen as a Compose content lambda. On each invocation it hands
 * the activity's view model to EsiaController along with two callbacks bound to the same activity.
 * Both callbacks are cached in composition slots and rebuilt only when the activity instance
 * changes. When the change flags allow it and the composer may skip, the body is skipped entirely.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaControllerKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Matches the two-argument content-lambda shape: the first argument is the Composer and the second
 * is the packed change flags.
 */
public final class EsiaScreenContent implements Function2 {
    /**
     * Supplies the view model, and is also the key that decides whether the cached callbacks are
     * rebuilt.
     */
    public final EsiaActivity activity;

    public EsiaScreenContent(EsiaActivity esiaActivity) {
        this.activity = esiaActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and skipping is allowed. For
        // example, flags 6 give 6 & 3 = 2, so the body can be skipped, while flags 0, 1 or 3
        // always recompose.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // The start call here is paired with traceEventEnd below under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1733910131, intValue, -1, "ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity.onCreate.<anonymous>.<anonymous> (EsiaActivity.kt:38)");
            }
            RuntimeViewModel viewModel = this.activity.getViewModel();
            EsiaActivity esiaActivity = this.activity;
            // Each replace group wraps one read-and-update of a remembered slot, so start and end
            // calls must stay paired and in this order.
            composer.startReplaceGroup(-1280058757);
            boolean changedInstance = composer.changedInstance(esiaActivity);
            Object rememberedValue = composer.rememberedValue();
            // The reference is rebuilt on first composition (when the slot holds Empty) or when
            // the activity instance differs; otherwise the cached object is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new EsiaControllerFunctionRef(esiaActivity);
                composer.updateRememberedValue(rememberedValue);
            }
            KFunction functionReference = (KFunction) rememberedValue;
            composer.endReplaceGroup();
            // The cast relies on the cached reference also implementing Function1.
            Function1 function1 = (Function1) functionReference;
            EsiaActivity esiaActivity2 = this.activity;
            composer.startReplaceGroup(-1280057385);
            boolean changedInstance2 = composer.changedInstance(esiaActivity2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new EsiaBackFunctionRef(esiaActivity2);
                composer.updateRememberedValue(rememberedValue2);
            }
            KFunction functionReference2 = (KFunction) rememberedValue2;
            composer.endReplaceGroup();
            EsiaControllerKt.EsiaController(viewModel, function1, (Function0) functionReference2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previously emitted content untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
