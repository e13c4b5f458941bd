package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the input as the prefix followed by the typed characters laid into the mask:
 * every [maskChar] in the mask is filled with the next typed character, the other
 * mask characters are inserted as they are. Input beyond the mask capacity is appended at the end.
 */
internal class PhoneMaskTransformation(
    private val prefix: String,
    private val mask: String,
    private val maskChar: Char
) : VisualTransformation {

    private val maxLength: Int = mask.count { it == maskChar }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneMaskTransformation) return false
        if (mask != other.mask) return false
        if (maskChar != other.maskChar) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Only as many characters as the mask has fill slots are laid into it; e.g. with 10 slots
        // and 12 typed, the last 2 go to remainingText.
        val phone: CharSequence = if (text.length > maxLength) text.take(maxLength) else text
        val remainingText = if (text.length > maxLength) text.takeLast(text.length - maxLength) else ""
        var textIndex = 0
        var maskIndex = 0
        val builder = AnnotatedString.Builder().apply { append(prefix) }
        // Empty input shows just the prefix, without any of the mask's leading literals.
        if (phone.isNotEmpty()) {
            while (textIndex < phone.length && maskIndex < mask.length) {
                val maskChar = mask[maskIndex]
                if (maskChar != this.maskChar) {
                    // A non-mask character is only reached here when the mask still has a fill
                    // slot ahead, since the loop stops once the typed characters, capped at the
                    // slot count, run out.
                    val maskFillCharIndex: Int = mask.indexOf(this.maskChar, maskIndex)
                    val maskWaitingPortion: String = mask.substring(maskIndex, maskFillCharIndex)
                    builder.append(maskWaitingPortion)
                    maskIndex = maskFillCharIndex
                }
                builder.append(phone[textIndex++])
                maskIndex++
            }
            // Overflow is appended after the masked part with no separators.
            builder.append(remainingText)
        }
        return TransformedText(
            text = builder.toAnnotatedString(),
            offsetMapping = PhoneOffsetMapping(
                prefix.length,
                mask,
                maskChar
            )
        )
    }

    /**
     * Hashing only the mask keeps equal instances equal in hash, since equals also requires the
     * same mask.
     */
    override fun hashCode(): Int = mask.hashCode()
}
