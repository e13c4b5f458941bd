package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.input.OffsetMapping

/**
 * The cursor offsets between the typed digits and the text [PhoneMaskTransformation] shows: the
 * prefix of [prefixLength], the digits laid into [mask] at its [maskChar] places, the rest after.
 */
internal class PhoneOffsetMapping(
    private val prefixLength: Int,
    private val mask: String,
    private val maskChar: Char,
) : OffsetMapping {

    /** Where in the mask each typed character goes. */
    private val places: List<Int> = mask.indices.filter { mask[it] == maskChar }

    /** The length of the mask part once every place is filled. */
    private val filledLength: Int = places.lastOrNull()?.plus(1) ?: 0

    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 0 -> prefixLength
        offset <= places.size -> prefixLength + places[offset - 1] + 1
        else -> prefixLength + filledLength + (offset - places.size)
    }

    override fun transformedToOriginal(offset: Int): Int {
        val inMask = offset - prefixLength
        return when {
            inMask <= 0 -> 0
            inMask <= filledLength -> places.count { it < inMask }
            else -> places.size + (inMask - filledLength)
        }
    }
}
