package ru.evtatia.sdk.march

/**
 * What the business logic answers to an action: the new [state], the [sources] the runtime waits
 * on for the next action and the [outputs] it runs once without waiting for them.
 */
class Out<out STATE, ACTION> private constructor(
    val state: STATE,
    val sources: List<suspend () -> ACTION>,
    val outputs: List<suspend () -> Unit>,
) {

    /**
     * Collects the sources and outputs of an [Out]; [state] is the state being built and may be
     * replaced before the block ends.
     */
    class Builder<STATE, ACTION>(var state: STATE) {
        internal val sources = mutableListOf<suspend () -> ACTION>()
        internal val outputs = mutableListOf<suspend () -> Unit>()
    }

    companion object {
        operator fun <STATE, ACTION> invoke(
            initialState: STATE,
            block: Builder<STATE, ACTION>.() -> Unit,
        ): Out<STATE, ACTION> {
            val builder = Builder<STATE, ACTION>(initialState).apply(block)
            return Out(builder.state, builder.sources.toList(), builder.outputs.toList())
        }
    }
}

/** Adds a source of the next action, e.g. `input { showState(state) }` or `input(source)`. */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.input(source: suspend () -> ACTION) {
    sources += source
}

/** Adds work that is run once and not waited on, e.g. `output { showEffect(effect) }`. */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.output(block: suspend () -> Unit) {
    outputs += block
}
