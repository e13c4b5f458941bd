/*
 * Shows each emitted string in the fragment's textView and throws MissingBindingException when the
 * binding is null.
 */
package app.spay

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class TextCollector(private val fragment: TextFragment) : FlowCollector<String> {
    override suspend fun emit(value: String): Unit = with(fragment.binding ?: throw MissingBindingException) {
        textView.text = value
        // The raw value is displayed, but visibility follows the formatted text, hiding the view
        // when it is null or empty.
        textView.isVisible = TextUtils.formatText(value).isNullOrEmpty().not()
    }
}
