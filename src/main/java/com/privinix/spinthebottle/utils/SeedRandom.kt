/*
 * Produces a repeatable sequence of floats from a seed, so that equal seeds give equal sequences.
 */
package com.privinix.spinthebottle.utils

// Deterministic linear congruential generator, returns values in [0, 1)
class SeedRandom(seed: Long) {
    private var seed: Long = 0

    fun random(): Float {
        // For seed 1, (1·9301+49297) % 233280 gives 58598, so the result is about 0.2512.
        seed = (seed % RAND_MOD * 9301 + 49297) % RAND_MOD
        val rnd: Float = seed / RAND_MOD.toFloat()
        return rnd
    }

    companion object {
        private const val RAND_MOD: Int = 233280
    }

    init {
        this.seed = seed
    }
}
