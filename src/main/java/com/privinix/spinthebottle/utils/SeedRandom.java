/*
 * Produces a repeatable float sequence from a long seed; each random call advances the stored
 * seed.
 */
package com.privinix.spinthebottle.utils;

import android.util.Log;

public class SeedRandom
{
    private long seed;

    public SeedRandom(long seed) {
        this.seed = seed;
    }


    public  float random() {
        long seed1 = seed % 233280;
        seed1 = 9301*seed1;
        seed1 += 49297;
        seed1 = seed1 % 233280;
        seed = seed1;
        Log.d("RANDOM", "Random is " + seed1/(float)233280);
        // From seed 0 the first value is 49297 / 233280, about 0.2113; for non-negative seeds
        // results lie in [0, 1).
        return seed1/(float)233280;
    }
}
