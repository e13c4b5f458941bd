package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to CardSelectionItemBinding.inflate with arity 3. The JVM signature
 * string identifies the target for reflection and equality.
 */
class InflateBindingFunction : FunctionReferenceImpl(3, CardSelectionItemBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/spay/CardSelectionItemBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    companion object {
        /**
         * Shared singleton, so no new reference object is allocated per use.
         */
        val instance = InflateBindingFunction()
    }

    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): CardSelectionItemBinding {
        return CardSelectionItemBinding.inflate(p0, p1, p2)
    }
}
