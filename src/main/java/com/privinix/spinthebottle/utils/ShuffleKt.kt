/*
 * Scrambles words repeatably from a seed. Same message and seed always give the same text.
 */
@file:JvmName("ShuffleKt")

package com.privinix.spinthebottle.utils

import kotlin.math.roundToInt

// Shuffle array characters by seed
fun shuffleArray(from: Int, to: Int, arr: CharArray, r: SeedRandom) {
    for (i in from until to) {
        // sw stays within from..to-1. For from=1 and to=4, rounding random·2 gives 0 to 2, so sw
        // is 1 to 3.
        val sw = r.random().times((to - from - 1)).roundToInt() + from
        val tmp = arr[i]
        arr[i] = arr[sw]
        arr[sw] = tmp
    }
}

// Randomly shuffles the inner letters of words of 4+ characters, keeping the first and last letters
fun shuffleLetters(message: String, random: Long): String {
    val seedRandom = SeedRandom(random)

    val arr: CharArray = message.toCharArray()
    val len: Int = arr.size
    var i: Int = 0
    var start: Int = (-1)
    // Letting i reach len closes a word that runs to the end of the string.
    while (i <= len) {
        if ((i < arr.size) && (start == (-1)) && !DELIMS.contains(arr[i])) {
            start = i
        } else if ((start != (-1)) && ((i == arr.size) || DELIMS.contains(arr[i]))) {
            // A random number is drawn only for words of 4+ characters. For "bottle" (start 0, i
            // 6), indices 1–4 are shuffled.
            if (((i - start) >= 4) && (seedRandom.random() < DRINK_WORD_CHANGE_PROB)) {
                shuffleArray(start + 1, i - 1, arr, seedRandom)
            }
            start = (-1)
        }
        i++
    }

    return arr.joinToString("")
}

private val DELIMS: Set<Char> = "^ ?!()[]*#+:;.,\n\r-".toSet()
private const val DRINK_WORD_CHANGE_PROB = 0.7f
