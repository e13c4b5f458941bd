package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to SpayRvItemCardSelectionBinding.inflate with arity 3. The JVM signature
 * string identifies the target for reflection and equality.
 */
class InflateBindingFunction : FunctionReferenceImpl(3, SpayRvItemCardSelectionBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, SpayRvItemCardSelectionBinding> {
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
    ): SpayRvItemCardSelectionBinding {
        return SpayRvItemCardSelectionBinding.inflate(p0, p1, p2)
    }
}
